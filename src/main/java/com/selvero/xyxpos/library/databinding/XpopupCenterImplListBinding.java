/*
 * Binds the _xpopup_center_impl_list layout, a LinearLayout root with a VerticalRecyclerView and a
 * title. inflate creates the tree and defers to bind, which looks up the recycler view and then
 * the title, and throws if either is absent.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

import xpopup.widget.VerticalRecyclerView;

public final class XpopupCenterImplListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private XpopupCenterImplListBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCenterImplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCenterImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The addView call below attaches it only when requested.
    View root = inflater.inflate(R.layout._xpopup_center_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCenterImplListBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, and on a miss it is the one named in the exception. For example,
    // the message names tv_title when recyclerView exists but the title does not.
    int id;
    missingId: {
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only with both views non-null, so the binding's fields are never
      // null.
      return new XpopupCenterImplListBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
