/*
 * Binds the dialog_ad_back_file_select layout to typed fields: a center View, a LoadingButton, a
 * RecyclerView, two TextViews for the last path and title, and the RelativeLayout root exposed
 * twice, as the root and as rlAll. The inflate overloads funnel into bind, which resolves the five
 * children by id in field order and stops at the first missing one, throwing a
 * NullPointerException with its resource name.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;

public final class DialogAdBackFileSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final LoadingButton lbSaveHeader;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvUPanFile;

  @NonNull
  public final TextView tvLastPath;

  @NonNull
  public final TextView tvTitle;

  private DialogAdBackFileSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull LoadingButton lbSaveHeader,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvUPanFile,
      @NonNull TextView tvLastPath, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.lbSaveHeader = lbSaveHeader;
    this.rlAll = rlAll;
    this.rvUPanFile = rvUPanFile;
    this.tvLastPath = tvLastPath;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBackFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBackFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind expects; the optional attach
    // happens just after.
    View root = inflater.inflate(R.layout.dialog_ad_back_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBackFileSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search lets the break carry the id of the view that was not found to
    // the throw after the block.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.lb_save_header;
      LoadingButton lbSaveHeader = ViewBindings.findChildViewById(rootView, id);
      if (lbSaveHeader == null) {
        break missingId;
      }

      // rlAll is the root itself, cast rather than searched for, so it can never be missing and no
      // id is recorded for it; rlAll and getRoot return the same object.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rv_u_pan_file;
      RecyclerView rvUPanFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUPanFile == null) {
        break missingId;
      }

      id = R.id.tv_last_path;
      TextView tvLastPath = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPath == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; a root that is not a RelativeLayout would already
      // have failed at the rlAll cast.
      return new DialogAdBackFileSelectBinding((RelativeLayout) rootView, centerView, lbSaveHeader,
          rlAll, rvUPanFile, tvLastPath, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
