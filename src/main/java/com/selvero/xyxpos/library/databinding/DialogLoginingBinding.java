/*
 * Binds the dialog_logining layout, holding its LinearLayout root together with an ImageView and a
 * TextView found by id. Both inflate overloads end in bind, which can also be used on a tree
 * inflated elsewhere.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogLoginingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogging;

  @NonNull
  public final TextView tvLoginStatus;

  private DialogLoginingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogging,
      @NonNull TextView tvLoginStatus) {
    this.rootView = rootView;
    this.ivLogging = ivLogging;
    this.tvLoginStatus = tvLoginStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below attaches when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view. The lookups run
    // in field order, starting with iv_logging.
    missingId: {
      id = R.id.iv_logging;
      ImageView ivLogging = ViewBindings.findChildViewById(rootView, id);
      if (ivLogging == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      return new DialogLoginingBinding((LinearLayout) rootView, ivLogging, tvLoginStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
