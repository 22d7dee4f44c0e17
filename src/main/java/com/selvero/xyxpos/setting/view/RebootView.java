/*
 * Reboot panel: after inflation it makes itself the click listener of its tv_reboot child, and a
 * click on that child calls PackageUtil.reStartPad.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvero.xyxpos.library.util.PackageUtil;
import com.selvero.xyxpos.setting.R;

/**
 * description ：重启的View
 */
public class RebootView extends RelativeLayout implements View.OnClickListener{

    public RebootView(Context context) {
        this(context,null);
    }

    public RebootView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RebootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs after the XML children have been added, so tv_reboot can be found
        // here but not in the constructor.
        findViewById(R.id.tv_reboot).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The id check limits the action to tv_reboot, the only view this listener is attached to.
        if (v.getId() == R.id.tv_reboot) {
            PackageUtil.reStartPad();
        }
    }
}
