/*
 * Binds three seek bars to the call, notification and music streams of AudioManager. User drags
 * set the stream volume directly, while changes made elsewhere arrive through a
 * VolumeChangeObserver whose callback reads the stream again and moves the matching bar. The
 * observer is created and registered while the view is attached and is unregistered, destroyed and
 * dropped on detach, so a later attach builds a new one.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.selvero.xyxpos.library.util.VolumeChangeObserver;
import com.selvero.xyxpos.setting.R;

import java.util.Arrays;
import java.util.List;

/**
 * @Function:语音
 */
public class VoiceView extends LinearLayout implements SeekBar.OnSeekBarChangeListener, VolumeChangeObserver.VolumeChangeListener, View.OnClickListener {

    /**
     * Each bar's max equals its stream's max volume index, so progress maps one-to-one to a volume
     * index.
     */
    private AppCompatSeekBar sb_music_volume,sbNoticeVolume,sbCallVolume;
    private AudioManager  audioManager;
    private int maxMusicVolume;
    /**
     * Last volumes read back from AudioManager after each change.
     */
    private int currentMusicVolume;
    private int currentNoticeVolume;
    private int maxNoticeVolume;
    private int maxCallVolume;
    private int currentCallVolume;
    private VolumeChangeObserver observer;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    public void init() {
        sb_music_volume = findViewById(R.id.sb_music_volume);
        sbNoticeVolume = findViewById(R.id.sb_notice_volume);
        sbCallVolume = findViewById(R.id.sb_call_volume);

        sb_music_volume.setOnSeekBarChangeListener(this);
        sbNoticeVolume.setOnSeekBarChangeListener(this);
        sbCallVolume.setOnSeekBarChangeListener(this);
        // Bars start from the current stream volumes; for example a music stream at 7 of 15 gives
        // max 15 and progress 7.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        sb_music_volume.setMax(maxMusicVolume);
        sb_music_volume.setProgress(currentMusicVolume);
        maxCallVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        currentCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        sbCallVolume.setMax(maxCallVolume);
        sbCallVolume.setProgress(currentCallVolume);
        maxNoticeVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        currentNoticeVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        sbNoticeVolume.setMax(maxNoticeVolume);
        sbNoticeVolume.setProgress(currentNoticeVolume);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored, so only user drags write to AudioManager.
        if (!fromUser) return;
        if (seekBar.getId() == R.id.sb_call_volume) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, progress, 0);
            // The stored value is read back from AudioManager instead of being copied from
            // progress.
            currentCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        } else if (seekBar.getId() == R.id.sb_notice_volume) {
            // The notification stream is never set to 0 from this bar; dragging to 0 sets volume
            // 1.
            if(progress ==0){
                progress = 1;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress,0);
            currentNoticeVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        } else if (seekBar.getId() == R.id.sb_music_volume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Not a SeekBar callback: reads the current volume of the bar's stream and moves the bar to
     * it. The value -1 marks a bar that matches none of the three ids, and such a bar is left
     * untouched.
     */
    public void onProgressChanged(SeekBar seekBar) {
        int volume = -1;
        if (seekBar.getId() == R.id.sb_call_volume) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            currentCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        } else if (seekBar.getId() == R.id.sb_notice_volume) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            currentNoticeVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        } else if (seekBar.getId() == R.id.sb_music_volume) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        if (volume != -1) {
            // Removing the listener while setting progress keeps this update from firing
            // onProgressChanged and writing the volume back.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setProgress(volume);
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An observer kept from an earlier attach is reused, and its receiver is registered again
        // on each attach.
        if (observer == null) {
            List<Integer> list = Arrays.asList(
                    AudioManager.STREAM_VOICE_CALL, // 通话音量
                    AudioManager.STREAM_MUSIC,
                    AudioManager.STREAM_NOTIFICATION
            );
            // Watches only these three stream types.
            observer = new VolumeChangeObserver(getContext(), list);
        }
        //注册广播
        observer.registerReceiver();
        observer.setVolumeChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observer != null) {
            // Unregisters before destroying, and nulls the field so the next attach creates a
            // fresh observer.
            observer.unregisterReceiver();
            observer.destory();
            observer = null;
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        // The argument is matched against stream type constants; any other stream is ignored.
        if (volume == AudioManager.STREAM_VOICE_CALL) onProgressChanged(sbCallVolume);
        else if (volume == AudioManager.STREAM_MUSIC) onProgressChanged(sb_music_volume);
        else if (volume == AudioManager.STREAM_NOTIFICATION) onProgressChanged(sbNoticeVolume);
    }

    @Override
    public void onClick(View v) {

    }
}
