/*
 * Gives typed access to the child views of the view_traffit_config layout, including a
 * LinearLayout and three RecyclerViews. The inflate overloads create the layout and hand its root
 * to bind. bind looks up nine required children in a fixed order and returns a binding only when
 * all are present; otherwise it throws with the resource name of the first missing one. Each
 * public field is final and non-null once an instance exists.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.TraffitConfigView;

public final class ViewTraffitConfigBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete TraffitConfigView type.
   */
  @NonNull
  private final TraffitConfigView rootView;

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

  @NonNull
  public final LoadingButton tvRefreshConfig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind. Several RecyclerView and TextView arguments share
   * a type, so swapping two of them in bind's call would still compile but would attach the wrong
   * views to the fields.
   */
  private ViewTraffitConfigBinding(@NonNull TraffitConfigView rootView, @NonNull View centerView,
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
  public TraffitConfigView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTraffitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attachToParent false: the root is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTraffitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; at this step the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_traffit_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTraffitConfigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // Throws ClassCastException if the root view is not a TraffitConfigView.
      return new ViewTraffitConfigBinding((TraffitConfigView) rootView, centerView, llPayModel,
          rvAdditionalFee, rvPayType, rvTaxFee, tvEatPay, tvPayEat, tvRefreshConfig, tvTitle);
    }
    // Only reached through a break, with id left at the failed lookup. If ll_pay_model and
    // rv_tax_fee are both absent, ll_pay_model is reported because it is checked earlier.
    // getResourceName gives the full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
