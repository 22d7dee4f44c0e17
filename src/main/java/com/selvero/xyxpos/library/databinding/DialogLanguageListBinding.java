/*
 * Binds the dialog_language_list layout. inflate builds the tree and passes its root to bind,
 * which finds a plain View, a BaseRecyclerView and a TextView by id and keeps them with the root.
 * The root is exposed twice, through getRoot() and as dialogLan, because bind takes dialogLan
 * straight from the root instead of looking it up.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;

public final class DialogLanguageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout dialogLan;

  @NonNull
  public final BaseRecyclerView rvLanguage;

  @NonNull
  public final TextView textView;

  private DialogLanguageListBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull RelativeLayout dialogLan,
      @NonNull BaseRecyclerView rvLanguage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.dialogLan = dialogLan;
    this.rvLanguage = rvLanguage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout parameters from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the layout's own. If
    // attachToParent is true and the parent is null, addView fails.
    View root = inflater.inflate(R.layout.dialog_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // dialogLan is the root itself, so no id is assigned or searched. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout dialogLan = (RelativeLayout) rootView;

      id = R.id.rv_language;
      BaseRecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogLanguageListBinding((RelativeLayout) rootView, centerView, dialogLan,
          rvLanguage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
