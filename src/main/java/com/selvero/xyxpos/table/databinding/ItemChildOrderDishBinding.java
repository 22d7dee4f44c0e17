/*
 * Binds the item_child_order_dish layout, which has a ConstraintLayout root and four required
 * children: a CheckBox, a NumberCounterView and two TextViews. inflate creates the tree and calls
 * bind. bind resolves each child by ID in field order and either constructs the binding or throws,
 * naming the first absent view. Callers then read the views from the public final fields and get
 * the root from getRoot.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.counter.NumberCounterView;
import com.selvero.xyxpos.table.R;

public final class ItemChildOrderDishBinding implements ViewBinding {
  /**
   * A ConstraintLayout from the constraintlayout library, which bind obtains by casting the view
   * it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDish;

  /**
   * Must be a NumberCounterView or a subclass, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NumberCounterView ncvDish;

  @NonNull
  public final TextView tvDishName;

  @NonNull
  public final TextView tvDishNameSp;

  private ItemChildOrderDishBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDish,
      @NonNull NumberCounterView ncvDish, @NonNull TextView tvDishName,
      @NonNull TextView tvDishNameSp) {
    this.rootView = rootView;
    this.cbDish = cbDish;
    this.ncvDish = ncvDish;
    this.tvDishName = tvDishName;
    this.tvDishNameSp = tvDishNameSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOrderDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOrderDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that root is the layout's ConstraintLayout and not the
    // parent. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_child_order_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOrderDishBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The four lookups stop at the first null. For example, if ncv_dish is missing, id holds
    // R.id.ncv_dish, both name text views are never searched, and the exception names ncv_dish.
    missingId: {
      id = R.id.cb_dish;
      CheckBox cbDish = ViewBindings.findChildViewById(rootView, id);
      if (cbDish == null) {
        break missingId;
      }

      id = R.id.ncv_dish;
      NumberCounterView ncvDish = ViewBindings.findChildViewById(rootView, id);
      if (ncvDish == null) {
        break missingId;
      }

      id = R.id.tv_dish_name;
      TextView tvDishName = ViewBindings.findChildViewById(rootView, id);
      if (tvDishName == null) {
        break missingId;
      }

      id = R.id.tv_dish_name_sp;
      TextView tvDishNameSp = ViewBindings.findChildViewById(rootView, id);
      if (tvDishNameSp == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ItemChildOrderDishBinding((ConstraintLayout) rootView, cbDish, ncvDish, tvDishName,
          tvDishNameSp);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
