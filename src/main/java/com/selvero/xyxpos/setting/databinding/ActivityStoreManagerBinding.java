/*
 * Binds the activity_store_manager layout to typed fields for a LinearLayout named container and a
 * title TextView under a LinearLayout root. Creation goes from inflate to bind: the layout is
 * inflated without attaching, optionally added to the parent, then each child is found by id, and
 * the first one absent aborts with a NullPointerException carrying its resource name.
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

public final class ActivityStoreManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvStoreManagerTitle;

  private ActivityStoreManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvStoreManagerTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvStoreManagerTitle = tvStoreManagerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_manager, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in a fixed order, container then title, and the reported id is whichever fails
      // first; if both are absent only container is named.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_store_manager_title;
      TextView tvStoreManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreManagerTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it is never reported as missing.
      return new ActivityStoreManagerBinding((LinearLayout) rootView, container,
          tvStoreManagerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
