package com.selvero.xyxpos.library.base;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * Base dialog whose content is the ViewBinding named by the subclass's type argument. The binding
 * is inflated in the constructor, so getBinding() works right after super(context).
 */
public abstract class BaseViewBindingDialog<VB extends ViewBinding> extends BaseWithoutVBDialog {

    private final VB binding;

    public BaseViewBindingDialog(Context context) {
        super(context);
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The content comes from the binding, not from a layout id.
     */
    @Override
    protected final int getLayoutResID() {
        return 0;
    }

    public VB getBinding() {
        return binding;
    }
}
