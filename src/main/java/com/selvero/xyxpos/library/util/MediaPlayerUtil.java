/*
 * Drives one shared MediaPlayer that plays either a queue of raw resource ids or a single path,
 * and wraps AudioManager for stream volume, mute and speaker routing. addresource and addPath
 * create the player on demand through init and start it only when it is idle. They register a
 * completion listener that fires the single pending OnPlayComplete callback and then calls
 * playAndSetData to start the next queued resource. The queue is two lists, resources and
 * isNeedReplayArray, kept in step by index. release stops the player and clears and nulls both
 * lists, so the next add goes through init again.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;

import java.util.ArrayList;

public class MediaPlayerUtil {

    /**
     * Single save slot shared by setMaxVolume and resumeVolume; a lastStreamType of -1 means there
     * is nothing to resume.
     */
    private static int lastStreamTypeValue;
    private static int lastStreamType = -1;
    /**
     * Preferred output device. updateLocalAudioSource applies it at init, on setAudioSource and
     * before each queued resource starts.
     */
    private static AudioDeviceInfo audioDeviceInfo;

    public static void setAudioSource(AudioDeviceInfo audioDeviceInfo) {
        MediaPlayerUtil.audioDeviceInfo = audioDeviceInfo;
        updateLocalAudioSource();
    }

    private static MediaVolumeGrowUp volumeGrowUp;

    /**
     * Created on first use with 2. count() runs each time a looping resource starts, and release()
     * runs when the player is released.
     */
    private static MediaVolumeGrowUp getVolumeGrowUp() {
        if (volumeGrowUp == null) {
            volumeGrowUp = new MediaVolumeGrowUp(2);
        }
        return volumeGrowUp;
    }

    /**
     * Does nothing while a player exists. The stream type is read from streamType at this point,
     * so setStreamType only affects players created later; updateStream changes a live one.
     */
    public static void init() {
        if (player != null) {
            return;
        }
        player = new MediaPlayer();

        updateLocalAudioSource();

        resources = new ArrayList<>();
        isNeedReplayArray = new ArrayList<>();
        myOnCompletionListener = new MyOnCompletionListener();

        new AudioAttributes.Builder()
                .setLegacyStreamType(streamType)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        // The stream type has to be set before prepare to take effect.
        player.setAudioStreamType(streamType);
    }

    private static int streamType = AudioManager.STREAM_RING;

    private static AudioManager audioManager;
    private static AudioFocusRequest focusRequest;
    private static MediaPlayer player;
    private static ArrayList<Integer> resources;
    private static ArrayList<Boolean> isNeedReplayArray;
    /**
     * Resource id of the item started last; set to 0 once the queue is found empty.
     */
    private static int lastMedia;

    /**
     * Acts only from SDK 30 on, and only when both a device and a player exist. Choosing the
     * built-in speaker also turns speakerphone on and Bluetooth SCO off.
     */
    private static void updateLocalAudioSource() {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }

        if (audioDeviceInfo == null) {
            return;
        }

        if (player == null) {
            return;
        }

        try {
            player.setPreferredDevice(audioDeviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if(audioDeviceInfo != null && audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER){
            foundAudioManager(BaseApplication.baseApplication);
            audioManager.setSpeakerphoneOn(true);

            audioManager.setBluetoothScoOn(false);
        }

    }

    /**
     * Tears down only when the given callback is the current one, compared by identity. A caller
     * whose callback was replaced by a later add therefore cannot stop the later caller's sound.
     */
    public static synchronized void release(OnPlayComplete onPlayComplete) {
        if (MediaPlayerUtil.onPlayComplete == onPlayComplete) {
            release();
        }
    }

    /**
     * Audio focus is abandoned even when no player exists. The pending callback is dropped without
     * being called.
     */
    public static synchronized void release() {


        if (audioManager != null) {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }

        if (player == null) {
            return;
        }
        // The completion listener is removed first so that stopping cannot start the next queued
        // item.
        player.setOnCompletionListener(null);
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            player.reset();
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getVolumeGrowUp().release();

        player = null;
        netWorkOnCompletionListener = null;
        myOnCompletionListener = null;
        // The lists are cleared and then nulled, so nothing may touch them until init recreates
        // them.
        resources.clear();
        isNeedReplayArray.clear();
        lastPath = null;

        onPlayComplete = null;
        resources = null;
        isNeedReplayArray = null;
    }

    /**
     * Changes only the live player; streamType, which init and the volume helpers use, keeps its
     * value.
     */
    public static void updateStream(int streamType) {
        if (player == null) {
            return;
        }
        player.setAudioStreamType(streamType);
    }

    /**
     * True when no path is loaded. addPath sets the path; completion of that path or release
     * clears it.
     */
    public static boolean isPathEmpty() {
        return TextUtils.isEmpty(lastPath);
    }

    public static boolean isPlaying() {
        if (player == null) {
            return false;
        }

        return player.isPlaying();
    }

    public static void pause() {
        if (player == null) {
            return;
        }

        player.pause();
    }

    public static void start() {
        if (player == null) {
            return;
        }

        player.start();
    }

    public static void addresource(int res, OnPlayComplete onPlayComplete) {
        addresource(res, false, onPlayComplete);
    }

    /**
     * If res is the item started last, the whole player is released and every other queued item
     * goes with it. Otherwise only its queue entry is dropped. remove(index) removes by position,
     * which keeps both lists aligned.
     */
    public static void releaseResource(int res) {
        if (player == null) {
            return;
        }

        if (lastMedia == res) {
            release();
        } else {
            if (resources.contains(res)) {
                int index = resources.indexOf(res);
                resources.remove(index);
                isNeedReplayArray.remove(index);
            }
        }
    }

    public static synchronized void addresource(int res, boolean isNeedReplay, OnPlayComplete onPlayComplete) {
        addresource(res, isNeedReplay, false, onPlayComplete);
    }

    private static OnPlayComplete onPlayComplete;

    /**
     * The callback slot is overwritten on every call, even when the request is then ignored. A
     * request is ignored when res is already playing, already queued, or when any queued entry
     * loops, since a looping head never leaves the queue. A new item starts at once only if the
     * player is idle; otherwise it waits for a completion.
     */
    public static synchronized void addresource(int res, boolean isNeedReplay, boolean isDel, OnPlayComplete onPlayComplete) {
        MediaPlayerUtil.onPlayComplete = onPlayComplete;
        if (player == null) {
            init();
        }

        if (player.isPlaying() && lastMedia == res) {
            return;
        }

        if (resources.contains(res)) {
            return;
        } else {
            if (isNeedReplayArray != null && isNeedReplayArray.contains(true)) {
                return;
            }
            resources.add(res);
            isNeedReplayArray.add(isNeedReplay);
        }

        readyPlayer();
    }

    private static void readyPlayer() {
        // When the player is busy, the completion listener starts the new item later.
        if (!player.isPlaying()) {
            playAndSetData();
        }
    }

    private static void netWorkPlayer() {
        if (!player.isPlaying()) {
            netWorkPlayerAndSetData();
        }
    }

    private static NetWorkOnCompletionListener netWorkOnCompletionListener;
    private static MyOnCompletionListener myOnCompletionListener;

    private static String lastPath;

    /**
     * The path is taken only when nothing is playing. Otherwise the call is dropped, though its
     * callback has already replaced the previous one.
     */
    public static void addPath(String path, OnPlayComplete onPlayComplete) {
        if (netWorkOnCompletionListener == null) {
            netWorkOnCompletionListener = new NetWorkOnCompletionListener();
        }
        MediaPlayerUtil.onPlayComplete = onPlayComplete;
        if (player == null) {
            init();
        }

        if (player.isPlaying()) {
            return;
        }

        lastPath = path;
        netWorkPlayer();
    }

    private static void netWorkPlayerAndSetData() {
        if (TextUtils.isEmpty(lastPath)) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(lastPath);

            // prepare is synchronous, so the calling thread waits until the source is ready,
            // including any network loading.
            player.prepare();
            player.start();

            player.setOnCompletionListener(netWorkOnCompletionListener);
        } catch (Exception e) {
            e.printStackTrace();
            // A path that cannot play ends as if it had played, so the caller hears back.
            netWorkOnCompletionListener.onCompletion(player);
        }
    }


    private static void playAndSetData() {
        try {
            if (resources.size() == 0) {
                lastMedia = 0;
                return;
            }
            // A used player must be reset before setDataSource can be called again.
            player.reset();
            player.setDataSource(BaseApplication.baseApplication, Uri.parse("android.resource://" + BaseApplication.baseApplication.getPackageName() + "/" + resources.get(0)));
            lastMedia = resources.get(0);
            // Looping entries stay at the head, so each completion replays them; one-shot entries
            // are removed before they play. For a queue of [A one-shot, B looping], A plays and is
            // dropped, then B plays again and again until releaseResource(B) or release.
            if (isNeedReplayArray.get(0)) {
                getVolumeGrowUp().count();
            } else {
                resources.remove(0);
                isNeedReplayArray.remove(0);
            }
            updateLocalAudioSource();
            player.prepare();
            player.start();
            // If any step throws, the exception is printed and nothing further is started.
            player.setOnCompletionListener(myOnCompletionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires the pending callback once and clears it, forgets the path, then resumes any queued
     * resources.
     */
    static class NetWorkOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (onPlayComplete != null) {
                onPlayComplete.onComplete();
                onPlayComplete = null;
            }
            lastPath = null;
            playAndSetData();
        }
    }

    /**
     * The callback fires at the next completion and is then cleared. With several items queued by
     * one add, only the first completion reports.
     */
    static class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (onPlayComplete != null) {
                onPlayComplete.onComplete();
                onPlayComplete = null;
            }
            playAndSetData();
        }
    }

    /**
     * Caches the AudioManager from the first context passed in; later contexts are ignored.
     */
    private static void foundAudioManager(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Mutes the music stream whatever streamType is set to.
     */
    public static void setMute() {
        foundAudioManager(BaseApplication.baseApplication);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    public static void setDisMute() {
        foundAudioManager(BaseApplication.baseApplication);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    public static void setStreamType(int streamType) {
        MediaPlayerUtil.streamType = streamType;
    }

    /**
     * Records the stream's current level and type in the single slot, then raises the stream to
     * its maximum. A second call replaces the recorded level.
     */
    public static void setMaxVolume(Context context, int streamType) {
        foundAudioManager(context);
        lastStreamTypeValue = getValue(context, streamType);
        setValue(context, streamType, getMaxValue(context, streamType));
        lastStreamType = streamType;
    }

    /**
     * Puts back the recorded level if there is one, then empties the slot.
     */
    public static void resumeVolume(Context context) {
        foundAudioManager(context);
        if (lastStreamType != -1) {
            setValue(context, lastStreamType, lastStreamTypeValue);
        }
        lastStreamType = -1;
    }

    public static int getMaxValue(Context context) {
        foundAudioManager(context);
        return audioManager.getStreamMaxVolume(streamType);
    }

    public static int getMaxValue(Context context, int streamType) {
        foundAudioManager(context);
        return audioManager.getStreamMaxVolume(streamType);
    }

    public static int getMinValue(Context context, int streamType) {
        // getStreamMinVolume exists only from API 26; below that, 0 is returned.
        if (Build.VERSION.SDK_INT < 26) {
            return 0;
        }
        foundAudioManager(context);
        return audioManager.getStreamMinVolume(streamType);
    }

    public static int getValue(Context context) {
        foundAudioManager(context);
        return audioManager.getStreamVolume(streamType);
    }

    public static int getValue(Context context, int streamType) {
        foundAudioManager(context);
        return audioManager.getStreamVolume(streamType);
    }

    public static void setValue(Context context, int value) {
        foundAudioManager(context);
        audioManager.setStreamVolume(streamType, value, 0);
    }

    public static void setValue(Context context, int streamType, int value) {
        foundAudioManager(context);
        // Flag 0 shows no volume panel and plays no sound.
        audioManager.setStreamVolume(streamType, value, 0);
    }

    /**
     * Moves the level one step with the system volume panel shown, and returns the new level of
     * streamType.
     */
    public static int raiseVolume(Context context) {
        foundAudioManager(context);
        audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        return getValue(context);
    }

    public static int lowerVolume(Context context) {
        foundAudioManager(context);
        audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        return getValue(context);
    }

    /**
     * Slots are indexed by the stream constant, and types past the 11 slots are ignored. A stream
     * that is already saved is left alone, so repeated calls keep the first level. The maximum is
     * applied through setMaxVolume, which also overwrites that method's single slot.
     */
    public static void saveCurrentAndSetMax(int streamType) {
        if (savedStreamVolume.length <= streamType) {
            return;
        }
        if (savedStreamVolume[streamType] != -1) return;
        savedStreamVolume[streamType] = getValue(BaseApplication.baseApplication, streamType);
        setMaxVolume(BaseApplication.baseApplication, streamType);
    }

    private static int[] savedStreamVolume = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    /**
     * Puts back the level saved by saveCurrentAndSetMax and clears the slot; a stream that was not
     * saved is left untouched.
     */
    public static void restore(int streamType) {
        if (savedStreamVolume.length <= streamType) {
            return;
        }
        if (savedStreamVolume[streamType] == -1) return;
        setValue(BaseApplication.baseApplication, streamType, savedStreamVolume[streamType]);
        savedStreamVolume[streamType] = -1;
    }


    /**
     * Ignores every focus change; it is the listener passed to abandonAudioFocus in release.
     */
    private static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };
}
