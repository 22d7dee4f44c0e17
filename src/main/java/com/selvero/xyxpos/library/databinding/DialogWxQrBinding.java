/*
 * Binds the views of the dialog_wx_qr layout, an image view and four text views, to typed fields.
 * The inflate overloads inflate the layout without letting the inflater attach it, attach it
 * themselves when asked, and pass the root to bind. bind resolves the children by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogWxQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCancelPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayedAction;

  @NonNull
  public final TextView tvWxCount;

  private DialogWxQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView tvCancelPay, @NonNull TextView tvPayType, @NonNull TextView tvPayedAction,
      @NonNull TextView tvWxCount) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.tvCancelPay = tvCancelPay;
    this.tvPayType = tvPayType;
    this.tvPayedAction = tvPayedAction;
    this.tvWxCount = tvWxCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent; callers add it to a dialog or container
   * themselves.
   */
  @NonNull
  public static DialogWxQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DialogWxQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wx_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxQrBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the failed view; e.g. with iv_qr
    // and tv_cancel_pay present but tv_pay_type absent, the message names tv_pay_type.
    int id;
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_cancel_pay;
      TextView tvCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_payed_action;
      TextView tvPayedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedAction == null) {
        break missingId;
      }

      id = R.id.tv_wx_count;
      TextView tvWxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogWxQrBinding((LinearLayout) rootView, ivQr, tvCancelPay, tvPayType,
          tvPayedAction, tvWxCount);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
