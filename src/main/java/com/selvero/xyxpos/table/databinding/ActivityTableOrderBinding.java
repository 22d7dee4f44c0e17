/*
 * Binds the activity_table_order layout into typed public fields: a RelativeLayout root, views
 * found by id, and a nested LayoutTableCheckoutBinding for the view at view_pay. Callers either
 * inflate the layout through one of the two inflate overloads, which hand the root to bind, or
 * call bind on a root they already have. bind looks the views up one at a time in a fixed order
 * and passes them all to the private constructor. A returned binding therefore has every field
 * set. The first absent id stops the lookup and raises a NullPointerException naming that id.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.MaxHeightRecyclerView;
import com.selvero.xyxpos.library.view.SearchEditText;
import com.selvero.xyxpos.library.view.SimpleTimerView;
import com.selvero.xyxpos.table.R;

/**
 * Every field is final and is set only in the private constructor, so other code reads the views
 * directly but cannot replace them after bind.
 */
public final class ActivityTableOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as SearchEditText, so the assignment in bind casts to that class and throws
   * ClassCastException if the layout holds a different view class at et_search.
   */
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final LinearLayout llMakeSure;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llTableOrderBack;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final ConstraintLayout rlChileAndAdd;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final ConstraintLayout rlLeft;

  /**
   * This field and rvToOrderGoods are MaxHeightRecyclerView, while the other lists are
   * BaseRecyclerView. If a view's class changes in the layout, its type here must change too, or
   * the cast in bind fails.
   */
  @NonNull
  public final MaxHeightRecyclerView rvChildOrders;

  @NonNull
  public final BaseRecyclerView rvMenu;

  @NonNull
  public final BaseRecyclerView rvMenuType;

  @NonNull
  public final BaseRecyclerView rvOrderedGoods;

  @NonNull
  public final BaseRecyclerView rvSecondaryMenuType;

  @NonNull
  public final MaxHeightRecyclerView rvToOrderGoods;

  /**
   * Its type must match the class declared at swip_table_goods in the layout, because bind casts
   * the found view to SwipeRefreshLayout on assignment.
   */
  @NonNull
  public final SwipeRefreshLayout swipTableGoods;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvChangeTable;

  @NonNull
  public final TextView tvCheckOut;

  /**
   * Typed SimpleTimerView despite the tv prefix, so bind succeeds only if the layout holds that
   * class at tv_eat_time.
   */
  @NonNull
  public final SimpleTimerView tvEatTime;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvKillOrder;

  @NonNull
  public final TextView tvOpenCashDrawer;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPersonModification;

  @NonNull
  public final TextView tvPersona;

  @NonNull
  public final TextView tvPlaceOrAdd;

  @NonNull
  public final TextView tvReprint;

  @NonNull
  public final TextView tvSplitOrder;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableOrderedAmount;

  @NonNull
  public final TextView tvTableOrderedCount;

  @NonNull
  public final TextView tvUrge;

  /**
   * This field and viewCenterLine are typed plain View, so any view class at those ids satisfies
   * bind with no cast failure.
   */
  @NonNull
  public final View viewCenterBottom;

  @NonNull
  public final View viewCenterLine;

  /**
   * Holds a binding rather than a view: bind wraps the view found at view_pay with
   * LayoutTableCheckoutBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutTableCheckoutBinding viewPay;

  /**
   * Private, so instances come only from bind, which has already null-checked each view argument;
   * the constructor only copies the references.
   */
  private ActivityTableOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText etSearch, @NonNull LinearLayout llMakeSure,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llTableOrderBack,
      @NonNull LinearLayout llTotal, @NonNull ConstraintLayout rlChileAndAdd,
      @NonNull RelativeLayout rlGoods, @NonNull ConstraintLayout rlLeft,
      @NonNull MaxHeightRecyclerView rvChildOrders, @NonNull BaseRecyclerView rvMenu,
      @NonNull BaseRecyclerView rvMenuType, @NonNull BaseRecyclerView rvOrderedGoods,
      @NonNull BaseRecyclerView rvSecondaryMenuType,
      @NonNull MaxHeightRecyclerView rvToOrderGoods,
      @NonNull SwipeRefreshLayout swipTableGoods, @NonNull TextView tvCashierName,
      @NonNull TextView tvChangeTable, @NonNull TextView tvCheckOut,
      @NonNull SimpleTimerView tvEatTime, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvKillOrder, @NonNull TextView tvOpenCashDrawer,
      @NonNull TextView tvOrderRemark, @NonNull TextView tvPersonCount,
      @NonNull TextView tvPersonModification, @NonNull TextView tvPersona,
      @NonNull TextView tvPlaceOrAdd, @NonNull TextView tvReprint, @NonNull TextView tvSplitOrder,
      @NonNull TextView tvTableName, @NonNull TextView tvTableOrderedAmount,
      @NonNull TextView tvTableOrderedCount, @NonNull TextView tvUrge,
      @NonNull View viewCenterBottom, @NonNull View viewCenterLine,
      @NonNull LayoutTableCheckoutBinding viewPay) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llMakeSure = llMakeSure;
    this.llOperation = llOperation;
    this.llTableOrderBack = llTableOrderBack;
    this.llTotal = llTotal;
    this.rlChileAndAdd = rlChileAndAdd;
    this.rlGoods = rlGoods;
    this.rlLeft = rlLeft;
    this.rvChildOrders = rvChildOrders;
    this.rvMenu = rvMenu;
    this.rvMenuType = rvMenuType;
    this.rvOrderedGoods = rvOrderedGoods;
    this.rvSecondaryMenuType = rvSecondaryMenuType;
    this.rvToOrderGoods = rvToOrderGoods;
    this.swipTableGoods = swipTableGoods;
    this.tvCashierName = tvCashierName;
    this.tvChangeTable = tvChangeTable;
    this.tvCheckOut = tvCheckOut;
    this.tvEatTime = tvEatTime;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvKillOrder = tvKillOrder;
    this.tvOpenCashDrawer = tvOpenCashDrawer;
    this.tvOrderRemark = tvOrderRemark;
    this.tvPersonCount = tvPersonCount;
    this.tvPersonModification = tvPersonModification;
    this.tvPersona = tvPersona;
    this.tvPlaceOrAdd = tvPlaceOrAdd;
    this.tvReprint = tvReprint;
    this.tvSplitOrder = tvSplitOrder;
    this.tvTableName = tvTableName;
    this.tvTableOrderedAmount = tvTableOrderedAmount;
    this.tvTableOrderedCount = tvTableOrderedCount;
    this.tvUrge = tvUrge;
    this.viewCenterBottom = viewCenterBottom;
    this.viewCenterLine = viewCenterLine;
    this.viewPay = viewPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed narrower than the View that the
    // ViewBinding interface requires.
    return rootView;
  }

  @NonNull
  public static ActivityTableOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached and
    // its layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the inflater build layout params from that
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_table_order, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for failure. Any null lookup breaks to the shared error
    // code after the block, and only the path where every lookup succeeds reaches the return
    // inside.
    missingId: {
      // id is overwritten before each search, so its value at a break names the missing view. For
      // example, if rv_menu and tv_urge were both absent, rv_menu is reported because it is
      // searched first and the search stops there.
      id = R.id.et_search;
      SearchEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_make_sure;
      LinearLayout llMakeSure = ViewBindings.findChildViewById(rootView, id);
      if (llMakeSure == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_table_order_back;
      LinearLayout llTableOrderBack = ViewBindings.findChildViewById(rootView, id);
      if (llTableOrderBack == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_chile_and_add;
      ConstraintLayout rlChileAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlChileAndAdd == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rl_left;
      ConstraintLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      // From here the list views are looked up. Each generic findChildViewById result is cast to
      // the declared type on assignment, so a wrong class in the layout surfaces as
      // ClassCastException rather than the missing-id message.
      id = R.id.rv_child_orders;
      MaxHeightRecyclerView rvChildOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvChildOrders == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      BaseRecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_menu_type;
      BaseRecyclerView rvMenuType = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuType == null) {
        break missingId;
      }

      id = R.id.rv_ordered_goods;
      BaseRecyclerView rvOrderedGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderedGoods == null) {
        break missingId;
      }

      id = R.id.rv_secondary_menu_type;
      BaseRecyclerView rvSecondaryMenuType = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryMenuType == null) {
        break missingId;
      }

      id = R.id.rv_to_order_goods;
      MaxHeightRecyclerView rvToOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvToOrderGoods == null) {
        break missingId;
      }

      id = R.id.swip_table_goods;
      SwipeRefreshLayout swipTableGoods = ViewBindings.findChildViewById(rootView, id);
      if (swipTableGoods == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_change_table;
      TextView tvChangeTable = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTable == null) {
        break missingId;
      }

      id = R.id.tv_check_out;
      TextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      // Cast to SimpleTimerView; a TextView placed at tv_eat_time would pass the null check only
      // to fail this cast.
      id = R.id.tv_eat_time;
      SimpleTimerView tvEatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEatTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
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

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_person_modification;
      TextView tvPersonModification = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonModification == null) {
        break missingId;
      }

      id = R.id.tv_persona;
      TextView tvPersona = ViewBindings.findChildViewById(rootView, id);
      if (tvPersona == null) {
        break missingId;
      }

      id = R.id.tv_place_or_add;
      TextView tvPlaceOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrAdd == null) {
        break missingId;
      }

      id = R.id.tv_reprint;
      TextView tvReprint = ViewBindings.findChildViewById(rootView, id);
      if (tvReprint == null) {
        break missingId;
      }

      id = R.id.tv_split_order;
      TextView tvSplitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitOrder == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_table_ordered_amount;
      TextView tvTableOrderedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableOrderedAmount == null) {
        break missingId;
      }

      id = R.id.tv_table_ordered_count;
      TextView tvTableOrderedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableOrderedCount == null) {
        break missingId;
      }

      id = R.id.tv_urge;
      TextView tvUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvUrge == null) {
        break missingId;
      }

      // Plain View lookups: here only absence can fail, never the type.
      id = R.id.view_center_bottom;
      View viewCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBottom == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // view_pay is first fetched as a plain View, so a missing include is reported by this
      // method's own message before the nested binding is tried.
      id = R.id.view_pay;
      View viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }
      // Runs only after every other lookup has succeeded. There is no try block, so any exception
      // thrown by the nested bind passes out of this method unchanged.
      LayoutTableCheckoutBinding binding_viewPay = LayoutTableCheckoutBinding.bind(viewPay);

      // The root is cast to RelativeLayout only here, at the end. A root of another type therefore
      // throws ClassCastException only after all the children have been found.
      return new ActivityTableOrderBinding((RelativeLayout) rootView, etSearch, llMakeSure,
          llOperation, llTableOrderBack, llTotal, rlChileAndAdd, rlGoods, rlLeft, rvChildOrders,
          rvMenu, rvMenuType, rvOrderedGoods, rvSecondaryMenuType, rvToOrderGoods, swipTableGoods,
          tvCashierName, tvChangeTable, tvCheckOut, tvEatTime, tvGoodsTitle, tvKillOrder,
          tvOpenCashDrawer, tvOrderRemark, tvPersonCount, tvPersonModification, tvPersona,
          tvPlaceOrAdd, tvReprint, tvSplitOrder, tvTableName, tvTableOrderedAmount,
          tvTableOrderedCount, tvUrge, viewCenterBottom, viewCenterLine, binding_viewPay);
    }
    // getResourceName converts the stored id into a package:id/name string for the message. The
    // Resources come from the root view itself, so bind needs no separate Context.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type as a null argument, so
    // callers cannot tell the two cases apart by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
