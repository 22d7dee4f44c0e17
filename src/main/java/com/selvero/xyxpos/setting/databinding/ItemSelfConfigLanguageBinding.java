/*
 * Binds item_self_config_language, whose whole layout is a single TextView that is both the root
 * and tvSelfLanguageName. bind needs no id lookups and can only fail on a null or non-TextView
 * root.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.setting.R;

public final class ItemSelfConfigLanguageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSelfLanguageName;

  private ItemSelfConfigLanguageBinding(@NonNull TextView rootView,
      @NonNull TextView tvSelfLanguageName) {
    this.rootView = rootView;
    this.tvSelfLanguageName = tvSelfLanguageName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfConfigLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfConfigLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_self_config_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfConfigLanguageBinding bind(@NonNull View rootView) {
    // There are no child lookups that would otherwise fail, so this explicit check is the only
    // guard. A null root gets a NullPointerException with the message "rootView" instead of a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView; the same object is
    // then stored in both fields.
    TextView tvSelfLanguageName = (TextView) rootView;

    return new ItemSelfConfigLanguageBinding((TextView) rootView, tvSelfLanguageName);
  }
}
