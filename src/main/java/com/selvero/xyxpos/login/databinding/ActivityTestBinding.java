/*
 * Binds a layout whose CoordinatorLayout root holds one text view, created through either inflate
 * overload or by wrapping an existing tree with bind. The root is exposed twice, through getRoot
 * and through the public vRoot field, and both refer to the same object.
 */
package com.selvero.xyxpos.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.login.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final CoordinatorLayout vRoot;

  private ActivityTestBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvDisplay,
      @NonNull CoordinatorLayout vRoot) {
    this.rootView = rootView;
    this.tvDisplay = tvDisplay;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can name it in
    // the error.
    int id;
    missingId: {
      // tvDisplay is the only child looked up, so its id is the only one the error can report.
      id = R.id.tvDisplay;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      // vRoot is the root itself, taken by cast; a root of another type throws ClassCastException
      // here, after the child check passed.
      CoordinatorLayout vRoot = (CoordinatorLayout) rootView;

      return new ActivityTestBinding((CoordinatorLayout) rootView, tvDisplay, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
