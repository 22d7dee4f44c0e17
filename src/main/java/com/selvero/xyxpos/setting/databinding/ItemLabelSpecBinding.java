/*
 * Binds the label specification item: a RelativeLayout root with one TextView. The root is cast
 * once and exposed twice, through getRoot and through rlLabelSpecification. bind then finds the
 * single child by id.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class ItemLabelSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; it is not a separate container view.
   */
  @NonNull
  public final RelativeLayout rlLabelSpecification;

  @NonNull
  public final TextView tvLabelSpecification;

  private ItemLabelSpecBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLabelSpecification, @NonNull TextView tvLabelSpecification) {
    this.rootView = rootView;
    this.rlLabelSpecification = rlLabelSpecification;
    this.tvLabelSpecification = tvLabelSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_label_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSpecBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before the text view is searched for.
    RelativeLayout rlLabelSpecification = (RelativeLayout) rootView;

    int id;
    // Only one id is checked. If tv_label_specification is absent, id still holds it when the
    // block is left, and the exception names it.
    missingId: {
      id = R.id.tv_label_specification;
      TextView tvLabelSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSpecification == null) {
        break missingId;
      }

      return new ItemLabelSpecBinding((RelativeLayout) rootView, rlLabelSpecification,
          tvLabelSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
