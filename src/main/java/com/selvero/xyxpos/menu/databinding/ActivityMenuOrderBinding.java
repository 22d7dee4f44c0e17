/*
 * Binds the activity_menu_order layout by finding fifteen child views by id under a LinearLayout
 * root and keeping each in a final field. inflate creates the root and hands it to bind. bind
 * checks the ids in a fixed order and throws at the first one it cannot find; otherwise it builds
 * the binding. The view_pay child is not kept as a plain view: it goes to
 * FragmentMenuCheckoutBinding.bind, so callers reach the checkout layout's views through viewPay.
 */
package com.selvero.xyxpos.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.menu.R;

public final class ActivityMenuOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuOrderBack;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * The view with id rv_upload_goods must be a BaseRecyclerView or a subclass of it. The result of
   * the generic findChildViewById is cast to this type on assignment and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final BaseRecyclerView rvUploadGoods;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvKillOrder;

  @NonNull
  public final TextView tvOpenCashDrawer;

  @NonNull
  public final TextView tvPersona;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTotalCheckOutAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Any View subclass with id view_center_bottom fits this field, because no narrower type is
   * checked.
   */
  @NonNull
  public final View viewCenterBottom;

  /**
   * Holds a nested binding rather than a View; the included layout's root is reachable through
   * viewPay.getRoot().
   */
  @NonNull
  public final FragmentMenuCheckoutBinding viewPay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * assigned once and is non-null.
   */
  private ActivityMenuOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuOrderBack, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llTotal, @NonNull RelativeLayout rlLeft,
      @NonNull BaseRecyclerView rvUploadGoods, @NonNull TextView tvAddGoods,
      @NonNull TextView tvCashierName, @NonNull TextView tvKillOrder,
      @NonNull TextView tvOpenCashDrawer, @NonNull TextView tvPersona, @NonNull TextView tvTableName,
      @NonNull TextView tvTotalCheckOutAmount, @NonNull TextView tvTotalCount,
      @NonNull View viewCenterBottom, @NonNull FragmentMenuCheckoutBinding viewPay) {
    this.rootView = rootView;
    this.llMenuOrderBack = llMenuOrderBack;
    this.llOperation = llOperation;
    this.llTotal = llTotal;
    this.rlLeft = rlLeft;
    this.rvUploadGoods = rvUploadGoods;
    this.tvAddGoods = tvAddGoods;
    this.tvCashierName = tvCashierName;
    this.tvKillOrder = tvKillOrder;
    this.tvOpenCashDrawer = tvOpenCashDrawer;
    this.tvPersona = tvPersona;
    this.tvTableName = tvTableName;
    this.tvTotalCheckOutAmount = tvTotalCheckOutAmount;
    this.tvTotalCount = tvTotalCount;
    this.viewCenterBottom = viewCenterBottom;
    this.viewPay = viewPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_menu_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both ll_menu_order_back and ll_total are absent, only ll_menu_order_back is
      // named, because it is checked first.
      id = R.id.ll_menu_order_back;
      LinearLayout llMenuOrderBack = ViewBindings.findChildViewById(rootView, id);
      if (llMenuOrderBack == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rv_upload_goods;
      BaseRecyclerView rvUploadGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadGoods == null) {
        break missingId;
      }

      id = R.id.tv_add_goods;
      TextView tvAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_kill_order;
      TextView tvKillOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvKillOrder == null) {
        break missingId;
      }

      id = R.id.tv_open_cash_drawer;
      TextView tvOpenCashDrawer = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCashDrawer == null) {
        break missingId;
      }

      id = R.id.tv_persona;
      TextView tvPersona = ViewBindings.findChildViewById(rootView, id);
      if (tvPersona == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_total_check_out_amount;
      TextView tvTotalCheckOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckOutAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.view_center_bottom;
      View viewCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBottom == null) {
        break missingId;
      }

      // view_pay is found as a plain View first and then wrapped below. If it is absent, id still
      // equals R.id.view_pay, so the error names it rather than any id inside the included layout.
      id = R.id.view_pay;
      View viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }
      // This runs only after all fifteen lookups have succeeded, so it is the last step before
      // construction.
      FragmentMenuCheckoutBinding binding_viewPay = FragmentMenuCheckoutBinding.bind(viewPay);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMenuOrderBinding((LinearLayout) rootView, llMenuOrderBack, llOperation,
          llTotal, rlLeft, rvUploadGoods, tvAddGoods, tvCashierName, tvKillOrder,
          tvOpenCashDrawer, tvPersona, tvTableName, tvTotalCheckOutAmount, tvTotalCount,
          viewCenterBottom, binding_viewPay);
    }
    // Java keeps labels and local variables in separate namespaces, so this String can share the
    // block label's name. getResourceName turns the numeric id back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
