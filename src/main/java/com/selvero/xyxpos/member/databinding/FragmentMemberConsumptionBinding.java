/*
 * Binds the fragment_member_consumption layout, whose ConstraintLayout root is the only view it
 * exposes. inflate creates the tree from the layout resource and passes it to bind, which wraps
 * the root without looking up any child views.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.member.R;

public final class FragmentMemberConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMemberConsumptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. The view is added to parent below only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_member_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberConsumptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentMemberConsumptionBinding((ConstraintLayout) rootView);
  }
}
