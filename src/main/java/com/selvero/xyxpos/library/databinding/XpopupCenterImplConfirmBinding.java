/*
 * Binds the _xpopup_center_impl_confirm layout: a LinearLayout root holding a title, content text,
 * an EditText, cancel and confirm text views, and two dividers. inflate builds the tree and calls
 * bind, which resolves all seven children by ID before it constructs the holder. If the layout
 * lacks any of them, bind returns no binding and instead throws an exception naming the first
 * absent ID in lookup order.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class XpopupCenterImplConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is required: bind returns only after all seven IDs resolve to non-null views, so
   * no field of a returned binding is null.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCenterImplCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  private XpopupCenterImplConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCenterImplCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider1, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCenterImplCancel = tvCenterImplCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_center_impl_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCenterImplConfirmBinding bind(@NonNull View rootView) {
    // The order of the checks below decides which ID is reported when several are missing. For
    // example, with both tv_content and xpopup_divider2 absent, the checks stop at tv_content.
    int id;
    missingId: {
      // et_input is checked first, so a layout missing only et_input fails before any TextView is
      // looked up.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_center_impl_cancel;
      TextView tvCenterImplCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterImplCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeeded. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new XpopupCenterImplConfirmBinding((LinearLayout) rootView, etInput,
          tvCenterImplCancel, tvConfirm, tvContent, tvTitle, xpopupDivider1, xpopupDivider2);
    }
    // The failing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
