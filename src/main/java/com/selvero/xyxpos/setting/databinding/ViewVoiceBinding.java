/*
 * Gives typed access to three seek bars in the view_voice layout. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each seek bar by id and returns a binding only
 * when all three exist; otherwise it throws with the resource name of the first missing id.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.view.VoiceView;

public final class ViewVoiceBinding implements ViewBinding {
  @NonNull
  private final VoiceView rootView;

  @NonNull
  public final AppCompatSeekBar sbCallVolume;

  @NonNull
  public final AppCompatSeekBar sbMusicVolume;

  @NonNull
  public final AppCompatSeekBar sbNoticeVolume;

  /**
   * All three parameters share the AppCompatSeekBar type, so only their order in bind's call keeps
   * each field on its own seek bar.
   */
  private ViewVoiceBinding(@NonNull VoiceView rootView,
      @NonNull AppCompatSeekBar sbCallVolume, @NonNull AppCompatSeekBar sbMusicVolume,
      @NonNull AppCompatSeekBar sbNoticeVolume) {
    this.rootView = rootView;
    this.sbCallVolume = sbCallVolume;
    this.sbMusicVolume = sbMusicVolume;
    this.sbNoticeVolume = sbNoticeVolume;
  }

  @Override
  @NonNull
  public VoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voice, parent, false);
    // Throws NullPointerException if attachToParent is true with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sb_call_volume;
      AppCompatSeekBar sbCallVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbCallVolume == null) {
        break missingId;
      }

      id = R.id.sb_music_volume;
      AppCompatSeekBar sbMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbMusicVolume == null) {
        break missingId;
      }

      id = R.id.sb_notice_volume;
      AppCompatSeekBar sbNoticeVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbNoticeVolume == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a VoiceView.
      return new ViewVoiceBinding((VoiceView) rootView, sbCallVolume, sbMusicVolume,
          sbNoticeVolume);
    }
    // Reached only through a break. With sb_music_volume and sb_notice_volume both absent,
    // sb_music_volume is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
