/*
 * Binds the timeout settings dialog layout: five seek bars, five text views, a center view and an
 * included judge section that gets its own nested binding. inflate parses the layout and forwards
 * the root to bind. bind looks up every child by id in a fixed order and builds the instance only
 * when all of them are present. A missing view stops binding at the first absent id and throws, so
 * callers never receive a partly filled binding. Nothing here links a seek bar to any text view;
 * each is exposed as an independent field.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.setting.R;

public final class DialogTimeOutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final AppCompatSeekBar seekbarAboutTimeout;

  @NonNull
  public final AppCompatSeekBar seekbarTimeout;

  @NonNull
  public final AppCompatSeekBar seekbarTimeoutMild;

  @NonNull
  public final AppCompatSeekBar seekbarTimeoutModerate;

  @NonNull
  public final AppCompatSeekBar seekbarTimeoutSerious;

  @NonNull
  public final TextView tvAboutTimeoutTime;

  @NonNull
  public final TextView tvTimeoutMildTime;

  @NonNull
  public final TextView tvTimeoutModerateTime;

  @NonNull
  public final TextView tvTimeoutSeriousTime;

  @NonNull
  public final TextView tvTimeoutTime;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogTimeOutSettingBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull AppCompatSeekBar seekbarAboutTimeout, @NonNull AppCompatSeekBar seekbarTimeout,
      @NonNull AppCompatSeekBar seekbarTimeoutMild,
      @NonNull AppCompatSeekBar seekbarTimeoutModerate,
      @NonNull AppCompatSeekBar seekbarTimeoutSerious, @NonNull TextView tvAboutTimeoutTime,
      @NonNull TextView tvTimeoutMildTime, @NonNull TextView tvTimeoutModerateTime,
      @NonNull TextView tvTimeoutSeriousTime, @NonNull TextView tvTimeoutTime,
      @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.seekbarAboutTimeout = seekbarAboutTimeout;
    this.seekbarTimeout = seekbarTimeout;
    this.seekbarTimeoutMild = seekbarTimeoutMild;
    this.seekbarTimeoutModerate = seekbarTimeoutModerate;
    this.seekbarTimeoutSerious = seekbarTimeoutSerious;
    this.tvAboutTimeoutTime = tvAboutTimeoutTime;
    this.tvTimeoutMildTime = tvTimeoutMildTime;
    this.tvTimeoutModerateTime = tvTimeoutModerateTime;
    this.tvTimeoutSeriousTime = tvTimeoutSeriousTime;
    this.tvTimeoutTime = tvTimeoutTime;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeOutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeOutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_time_out_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeOutSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving this block through break leaves id on the first
    // view that was absent. For instance, if only seekbar_timeout_mild is missing, the first three
    // lookups pass and the exception names seekbar_timeout_mild.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.seekbar_about_timeout;
      AppCompatSeekBar seekbarAboutTimeout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAboutTimeout == null) {
        break missingId;
      }

      id = R.id.seekbar_timeout;
      AppCompatSeekBar seekbarTimeout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTimeout == null) {
        break missingId;
      }

      id = R.id.seekbar_timeout_mild;
      AppCompatSeekBar seekbarTimeoutMild = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTimeoutMild == null) {
        break missingId;
      }

      id = R.id.seekbar_timeout_moderate;
      AppCompatSeekBar seekbarTimeoutModerate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTimeoutModerate == null) {
        break missingId;
      }

      id = R.id.seekbar_timeout_serious;
      AppCompatSeekBar seekbarTimeoutSerious = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTimeoutSerious == null) {
        break missingId;
      }

      id = R.id.tv_about_timeout_time;
      TextView tvAboutTimeoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTimeoutTime == null) {
        break missingId;
      }

      id = R.id.tv_timeout_mild_time;
      TextView tvTimeoutMildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutMildTime == null) {
        break missingId;
      }

      id = R.id.tv_timeout_moderate_time;
      TextView tvTimeoutModerateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutModerateTime == null) {
        break missingId;
      }

      id = R.id.tv_timeout_serious_time;
      TextView tvTimeoutSeriousTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutSeriousTime == null) {
        break missingId;
      }

      id = R.id.tv_timeout_time;
      TextView tvTimeoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTime == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and then wrapped. Because the lookup
      // comes before wrapping, an absent include is reported under this id.
      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // Resolves the included layout's own children. It runs only after every direct lookup above
      // has succeeded.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      return new DialogTimeOutSettingBinding((LinearLayout) rootView, centerView,
          seekbarAboutTimeout, seekbarTimeout, seekbarTimeoutMild, seekbarTimeoutModerate,
          seekbarTimeoutSerious, tvAboutTimeoutTime, tvTimeoutMildTime, tvTimeoutModerateTime,
          tvTimeoutSeriousTime, tvTimeoutTime, binding_viewJudge);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
