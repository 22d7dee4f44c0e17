/*
 * Holds typed references to the views of the dialog_multi_inventory layout: a RelativeLayout root,
 * a MaxHeightRecyclerView, two RelativeLayouts and three TextViews. inflate creates the layout,
 * and bind finds each child by id, throwing a NullPointerException that names the first id not
 * found. rlOut is not looked up at all; it is the root itself.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.view.MaxHeightRecyclerView;

@SuppressWarnings("PointlessArithmeticExpression")
public final class DialogMultiInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final RelativeLayout rlGoodsName;

  /**
   * Same object as rootView, exposed again under this name.
   */
  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final MaxHeightRecyclerView rvMulti;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMultiInventoryEnsure;

  private DialogMultiInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView modelTitle, @NonNull RelativeLayout rlGoodsName,
      @NonNull RelativeLayout rlOut, @NonNull MaxHeightRecyclerView rvMulti,
      @NonNull TextView tvGoodsName, @NonNull TextView tvMultiInventoryEnsure) {
    this.rootView = rootView;
    this.modelTitle = modelTitle;
    this.rlGoodsName = rlGoodsName;
    this.rlOut = rlOut;
    this.rvMulti = rvMulti;
    this.tvGoodsName = tvGoodsName;
    this.tvMultiInventoryEnsure = tvMultiInventoryEnsure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters to the inflater. With attachToParent true the root is
   * added by addView, so parent must then be non-null.
   */
  @NonNull
  public static DialogMultiInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the code after the
    // block turns into a resource name for the message.
    missingId: {
      id = R.id.modelTitle;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.rl_goods_name;
      RelativeLayout rlGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsName == null) {
        break missingId;
      }

      // No search happens here: the root view itself serves as rlOut and id is left unchanged.
      // This cast throws ClassCastException for a non-RelativeLayout root, before the rv_multi
      // lookup.
      RelativeLayout rlOut = (RelativeLayout) rootView;

      id = R.id.rv_multi;
      MaxHeightRecyclerView rvMulti = ViewBindings.findChildViewById(rootView, id);
      if (rvMulti == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_multi_inventory_ensure;
      TextView tvMultiInventoryEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiInventoryEnsure == null) {
        break missingId;
      }

      // The second cast of the same root to RelativeLayout can't fail once the cast above has
      // passed.
      return new DialogMultiInventoryBinding((RelativeLayout) rootView, modelTitle, rlGoodsName,
          rlOut, rvMulti, tvGoodsName, tvMultiInventoryEnsure);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
