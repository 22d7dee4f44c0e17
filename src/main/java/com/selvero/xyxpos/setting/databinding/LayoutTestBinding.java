/*
 * Binds layout_test, whose root is a TestView holding a testTitle label. inflate builds the tree
 * and calls bind, which finds test_title by id and throws a NullPointerException with its resource
 * name if it is absent. Otherwise bind casts the root to TestView and returns the holder.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.TestView;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final TestView rootView;

  @NonNull
  public final TextView testTitle;

  private LayoutTestBinding(@NonNull TestView rootView, @NonNull TextView testTitle) {
    this.rootView = rootView;
    this.testTitle = testTitle;
  }

  @Override
  @NonNull
  public TestView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; otherwise it only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.test_title;
      // This is the only lookup, so a failure message can only name test_title.
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds and throws ClassCastException if the root is not a
      // TestView.
      return new LayoutTestBinding((TestView) rootView, testTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
