/*
 * View binding for the dialog_approve_list layout: its RelativeLayout root, kept both as rootView
 * and as rlAll, and a RecyclerView found by the id rv_approve_list. inflate loads the layout and
 * calls bind, which throws NullPointerException naming rv_approve_list if that view is missing.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.pos.R;

public final class DialogApproveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvApproveList;

  private DialogApproveListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvApproveList) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.rvApproveList = rvApproveList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root for the caller to use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_approve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApproveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // rlAll is the root itself, cast without a lookup, and id is still unset here. That compiles
      // because no break can happen before id is assigned just below.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rv_approve_list;
      RecyclerView rvApproveList = ViewBindings.findChildViewById(rootView, id);
      if (rvApproveList == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogApproveListBinding((RelativeLayout) rootView, rlAll, rvApproveList);
    }
    // Only rv_approve_list can reach this point, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
