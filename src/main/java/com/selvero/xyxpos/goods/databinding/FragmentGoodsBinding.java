/*
 * Holds typed references to the views of the fragment_goods layout under a RelativeLayout root: a
 * search field, three BaseRecyclerView lists, a Spinner, a SwipeRefreshLayout and a title
 * TextView. inflate creates the layout and passes the root to bind. bind looks up the seven
 * children by id in field order and throws a NullPointerException naming the first id it cannot
 * find. The fields are final and set only by the private constructor, so a binding never changes
 * which views it points at.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.view.SearchEditText;

@SuppressWarnings("PointlessArithmeticExpression")
public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Search input from the shared library module.
   */
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final BaseRecyclerView rvGoods;

  /**
   * The three lists all use BaseRecyclerView; the only difference between them is the id each was
   * found under.
   */
  @NonNull
  public final BaseRecyclerView rvGoodsType;

  @NonNull
  public final BaseRecyclerView rvSecondaryGoodsType;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final SwipeRefreshLayout swipGoods;

  @NonNull
  public final TextView tvTitle;

  private FragmentGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText etSearch, @NonNull BaseRecyclerView rvGoods,
      @NonNull BaseRecyclerView rvGoodsType, @NonNull BaseRecyclerView rvSecondaryGoodsType,
      @NonNull Spinner spStatus, @NonNull SwipeRefreshLayout swipGoods,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvGoods = rvGoods;
    this.rvGoodsType = rvGoodsType;
    this.rvSecondaryGoodsType = rvSecondaryGoodsType;
    this.spStatus = spStatus;
    this.swipGoods = swipGoods;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent, when given, supplies layout parameters. attachToParent
   * true adds the root by addView, so parent must then be non-null.
   */
  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // in this sequence, e.g. et_search before rv_goods.
    missingId: {
      id = R.id.et_search;
      SearchEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      BaseRecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_goods_type;
      BaseRecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.rv_secondary_goods_type;
      BaseRecyclerView rvSecondaryGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryGoodsType == null) {
        break missingId;
      }

      id = R.id.sp_status;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.swip_goods;
      SwipeRefreshLayout swipGoods = ViewBindings.findChildViewById(rootView, id);
      if (swipGoods == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for another root type; this
      // happens only after all seven lookups have succeeded.
      return new FragmentGoodsBinding((RelativeLayout) rootView, etSearch, rvGoods, rvGoodsType,
          rvSecondaryGoodsType, spStatus, swipGoods, tvTitle);
    }
    // id still holds the last id assigned, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
