/*
 * Holds direct, typed references to the views of the view_sub_member_pay layout, so callers need
 * no lookups of their own. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required view by ID and throws at the first one that is absent; otherwise it
 * hands all of them to the private constructor. Every reference is final and set once, and getRoot
 * returns the top of the tree.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ViewSubMemberPayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ImageView ivBirthdayIcon;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivMemberIphoneIcon;

  @NonNull
  public final ImageView ivSexIcon;

  /**
   * Not a looked-up child: bind assigns it the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llMemberDetail;

  @NonNull
  public final TextView memberInfoTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvMemberBirthday;

  @NonNull
  public final TextView tvMemberDetailName;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvMemberSex;

  @NonNull
  public final TextView tvMemberTel;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final View viewTop;

  /**
   * Private so that every instance comes from bind, which has already rejected any null view
   * before this runs.
   */
  private ViewSubMemberPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ImageView ivBirthdayIcon,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivMemberIphoneIcon, @NonNull ImageView ivSexIcon,
      @NonNull ConstraintLayout llMemberDetail, @NonNull TextView memberInfoTitle,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle, @NonNull TextView tvCardTitle,
      @NonNull TextView tvMemberBirthday, @NonNull TextView tvMemberDetailName,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberNo, @NonNull TextView tvMemberSex,
      @NonNull TextView tvMemberTel, @NonNull TextView tvPayTitle, @NonNull TextView tvShouldPay,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivBirthdayIcon = ivBirthdayIcon;
    this.ivCardIcon = ivCardIcon;
    this.ivHeadIcon = ivHeadIcon;
    this.ivMemberIphoneIcon = ivMemberIphoneIcon;
    this.ivSexIcon = ivSexIcon;
    this.llMemberDetail = llMemberDetail;
    this.memberInfoTitle = memberInfoTitle;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvMemberBirthday = tvMemberBirthday;
    this.tvMemberDetailName = tvMemberDetailName;
    this.tvMemberName = tvMemberName;
    this.tvMemberNo = tvMemberNo;
    this.tvMemberSex = tvMemberSex;
    this.tvMemberTel = tvMemberTel;
    this.tvPayTitle = tvPayTitle;
    this.tvShouldPay = tvShouldPay;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when the caller wants to attach means the parent only supplies layout
    // parameters, and inflate returns the layout root. Passing true would make inflate return the
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_sub_member_pay, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ViewSubMemberPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first
    // missing view. Lookups run in field order, and only the earliest gap in that order is
    // reported.
    missingId: {
      id = R.id.cl_left;
      // Returns null when no descendant of rootView has this ID, and that null is the only thing
      // that takes a break.
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_birthday_icon;
      ImageView ivBirthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayIcon == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_member_iphone_icon;
      ImageView ivMemberIphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIphoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex_icon;
      ImageView ivSexIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSexIcon == null) {
        break missingId;
      }

      // No lookup here, so a missing ID cannot stop this step. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout llMemberDetail = (ConstraintLayout) rootView;

      id = R.id.member_info_title;
      TextView memberInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_birthday;
      TextView tvMemberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBirthday == null) {
        break missingId;
      }

      id = R.id.tv_member_detail_name;
      TextView tvMemberDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetailName == null) {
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

      id = R.id.tv_member_sex;
      TextView tvMemberSex = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSex == null) {
        break missingId;
      }

      id = R.id.tv_member_tel;
      TextView tvMemberTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTel == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ViewSubMemberPayBinding((ConstraintLayout) rootView, clLeft, ivBirthdayIcon,
          ivCardIcon, ivHeadIcon, ivMemberIphoneIcon, ivSexIcon, llMemberDetail, memberInfoTitle,
          tvBalance, tvBalanceTitle, tvCardTitle, tvMemberBirthday, tvMemberDetailName, tvMemberName,
          tvMemberNo, tvMemberSex, tvMemberTel, tvPayTitle, tvShouldPay, viewTop);
    }
    // Example: if tv_balance is absent and every earlier ID is found, id still holds
    // R.id.tv_balance, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
