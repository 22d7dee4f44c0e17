/*
 * Binds the views of the dialog_tip layout to typed fields: a content container, a message text,
 * two action texts, and the root under a second name. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it the root view cast to LinearLayout rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvHintMessage;

  @NonNull
  public final TextView tvTipCancel;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull LinearLayout content, @NonNull TextView tvAffirm, @NonNull TextView tvHintMessage,
      @NonNull TextView tvTipCancel) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.tvAffirm = tvAffirm;
    this.tvHintMessage = tvHintMessage;
    this.tvTipCancel = tvTipCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on null.
   */
  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path reports the id whose lookup failed.
    int id;
    missingId: {
      // Runs before any id is assigned, so this cast cannot reach the error path; a root that is
      // not a LinearLayout throws ClassCastException here instead.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_hint_message;
      TextView tvHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMessage == null) {
        break missingId;
      }

      id = R.id.tv_tip_cancel;
      TextView tvTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCancel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new DialogTipBinding((LinearLayout) rootView, bg, content, tvAffirm, tvHintMessage,
          tvTipCancel);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
