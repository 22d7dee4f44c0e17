/*
 * Binds the _xpopup_drawer_popup_view layout, whose root is a PopupDrawerLayout that contains a
 * FrameLayout for drawer content. inflate creates the tree and calls bind, which looks up
 * drawerContentContainer by ID and takes the drawer layout from the root itself. drawerLayout and
 * getRoot therefore return the same view.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

import xpopup.widget.PopupDrawerLayout;

public final class XpopupDrawerPopupViewBinding implements ViewBinding {
  @NonNull
  private final PopupDrawerLayout rootView;

  @NonNull
  public final FrameLayout drawerContentContainer;

  @NonNull
  public final PopupDrawerLayout drawerLayout;

  private XpopupDrawerPopupViewBinding(@NonNull PopupDrawerLayout rootView,
      @NonNull FrameLayout drawerContentContainer, @NonNull PopupDrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerContentContainer = drawerContentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public PopupDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDrawerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDrawerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_drawer_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDrawerPopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // drawerContentContainer is the only child looked up by ID, so it is the only name the
      // missing-view exception can report.
      id = R.id.drawerContentContainer;
      FrameLayout drawerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a PopupDrawerLayout therefore
      // throws ClassCastException instead of the missing-view exception.
      PopupDrawerLayout drawerLayout = (PopupDrawerLayout) rootView;

      return new XpopupDrawerPopupViewBinding((PopupDrawerLayout) rootView,
          drawerContentContainer, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
