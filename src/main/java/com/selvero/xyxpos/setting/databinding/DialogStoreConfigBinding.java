/*
 * Binds dialog_store_config: a LinearLayout ll_pay_model, three RecyclerViews (rv_additional_fee,
 * rv_pay_type, rv_tax_fee), two TextViews tv_eat_pay and tv_pay_eat, a title, a LoadingButton and
 * a center_view spacer. inflate creates the tree and bind resolves the nine children by ID in a
 * fixed order. The instance is built only when all nine exist. The first missing one makes bind
 * throw a NullPointerException that names its ID.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;

public final class DialogStoreConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final LinearLayout llPayModel;

  @NonNull
  public final RecyclerView rvAdditionalFee;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvTaxFee;

  @NonNull
  public final TextView tvEatPay;

  @NonNull
  public final TextView tvPayEat;

  /**
   * This field holds a LoadingButton despite its tv prefix. bind requires the view under
   * tv_refresh_config to be of that class, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final LoadingButton tvRefreshConfig;

  @NonNull
  public final TextView tvTitle;

  private DialogStoreConfigBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull LinearLayout llPayModel, @NonNull RecyclerView rvAdditionalFee,
      @NonNull RecyclerView rvPayType, @NonNull RecyclerView rvTaxFee, @NonNull TextView tvEatPay,
      @NonNull TextView tvPayEat, @NonNull LoadingButton tvRefreshConfig,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.llPayModel = llPayModel;
    this.rvAdditionalFee = rvAdditionalFee;
    this.rvPayType = rvPayType;
    this.rvTaxFee = rvTaxFee;
    this.tvEatPay = tvEatPay;
    this.tvPayEat = tvPayEat;
    this.tvRefreshConfig = tvRefreshConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attaching off, so LayoutInflater can build the root's layout params
    // from it. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_store_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreConfigBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of each lookup before it runs, so a break leaves it at the missing view.
    // For example, with center_view, ll_pay_model and rv_additional_fee found but rv_pay_type
    // absent, the exception names rv_pay_type and the later lookups never run.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.ll_pay_model;
      LinearLayout llPayModel = ViewBindings.findChildViewById(rootView, id);
      if (llPayModel == null) {
        break missingId;
      }

      id = R.id.rv_additional_fee;
      RecyclerView rvAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalFee == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rv_tax_fee;
      RecyclerView rvTaxFee = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxFee == null) {
        break missingId;
      }

      // The two TextViews tv_eat_pay and tv_pay_eat are looked up separately, each under its own
      // ID, so either one missing fails on its own.
      id = R.id.tv_eat_pay;
      TextView tvEatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvEatPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_eat;
      TextView tvPayEat = ViewBindings.findChildViewById(rootView, id);
      if (tvPayEat == null) {
        break missingId;
      }

      id = R.id.tv_refresh_config;
      LoadingButton tvRefreshConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type, such as two of the RecyclerViews, would still compile but would store each view in
      // the wrong field.
      return new DialogStoreConfigBinding((RelativeLayout) rootView, centerView, llPayModel,
          rvAdditionalFee, rvPayType, rvTaxFee, tvEatPay, tvPayEat, tvRefreshConfig, tvTitle);
    }
    // This is reached only by a break. getResourceName expands id into the readable name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
