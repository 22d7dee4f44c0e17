/*
 * Binds the banner_image layout, whose root is itself the ImageView, so the rootView and image
 * fields refer to the same object. inflate builds the view tree and hands it to bind, which checks
 * the root and casts it.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;

public final class BannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private BannerImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params come from it; the next step does the attaching, and a
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the image; a root of any other type throws
    // ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new BannerImageBinding((ImageView) rootView, image);
  }
}
