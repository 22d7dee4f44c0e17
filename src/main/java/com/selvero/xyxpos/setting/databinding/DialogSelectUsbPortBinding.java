/*
 * Binds the dialog_select_usb_port layout. bind looks up rv_usb_list and then view_judge, and
 * wraps view_judge in a ViewJudgeBinding before building the instance. A missing view ends in a
 * NullPointerException that carries the resource name of whichever ID was tried last.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.setting.R;

public final class DialogSelectUsbPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvUsbList;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogSelectUsbPortBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvUsbList, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.rvUsbList = rvUsbList;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUsbPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUsbPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; attaching waits for
    // addView below.
    View root = inflater.inflate(R.layout.dialog_select_usb_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUsbPortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_usb_list;
      RecyclerView rvUsbList = ViewBindings.findChildViewById(rootView, id);
      if (rvUsbList == null) {
        break missingId;
      }

      id = R.id.view_judge;
      // view_judge is fetched as a plain View because ViewJudgeBinding.bind is what turns it into
      // the typed nested binding stored below.
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogSelectUsbPortBinding((RelativeLayout) rootView, rvUsbList,
          binding_viewJudge);
    }
    // This point is reached only through a break. getResourceName turns the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
