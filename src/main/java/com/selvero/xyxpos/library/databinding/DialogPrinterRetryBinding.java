/*
 * Binds the dialog_printer_retry layout, holding its RelativeLayout root together with a Button
 * and a TextView found by id. Both inflate overloads end in bind, which can also be called on a
 * tree inflated elsewhere.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogPrinterRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnsure;

  @NonNull
  public final TextView tvRetryDetail;

  private DialogPrinterRetryBinding(@NonNull RelativeLayout rootView, @NonNull Button btEnsure,
      @NonNull TextView tvRetryDetail) {
    this.rootView = rootView;
    this.btEnsure = btEnsure;
    this.tvRetryDetail = tvRetryDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the layout parameters declared on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives the layout's own root. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_printer_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterRetryBinding bind(@NonNull View rootView) {
    int id;
    // bt_ensure is checked before tv_retry_detail, and id tracks whichever one is being searched,
    // so a break names the first missing view.
    missingId: {
      id = R.id.bt_ensure;
      Button btEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btEnsure == null) {
        break missingId;
      }

      id = R.id.tv_retry_detail;
      TextView tvRetryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryDetail == null) {
        break missingId;
      }

      // The root cast runs last, after both children have been found.
      return new DialogPrinterRetryBinding((RelativeLayout) rootView, btEnsure, tvRetryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
