/*
 * Binds the custom tab layout: a LinearLayout root holding an icon and a title, with the root also
 * exposed as llTab. bind looks up the icon, then the title, and throws a NullPointerException with
 * the resource name of the first one that is missing.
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

public final class ItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTabTitle;

  private ItemCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTab, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTab = llTab;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView attaches afterwards, so true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // The tab container is the root view itself, so no lookup is made and id stays at
      // iv_tab_icon until the next assignment. llTab and getRoot() return the same object.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new ItemCustomTabBinding((LinearLayout) rootView, ivTabIcon, llTab, tvTabTitle);
    }
    // At this point id is either iv_tab_icon or tv_tab_title, matching the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
