/*
 * Binds the dialog_http_env_config layout, rooted in a ConstraintLayout, to fourteen typed views:
 * cancel and save Buttons, five EditTexts for base URL, image URL, MQTT URL, username and
 * password, and seven TextViews for those same fields plus a hint and the title. Both inflate
 * overloads end in bind, which looks up every view by id in alphabetical field order and only then
 * constructs the binding, so an instance is either complete or not created at all.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;

public final class DialogHttpEnvConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final EditText etImageUrl;

  @NonNull
  public final EditText etMqttPassword;

  @NonNull
  public final EditText etMqttUrl;

  @NonNull
  public final EditText etMqttUsername;

  @NonNull
  public final TextView tvBaseUrl;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImageUrl;

  @NonNull
  public final TextView tvMqttPassword;

  @NonNull
  public final TextView tvMqttUrl;

  @NonNull
  public final TextView tvMqttUsername;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor only assigns fields; all null checks happen in bind, so every field of
   * a built binding refers to a found view.
   */
  private DialogHttpEnvConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull EditText etBaseUrl,
      @NonNull EditText etImageUrl, @NonNull EditText etMqttPassword, @NonNull EditText etMqttUrl,
      @NonNull EditText etMqttUsername, @NonNull TextView tvBaseUrl, @NonNull TextView tvHint,
      @NonNull TextView tvImageUrl, @NonNull TextView tvMqttPassword, @NonNull TextView tvMqttUrl,
      @NonNull TextView tvMqttUsername, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etBaseUrl = etBaseUrl;
    this.etImageUrl = etImageUrl;
    this.etMqttPassword = etMqttPassword;
    this.etMqttUrl = etMqttUrl;
    this.etMqttUsername = etMqttUsername;
    this.tvBaseUrl = tvBaseUrl;
    this.tvHint = tvHint;
    this.tvImageUrl = tvImageUrl;
    this.tvMqttPassword = tvMqttPassword;
    this.tvMqttUrl = tvMqttUrl;
    this.tvMqttUsername = tvMqttUsername;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHttpEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHttpEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the dialog's own root, not the parent, which
    // bind requires; any parent given still provides layout params.
    View root = inflater.inflate(R.layout.dialog_http_env_config, parent, false);
    // When attachToParent is true the parent is used directly, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHttpEnvConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fourteen lookups share one exit: each sets id first, and a null result breaks here so the
    // throw below reports that id. For example, if et_mqtt_url is absent, the five lookups before
    // it succeed, id is set to R.id.et_mqtt_url, and the exception names that resource.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // EditText and TextView lookups use the generic helper, so a view of a different class under
      // one of these ids fails with ClassCastException at the assignment rather than with the
      // missing-view message.
      id = R.id.et_base_url;
      EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (etBaseUrl == null) {
        break missingId;
      }

      id = R.id.et_image_url;
      EditText etImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (etImageUrl == null) {
        break missingId;
      }

      id = R.id.et_mqtt_password;
      EditText etMqttPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMqttPassword == null) {
        break missingId;
      }

      id = R.id.et_mqtt_url;
      EditText etMqttUrl = ViewBindings.findChildViewById(rootView, id);
      if (etMqttUrl == null) {
        break missingId;
      }

      id = R.id.et_mqtt_username;
      EditText etMqttUsername = ViewBindings.findChildViewById(rootView, id);
      if (etMqttUsername == null) {
        break missingId;
      }

      id = R.id.tv_base_url;
      TextView tvBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseUrl == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_image_url;
      TextView tvImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvImageUrl == null) {
        break missingId;
      }

      id = R.id.tv_mqtt_password;
      TextView tvMqttPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttPassword == null) {
        break missingId;
      }

      id = R.id.tv_mqtt_url;
      TextView tvMqttUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttUrl == null) {
        break missingId;
      }

      id = R.id.tv_mqtt_username;
      TextView tvMqttUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttUsername == null) {
        break missingId;
      }

      // The title is checked last; if several ids are absent, only the first in this order is
      // reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout root is that type.
      return new DialogHttpEnvConfigBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etBaseUrl, etImageUrl, etMqttPassword, etMqttUrl, etMqttUsername, tvBaseUrl, tvHint,
          tvImageUrl, tvMqttPassword, tvMqttUrl, tvMqttUsername, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
