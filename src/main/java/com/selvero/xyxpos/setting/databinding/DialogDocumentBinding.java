/*
 * Binds the dialog_document layout to its RelativeLayout root, a BaseRecyclerView, a title
 * TextView and a nested ViewJudgeBinding for an included layout. bind resolves the list and title
 * by id, then finds the included layout's root and binds it through ViewJudgeBinding.bind before
 * building this binding.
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

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.setting.R;

public final class DialogDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseRecyclerView rvDocument;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRecyclerView rvDocument, @NonNull TextView tvTitle,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.rvDocument = rvDocument;
    this.tvTitle = tvTitle;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated root rather than the parent, so bind gets this
    // layout's root; attaching, when asked, calls addView on the parent, which then must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_document;
      BaseRecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_judge;
      // The included layout is first fetched as a plain View; only its presence is checked here.
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // The nested binding is built from that view and stored in viewJudge instead of the raw
      // View.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogDocumentBinding((RelativeLayout) rootView, rvDocument, tvTitle,
          binding_viewJudge);
    }
    // id holds whichever of the three lookups failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
