/*
 * Displays one line of text in a view-bound linear layout.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selvero.xyxpos.library.base.ViewBindingLinearLayout;
import com.selvero.xyxpos.setting.databinding.LayoutTestBinding;

public class TestView extends ViewBindingLinearLayout<LayoutTestBinding> {

    /**
     * Only instances created in code start with the text "Test"; the XML constructors leave the
     * title as inflated.
     */
    public TestView(Context context) {
        super(context);
        setData("Test");
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Writes straight to the binding's title view.
     */
    public void setData(String text){
        getBinding().testTitle.setText(text);
    }
}
