/*
 * Binds the dialog_select_bt_port layout. inflate creates the tree, and bind finds rv_bt_list and
 * the included view_judge by ID, wrapping view_judge in its own ViewJudgeBinding. If either lookup
 * fails, bind throws a NullPointerException naming that ID, so callers get a binding only when
 * both views exist.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.library.view.MaxHeightRecyclerView;
import com.selvero.xyxpos.setting.R;

public final class DialogSelectBtPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvBtList;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogSelectBtPortBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightRecyclerView rvBtList, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.rvBtList = rvBtList;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBtPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBtPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_bt_port, parent, false);
    // The tree was inflated with attaching off. It joins parent only here, and only when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBtPortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_bt_list;
      // The view found must be a MaxHeightRecyclerView. A view of another class under this ID
      // fails the assignment with a ClassCastException, not with the missing-ID error.
      MaxHeightRecyclerView rvBtList = ViewBindings.findChildViewById(rootView, id);
      if (rvBtList == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // viewJudge is stored as a nested ViewJudgeBinding, so callers reach the included layout's
      // views through viewJudge rather than through a raw View.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogSelectBtPortBinding((RelativeLayout) rootView, rvBtList, binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
