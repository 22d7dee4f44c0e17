/*
 * Wraps the Wi-Fi password dialog layout, whose root is a RelativeLayout, and exposes the password
 * field, the show-password image, the field's container, the title and the connect text. Inflating
 * goes through bind, which requires five children and throws NullPointerException with the first
 * missing child's resource name. The rlOut field and getRoot give back the same RelativeLayout.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class WifiPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ImageView ivShowPass;

  @NonNull
  public final RelativeLayout rlEtPass;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPasswordViewConnect;

  private WifiPasswordDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPass,
      @NonNull ImageView ivShowPass, @NonNull RelativeLayout rlEtPass,
      @NonNull RelativeLayout rlOut, @NonNull TextView title,
      @NonNull TextView tvPasswordViewConnect) {
    this.rootView = rootView;
    this.etPass = etPass;
    this.ivShowPass = ivShowPass;
    this.rlEtPass = rlEtPass;
    this.rlOut = rlOut;
    this.title = title;
    this.tvPasswordViewConnect = tvPasswordViewConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent's layout params still apply, then adds the view if asked;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static WifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as et_pass, iv_show_pass, rl_et_pass, title, tv_password_view_connect;
    // a break leaves id on the one that was absent.
    missingId: {
      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.iv_show_pass;
      ImageView ivShowPass = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPass == null) {
        break missingId;
      }

      id = R.id.rl_et_pass;
      RelativeLayout rlEtPass = ViewBindings.findChildViewById(rootView, id);
      if (rlEtPass == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first three
      // lookups but before title, so a missing title is then never reported.
      RelativeLayout rlOut = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_password_view_connect;
      TextView tvPasswordViewConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordViewConnect == null) {
        break missingId;
      }

      return new WifiPasswordDialogBinding((RelativeLayout) rootView, etPass, ivShowPass, rlEtPass,
          rlOut, title, tvPasswordViewConnect);
    }
    // Only a break reaches this point, so id is always the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
