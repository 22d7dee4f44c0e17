/*
 * Binds the layout_no_net layout, a RelativeLayout root with one TextView, view_no_net. With only
 * one child, bind checks it directly and throws at once when it is absent, instead of using a
 * labeled block like the bindings with several views.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class LayoutNoNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewNoNet;

  private LayoutNoNetBinding(@NonNull RelativeLayout rootView, @NonNull TextView viewNoNet) {
    this.rootView = rootView;
    this.viewNoNet = viewNoNet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, so the returned binding
    // wraps the inflated root.
    View root = inflater.inflate(R.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    int id = R.id.view_no_net;
    TextView viewNoNet = ViewBindings.findChildViewById(rootView, id);
    if (viewNoNet == null) {
      // getResourceName gives the full name of view_no_net, package plus id/view_no_net, so the
      // message says exactly which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNoNetBinding((RelativeLayout) rootView, viewNoNet);
  }
}
