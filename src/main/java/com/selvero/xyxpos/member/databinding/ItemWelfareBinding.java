/*
 * Wraps the item_welfare layout, a LinearLayout root with a detail and a type text view. inflate
 * creates the tree and hands it to bind, which resolves the detail view before the type view and
 * throws naming the first one missing. llWelfare is the root itself, so it and getRoot return the
 * same LinearLayout.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.member.R;

public final class ItemWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llWelfare;

  @NonNull
  public final TextView tvWelfareDetail;

  @NonNull
  public final TextView tvWelfareType;

  private ItemWelfareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWelfare,
      @NonNull TextView tvWelfareDetail, @NonNull TextView tvWelfareType) {
    this.rootView = rootView;
    this.llWelfare = llWelfare;
    this.tvWelfareDetail = tvWelfareDetail;
    this.tvWelfareType = tvWelfareType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The addView below attaches when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Casting the root here means a root that is not a LinearLayout throws ClassCastException
      // before either text view is looked up.
      LinearLayout llWelfare = (LinearLayout) rootView;

      id = R.id.tv_welfare_detail;
      TextView tvWelfareDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareDetail == null) {
        break missingId;
      }

      // Reached only once tv_welfare_detail exists, so a failure here reports tv_welfare_type's
      // resource name.
      id = R.id.tv_welfare_type;
      TextView tvWelfareType = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareType == null) {
        break missingId;
      }

      return new ItemWelfareBinding((LinearLayout) rootView, llWelfare, tvWelfareDetail,
          tvWelfareType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
