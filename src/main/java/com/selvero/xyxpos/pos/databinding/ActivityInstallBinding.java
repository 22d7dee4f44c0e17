/*
 * View binding for the activity_install layout. inflate loads the layout, and bind finds
 * tv_device_sn and tv_install_ensure under the LinearLayout root and stores them in final fields.
 * bind throws if either id is absent, so a binding that is returned never has a null field.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.pos.R;

public final class ActivityInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvInstallEnsure;

  private ActivityInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvInstallEnsure) {
    this.rootView = rootView;
    this.tvDeviceSn = tvDeviceSn;
    this.tvInstallEnsure = tvInstallEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand only when asked, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing id, and falls
    // through to the throw below.
    missingId: {
      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_install_ensure;
      TextView tvInstallEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallEnsure == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityInstallBinding((LinearLayout) rootView, tvDeviceSn, tvInstallEnsure);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
