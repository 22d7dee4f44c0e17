/*
 * Holds typed, final references to the views of one login screen layout so callers work with
 * fields instead of repeated id lookups. A caller either inflates the layout through an inflate
 * overload or wraps an already inflated tree with bind; both paths end in bind, which resolves
 * each child and hands them all to the private constructor. A binding is therefore only ever built
 * complete: if the layout lacks any expected id, bind throws an exception naming that id instead
 * of leaving a field null.
 */
package com.selvero.xyxpos.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.BatteryView;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.login.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this class.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind takes it by casting the root view, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final BatteryView ivEnergyStatus;

  @NonNull
  public final ImageView ivNetWorkStatus;

  @NonNull
  public final QMUIRadiusImageView ivShopHeader;

  @NonNull
  public final ImageView ivToSetting;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final View llBlurredBack;

  @NonNull
  public final RelativeLayout llEmployee;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llNoEmployee;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvReGetEmployee;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextClock tvTimeYear;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RecyclerView wvHeader;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null; it
   * just stores the references.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogin, @NonNull EditText etPassword,
      @NonNull BatteryView ivEnergyStatus, @NonNull ImageView ivNetWorkStatus,
      @NonNull QMUIRadiusImageView ivShopHeader, @NonNull ImageView ivToSetting,
      @NonNull LinearLayout llActive, @NonNull View llBlurredBack,
      @NonNull RelativeLayout llEmployee, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llNoEmployee, @NonNull TextView tvLogin, @NonNull TextView tvOffline,
      @NonNull TextView tvReGetEmployee, @NonNull TextView tvShopName, @NonNull TextView tvSn,
      @NonNull TextClock tvTime, @NonNull TextClock tvTimeYear, @NonNull TextView tvVersion,
      @NonNull RecyclerView wvHeader) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.etPassword = etPassword;
    this.ivEnergyStatus = ivEnergyStatus;
    this.ivNetWorkStatus = ivNetWorkStatus;
    this.ivShopHeader = ivShopHeader;
    this.ivToSetting = ivToSetting;
    this.llActive = llActive;
    this.llBlurredBack = llBlurredBack;
    this.llEmployee = llEmployee;
    this.llLogin = llLogin;
    this.llNoEmployee = llNoEmployee;
    this.tvLogin = tvLogin;
    this.tvOffline = tvOffline;
    this.tvReGetEmployee = tvReGetEmployee;
    this.tvShopName = tvShopName;
    this.tvSn = tvSn;
    this.tvTime = tvTime;
    this.tvTimeYear = tvTimeYear;
    this.tvVersion = tvVersion;
    this.wvHeader = wvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, which is the same object as clLogin.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout params from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; attaching by hand
    // afterwards keeps the returned view the layout's own root, which bind needs, rather than the
    // parent that inflating with true would return.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, so when several are missing the error names only the
   * first in that order; for example, with both et_password and tv_sn absent, only et_password is
   * reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a ConstraintLayout, and it
      // runs before any child is looked up.
      ConstraintLayout clLogin = (ConstraintLayout) rootView;

      id = R.id.et_password;
      // findChildViewById is generic, so its result takes the variable's type; a view with this id
      // but an incompatible class fails with ClassCastException, not with the missing-id error.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_energy_status;
      BatteryView ivEnergyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyStatus == null) {
        break missingId;
      }

      id = R.id.iv_net_work_status;
      ImageView ivNetWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetWorkStatus == null) {
        break missingId;
      }

      id = R.id.iv_shop_header;
      QMUIRadiusImageView ivShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHeader == null) {
        break missingId;
      }

      id = R.id.iv_to_setting;
      ImageView ivToSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivToSetting == null) {
        break missingId;
      }

      id = R.id.ll_active;
      LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.ll_blurred_back;
      // Kept as a plain View, so callers must cast before using anything beyond View methods.
      View llBlurredBack = ViewBindings.findChildViewById(rootView, id);
      if (llBlurredBack == null) {
        break missingId;
      }

      id = R.id.ll_employee;
      RelativeLayout llEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llEmployee == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_no_employee;
      LinearLayout llNoEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llNoEmployee == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_re_get_employee;
      TextView tvReGetEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvReGetEmployee == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextClock tvTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.wv_header;
      RecyclerView wvHeader = ViewBindings.findChildViewById(rootView, id);
      if (wvHeader == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; rootView is cast again for the
      // private root, giving the same object as clLogin.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clLogin, etPassword,
          ivEnergyStatus, ivNetWorkStatus, ivShopHeader, ivToSetting, llActive, llBlurredBack,
          llEmployee, llLogin, llNoEmployee, tvLogin, tvOffline, tvReGetEmployee, tvShopName, tvSn,
          tvTime, tvTimeYear, tvVersion, wvHeader);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns that
    // number into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name in the form package:id/entry, for example ending in id/tv_sn
    // when only the tv_sn lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
