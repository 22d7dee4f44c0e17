package com.selvero.xyxpos.library.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * A LinearLayout whose children come from the ViewBinding named by the subclass's type argument,
 * inflated into this layout by every constructor.
 */
public abstract class ViewBindingLinearLayout<VB extends ViewBinding> extends LinearLayout {

    private VB binding;

    public ViewBindingLinearLayout(Context context) {
        this(context, null);
    }

    public ViewBindingLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewBindingLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewBindingUtil.inflateWithGeneric(this, LayoutInflater.from(context), this, true);
    }

    public VB getBinding() {
        return binding;
    }
}
