/*
 * Binds the view_sub_empty layout, whose root is itself a ChangeBanner. That root is exposed both
 * through getRoot and as bannerAd, so the two refer to the same object.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.banner.ChangeBanner;

public final class ViewSubEmptyBinding implements ViewBinding {
  @NonNull
  private final ChangeBanner rootView;

  @NonNull
  public final ChangeBanner bannerAd;

  private ViewSubEmptyBinding(@NonNull ChangeBanner rootView, @NonNull ChangeBanner bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public ChangeBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sub_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubEmptyBinding bind(@NonNull View rootView) {
    // Explicit guard, so a null argument fails with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root is cast directly, and throws ClassCastException if it is
    // not a ChangeBanner.
    ChangeBanner bannerAd = (ChangeBanner) rootView;

    return new ViewSubEmptyBinding((ChangeBanner) rootView, bannerAd);
  }
}
