/*
 * Gives typed access to the reserve activity layout. inflate builds the view tree and hands it to
 * bind. bind looks up the one required FrameLayout child and pairs it with the RelativeLayout
 * root. If that child is missing, binding stops with a NullPointerException that names the absent
 * ID, so the layout file and this class must change together.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.reserve.R;

public final class ActivityReserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReserve;

  private ActivityReserveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReserve) {
    this.rootView = rootView;
    this.flReserve = flReserve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand when asked; attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.fl_reserve;
      FrameLayout flReserve = ViewBindings.findChildViewById(rootView, id);
      if (flReserve == null) {
        break missingId;
      }

      return new ActivityReserveBinding((RelativeLayout) rootView, flReserve);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
