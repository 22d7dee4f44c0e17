/*
 * Holds typed references to the views of the view_sub_pay_result layout: a shop image and name, a
 * success icon, two text fields and two plain views. inflate builds the tree and calls bind. bind
 * finds each view by ID, throwing at the first missing one, and passes them to the private
 * constructor.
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
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;

public final class ViewSubPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivShopHead;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSuccessDetail;

  @NonNull
  public final TextView tvSuccessNum;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewTop;

  /**
   * Reached only through bind, so none of these views is null.
   */
  private ViewSubPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivShopHead, @NonNull ImageView ivSuccess,
      @NonNull TextView tvShopName, @NonNull TextView tvSuccessDetail,
      @NonNull TextView tvSuccessNum, @NonNull View viewBack, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivShopHead = ivShopHead;
    this.ivSuccess = ivSuccess;
    this.tvShopName = tvShopName;
    this.tvSuccessDetail = tvSuccessDetail;
    this.tvSuccessNum = tvSuccessNum;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and added to the parent below only when asked, so
    // inflate returns the root rather than the parent.
    View root = inflater.inflate(R.layout.view_sub_pay_result, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it names the first missing view in this order,
    // for example R.id.tv_success_num when the three views before it are found.
    missingId: {
      id = R.id.iv_shop_head;
      QMUIRadiusImageView ivShopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHead == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_success_detail;
      TextView tvSuccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDetail == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewSubPayResultBinding((ConstraintLayout) rootView, ivShopHead, ivSuccess,
          tvShopName, tvSuccessDetail, tvSuccessNum, viewBack, viewTop);
    }
    // The numeric ID becomes its full resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
