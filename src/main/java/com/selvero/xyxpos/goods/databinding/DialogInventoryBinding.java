/*
 * Holds typed references to the views of the dialog_inventory layout under a LinearLayout root: a
 * CountView, a SwitchButton, a RelativeLayout row, two TextViews and an included block wrapped as
 * ViewJudgeBinding. inflate builds the layout and passes the root to bind. bind looks up six
 * children by id in order and throws a NullPointerException naming the first one absent. Callers
 * reach every view through the public final fields, and getRoot returns the root.
 */
package com.selvero.xyxpos.goods.databinding;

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

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;

@SuppressWarnings("PointlessArithmeticExpression")
public final class DialogInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Counter widget from the shared library module, matched by its exact class.
   */
  @NonNull
  public final CountView cvInventory;

  @NonNull
  public final RelativeLayout llSetInventory;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final SwitchButton sbSetInventory;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Wraps the included view_judge subtree; the nested binding's own lookups run during bind.
   */
  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogInventoryBinding(@NonNull LinearLayout rootView, @NonNull CountView cvInventory,
      @NonNull RelativeLayout llSetInventory, @NonNull TextView modelTitle,
      @NonNull SwitchButton sbSetInventory, @NonNull TextView tvGoodsName,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.cvInventory = cvInventory;
    this.llSetInventory = llSetInventory;
    this.modelTitle = modelTitle;
    this.sbSetInventory = sbSetInventory;
    this.tvGoodsName = tvGoodsName;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and without attaching.
   */
  @NonNull
  public static DialogInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout parameters. When attachToParent is
   * true the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so the message after a break names the missing
    // view. For example, if only the switch is absent, it names the sb_set_inventory id.
    missingId: {
      id = R.id.cv_inventory;
      CountView cvInventory = ViewBindings.findChildViewById(rootView, id);
      if (cvInventory == null) {
        break missingId;
      }

      id = R.id.ll_set_inventory;
      RelativeLayout llSetInventory = ViewBindings.findChildViewById(rootView, id);
      if (llSetInventory == null) {
        break missingId;
      }

      id = R.id.modelTitle;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.sb_set_inventory;
      SwitchButton sbSetInventory = ViewBindings.findChildViewById(rootView, id);
      if (sbSetInventory == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // The subtree is bound only after the view_judge lookup succeeds, just before the
      // constructor runs.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new DialogInventoryBinding((LinearLayout) rootView, cvInventory, llSetInventory,
          modelTitle, sbSetInventory, tvGoodsName, binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
