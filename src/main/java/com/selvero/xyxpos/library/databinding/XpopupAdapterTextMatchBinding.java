/*
 * Wraps a list-item layout whose root is a LinearLayout and exposes a CheckView, an image and a
 * text view. Both inflate methods pass the new view to bind, which needs all three children and
 * throws with the first missing id's resource name.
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

import xpopup.widget.CheckView;

public final class XpopupAdapterTextMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private XpopupAdapterTextMatchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView checkView, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAdapterTextMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds by hand, so attachToParent true must come with a non-null parent.
   */
  @NonNull
  public static XpopupAdapterTextMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_adapter_text_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAdapterTextMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check_view, iv_image, tv_text; the first null exits the block with id naming
    // that view.
    missingId: {
      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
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

      // The root cast comes last, after every lookup succeeded.
      return new XpopupAdapterTextMatchBinding((LinearLayout) rootView, checkView, iv_image,
          tv_text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
