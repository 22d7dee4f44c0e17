/*
 * Wraps the QR payment layout, whose root is a LinearLayout, and exposes its pay-type image, QR
 * image, notice text and price text as fields. Both inflate methods end in bind, which looks up
 * each required child and fails fast with the resource name of the first missing one.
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

/**
 * Once built, every field is final, so each one refers to the view found at bind time.
 */
public final class ViewSubQrPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivQr;

  /**
   * This is the same object as rootView, taken from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrice;

  private ViewSubQrPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayType,
      @NonNull ImageView ivQr, @NonNull LinearLayout llShow, @NonNull TextView tvNotice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.ivQr = ivQr;
    this.llShow = llShow;
    this.tvNotice = tvNotice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ViewSubQrPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewSubQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sub_qr_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubQrPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves the failing
    // id for the message below.
    missingId: {
      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The root's own type is not looked up but cast; a root that is not a LinearLayout throws
      // ClassCastException here, after the two image lookups but before tv_notice.
      LinearLayout llShow = (LinearLayout) rootView;

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ViewSubQrPayBinding((LinearLayout) rootView, ivPayType, ivQr, llShow, tvNotice,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
