/*
 * Binds the unbind dialog, whose root is a LinearLayout holding three text views. inflate forwards
 * the parsed root to bind, which resolves the three ids in order and builds the instance only when
 * all of them exist. A missing id ends binding with an exception that names it.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirmUnbind;

  @NonNull
  public final TextView tvUnbindAffirm;

  @NonNull
  public final TextView tvUnbindCancel;

  /**
   * Private, so instances come only from bind, which ensures all three fields hold views.
   */
  private DialogUnbindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirmUnbind,
      @NonNull TextView tvUnbindAffirm, @NonNull TextView tvUnbindCancel) {
    this.rootView = rootView;
    this.tvAffirmUnbind = tvAffirmUnbind;
    this.tvUnbindAffirm = tvUnbindAffirm;
    this.tvUnbindCancel = tvUnbindCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the first absent view.
    // For example, it holds tv_unbind_cancel when only that view is missing.
    missingId: {
      id = R.id.tv_affirm_unbind;
      TextView tvAffirmUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirmUnbind == null) {
        break missingId;
      }

      id = R.id.tv_unbind_affirm;
      TextView tvUnbindAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindAffirm == null) {
        break missingId;
      }

      id = R.id.tv_unbind_cancel;
      TextView tvUnbindCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCancel == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogUnbindBinding((LinearLayout) rootView, tvAffirmUnbind, tvUnbindAffirm,
          tvUnbindCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
