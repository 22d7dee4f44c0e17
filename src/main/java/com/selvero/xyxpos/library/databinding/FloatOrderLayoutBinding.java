/*
 * Inflates or wraps the float order layout and exposes its one text view, tvFloatContent, as a
 * typed field. Both inflate overloads end in bind, which looks that child up by id and throws if
 * it is absent. A binding object therefore exists only when the view was found.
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

public final class FloatOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFloatContent;

  private FloatOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFloatContent) {
    this.rootView = rootView;
    this.tvFloatContent = tvFloatContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. Attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.float_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatOrderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_float_content;
      // A null result jumps out of the labelled block, skipping the return.
      TextView tvFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatContent == null) {
        break missingId;
      }

      return new FloatOrderLayoutBinding((RelativeLayout) rootView, tvFloatContent);
    }
    // Reached only by the break, with id still holding the id that was not found, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
