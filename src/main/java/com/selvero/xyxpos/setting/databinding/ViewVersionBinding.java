/*
 * Gives typed access to the twenty-two child views of the view_version layout. Both inflate
 * overloads create the layout and pass its root to bind. bind checks each required child in a
 * fixed order, stopping at the first one that is absent and throwing with its resource name. When
 * all are found, it builds the binding through a private constructor, so every public field is
 * final and non-null for the life of the instance. Seven children are bound only as plain View,
 * fourteen as TextView and one as ScrollView.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.VersionView;

public final class ViewVersionBinding implements ViewBinding {
  /**
   * Private and typed as VersionView, so getRoot returns it as that type.
   */
  @NonNull
  private final VersionView rootView;

  /**
   * Held as plain View, so without a cast only View methods are available on it; the same holds
   * for the other fields typed View.
   */
  @NonNull
  public final View btMacLinear;

  @NonNull
  public final TextView btMacTitle;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView ipAddressTitle;

  @NonNull
  public final View ipaddressLinear;

  @NonNull
  public final View modelLinear;

  @NonNull
  public final TextView modelTitle;

  /**
   * Held as ScrollView, so its scrolling methods can be called directly.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View snLinear;

  @NonNull
  public final TextView snTitle;

  @NonNull
  public final TextView softwareVersionTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLinear;

  @NonNull
  public final TextView tvBtMac;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View versionLinear;

  @NonNull
  public final TextView wlanMac;

  @NonNull
  public final View wlanMacLinear;

  @NonNull
  public final TextView wlanMacTitle;

  /**
   * Takes the root and twenty-two views in field order. Fourteen of them are TextView and seven
   * are View, so swapping two same-typed arguments in bind's call still compiles but wires the
   * wrong view to a field.
   */
  private ViewVersionBinding(@NonNull VersionView rootView, @NonNull View btMacLinear,
      @NonNull TextView btMacTitle, @NonNull TextView ipAddress, @NonNull TextView ipAddressTitle,
      @NonNull View ipaddressLinear, @NonNull View modelLinear, @NonNull TextView modelTitle,
      @NonNull ScrollView scrollView, @NonNull View snLinear, @NonNull TextView snTitle,
      @NonNull TextView softwareVersionTitle, @NonNull TextView title, @NonNull View titleLinear,
      @NonNull TextView tvBtMac, @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvSoftwareVersion, @NonNull TextView tvUpdate, @NonNull View versionLinear,
      @NonNull TextView wlanMac, @NonNull View wlanMacLinear, @NonNull TextView wlanMacTitle) {
    // Plain assignments with no checks; the non-null guarantee relies on bind having tested each
    // argument.
    this.rootView = rootView;
    this.btMacLinear = btMacLinear;
    this.btMacTitle = btMacTitle;
    this.ipAddress = ipAddress;
    this.ipAddressTitle = ipAddressTitle;
    this.ipaddressLinear = ipaddressLinear;
    this.modelLinear = modelLinear;
    this.modelTitle = modelTitle;
    this.scrollView = scrollView;
    this.snLinear = snLinear;
    this.snTitle = snTitle;
    this.softwareVersionTitle = softwareVersionTitle;
    this.title = title;
    this.titleLinear = titleLinear;
    this.tvBtMac = tvBtMac;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceSn = tvDeviceSn;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvUpdate = tvUpdate;
    this.versionLinear = versionLinear;
    this.wlanMac = wlanMac;
    this.wlanMacLinear = wlanMacLinear;
    this.wlanMacTitle = wlanMacTitle;
  }

  /**
   * Returns the same root on every call: the view bind was given, cast to VersionView.
   */
  @Override
  @NonNull
  public VersionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes the root's layout params, and
    // the attach happens next if requested.
    View root = inflater.inflate(R.layout.view_version, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, as long as it is a VersionView holding
   * all required children.
   */
  @NonNull
  public static ViewVersionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids here must match the layout's ids exactly, including case, as with bt_mac_Linear beside
      // bt_mac_title.
      id = R.id.bt_mac_Linear;
      View btMacLinear = ViewBindings.findChildViewById(rootView, id);
      if (btMacLinear == null) {
        break missingId;
      }

      id = R.id.bt_mac_title;
      TextView btMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (btMacTitle == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.ipAddressTitle;
      TextView ipAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTitle == null) {
        break missingId;
      }

      id = R.id.ipaddress_Linear;
      View ipaddressLinear = ViewBindings.findChildViewById(rootView, id);
      if (ipaddressLinear == null) {
        break missingId;
      }

      id = R.id.modelLinear;
      View modelLinear = ViewBindings.findChildViewById(rootView, id);
      if (modelLinear == null) {
        break missingId;
      }

      id = R.id.modelTitle;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.snLinear;
      View snLinear = ViewBindings.findChildViewById(rootView, id);
      if (snLinear == null) {
        break missingId;
      }

      id = R.id.snTitle;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.software_version_title;
      TextView softwareVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLinear;
      View titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.tv_bt_mac;
      TextView tvBtMac = ViewBindings.findChildViewById(rootView, id);
      if (tvBtMac == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_software_version;
      TextView tvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.version_Linear;
      View versionLinear = ViewBindings.findChildViewById(rootView, id);
      if (versionLinear == null) {
        break missingId;
      }

      id = R.id.wlan_mac;
      TextView wlanMac = ViewBindings.findChildViewById(rootView, id);
      if (wlanMac == null) {
        break missingId;
      }

      id = R.id.wlan_mac_Linear;
      View wlanMacLinear = ViewBindings.findChildViewById(rootView, id);
      if (wlanMacLinear == null) {
        break missingId;
      }

      id = R.id.wlan_mac_title;
      TextView wlanMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (wlanMacTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a VersionView, even
      // when all twenty-two children were found.
      return new ViewVersionBinding((VersionView) rootView, btMacLinear, btMacTitle, ipAddress,
          ipAddressTitle, ipaddressLinear, modelLinear, modelTitle, scrollView, snLinear, snTitle,
          softwareVersionTitle, title, titleLinear, tvBtMac, tvDeviceModel, tvDeviceSn,
          tvSoftwareVersion, tvUpdate, versionLinear, wlanMac, wlanMacLinear, wlanMacTitle);
    }
    // Reached only through a break, with id still set to the failed lookup. If both modelTitle and
    // wlan_mac are absent, the message names modelTitle, the earlier of the two in this order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, in package:type/entry form, to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
