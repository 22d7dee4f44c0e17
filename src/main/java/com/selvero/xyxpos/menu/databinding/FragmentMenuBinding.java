/*
 * Wraps an inflated fragment_menu layout in an object with one typed, final field per required
 * child view, so callers reach each child without their own lookups. Both inflate overloads create
 * the root view and pass it to bind. bind searches beneath that root for 21 child ids, checks each
 * result, and only then calls the private constructor with the root and every child. A child that
 * cannot be found stops binding with a NullPointerException naming its id, so a returned instance
 * never holds a null field.
 */
package com.selvero.xyxpos.menu.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.MySelectionView;
import com.selvero.xyxpos.library.view.SearchEditText;
import com.selvero.xyxpos.menu.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout only after every child is found, so a tree
   * whose top view is another type passes all lookups and then fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field's type is enforced where bind assigns the generic lookup result, so a view
   * with the matching id but another class fails there with ClassCastException; et_remark, for
   * example, must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivRemoveAll;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlPlacement;

  @NonNull
  public final RelativeLayout rlRightOrder;

  @NonNull
  public final BaseRecyclerView rvMenu;

  @NonNull
  public final BaseRecyclerView rvMenuType;

  @NonNull
  public final BaseRecyclerView rvOrder;

  @NonNull
  public final BaseRecyclerView rvSecondaryMenuType;

  @NonNull
  public final MySelectionView selectOrderType;

  @NonNull
  public final SwipeRefreshLayout swipMenuGoods;

  @NonNull
  public final TextView tvGoodsPlacement;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPlaceCount;

  @NonNull
  public final TextView tvPlacement;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewCenter;

  /**
   * Takes the children in the same order bind finds them and only stores references; all presence
   * and type checks happen in bind before this runs.
   */
  private FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRemark,
      @NonNull SearchEditText etSearch, @NonNull ImageView ivRemoveAll,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout rlPlacement, @NonNull RelativeLayout rlRightOrder,
      @NonNull BaseRecyclerView rvMenu, @NonNull BaseRecyclerView rvMenuType,
      @NonNull BaseRecyclerView rvOrder, @NonNull BaseRecyclerView rvSecondaryMenuType,
      @NonNull MySelectionView selectOrderType, @NonNull SwipeRefreshLayout swipMenuGoods,
      @NonNull TextView tvGoodsPlacement, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPlaceCount, @NonNull TextView tvPlacement, @NonNull TextView tvSubmit,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etSearch = etSearch;
    this.ivRemoveAll = ivRemoveAll;
    this.llSubmit = llSubmit;
    this.llTotal = llTotal;
    this.rlPlacement = rlPlacement;
    this.rlRightOrder = rlRightOrder;
    this.rvMenu = rvMenu;
    this.rvMenuType = rvMenuType;
    this.rvOrder = rvOrder;
    this.rvSecondaryMenuType = rvSecondaryMenuType;
    this.selectOrderType = selectOrderType;
    this.swipMenuGoods = swipMenuGoods;
    this.tvGoodsPlacement = tvGoodsPlacement;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPlaceCount = tvPlaceCount;
    this.tvPlacement = tvPlacement;
    this.tvSubmit = tvSubmit;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params and returns
    // the layout root itself; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind throws for a missing child, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Lookups run in alphabetical order of
   * id name, so when several children are missing only the alphabetically first is reported.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id lives outside the labelled block so it still holds the last id tried after a break. Each
    // step sets it before searching, which also makes it definitely assigned for its use after the
    // block.
    missingId: {
      id = R.id.et_remark;
      // The search covers views beneath rootView, not rootView itself, and finds nothing when
      // rootView is not a ViewGroup, in which case this first check already breaks.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_search;
      SearchEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_remove_all;
      ImageView ivRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAll == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // Example: if only ll_total is absent, four lookups succeed, id becomes R.id.ll_total, this
      // lookup returns null, and the break leaves id at that value for the message.
      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_placement;
      RelativeLayout rlPlacement = ViewBindings.findChildViewById(rootView, id);
      if (rlPlacement == null) {
        break missingId;
      }

      id = R.id.rl_right_order;
      RelativeLayout rlRightOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlRightOrder == null) {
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

      id = R.id.rv_order;
      BaseRecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_secondary_menu_type;
      BaseRecyclerView rvSecondaryMenuType = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryMenuType == null) {
        break missingId;
      }

      id = R.id.select_order_type;
      MySelectionView selectOrderType = ViewBindings.findChildViewById(rootView, id);
      if (selectOrderType == null) {
        break missingId;
      }

      id = R.id.swip_menu_goods;
      SwipeRefreshLayout swipMenuGoods = ViewBindings.findChildViewById(rootView, id);
      if (swipMenuGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_placement;
      TextView tvGoodsPlacement = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPlacement == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_place_count;
      TextView tvPlaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCount == null) {
        break missingId;
      }

      id = R.id.tv_placement;
      TextView tvPlacement = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacement == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the cast of rootView is the last
      // check.
      return new FragmentMenuBinding((RelativeLayout) rootView, etRemark, etSearch, ivRemoveAll,
          llSubmit, llTotal, rlPlacement, rlRightOrder, rvMenu, rvMenuType, rvOrder,
          rvSecondaryMenuType, selectOrderType, swipMenuGoods, tvGoodsPlacement, tvGoodsTitle,
          tvPlaceCount, tvPlacement, tvSubmit, tvTotalCount, tvTotalPrice, viewCenter);
    }
    // This local does not clash with the label of the same name because Java keeps labels in their
    // own namespace; getResourceName turns the int into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // For the ll_total case the message ends in id/ll_total, pointing at the layout entry that is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
