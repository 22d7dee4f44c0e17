/*
 * Binds the banner_title layout, a RelativeLayout root holding one required TextView. inflate
 * creates the tree, optionally adds it to a parent, then calls bind. bind looks up the child by ID
 * and builds the binding, or throws an exception that names the ID if the child is absent.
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

public final class BannerTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  private BannerTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for layout params but not attached here; addView below
    // attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      return new BannerTitleBinding((RelativeLayout) rootView, bannerTitle);
    }
    // Reached only through break: the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
