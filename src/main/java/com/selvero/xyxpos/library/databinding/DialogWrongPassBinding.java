/*
 * Binds the four child views of the dialog_wrong_pass layout, an alert image and three texts, to
 * typed fields. Callers either inflate the layout through one of the inflate overloads or bind an
 * existing view tree. Both routes end in bind, which looks up each id in turn and throws a
 * NullPointerException naming the first id absent from the tree.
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

public final class DialogWrongPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDefenceAlert;

  @NonNull
  public final TextView txtDefenceWarning;

  @NonNull
  public final TextView txtForget;

  @NonNull
  public final TextView txtReset;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private DialogWrongPassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDefenceAlert, @NonNull TextView txtDefenceWarning,
      @NonNull TextView txtForget, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.imgDefenceAlert = imgDefenceAlert;
    this.txtDefenceWarning = txtDefenceWarning;
    this.txtForget = txtForget;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrongPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is attached through
   * parent.addView after inflation.
   */
  @NonNull
  public static DialogWrongPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wrong_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrongPassBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break leaves the failing id for the message.
    int id;
    missingId: {
      id = R.id.img_defence_alert;
      ImageView imgDefenceAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgDefenceAlert == null) {
        break missingId;
      }

      id = R.id.txt_defence_warning;
      TextView txtDefenceWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtDefenceWarning == null) {
        break missingId;
      }

      id = R.id.txt_forget;
      TextView txtForget = ViewBindings.findChildViewById(rootView, id);
      if (txtForget == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new DialogWrongPassBinding((LinearLayout) rootView, imgDefenceAlert,
          txtDefenceWarning, txtForget, txtReset);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
