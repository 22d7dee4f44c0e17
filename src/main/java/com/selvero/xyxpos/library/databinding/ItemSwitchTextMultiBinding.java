/*
 * Binds the item_switch_text_multi layout, the three-tab form of the switch layout: tabs A, B and
 * C each get a RelativeLayout, a TextView and a selector view under a LinearLayout root. inflate
 * creates the views and passes the root to bind, which resolves the nine children by id one at a
 * time. Any child not found ends the lookups and raises a NullPointerException naming it, so a
 * returned binding never holds a null field.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemSwitchTextMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTabA;

  @NonNull
  public final RelativeLayout rlTabB;

  @NonNull
  public final RelativeLayout rlTabC;

  @NonNull
  public final TextView tvTabA;

  @NonNull
  public final TextView tvTabB;

  @NonNull
  public final TextView tvTabC;

  @NonNull
  public final View viewSelectorA;

  @NonNull
  public final View viewSelectorB;

  @NonNull
  public final View viewSelectorC;

  private ItemSwitchTextMultiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTabA, @NonNull RelativeLayout rlTabB,
      @NonNull RelativeLayout rlTabC, @NonNull TextView tvTabA, @NonNull TextView tvTabB,
      @NonNull TextView tvTabC, @NonNull View viewSelectorA, @NonNull View viewSelectorB,
      @NonNull View viewSelectorC) {
    // The constructor is private, so instances come only from bind, after every view has been
    // checked for null.
    this.rootView = rootView;
    this.rlTabA = rlTabA;
    this.rlTabB = rlTabB;
    this.rlTabC = rlTabC;
    this.tvTabA = tvTabA;
    this.tvTabB = tvTabB;
    this.tvTabC = tvTabC;
    this.viewSelectorA = viewSelectorA;
    this.viewSelectorB = viewSelectorB;
    this.viewSelectorC = viewSelectorC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchTextMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and does not attach, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTextMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_text_multi, parent, false);
    // Attached after inflation rather than by the inflater, because inflating with attach set
    // would return the parent instead of the inflated root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTextMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching so that, after a break, the shared code below
    // knows which view was absent; e.g. if only tv_tab_c is missing, the A and B lookups succeed,
    // id ends as R.id.tv_tab_c and that name is reported.
    missingId: {
      id = R.id.rl_tab_a;
      RelativeLayout rlTabA = ViewBindings.findChildViewById(rootView, id);
      if (rlTabA == null) {
        break missingId;
      }

      id = R.id.rl_tab_b;
      RelativeLayout rlTabB = ViewBindings.findChildViewById(rootView, id);
      if (rlTabB == null) {
        break missingId;
      }

      id = R.id.rl_tab_c;
      RelativeLayout rlTabC = ViewBindings.findChildViewById(rootView, id);
      if (rlTabC == null) {
        break missingId;
      }

      id = R.id.tv_tab_a;
      TextView tvTabA = ViewBindings.findChildViewById(rootView, id);
      if (tvTabA == null) {
        break missingId;
      }

      id = R.id.tv_tab_b;
      TextView tvTabB = ViewBindings.findChildViewById(rootView, id);
      if (tvTabB == null) {
        break missingId;
      }

      id = R.id.tv_tab_c;
      TextView tvTabC = ViewBindings.findChildViewById(rootView, id);
      if (tvTabC == null) {
        break missingId;
      }

      id = R.id.view_selector_a;
      View viewSelectorA = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectorA == null) {
        break missingId;
      }

      id = R.id.view_selector_b;
      View viewSelectorB = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectorB == null) {
        break missingId;
      }

      id = R.id.view_selector_c;
      View viewSelectorC = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectorC == null) {
        break missingId;
      }

      return new ItemSwitchTextMultiBinding((LinearLayout) rootView, rlTabA, rlTabB, rlTabC, tvTabA,
          tvTabB, tvTabC, viewSelectorA, viewSelectorB, viewSelectorC);
    }
    // The exception type is NullPointerException even though the cause is a layout without the
    // expected id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
