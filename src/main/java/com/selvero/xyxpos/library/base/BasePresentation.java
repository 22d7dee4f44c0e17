package com.selvero.xyxpos.library.base;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * Base of the customer-display presentations: the content is the ViewBinding named by the
 * subclass's type argument, inflated in the constructor so getBinding() works right after super.
 */
public abstract class BasePresentation<VB extends ViewBinding> extends Presentation {

    private final VB binding;

    public BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public VB getBinding() {
        return binding;
    }
}
