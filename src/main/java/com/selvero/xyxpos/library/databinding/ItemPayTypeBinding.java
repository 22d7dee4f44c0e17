/*
 * Binds the pay-type item: a LinearLayout root, also exposed as llPayType, holding a payment image
 * and a text label. bind finds the image and then the label, and throws a NullPointerException
 * with the name of the first missing id. Every field of a returned binding is therefore non-null.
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

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayImg;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tvPayTxt;

  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayImg,
      @NonNull LinearLayout llPayType, @NonNull TextView tvPayTxt) {
    this.rootView = rootView;
    this.ivPayImg = ivPayImg;
    this.llPayType = llPayType;
    this.tvPayTxt = tvPayTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation. addView attaches afterwards, so true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_pay_img;
      ImageView ivPayImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayImg == null) {
        break missingId;
      }

      // The pay-type container is the root cast to LinearLayout, not a searched child; a root of
      // another type throws ClassCastException here.
      LinearLayout llPayType = (LinearLayout) rootView;

      id = R.id.tv_pay_txt;
      TextView tvPayTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTxt == null) {
        break missingId;
      }

      // The rootView and llPayType passed here are the same object, so changes to either affect
      // the root.
      return new ItemPayTypeBinding((LinearLayout) rootView, ivPayImg, llPayType, tvPayTxt);
    }
    // id is iv_pay_img or tv_pay_txt, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
