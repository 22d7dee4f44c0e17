/*
 * Binds a layout whose LinearLayout root holds an image view and a name text view, so callers can
 * fill them through fields. Both inflate overloads end in bind, which checks iv_check_out_img and
 * then tv_employee_name, throwing with the resource name of the first one missing. The root
 * appears twice, through getRoot and as llLoginSave.
 */
package com.selvero.xyxpos.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.login.R;

public final class ItemLoginSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivCheckOutImg;

  /**
   * Same object as the private root, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout llLoginSave;

  @NonNull
  public final TextView tvEmployeeName;

  private ItemLoginSaveBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivCheckOutImg, @NonNull LinearLayout llLoginSave,
      @NonNull TextView tvEmployeeName) {
    this.rootView = rootView;
    this.ivCheckOutImg = ivCheckOutImg;
    this.llLoginSave = llLoginSave;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item's own root; parent, if given, only supplies layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_login_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginSaveBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_check_out_img;
      QMUIRadiusImageView ivCheckOutImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOutImg == null) {
        break missingId;
      }

      // The cast sits between the two lookups: if the image is missing, the missing-id error comes
      // first; if the image is present and the root is not a LinearLayout, ClassCastException is
      // thrown here before tv_employee_name is checked.
      LinearLayout llLoginSave = (LinearLayout) rootView;

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      return new ItemLoginSaveBinding((LinearLayout) rootView, ivCheckOutImg, llLoginSave,
          tvEmployeeName);
    }
    // id holds whichever lookup failed, for example iv_check_out_img, which gives a message ending
    // in id/iv_check_out_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
