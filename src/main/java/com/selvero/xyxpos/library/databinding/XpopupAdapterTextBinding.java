/*
 * Wraps a list-item layout whose root is a LinearLayout and exposes an inner LinearLayout, an
 * image and a text view. Inflating goes through bind, which looks up the three children in order
 * and throws with the resource name of the first missing one.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class XpopupAdapterTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlTemp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private XpopupAdapterTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlTemp, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.LlTemp = LlTemp;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAdapterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and added afterwards; attachToParent true with a null
   * parent cannot add it.
   */
  @NonNull
  public static XpopupAdapterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_adapter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAdapterTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the break hands the failing id to the message below.
    missingId: {
      id = R.id._ll_temp;
      LinearLayout _ll_temp = ViewBindings.findChildViewById(rootView, id);
      if (_ll_temp == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView iv_image = ViewBindings.findChildViewById(rootView, id);
      if (iv_image == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tv_text = ViewBindings.findChildViewById(rootView, id);
      if (tv_text == null) {
        break missingId;
      }

      // The root is cast only after all three children exist, so a missing child is reported
      // before a root of the wrong type.
      return new XpopupAdapterTextBinding((LinearLayout) rootView, _ll_temp, iv_image, tv_text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
