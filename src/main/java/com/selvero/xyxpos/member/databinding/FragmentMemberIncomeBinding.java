/*
 * Wraps the fragment_member_income layout and exposes only its ConstraintLayout root, with no
 * child views looked up. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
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

public final class FragmentMemberIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMemberIncomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater only uses parent for layout params. The addView below
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberIncomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentMemberIncomeBinding((ConstraintLayout) rootView);
  }
}
