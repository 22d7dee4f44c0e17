/*
 * Wraps the view_account layout, whose root is an AccountView, in typed fields for its head image
 * and its phone and unbind text views. The inflate overloads build the layout and pass the root to
 * bind. bind finds headImage, tv_phone and tv_unbind in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.RoundImageView;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.AccountView;

public final class ViewAccountBinding implements ViewBinding {
  @NonNull
  private final AccountView rootView;

  @NonNull
  public final RoundImageView headImage;

  /**
   * 电话号码
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * 解绑
   */
  @NonNull
  public final TextView tvUnbind;

  private ViewAccountBinding(@NonNull AccountView rootView, @NonNull RoundImageView headImage,
      @NonNull TextView tvPhone, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tvPhone = tvPhone;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public AccountView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the addView below decides attaching. Passing true for
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.view_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still naming it, so the shared error path reports exactly
    // that view.
    missingId: {
      id = R.id.headImage;
      RoundImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root that is not an AccountView
      // then throws ClassCastException here instead of the NullPointerException below.
      return new ViewAccountBinding((AccountView) rootView, headImage, tvPhone, tvUnbind);
    }
    // getResourceName converts the ID left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
