/*
 * Gives app code one shared entry point to a device-control service reached over Binder. Through
 * it callers can query the foreground app, switch the screen, read and set time and clock
 * settings, read storage figures, toggle ADB and USB, and open system pages. A lazily created
 * singleton caches one IDevicesManager proxy obtained from BinderPool. A death recipient clears
 * that cache when the remote process dies, so the next call fetches a fresh binder. The forwarding
 * methods resolve the proxy, call the matching remote method and swallow RemoteException, leaving
 * a fixed fallback result when the service is missing or the call fails.
 */
package com.fensarel.extmanager.device;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.device.callback.IScreenStatusCallback;
import com.fensarel.extmanager.device.callback.IScreenStatusListener;
import com.fensarel.extmanager.util.MyLogUtils;

public class TDeviceManager {

    /**
     * Log tag used both by the direct Log calls and by the MyLogUtils warning in the death
     * recipient.
     */
    private static final String TAG = "EXT-TDeviceManager";
    /**
     * Cached remote proxy. It is null until getService succeeds and is reset to null by the death
     * recipient. The methods from getProjectId onward read it once into a local before use, so the
     * callback clearing it mid-method cannot turn their null check into a NullPointerException.
     */
    private IDevicesManager mTDeviceManagerProxy;


    /**
     * Marked volatile so that a thread seeing a non-null reference in the unsynchronized first
     * check also sees a fully constructed object; double-checked locking relies on this.
     */
    private volatile static TDeviceManager sInstance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one. The first call also
     * tries to connect to the service through the constructor.
     */
    public static TDeviceManager getInstance() {
        if (sInstance == null) {
            synchronized (TDeviceManager.class) {
                if (sInstance == null) {
                    sInstance = new TDeviceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the cached proxy if there is one; otherwise it asks BinderPool for binder key 1,
     * wraps it and registers a death recipient. A null result leaves the field null, so the next
     * call simply retries. Example: called before the service is up, it logs a warning and returns
     * null; called again once it is up, it caches the proxy and returns that same object on later
     * calls.
     */
    private IDevicesManager getService() {
        if (mTDeviceManagerProxy != null) {
            return mTDeviceManagerProxy;
        }

        IBinder pmBinder = BinderPool.getInstance().queryBinder(1);
        // AIDL's Stub.asInterface returns null for a null binder, so a missing binder from the
        // pool ends up in the warning branch below rather than throwing.
        mTDeviceManagerProxy = IDevicesManager.Stub.asInterface(pmBinder);
        if (mTDeviceManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IDevicesManager is null");
            return null;
        }

        //设置死亡代理
        try {
            // Watching for death lets the cache be dropped when the remote process dies. Without
            // it the dead proxy would stay cached, and calls on it would keep throwing
            // DeadObjectException, a RemoteException, which the methods below turn into fallback
            // values.
            mTDeviceManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // Runs when the remote side dies: it unlinks this recipient and clears the
                    // field, so the next getService call queries BinderPool again instead of
                    // reusing the dead proxy.
                    MyLogUtils.w(TAG, "binderDied: ");

                    //解除死亡代理
                    mTDeviceManagerProxy.asBinder().unlinkToDeath(this, 0);
                    //清空binder对象
                    mTDeviceManagerProxy = null;

                }
            }, 0);
        } catch (RemoteException e) {
            // linkToDeath throws RemoteException when the binder is already dead; here the stack
            // trace is printed and the proxy is still kept in the field and returned below.
            e.printStackTrace();
        }
        return mTDeviceManagerProxy;
    }

    /**
     * Private so that instances come only from getInstance. The eager getService call may fail and
     * log a warning; the forwarding methods call it again on demand.
     */
    private TDeviceManager() {
        getService();
    }

    /**
     * Uses the value returned by getService directly rather than re-reading the field. Falls back
     * to an empty string when the service is unavailable or the call throws, whereas getSn and
     * similar getters fall back to null.
     */
    public String getTopPackage() {
        String topPkg = "";
        try {
            IDevicesManager service = getService();
            if (service != null) {
                topPkg = service.getTopPackage();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return topPkg;
    }

    /**
     * Same pattern as getTopPackage, with an empty-string fallback.
     */
    public String getTopActivity() {
        String topActivity = "";
        try {
            IDevicesManager service = getService();
            if (service != null) {
                topActivity = service.getTopActivity();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return topActivity;
    }

    /**
     * Passes the path and all six integers to the service unchanged, with no range checks here. A
     * false result covers three cases: service unavailable, transport failure, or failure reported
     * by the service.
     */
    public boolean screenShot(String path, int x, int y, int screenW, int screenH, int targetW, int targetH) {
        boolean result = false;
        try {
            IDevicesManager service = getService();
            if (service != null) {
                result = service.screenShot(path, x, y, screenW, screenH, targetW, targetH);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Fire-and-forget: if the service is missing or the call throws, the brightness value is
     * dropped and the caller gets no signal.
     */
    public void setBacklight(int brightness) {
        try {
            IDevicesManager service = getService();
            if (service != null) {
                service.setBacklight(brightness);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * -1 is the local fallback for an unreachable service or a failed call; any other value comes
     * from the service, so a -1 returned by the service itself looks the same.
     */
    public int replaceBootLogoAnimation(String patch, String bootPath) {
        int result = -1;
        try {
            IDevicesManager service = getService();
            if (service != null) {
                result = service.replaceBootLogoAnimation(patch, bootPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * From here on, methods check the field and call getService only for its side effect, then
     * take one snapshot of the field into a local. That snapshot is what is null-checked and
     * called, so binderDied clearing the field in between does not break the call. Falls back to
     * -1.
     */
    public int getProjectId() {
        int resultProjectId = -1;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultProjectId = proxy.getProjectId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultProjectId;
    }

    /**
     * Falls back to null, not an empty string, so callers must null-check the result before using
     * it.
     */
    public String getSn() {
        String resultSn = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultSn = proxy.getSn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultSn;
    }

    /**
     * Null fallback, as in getSn.
     */
    public String getUuId() {
        String resultUuId = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultUuId = proxy.getUuId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultUuId;
    }

    /**
     * Null fallback, as in getSn.
     */
    public String getDeviceName() {
        String resultDeviceName = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultDeviceName = proxy.getDeviceName();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultDeviceName;
    }

    /**
     * Forwards the name as given, including null or empty values; nothing is validated here, and a
     * failed call is silent.
     */
    public void setDeviceName(String deviceName) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setDeviceName(deviceName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Null fallback; the value is passed straight through from the service.
     */
    public String getHotspotSSid() {
        String resultSSid = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultSSid = proxy.getHotspotSSid();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultSSid;
    }

    /**
     * Null fallback. The value is returned to the caller as is and is not logged in this class.
     */
    public String getHotspotPwd() {
        String resultPwd = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultPwd = proxy.getHotspotPwd();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultPwd;
    }

    /**
     * Null fallback; no format check is made on the returned code.
     */
    public String getProjectionScreenCode() {
        String resultProjCode = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultProjCode = proxy.getProjectionScreenCode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultProjCode;
    }

    /**
     * Null fallback; the string is whatever the service returns, and nothing is parsed here.
     */
    public String getWeather() {
        String resultWeatherCode = null;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultWeatherCode = proxy.getWeather();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultWeatherCode;
    }

    /**
     * No screen state is tracked locally; read it back with getScreenStatus.
     */
    public void setScreenOn() {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setScreenOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Silent no-op when the service cannot be reached, like setScreenOn.
     */
    public void setScreenOff() {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setScreenOff();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * false is returned both when the service reports false and when it cannot be reached or the
     * call throws.
     */
    public boolean getScreenStatus() {
        boolean status = false;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                status = proxy.getScreenStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * A null or empty packageName is rejected before the service is touched, since
     * TextUtils.isEmpty treats both as empty. Each call wraps the listener in a new
     * IScreenStatusCallback.Stub, so registering twice for one package sends two distinct callback
     * objects to the service.
     */
    public void registerScreenStatusChargeListener(String packageName, IScreenStatusListener iScreenStatusListener) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "registerScreenStatusChargeListener:the packageName is empty");
                return;
            }

            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                // This stub is the object that crosses the process boundary. It keeps a strong
                // reference to the caller's listener for as long as the service holds it, and when
                // it is called from another process, screenStatusListener runs on a binder thread.
                proxy.registerScreenStatusChargeListener(packageName, new IScreenStatusCallback.Stub() {

                    @Override
                    public void screenStatusListener(boolean status) throws RemoteException {
                        // A null listener is accepted at registration; status events then still
                        // arrive but are dropped here.
                        if (iScreenStatusListener != null) {
                            iScreenStatusListener.screenStatusListener(status);
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unregistration is keyed by package name alone; no callback object is passed, so the service
     * decides which registrations to remove. The empty-name guard matches registration.
     */
    public void unregisterScreenStatusChargeListener(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "unregisterScreenStatusChargeListener:the packageName is empty");
                return;
            }
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.unregisterScreenStatusChargeListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Like the other open methods below, this returns nothing; if the service is unreachable, the
     * request is dropped silently.
     */
    public void openSettings (){
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.openSettings();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same silent-drop behaviour as openSettings.
     */
    public void openWhiteboard (){
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.openWhiteboard();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * The path is logged only when the service is reachable, just before it is forwarded
     * unchanged; a null path is forwarded as null.
     */
    public void openFileManager(String path) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                Log.d(TAG, "openFileManager:the path is "+path);
                proxy.openFileManager(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same silent-drop behaviour as openSettings.
     */
    public void openProjectionScreen (){
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.openProjectionScreen();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same silent-drop behaviour as openSettings.
     */
    public void openMoreApp(){
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.openMoreApp();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same silent-drop behaviour as openSettings.
     */
    public void openWelcomePage(){
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.openWelcomePage();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same silent-drop behaviour as openSettings.
     */
    public void openHomePage(){
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.openHomePage();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the flag only when the service is reachable, then forwards it; how the flag is acted on
     * is decided by the service.
     */
    public void openClearAPP(boolean isAutoClear) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }

            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                Log.d(TAG, "openClearAPP:the isAutoClear is "+isAutoClear);
                proxy.openClearAPP(isAutoClear);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty-string fallback rather than null, unlike getDeviceName.
     */
    public String getDeviceType() {
        String resultDeviceType = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultDeviceType = proxy.getDeviceType();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultDeviceType;
    }

    /**
     * Empty-string fallback when the service is unavailable or the call throws.
     */
    public String getNTPService() {
        String resultNtpService = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultNtpService = proxy.getNTPService();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultNtpService;
    }

    /**
     * false covers an unreachable service, a thrown RemoteException, or a false answer from the
     * service; the string is not checked here.
     */
    public boolean setNTPService(String service) {
        boolean resultNtpService = false;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultNtpService = proxy.setNTPService(service);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultNtpService;
    }

    /**
     * false is also the fallback, so it cannot by itself show that ADB is disabled.
     */
    public boolean isADBEnable() {
        boolean resultADBStatus = false;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultADBStatus = proxy.isADBEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultADBStatus;
    }

    /**
     * No confirmation is returned; call isADBEnable afterwards to see the result.
     */
    public void setADBEnable(boolean status) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setADBEnable(status);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year, month and day are forwarded as is; no range or calendar check happens here, so month
     * numbering follows whatever the service expects.
     */
    public void setDay(int year, int month, int day) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setDay(year, month, day);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hour and minute are sent; no seconds value is passed, and no range check happens here.
     */
    public void setTime(int hour, int minu) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setTime(hour, minu);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the flag; read it back with is24HourFormat.
     */
    public void set24HourFormat(boolean open) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.set24HourFormat(open);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The false fallback cannot be told apart from a real 12-hour setting.
     */
    public boolean is24HourFormat() {
        boolean flag = false;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                flag = proxy.is24HourFormat();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
    
    /**
     * The false fallback cannot be told apart from automatic time being off.
     */
    public boolean isAutoTime() {
        boolean flag = false;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                flag = proxy.isAutoTime();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Forwards the flag unchanged; no result is reported.
     */
    public void setAutoTime(boolean auto) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setAutoTime(auto);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-string fallback when the service is unavailable or the call throws.
     */
    public String getCurrentTimeZone() {
        String TimeZoneCode = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                TimeZoneCode = proxy.getCurrentTimeZone();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return TimeZoneCode;
    }

    /**
     * The zone string is forwarded unchanged; nothing here checks that it names a valid zone.
     */
    public void setTimeZone(String s) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setTimeZone(s);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-string fallback; the value is whatever the service returns.
     */
    public String getTimeType() {
        String resultTimeType = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultTimeType = proxy.getTimeType();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultTimeType;
    }

    /**
     * Forwards the string unchanged, with no check against the values getTimeType can return.
     */
    public void setTimeType(String timeType) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setTimeType(timeType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The false fallback also covers an unreachable service.
     */
    public boolean isUsbEnable() {
        boolean status = false;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                status = proxy.isUsbEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * No confirmation is returned; read the state back with isUsbEnable.
     */
    public void setUsbEnable(boolean status) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setUsbEnable(status);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-string fallback; the address format is whatever the service returns.
     */
    public String getMac() {
        String mac = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                mac = proxy.getMac();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mac;
    }
    
    /**
     * Empty-string fallback when the service is unavailable or the call throws.
     */
    public String getSystemVersion() {
        String SystemVersion = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                SystemVersion = proxy.getSystemVersion();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return SystemVersion;
    }


    /**
     * The level is forwarded without clamping; its range is set by the service.
     */
    public void setVolume(int level) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setVolume(level);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The string is passed through unchanged; its format is defined by the service.
     */
    public void setBootApp(String bootApkInfo) {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setBootApp(bootApkInfo);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-string fallback when the service is unavailable or the call throws.
     */
    public String getBootApp() {
        String packaginName = "";
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                packaginName = proxy.getBootApp();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return packaginName;
    }


    /**
     * -1L marks failure, so check for it before doing arithmetic. Example: with getSystemSpace
     * returning 64000 and getUsedSpace failing with -1, subtracting gives 64001.
     */
    public long getSystemSpace() {
        long resultForSystemSpace = -1L;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultForSystemSpace = proxy.getSystemSpace();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultForSystemSpace;
    }

    /**
     * Same -1L failure marker as getSystemSpace.
     */
    public long getUsedSpace() {
        long resultForUsedSpace = -1L;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultForUsedSpace = proxy.getUsedSpace();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultForUsedSpace;
    }

    /**
     * Taken from the service directly rather than computed here from the other two figures; -1L
     * marks failure.
     */
    public long getSurplusSpace() {
        long resultForSurplusSpace = -1L;
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                resultForSurplusSpace = proxy.getSurplusSpace();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultForSurplusSpace;
    }


    /**
     * Takes no argument; any change to the logging level happens on the service side.
     */
    public void setLogVLevel() {
        try {
            if (mTDeviceManagerProxy == null){
                getService();
            }
            IDevicesManager proxy = mTDeviceManagerProxy;
            if (proxy != null) {
                proxy.setLogVLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
}
