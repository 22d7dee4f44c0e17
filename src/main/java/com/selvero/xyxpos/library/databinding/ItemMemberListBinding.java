/*
 * Binds the member list row: a RelativeLayout root, also exposed as rlMemberDetail, holding a next
 * arrow, three LinearLayout groups for card, name and phone, and four text views for card number,
 * name, phone and status. Both inflate overloads end in bind, which resolves the eight child views
 * in field order and stops at the first one not found. Callers therefore get either a binding in
 * which every field is non-null or a NullPointerException naming one missing id.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlMemberDetail;

  @NonNull
  public final TextView tvMemberCardNumber;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPhone;

  @NonNull
  public final TextView tvStatus;

  private ItemMemberListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout rlMemberDetail, @NonNull TextView tvMemberCardNumber,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberPhone, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llCard = llCard;
    this.llName = llName;
    this.llPhone = llPhone;
    this.rlMemberDetail = rlMemberDetail;
    this.tvMemberCardNumber = tvMemberCardNumber;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhone = tvMemberPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can create matching layout params. Attachment is
    // done by the addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first; a null result jumps past the return, so the message below uses
      // that id.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_card;
      // The LinearLayout groups are assigned through a generic return type. A view with this id of
      // another class fails with ClassCastException instead of the missing-view message.
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // rlMemberDetail is the root itself, so no lookup is needed, and id still holds ll_phone at
      // this point.
      RelativeLayout rlMemberDetail = (RelativeLayout) rootView;

      id = R.id.tv_member_card_number;
      TextView tvMemberCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_phone;
      TextView tvMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight lookups succeeded. The rootView and rlMemberDetail passed here are the same
      // object.
      return new ItemMemberListBinding((RelativeLayout) rootView, ivNext, llCard, llName, llPhone,
          rlMemberDetail, tvMemberCardNumber, tvMemberName, tvMemberPhone, tvStatus);
    }
    // For example, if tv_member_phone is absent, the lookups up to tv_member_name succeed, id
    // holds tv_member_phone, and its resource name is reported; tv_status is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
