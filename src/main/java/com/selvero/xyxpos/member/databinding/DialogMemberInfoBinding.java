/*
 * Binds the member info dialog layout. Its views include name, phone, card number, location and
 * remark inputs; a sex radio group with two buttons; birthday and row containers; create,
 * create-and-recharge and cancel text views; and a close icon. inflate builds the RelativeLayout
 * tree from dialog_member_info and passes it to bind, which resolves all twenty-three children by
 * id in a fixed order and hands them to the private constructor. A missing child stops bind at the
 * first gap with a NullPointerException naming it, and a root that is not a RelativeLayout fails
 * at the cast in the final step.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.member.R;

public final class DialogMemberInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etLocation;

  /**
   * Declared as TextView, not EditText, despite the et prefix. bind casts the found view to
   * TextView, so callers get only TextView methods here without a further cast.
   */
  @NonNull
  public final TextView etMemberBirthday;

  @NonNull
  public final EditText etMemberCardNumber;

  @NonNull
  public final EditText etMemberName;

  @NonNull
  public final EditText etMemberPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivMemberInfoClose;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCardNum;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMemberRemark;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final TextView tvCreateMember;

  @NonNull
  public final TextView tvCreateMemberAndRecharge;

  @NonNull
  public final TextView tvMemberInfoCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so bind accepts any view class under view_top.
   */
  @NonNull
  public final View viewTop;

  /**
   * Only stores references. Every argument comes from bind, which has already null-checked each
   * one, so the NonNull annotations hold for all fields.
   */
  private DialogMemberInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etLocation,
      @NonNull TextView etMemberBirthday, @NonNull EditText etMemberCardNumber,
      @NonNull EditText etMemberName, @NonNull EditText etMemberPhone, @NonNull EditText etRemark,
      @NonNull ImageView ivMemberInfoClose, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llCardNum, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMemberRemark, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSex, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex, @NonNull RelativeLayout rlBirthday,
      @NonNull TextView tvCreateMember, @NonNull TextView tvCreateMemberAndRecharge,
      @NonNull TextView tvMemberInfoCancel, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.etMemberBirthday = etMemberBirthday;
    this.etMemberCardNumber = etMemberCardNumber;
    this.etMemberName = etMemberName;
    this.etMemberPhone = etMemberPhone;
    this.etRemark = etRemark;
    this.ivMemberInfoClose = ivMemberInfoClose;
    this.llBirthday = llBirthday;
    this.llCardNum = llCardNum;
    this.llLocation = llLocation;
    this.llMemberRemark = llMemberRemark;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.rlBirthday = rlBirthday;
    this.tvCreateMember = tvCreateMember;
    this.tvCreateMemberAndRecharge = tvCreateMemberAndRecharge;
    this.tvMemberInfoCancel = tvMemberInfoCancel;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params because attachToRoot is false. The view is attached by
    // the addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so on a null result the break exits the block with id
    // naming the missing view. With two views missing, say ll_name and tv_title, only ll_name is
    // reported because it is looked up first.
    missingId: {
      id = R.id.et_location;
      // The generic lookup casts to the declared type at this assignment. A view of a different
      // class under et_location throws ClassCastException instead of falling to the null check.
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_member_birthday;
      // The cast target is TextView, so an EditText under this id also passes, since EditText
      // extends TextView.
      TextView etMemberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etMemberBirthday == null) {
        break missingId;
      }

      id = R.id.et_member_card_number;
      EditText etMemberCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMemberCardNumber == null) {
        break missingId;
      }

      id = R.id.et_member_name;
      EditText etMemberName = ViewBindings.findChildViewById(rootView, id);
      if (etMemberName == null) {
        break missingId;
      }

      id = R.id.et_member_phone;
      EditText etMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (etMemberPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_member_info_close;
      ImageView ivMemberInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberInfoClose == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_card_num;
      LinearLayout llCardNum = ViewBindings.findChildViewById(rootView, id);
      if (llCardNum == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_member_remark;
      LinearLayout llMemberRemark = ViewBindings.findChildViewById(rootView, id);
      if (llMemberRemark == null) {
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

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      // The RadioGroup lookup is separate from the two buttons above. Nothing here checks that the
      // buttons sit inside this group, only that each id exists under the root.
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.tv_create_member;
      TextView tvCreateMember = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMember == null) {
        break missingId;
      }

      id = R.id.tv_create_member_and_recharge;
      TextView tvCreateMemberAndRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMemberAndRecharge == null) {
        break missingId;
      }

      id = R.id.tv_member_info_cancel;
      TextView tvMemberInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfoCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Many share a type such as EditText, LinearLayout
      // or TextView, so swapping two would compile yet bind the wrong views.
      return new DialogMemberInfoBinding((RelativeLayout) rootView, etLocation, etMemberBirthday,
          etMemberCardNumber, etMemberName, etMemberPhone, etRemark, ivMemberInfoClose, llBirthday,
          llCardNum, llLocation, llMemberRemark, llName, llPhone, llSex, rbFemale, rbMale, rgSex,
          rlBirthday, tvCreateMember, tvCreateMemberAndRecharge, tvMemberInfoCancel, tvTitle,
          viewTop);
    }
    // Runs only after a break. getResourceName turns the failing id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
