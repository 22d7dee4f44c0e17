/*
 * Printer settings panel as a LinearLayout; the one- and two-argument constructors chain to the
 * three-argument one, passing null attributes and defStyleAttr 0.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * description ：  打印的设置界面
 */
public class PrinterView extends LinearLayout implements View.OnClickListener{


    public PrinterView(Context context) {
        this(context,null);
    }

    public PrinterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PrinterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void onClick(View v) {

    }

}
