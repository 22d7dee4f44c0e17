/*
 * Binds the _xpopup_image_viewer_popup_view layout: a FrameLayout root holding a HackyViewPager, a
 * PhotoViewContainer, a BlankView and the text views tv_pager_indicator and tv_save. inflate
 * builds the tree and calls bind, which takes the root as container and looks up the five children
 * in order. The holder is built only when all five are found; otherwise an exception names the
 * first missing ID.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

import xpopup.widget.BlankView;
import xpopup.widget.HackyViewPager;
import xpopup.widget.PhotoViewContainer;

public final class XpopupImageViewerPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  private XpopupImageViewerPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvPagerIndicator, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupImageViewerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupImageViewerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_image_viewer_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupImageViewerPopupViewBinding bind(@NonNull View rootView) {
    // id is unassigned until the first lookup. Every break comes after an assignment, so id is
    // always set when the throw below runs.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child exists.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      // placeholderView is looked up third. For example, a layout with pager and
      // photoViewContainer but no placeholderView reports placeholderView and never checks the two
      // text views.
      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new XpopupImageViewerPopupViewBinding((FrameLayout) rootView, container, pager,
          photoViewContainer, placeholderView, tvPagerIndicator, tvSave);
    }
    // The reporting path matches the other bindings: the numeric ID becomes its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
