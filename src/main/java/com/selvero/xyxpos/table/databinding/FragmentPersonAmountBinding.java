/*
 * Binds the fragment_person_amount layout, which has a RelativeLayout root and six required
 * children. inflate builds the view tree and forwards it to bind. bind finds each child by ID and
 * builds the object through the private constructor, or throws when a view is absent. Each child
 * is then read from a public final field.
 */
package com.selvero.xyxpos.table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.table.R;

public final class FragmentPersonAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An EditText, so it is also found if the layout uses any EditText subclass under et_amount.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivPersonAmountclose;

  @NonNull
  public final BaseRecyclerView rvAmountPerson;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvTableInfo;

  /**
   * A plain View, so the layout may put any widget type under view_center.
   */
  @NonNull
  public final View viewCenter;

  private FragmentPersonAmountBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAmount,
      @NonNull ImageView ivPersonAmountclose, @NonNull BaseRecyclerView rvAmountPerson,
      @NonNull TextView tvChangeTitle, @NonNull TextView tvTableInfo, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivPersonAmountclose = ivPersonAmountclose;
    this.rvAmountPerson = rvAmountPerson;
    this.tvChangeTitle = tvChangeTitle;
    this.tvTableInfo = tvTableInfo;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params but never attaches here. That keeps
    // root as the layout's own RelativeLayout rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_person_amount, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The six lookups run in field order, and the first failure ends the block. For example, a
    // missing rv_amount_person leaves id at R.id.rv_amount_person, and tv_change_title and the
    // views after it are never looked up.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_person_amountclose;
      ImageView ivPersonAmountclose = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonAmountclose == null) {
        break missingId;
      }

      id = R.id.rv_amount_person;
      BaseRecyclerView rvAmountPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountPerson == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_table_info;
      TextView tvTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableInfo == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all six views were found. It throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new FragmentPersonAmountBinding((RelativeLayout) rootView, etAmount,
          ivPersonAmountclose, rvAmountPerson, tvChangeTitle, tvTableInfo, viewCenter);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
