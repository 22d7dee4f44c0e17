/*
 * Binds the item_ad_back layout: a ConstraintLayout root with a checkbox, an image and a file-name
 * label. bind looks up the three children by id and reuses the root as clFile. It builds the
 * instance only when every lookup succeeds, and inflate forwards to bind.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class ItemAdBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectFile;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ImageView ivFileSelect;

  @NonNull
  public final TextView tvFileName;

  private ItemAdBackBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelectFile,
      @NonNull ConstraintLayout clFile, @NonNull ImageView ivFileSelect,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.cbSelectFile = cbSelectFile;
    this.clFile = clFile;
    this.ivFileSelect = ivFileSelect;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so on a break id names the first missing child. For
    // example, it names iv_file_select when the checkbox exists but the image does not.
    missingId: {
      id = R.id.cb_select_file;
      CheckBox cbSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectFile == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after cb_select_file was found.
      ConstraintLayout clFile = (ConstraintLayout) rootView;

      id = R.id.iv_file_select;
      ImageView ivFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFileSelect == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemAdBackBinding((ConstraintLayout) rootView, cbSelectFile, clFile, ivFileSelect,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
