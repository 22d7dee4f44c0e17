/*
 * Gives typed access to the views of the view_sub_member_create layout. Each of five member fields
 * (address, birthday, name, sex, tel) has a LinearLayout and a TextView, and there are also a
 * title, a shop name and image, a left container and a top view. The inflate overloads build the
 * tree and pass its root to bind. bind resolves all fifteen ids in a fixed order and then calls
 * the private constructor, throwing at the first absent view. The finished binding is immutable
 * and refers to one tree.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

public final class ViewSubMemberCreateBinding implements ViewBinding {
  /**
   * Root view cast in bind and returned by getRoot; every public field is a descendant found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final QMUIRadiusImageView ivShopHead;

  /**
   * Each ll field is looked up by its own id, separately from its matching tv field, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llMemberAddress;

  @NonNull
  public final LinearLayout llMemberBirthday;

  @NonNull
  public final LinearLayout llMemberName;

  @NonNull
  public final LinearLayout llMemberSex;

  @NonNull
  public final LinearLayout llMemberTel;

  @NonNull
  public final TextView tvMemberActionTitle;

  @NonNull
  public final TextView tvMemberAddress;

  @NonNull
  public final TextView tvMemberBirthday;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberSex;

  @NonNull
  public final TextView tvMemberTel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View viewTop;

  /**
   * Private, so a binding can only come from bind, after all fifteen lookups succeed.
   */
  private ViewSubMemberCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull QMUIRadiusImageView ivShopHead,
      @NonNull LinearLayout llMemberAddress, @NonNull LinearLayout llMemberBirthday,
      @NonNull LinearLayout llMemberName, @NonNull LinearLayout llMemberSex,
      @NonNull LinearLayout llMemberTel, @NonNull TextView tvMemberActionTitle,
      @NonNull TextView tvMemberAddress, @NonNull TextView tvMemberBirthday,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberSex, @NonNull TextView tvMemberTel,
      @NonNull TextView tvShopName, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivShopHead = ivShopHead;
    this.llMemberAddress = llMemberAddress;
    this.llMemberBirthday = llMemberBirthday;
    this.llMemberName = llMemberName;
    this.llMemberSex = llMemberSex;
    this.llMemberTel = llMemberTel;
    this.tvMemberActionTitle = tvMemberActionTitle;
    this.tvMemberAddress = tvMemberAddress;
    this.tvMemberBirthday = tvMemberBirthday;
    this.tvMemberName = tvMemberName;
    this.tvMemberSex = tvMemberSex;
    this.tvMemberTel = tvMemberTel;
    this.tvShopName = tvShopName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubMemberCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubMemberCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not the parent, for bind to
    // cast. When a parent is given, it is still used to generate layout params.
    View root = inflater.inflate(R.layout.view_sub_member_create, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubMemberCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is shared by every lookup step, so after a break it names the view that was missing.
    // Views are checked from cl_left to view_top; when several are absent, the earliest in that
    // order is reported.
    missingId: {
      id = R.id.cl_left;
      // Searches under rootView; null means no view with this id exists in the bound tree.
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_shop_head;
      QMUIRadiusImageView ivShopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHead == null) {
        break missingId;
      }

      id = R.id.ll_member_address;
      LinearLayout llMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMemberAddress == null) {
        break missingId;
      }

      id = R.id.ll_member_birthday;
      LinearLayout llMemberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBirthday == null) {
        break missingId;
      }

      id = R.id.ll_member_name;
      LinearLayout llMemberName = ViewBindings.findChildViewById(rootView, id);
      if (llMemberName == null) {
        break missingId;
      }

      id = R.id.ll_member_sex;
      LinearLayout llMemberSex = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSex == null) {
        break missingId;
      }

      id = R.id.ll_member_tel;
      LinearLayout llMemberTel = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTel == null) {
        break missingId;
      }

      id = R.id.tv_member_action_title;
      TextView tvMemberActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_address;
      TextView tvMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAddress == null) {
        break missingId;
      }

      id = R.id.tv_member_birthday;
      TextView tvMemberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBirthday == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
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

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast here throws ClassCastException
      // even though every child was found.
      return new ViewSubMemberCreateBinding((ConstraintLayout) rootView, clLeft, ivShopHead,
          llMemberAddress, llMemberBirthday, llMemberName, llMemberSex, llMemberTel,
          tvMemberActionTitle, tvMemberAddress, tvMemberBirthday, tvMemberName, tvMemberSex,
          tvMemberTel, tvShopName, viewTop);
    }
    // The failed id is turned into its resource name. A missing tv_member_tel, for instance,
    // yields a message ending in id/tv_member_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
