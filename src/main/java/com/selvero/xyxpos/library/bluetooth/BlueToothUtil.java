/*
 * A lazily built singleton that tracks headset and A2DP profile state. Construction requests media
 * focus and asks for both profile proxies, which arrive asynchronously through the listeners. It
 * also registers a receiver that mirrors bond and connection changes into the address stored by
 * BlueToothSP, and creates the media session helper. Disconnecting and priority changes go through
 * hidden profile methods reached by reflection on the proxies. Static helpers report combined
 * connection state, set media session playback actions on the main thread, and remove bonds.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.util.Log;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;

public class BlueToothUtil {
    public static final String TAG = "BlueToothUtil";

    /**
     * volatile so the double-checked locking below publishes a fully constructed instance to other
     * threads.
     */
    static volatile BlueToothUtil blueToothUtil;

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each building an instance, which would register a second receiver
     * and second proxies.
     */
    public static BlueToothUtil getInstance() {
        if (blueToothUtil == null) {
            synchronized (BlueToothUtil.class) {
                if (blueToothUtil == null) {
                    blueToothUtil = new BlueToothUtil();
                    return blueToothUtil;
                }
            }
        }
        return blueToothUtil;
    }

    public BluetoothDevice lastDevice;

    /**
     * Null until the matching listener receives its proxy, and null again after the service
     * disconnects. Every method that uses the proxies checks for null first.
     */
    BluetoothHeadset bluetoothHeadset;
    BluetoothA2dp bluetoothA2dp;
    private BluetoothMediaSessionUtil bluetoothMediaSessionUtil;

    /**
     * The profile argument is not examined; the cast holds because this listener is passed only
     * with BluetoothProfile.HEADSET.
     */
    private final class HeadSetServiceListener implements BluetoothProfile.ServiceListener {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            //监听链接还是关闭链接
            bluetoothHeadset = (BluetoothHeadset) proxy;
        }

        public void onServiceDisconnected(int profile) {
            bluetoothHeadset = null;
        }
    }


    private final class A2dpServiceListener implements BluetoothProfile.ServiceListener {


        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            //监听链接还是关闭链接
            bluetoothA2dp = (BluetoothA2dp) proxy;
        }

        public void onServiceDisconnected(int profile) {
            bluetoothA2dp = null;
        }
    }


    /**
     * getProfileProxy returns before the proxies arrive. Right after construction both proxy
     * fields are still null, so an immediate connect or disConnect does nothing and returns false.
     */
    public BlueToothUtil() {
        MediaUtil.requestFocus();
        // 获取 headset 代理之后才可以 connect / disConnect
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(BaseApplication.baseApplication, new HeadSetServiceListener(), BluetoothProfile.HEADSET);
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(BaseApplication.baseApplication, new A2dpServiceListener(), BluetoothProfile.A2DP);
        registerReceiver();
        bluetoothMediaSessionUtil = new BluetoothMediaSessionUtil();
    }

    private BroadcastReceiver enableStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Only a finished bond stores the address; BOND_BONDING and BOND_NONE leave the stored
            // value as it was.
            if (TextUtils.equals(intent.getAction(), BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                int state = intent.getExtras().getInt(BluetoothDevice.EXTRA_BOND_STATE);
                BluetoothDevice device = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
                if (state == BluetoothDevice.BOND_BONDED) {
                    BlueToothSP.putString(BlueToothSP.KEY_BLUETOOTH_BIND_ADDRESS, device.getAddress());
                }
            } else if (TextUtils.equals(intent.getAction(), BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BlueToothSP.putString(BlueToothSP.KEY_BLUETOOTH_BIND_ADDRESS, "");
            } else if (TextUtils.equals(intent.getAction(), BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // The fallback 0 equals STATE_DISCONNECTED, so an intent without the state extra
                // clears the address as a disconnect would.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);

                // Connecting and disconnecting states match no case and leave the stored address
                // untouched. The BluetoothHeadset constants are the shared BluetoothProfile
                // values, so they match A2DP states.
                switch (state) {
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        BlueToothSP.putString(BlueToothSP.KEY_BLUETOOTH_BIND_ADDRESS, "");
                        break;
                    case BluetoothHeadset.STATE_CONNECTED:
                        BluetoothDevice device = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
                        if (device != null) {
                            BlueToothSP.putString(BlueToothSP.KEY_BLUETOOTH_BIND_ADDRESS, device.getAddress());
                        }
                        break;

                }
            }
        }
    };

    private void registerReceiver() {

        // ACTION_STATE_CHANGED and ACTION_PLAYING_STATE_CHANGED also reach onReceive, but they
        // match no branch and change nothing.
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        BaseApplication.baseApplication.registerReceiver(enableStatusReceiver, intentFilter);
    }

    /**
     * Throws if the receiver is not registered, for example on a second call; nothing here catches
     * that.
     */
    public void unRegisterReceiver() {
        BaseApplication.baseApplication.unregisterReceiver(enableStatusReceiver);
    }


    /**
     * 配对成功后就连接
     */
    public boolean connect(BluetoothDevice device) {
        // 100: priority on
        setHeadSetProfile(device, 100);
        setA2DPProfile(device, 100);
        Context context = BaseApplication.baseApplication.getLastActivity();
        Toaster.show(context.getString(R.string.connect_unsupport));
        return false;
    }


    /**
     * 断开链接的提示
     */
    public boolean disConnect(BluetoothDevice device) {
        // The non-short-circuit | runs the headset disconnect even after A2DP succeeded. For
        // example, A2DP true and headset false give true; both proxies null give false.
        boolean a2dp = false;
        if (bluetoothA2dp != null) {
            a2dp = invokeDisConnect(bluetoothA2dp, BluetoothA2dp.class, device);
        }
        if (bluetoothHeadset != null) {
            return a2dp | invokeDisConnect(bluetoothHeadset, BluetoothHeadset.class, device);
        } else {
            return a2dp;
        }


    }

    /**
     * getDeclaredMethod throws NoSuchMethodException instead of returning null. That exception,
     * like any failure inside connect, is caught and yields false.
     */
    private boolean invokeConnect(Object instance, Class<?> clz, Object deviceObj) {
        try {
            Method method = clz.getDeclaredMethod("connect", BluetoothDevice.class);
            if (method == null) {
                return false;
            }
            method.setAccessible(true);
            return (boolean) method.invoke(instance, deviceObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as invokeConnect, for the disconnect method.
     */
    private boolean invokeDisConnect(Object instance, Class<?> clz, Object deviceObj) {
        try {
            Method method = clz.getDeclaredMethod("disconnect", BluetoothDevice.class);
            if (method == null) {
                return false;
            }
            method.setAccessible(true);
            return (boolean) method.invoke(instance, deviceObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when device or proxy is null; otherwise it returns the reflective setPriority
     * result.
     */
    public boolean setA2DPProfile(BluetoothDevice device, int priority) {
        if (device != null && bluetoothA2dp != null) {
            boolean success = false;
            try {
                success = invokeSetPriority(bluetoothA2dp, BluetoothA2dp.class, device, priority);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return success;
        }
        return false;
    }

    public boolean setHeadSetProfile(BluetoothDevice device, int priority) {
        if (device != null && bluetoothHeadset != null) {
            boolean success = false;
            try {
                success = invokeSetPriority(bluetoothHeadset, BluetoothHeadset.class, device, priority);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return success;
        }
        return false;
    }

    /**
     * priority is boxed for invoke, and the returned Boolean is unboxed into the result; any
     * failure yields false.
     */
    private boolean invokeSetPriority(Object instance, Class<?> clz, BluetoothDevice deviceObj, int priority) {
        try {
            Method method = clz.getDeclaredMethod("setPriority", BluetoothDevice.class, int.class);
            if (method == null) {
                return false;
            }
            method.setAccessible(true);
            return (boolean) method.invoke(instance, deviceObj, priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean invokeGetPriority(Object instance, Class<?> clz, BluetoothDevice deviceObj) {
        try {
            Method method = clz.getDeclaredMethod("getPriority", BluetoothDevice.class);
            if (method == null) {
                return false;
            }
            method.setAccessible(true);
            return (boolean) method.invoke(instance, deviceObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes the higher numeric state of the two profiles, where 0 is disconnected, 1 connecting, 2
     * connected and 3 disconnecting. A2DP 2 and headset 0 give 2, and a disconnecting profile (3)
     * outranks a connected one (2). The first call builds the singleton, so both proxies are still
     * null and it returns STATE_DISCONNECTED.
     */
    public static int getConnectionStatus(BluetoothDevice device) {
        int a2dp = getInstance().bluetoothA2dp != null ? getInstance().bluetoothA2dp.getConnectionState(device) : BluetoothProfile.STATE_DISCONNECTED;
        int hp = getInstance().bluetoothHeadset != null ? getInstance().bluetoothHeadset.getConnectionState(device) : BluetoothProfile.STATE_DISCONNECTED;
        return Math.max(a2dp, hp);
    }

    /**
     * Observable.just(1) is only a one-shot trigger; observeOn makes the update run on the main
     * thread whatever thread calls this. The builder sets only the advertised actions
     * (ACTION_PLAY) and leaves the playback state at its default.
     */
    public static void setSessionPlaying() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                getInstance().bluetoothMediaSessionUtil.mediaSession.setPlaybackState(new PlaybackState.Builder().setActions(PlaybackState.ACTION_PLAY).build());
            }
        });

    }

    /**
     * Mirrors setSessionPlaying, advertising ACTION_PAUSE instead.
     */
    public static void setSessionPause() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                getInstance().bluetoothMediaSessionUtil.mediaSession.setPlaybackState(new PlaybackState.Builder().setActions(PlaybackState.ACTION_PAUSE).build());
            }
        });

    }

    /**
     * removeBond is reached by reflection with no arguments; any failure is logged, and the bond
     * stays as it was.
     */
    public static void forgetDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
