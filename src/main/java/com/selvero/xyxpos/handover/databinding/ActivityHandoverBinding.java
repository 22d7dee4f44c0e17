/*
 * Holds typed references to the activity_handover layout: its LinearLayout root, the FrameLayout
 * fl_handover and the title TextView. inflate builds the view tree without attaching it, adds it
 * to the parent only when asked, and then hands it to bind. bind looks up each required child by
 * id and throws a NullPointerException that names the first id it cannot find.
 */
package com.selvero.xyxpos.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.handover.R;

/**
 * 交接
 */
public final class ActivityHandoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHandover;

  @NonNull
  public final TextView tvHandoverModuleTitle;

  private ActivityHandoverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHandover, @NonNull TextView tvHandoverModuleTitle) {
    this.rootView = rootView;
    this.flHandover = flHandover;
    this.tvHandoverModuleTitle = tvHandoverModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand keeps the root as the value
    // passed to bind. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id, so the message after
    // the block names exactly the missing view.
    missingId: {
      id = R.id.fl_handover;
      FrameLayout flHandover = ViewBindings.findChildViewById(rootView, id);
      if (flHandover == null) {
        break missingId;
      }

      id = R.id.tv_handover_module_title;
      TextView tvHandoverModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverModuleTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHandoverBinding((LinearLayout) rootView, flHandover,
          tvHandoverModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
