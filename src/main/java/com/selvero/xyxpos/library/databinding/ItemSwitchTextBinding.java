/*
 * Binds the item_switch_text layout, a LinearLayout holding two tabs, A and B, each with a
 * RelativeLayout container, a TextView label and a selector view. Both inflate overloads end in
 * bind, which finds all six children by id and returns a binding only when each is present.
 * Callers then reach the tab views through the public final fields.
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

public final class ItemSwitchTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTabA;

  @NonNull
  public final RelativeLayout rlTabB;

  @NonNull
  public final TextView tvTabA;

  @NonNull
  public final TextView tvTabB;

  @NonNull
  public final View viewSelectorA;

  @NonNull
  public final View viewSelectorB;

  private ItemSwitchTextBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTabA,
      @NonNull RelativeLayout rlTabB, @NonNull TextView tvTabA, @NonNull TextView tvTabB,
      @NonNull View viewSelectorA, @NonNull View viewSelectorB) {
    this.rootView = rootView;
    this.rlTabA = rlTabA;
    this.rlTabB = rlTabB;
    this.tvTabA = tvTabA;
    this.tvTabB = tvTabB;
    this.viewSelectorA = viewSelectorA;
    this.viewSelectorB = viewSelectorB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null; the inflater then builds the root without
    // parent layout params.
    View root = inflater.inflate(R.layout.item_switch_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one checked,
      // starting with rl_tab_a, appears in the exception.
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

      // The root cast fails with ClassCastException when the root is not a LinearLayout.
      return new ItemSwitchTextBinding((LinearLayout) rootView, rlTabA, rlTabB, tvTabA, tvTabB,
          viewSelectorA, viewSelectorB);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so with tv_tab_b absent the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
