/*
 * Binds item_stall_config, a check box and stall-name label under a LinearLayout root, with the
 * root also published as rlSallConfigSelectType. inflate creates the tree and calls bind, which
 * looks up cb_stall_checked and then tv_stall_name and reuses the root without a lookup. bind
 * throws a NullPointerException naming the first missing id.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class ItemStallConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStallChecked;

  @NonNull
  public final LinearLayout rlSallConfigSelectType;

  @NonNull
  public final TextView tvStallName;

  private ItemStallConfigBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStallChecked,
      @NonNull LinearLayout rlSallConfigSelectType, @NonNull TextView tvStallName) {
    this.rootView = rootView;
    this.cbStallChecked = cbStallChecked;
    this.rlSallConfigSelectType = rlSallConfigSelectType;
    this.tvStallName = tvStallName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStallConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStallConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_stall_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStallConfigBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.cb_stall_checked;
      CheckBox cbStallChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbStallChecked == null) {
        break missingId;
      }

      // The root cast comes only after the check box is found. A layout missing cb_stall_checked
      // therefore reports that id rather than a type mismatch.
      LinearLayout rlSallConfigSelectType = (LinearLayout) rootView;

      id = R.id.tv_stall_name;
      TextView tvStallName = ViewBindings.findChildViewById(rootView, id);
      if (tvStallName == null) {
        break missingId;
      }

      return new ItemStallConfigBinding((LinearLayout) rootView, cbStallChecked,
          rlSallConfigSelectType, tvStallName);
    }
    // Example: with cb_stall_checked present and tv_stall_name absent, id is R.id.tv_stall_name at
    // this point, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
