/*
 * Binds the item_inventory layout, a ConstraintLayout holding a CountView, a SwitchButton and two
 * TextViews, to typed final fields. inflate inflates the layout and delegates to bind, which finds
 * each child by id in a fixed order and constructs the binding only when all four are present. The
 * fields are set once in the private constructor, so a binding stays tied to the view tree it was
 * built from.
 */
package com.selvero.xyxpos.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;

public final class ItemInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountView cvInventory;

  @NonNull
  public final SwitchButton sbSetInventory;

  @NonNull
  public final TextView tvGsName;

  @NonNull
  public final TextView tvMaxInventory;

  private ItemInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountView cvInventory, @NonNull SwitchButton sbSetInventory,
      @NonNull TextView tvGsName, @NonNull TextView tvMaxInventory) {
    this.rootView = rootView;
    this.cvInventory = cvInventory;
    this.sbSetInventory = sbSetInventory;
    this.tvGsName = tvGsName;
    this.tvMaxInventory = tvMaxInventory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inventory, parent, false);
    // With attachToParent true, parent must be non-null; the inflater was told not to attach so
    // that root remains the inflated ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the missing view; if
      // sb_set_inventory is absent, the exception names it even when later views are absent too.
      id = R.id.cv_inventory;
      CountView cvInventory = ViewBindings.findChildViewById(rootView, id);
      if (cvInventory == null) {
        break missingId;
      }

      id = R.id.sb_set_inventory;
      SwitchButton sbSetInventory = ViewBindings.findChildViewById(rootView, id);
      if (sbSetInventory == null) {
        break missingId;
      }

      id = R.id.tv_gs_name;
      TextView tvGsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsName == null) {
        break missingId;
      }

      id = R.id.tv_max_inventory;
      TextView tvMaxInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInventory == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; any other root type throws
      // ClassCastException here.
      return new ItemInventoryBinding((ConstraintLayout) rootView, cvInventory, sbSetInventory,
          tvGsName, tvMaxInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
