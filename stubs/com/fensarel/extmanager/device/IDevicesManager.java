// Stand-in for the vendor ext service's device-management interface (the vendor library cannot
// be had), with the calls TDeviceManager makes. The stand-in service (DevicesService) runs in
// this process, so Stub.asInterface hands back the local object; there is no cross-process proxy.
package com.fensarel.extmanager.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.fensarel.extmanager.device.callback.IScreenStatusCallback;

/**
 * Declares the device-management calls as a binder interface whose Stub only attaches its
 * descriptor and resolves binders that live in this process.
 */
public interface IDevicesManager extends IInterface {

    String getTopPackage() throws RemoteException;

    String getTopActivity() throws RemoteException;

    boolean screenShot(String path, int x, int y, int screenW, int screenH, int targetW, int targetH) throws RemoteException;

    void setBacklight(int brightness) throws RemoteException;

    int replaceBootLogoAnimation(String logoPath, String animationPath) throws RemoteException;

    int getProjectId() throws RemoteException;

    String getSn() throws RemoteException;

    String getUuId() throws RemoteException;

    String getDeviceName() throws RemoteException;

    void setDeviceName(String name) throws RemoteException;

    String getHotspotSSid() throws RemoteException;

    String getHotspotPwd() throws RemoteException;

    String getProjectionScreenCode() throws RemoteException;

    String getWeather() throws RemoteException;

    void setScreenOn() throws RemoteException;

    void setScreenOff() throws RemoteException;

    boolean getScreenStatus() throws RemoteException;

    void registerScreenStatusChargeListener(String packageName, IScreenStatusCallback callback) throws RemoteException;

    void unregisterScreenStatusChargeListener(String packageName) throws RemoteException;

    void openSettings() throws RemoteException;

    void openWhiteboard() throws RemoteException;

    void openFileManager(String path) throws RemoteException;

    void openProjectionScreen() throws RemoteException;

    void openMoreApp() throws RemoteException;

    void openWelcomePage() throws RemoteException;

    void openHomePage() throws RemoteException;

    void openClearAPP(boolean autoClear) throws RemoteException;

    String getDeviceType() throws RemoteException;

    String getNTPService() throws RemoteException;

    boolean setNTPService(String server) throws RemoteException;

    boolean isADBEnable() throws RemoteException;

    void setADBEnable(boolean enable) throws RemoteException;

    void setDay(int year, int month, int day) throws RemoteException;

    void setTime(int hour, int minute) throws RemoteException;

    void set24HourFormat(boolean on) throws RemoteException;

    boolean is24HourFormat() throws RemoteException;

    boolean isAutoTime() throws RemoteException;

    void setAutoTime(boolean auto) throws RemoteException;

    String getCurrentTimeZone() throws RemoteException;

    void setTimeZone(String timeZone) throws RemoteException;

    String getTimeType() throws RemoteException;

    void setTimeType(String timeType) throws RemoteException;

    boolean isUsbEnable() throws RemoteException;

    void setUsbEnable(boolean enable) throws RemoteException;

    String getMac() throws RemoteException;

    String getSystemVersion() throws RemoteException;

    void setVolume(int level) throws RemoteException;

    void setBootApp(String bootApp) throws RemoteException;

    String getBootApp() throws RemoteException;

    long getSystemSpace() throws RemoteException;

    long getUsedSpace() throws RemoteException;

    long getSurplusSpace() throws RemoteException;

    void setLogVLevel() throws RemoteException;

    abstract class Stub extends Binder implements IDevicesManager {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.device.IDevicesManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDevicesManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, unlike AIDL-generated stubs, which
            // wrap such a binder in a proxy; this Stub also has no onTransact, so incoming
            // transactions never reach these methods.
            return local instanceof IDevicesManager ? (IDevicesManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
