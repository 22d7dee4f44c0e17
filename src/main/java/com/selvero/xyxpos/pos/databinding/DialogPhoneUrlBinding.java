/*
 * Inflates or binds the dialog_phone_url layout, a CardView holding a close icon, a QR image and a
 * title. The inflate overloads build the view unattached and pass it to bind. bind looks up the
 * three children in order and throws NullPointerException naming the first one missing.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.pos.R;

public final class DialogPhoneUrlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoneUrl;

  @NonNull
  public final TextView tvTitle;

  private DialogPhoneUrlBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhoneUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoneUrl = ivPhoneUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_phone_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneUrlBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that a break reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_phone_url;
      ImageView ivPhoneUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's top element must be one or this throws
      // ClassCastException.
      return new DialogPhoneUrlBinding((CardView) rootView, ivClose, ivPhoneUrl, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
