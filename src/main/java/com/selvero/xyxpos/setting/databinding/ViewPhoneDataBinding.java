/*
 * Wraps the view_phone_data layout, whose root is a PhoneDataView, in a single typed SwitchButton
 * field. The inflate overloads build the layout and end in bind, which finds the switch or throws
 * a NullPointerException naming its ID.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.PhoneDataView;

public final class ViewPhoneDataBinding implements ViewBinding {
  @NonNull
  private final PhoneDataView rootView;

  /**
   * 手机数据
   */
  @NonNull
  public final SwitchButton sbPhoneData;

  private ViewPhoneDataBinding(@NonNull PhoneDataView rootView, @NonNull SwitchButton sbPhoneData) {
    this.rootView = rootView;
    this.sbPhoneData = sbPhoneData;
  }

  @Override
  @NonNull
  public PhoneDataView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches. That step needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_phone_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneDataBinding bind(@NonNull View rootView) {
    // With one required child, a plain if replaces the labeled block the other bindings use. The
    // search covers views below the root, not the root itself.
    int id = R.id.sb_phone_data;
    SwitchButton sbPhoneData = ViewBindings.findChildViewById(rootView, id);
    if (sbPhoneData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast needs the layout root to be a PhoneDataView, or it throws ClassCastException after
    // the switch was found.
    return new ViewPhoneDataBinding((PhoneDataView) rootView, sbPhoneData);
  }
}
