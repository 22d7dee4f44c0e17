/*
 * Binds the settings fragment layout: a RelativeLayout root holding a BaseRecyclerView list and a
 * version TextView. bind casts the root first, then finds the two children by id. inflate simply
 * forwards its parsed root to bind.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.setting.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseRecyclerView rvSetting;

  @NonNull
  public final TextView tvVersion;

  private FragmentSettingBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
      @NonNull BaseRecyclerView rvSetting, @NonNull TextView tvVersion) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvSetting = rvSetting;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since the root is added by addView
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // before missing ids are checked.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    int id;
    // A break leaves id on the first child that was not found, and the exception below names it.
    missingId: {
      id = R.id.rv_setting;
      BaseRecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentSettingBinding(rootView_, rootView_, rvSetting, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
