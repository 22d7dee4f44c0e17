/*
 * Binds the banner_video layout, a FrameLayout root that must contain a MyIJKPlayer with ID
 * player. inflate produces the tree and passes it to bind. bind searches for the player, casts the
 * root and builds the binding, or throws an exception naming the missing ID.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.banner.manager.MyIJKPlayer;

public final class BannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyIJKPlayer player;

  private BannerVideoBinding(@NonNull FrameLayout rootView, @NonNull MyIJKPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      // The found view is assigned to MyIJKPlayer without a check, so a different view class under
      // this ID throws ClassCastException.
      MyIJKPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new BannerVideoBinding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
