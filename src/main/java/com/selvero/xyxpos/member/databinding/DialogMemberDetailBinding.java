/*
 * Binds the member detail dialog layout to sixteen typed fields plus the root. inflate builds the
 * tree from dialog_member_detail and hands its root to bind, which resolves each child by id in a
 * fixed order and passes them all to the private constructor, which only stores them. The outer
 * RelativeLayout is not looked up, so rlOuter and getRoot return the same root object. Any missing
 * id ends bind with a NullPointerException naming that id.
 */
package com.selvero.xyxpos.member.databinding;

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

import com.selvero.xyxpos.member.R;

public final class DialogMemberDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMemberDetail;

  /**
   * Same object as rootView, exposed under a second public name. Changing properties through
   * either one affects the single outer view.
   */
  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChangeInfo;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMemberBirthday;

  @NonNull
  public final TextView tvMemberHeader;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvMemberRemark;

  @NonNull
  public final TextView tvMemberTel;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Stores the views exactly as bind resolved them. Being private, it can only be reached through
   * bind or the inflate methods that call it.
   */
  private DialogMemberDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGender,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llMemberDetail,
      @NonNull RelativeLayout rlOuter, @NonNull TextView tvBalance, @NonNull TextView tvChangeInfo,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvLocation,
      @NonNull TextView tvMemberBirthday, @NonNull TextView tvMemberHeader,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberNo,
      @NonNull TextView tvMemberRemark, @NonNull TextView tvMemberTel,
      @NonNull TextView tvMemberType, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.llLocation = llLocation;
    this.llMemberDetail = llMemberDetail;
    this.rlOuter = rlOuter;
    this.tvBalance = tvBalance;
    this.tvChangeInfo = tvChangeInfo;
    this.tvChangeStatus = tvChangeStatus;
    this.tvLocation = tvLocation;
    this.tvMemberBirthday = tvMemberBirthday;
    this.tvMemberHeader = tvMemberHeader;
    this.tvMemberName = tvMemberName;
    this.tvMemberNo = tvMemberNo;
    this.tvMemberRemark = tvMemberRemark;
    this.tvMemberTel = tvMemberTel;
    this.tvMemberType = tvMemberType;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no container layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. If attachToParent
    // is true with a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each successful lookup falls through to the next, and any null breaks to the
    // throw after the block with id still set to the failing lookup. For example, if ll_location
    // is absent but iv_gender was found, id equals R.id.ll_location and the message names that
    // resource.
    missingId: {
      id = R.id.iv_gender;
      // findChildViewById is generic, so the returned view is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_member_detail;
      LinearLayout llMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDetail == null) {
        break missingId;
      }

      // Taken straight from rootView with a cast, not a lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first three lookups have already
      // succeeded.
      RelativeLayout rlOuter = (RelativeLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_change_info;
      TextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_member_birthday;
      TextView tvMemberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBirthday == null) {
        break missingId;
      }

      id = R.id.tv_member_header;
      TextView tvMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberHeader == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_no;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tv_member_remark;
      TextView tvMemberRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRemark == null) {
        break missingId;
      }

      id = R.id.tv_member_tel;
      TextView tvMemberTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTel == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. Many share the TextView
      // type, so a swap would compile and bind the wrong views.
      return new DialogMemberDetailBinding((RelativeLayout) rootView, ivGender, llLocation,
          llMemberDetail, rlOuter, tvBalance, tvChangeInfo, tvChangeStatus, tvLocation,
          tvMemberBirthday, tvMemberHeader, tvMemberName, tvMemberNo, tvMemberRemark, tvMemberTel,
          tvMemberType, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
