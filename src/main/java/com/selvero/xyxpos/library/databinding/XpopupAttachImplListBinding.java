/*
 * Wraps a layout whose root is itself a VerticalRecyclerView, so binding needs no child lookups
 * and the recyclerView field and getRoot give back the same object.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

import xpopup.widget.VerticalRecyclerView;

public final class XpopupAttachImplListBinding implements ViewBinding {
  @NonNull
  private final VerticalRecyclerView rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private XpopupAttachImplListBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the view afterwards and then requires a non-null parent.
   */
  @NonNull
  public static XpopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_attach_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAttachImplListBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is the only case checked
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    return new XpopupAttachImplListBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}
