/*
 * Binds the fragment web layout, whose root is a TwinklingRefreshLayout holding a WebView. inflate
 * builds the tree and hands it to bind. bind checks for the WebView and, if it is absent, throws a
 * NullPointerException naming it.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class FragmentTwkWebBinding implements ViewBinding {
  @NonNull
  private final TwinklingRefreshLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentTwkWebBinding(@NonNull TwinklingRefreshLayout rootView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public TwinklingRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwkWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. addView below does the attaching, so
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_twk_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwkWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as the refresh layout, so it is cast rather than searched for;
      // refreshLayout and rootView end up as the same object. A root of another type throws
      // ClassCastException here.
      TwinklingRefreshLayout refreshLayout = (TwinklingRefreshLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTwkWebBinding((TwinklingRefreshLayout) rootView, refreshLayout, webView);
    }
    // id still holds R.id.webView here, since that is the only lookup that can break out, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
