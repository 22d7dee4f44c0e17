/*
 * Binds the dialog_member_pay layout, whose RelativeLayout root holds two EditTexts, an ImageView,
 * two LinearLayouts, a MaxHeightRecyclerView and eleven TextViews. inflate builds the tree and
 * passes the root to bind. bind looks up those seventeen child views by id in a fixed order and
 * stops at the first one that is absent. The result keeps each view in a final field, plus rlAll,
 * which is the root itself rather than a looked-up child.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.MaxHeightRecyclerView;

public final class DialogMemberPayBinding implements ViewBinding {
  /**
   * This is the same object as rlAll; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMemberCardNumber;

  @NonNull
  public final EditText etMemberPayAmount;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llMemberDetail;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Not a child view: bind assigns the root here, so changes made through rlAll apply to the whole
   * root.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final MaxHeightRecyclerView rvMember;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMemberBirthday;

  @NonNull
  public final TextView tvMemberHeader;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvMemberTel;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvWillPay;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private DialogMemberPayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMemberCardNumber, @NonNull EditText etMemberPayAmount,
      @NonNull ImageView ivGender, @NonNull LinearLayout llMemberDetail,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlAll,
      @NonNull MaxHeightRecyclerView rvMember, @NonNull TextView tvBalance, @NonNull TextView tvExit,
      @NonNull TextView tvMemberBirthday, @NonNull TextView tvMemberHeader,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberNo, @NonNull TextView tvMemberTel,
      @NonNull TextView tvMemberType, @NonNull TextView tvPay, @NonNull TextView tvShouldPay,
      @NonNull TextView tvWillPay) {
    this.rootView = rootView;
    this.etMemberCardNumber = etMemberCardNumber;
    this.etMemberPayAmount = etMemberPayAmount;
    this.ivGender = ivGender;
    this.llMemberDetail = llMemberDetail;
    this.llSearch = llSearch;
    this.rlAll = rlAll;
    this.rvMember = rvMember;
    this.tvBalance = tvBalance;
    this.tvExit = tvExit;
    this.tvMemberBirthday = tvMemberBirthday;
    this.tvMemberHeader = tvMemberHeader;
    this.tvMemberName = tvMemberName;
    this.tvMemberNo = tvMemberNo;
    this.tvMemberTel = tvMemberTel;
    this.tvMemberType = tvMemberType;
    this.tvPay = tvPay;
    this.tvShouldPay = tvShouldPay;
    this.tvWillPay = tvWillPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout parameters on the XML root are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand below, so bind
    // always gets the layout's root. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all seventeen lookups. Each one sets id first and
    // breaks on null, which leaves id on the failing view. For example, if et_member_card_number
    // and et_member_pay_amount exist but iv_gender does not, the message names iv_gender and no
    // later lookup runs.
    missingId: {
      id = R.id.et_member_card_number;
      EditText etMemberCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMemberCardNumber == null) {
        break missingId;
      }

      id = R.id.et_member_pay_amount;
      EditText etMemberPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMemberPayAmount == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_member_detail;
      LinearLayout llMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDetail == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before any later view is checked.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rv_member;
      // The lookup's result is cast to the declared MaxHeightRecyclerView type, so a view with
      // this id of another type throws ClassCastException.
      MaxHeightRecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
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

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tv_will_pay;
      TextView tvWillPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWillPay == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so rlAll and rootView end up as the same
      // object.
      return new DialogMemberPayBinding((RelativeLayout) rootView, etMemberCardNumber,
          etMemberPayAmount, ivGender, llMemberDetail, llSearch, rlAll, rvMember, tvBalance, tvExit,
          tvMemberBirthday, tvMemberHeader, tvMemberName, tvMemberNo, tvMemberTel, tvMemberType,
          tvPay, tvShouldPay, tvWillPay);
    }
    // Reached only through a break. getResourceName converts the id held at that moment into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
