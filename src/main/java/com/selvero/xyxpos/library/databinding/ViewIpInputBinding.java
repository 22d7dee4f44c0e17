/*
 * Binds the view_ip_input layout, exposing its four EditText children as ipOne, ipTwo, ipThree and
 * ipFour. inflate passes the view to bind, which finds all four by ID and either returns a binding
 * or throws an exception naming the first missing one.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class ViewIpInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ipFour;

  @NonNull
  public final EditText ipOne;

  @NonNull
  public final EditText ipThree;

  @NonNull
  public final EditText ipTwo;

  /**
   * Parameters follow alphabetical field order (ipFour, ipOne, ipThree, ipTwo), not numeric order,
   * so each call must match that sequence.
   */
  private ViewIpInputBinding(@NonNull LinearLayout rootView, @NonNull EditText ipFour,
      @NonNull EditText ipOne, @NonNull EditText ipThree, @NonNull EditText ipTwo) {
    this.rootView = rootView;
    this.ipFour = ipFour;
    this.ipOne = ipOne;
    this.ipThree = ipThree;
    this.ipTwo = ipTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached through addView only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.view_ip_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIpInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups also run in the order ip_four, ip_one, ip_three, ip_two; if ip_one and ip_two are
    // both missing while ip_four exists, the error names ip_one, the first miss reached.
    missingId: {
      id = R.id.ip_four;
      EditText ipFour = ViewBindings.findChildViewById(rootView, id);
      if (ipFour == null) {
        break missingId;
      }

      id = R.id.ip_one;
      EditText ipOne = ViewBindings.findChildViewById(rootView, id);
      if (ipOne == null) {
        break missingId;
      }

      id = R.id.ip_three;
      EditText ipThree = ViewBindings.findChildViewById(rootView, id);
      if (ipThree == null) {
        break missingId;
      }

      id = R.id.ip_two;
      EditText ipTwo = ViewBindings.findChildViewById(rootView, id);
      if (ipTwo == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ViewIpInputBinding((LinearLayout) rootView, ipFour, ipOne, ipThree, ipTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
