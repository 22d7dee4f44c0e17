/*
 * Gives typed access to the dialog_label_spec layout's cancel icon, spec list and title. inflate
 * builds the tree unattached, optionally adds it to a parent, and hands it to bind. bind looks up
 * the three children in the order cancel, list, title. The first id not found ends the lookup and
 * is reported in a NullPointerException.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogLabelSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvLabelSpec;

  @NonNull
  public final TextView tvSpecTitle;

  private DialogLabelSpecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvLabelSpec, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvLabelSpec = rvLabelSpec;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root's layout_ attributes get no container to produce params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the view to it happens
    // separately.
    View root = inflater.inflate(R.layout.dialog_label_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelSpecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_label_spec;
      RecyclerView rvLabelSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new DialogLabelSpecBinding((RelativeLayout) rootView, ivCancel, rvLabelSpec,
          tvSpecTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message, e.g. the
    // rv_label_spec id when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
