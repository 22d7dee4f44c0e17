/*
 * Binds the reservation detail dialog layout. inflate builds the LinearLayout tree, and bind then
 * looks up six required children in a fixed order, hands the included judge view to its own
 * binding class, and builds the object. The lookups stop at the first missing ID and throw a
 * NullPointerException naming it, so only the earliest absent view is reported. All public fields
 * are final and set once at bind time.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.reserve.R;

public final class DialogReserveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final ImageView ivReserveDetailClose;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final BaseRecyclerView rvCount;

  @NonNull
  public final Spinner spTableType;

  @NonNull
  public final ViewJudgeBinding viewReserveJudge;

  private DialogReserveDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etDetail,
      @NonNull ImageView ivReserveDetailClose, @NonNull LinearLayout llPersonInfo,
      @NonNull BaseRecyclerView rvCount, @NonNull Spinner spTableType,
      @NonNull ViewJudgeBinding viewReserveJudge) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.ivReserveDetailClose = ivReserveDetailClose;
    this.llPersonInfo = llPersonInfo;
    this.rvCount = rvCount;
    this.spTableType = spTableType;
    this.viewReserveJudge = viewReserveJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; when attachToParent is true the
    // view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reserve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whichever break leaves this block, id names the view
    // that was missing.
    missingId: {
      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.iv_reserve_detail_close;
      ImageView ivReserveDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReserveDetailClose == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.rv_count;
      BaseRecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.sp_table_type;
      Spinner spTableType = ViewBindings.findChildViewById(rootView, id);
      if (spTableType == null) {
        break missingId;
      }

      id = R.id.view_reserve_judge;
      // The included view is found as a plain View and then passed to its own binding class, so
      // its children are reached through viewReserveJudge rather than through fields here.
      View viewReserveJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewReserveJudge = ViewJudgeBinding.bind(viewReserveJudge);

      // The root is cast to LinearLayout; if the layout's root is of another type, this cast
      // throws ClassCastException after all lookups have passed.
      return new DialogReserveDetailBinding((LinearLayout) rootView, etDetail,
          ivReserveDetailClose, llPersonInfo, rvCount, spTableType, binding_viewReserveJudge);
    }
    // Turns the numeric ID left by the break into its resource name, for example a missing
    // et_detail is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
