/*
 * Wraps the root view of the splash layout for an activity to pass to setContentView; both inflate
 * overloads end in bind, and no child view is looked up, so the binding holds nothing but the
 * root.
 */
package com.selvero.xyxpos.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.login.R;

/**
 * Binds R.layout.activity_splash. SplashActivity reads no view of it, so only the root is bound,
 * whatever its type.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySplashBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself afterwards, so the root returned is
    // always the layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the view is only added to a parent
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The check stays despite @NonNull, because the annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivitySplashBinding(rootView);
  }
}
