/*
 * Reports changes in the eth0 wired-link state to an OnEthChanged listener while its host is
 * resumed. A connectivity broadcast receiver is registered in onResume and removed in onPause.
 * Each ethernet broadcast re-checks eth0, and the last known state filters out repeats so the
 * listener hears only real transitions.
 */
package helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvero.xyxpos.library.base.BaseHelper;
import com.selvero.xyxpos.library.util.NetworkUtil;

public class EthHelper extends BaseHelper {

    private OnEthChanged onEthChanged;
    /**
     * Last reported state. It starts false, so the first connected check fires
     * onChanged(true).
     */
    private boolean isEth0Connect = false;

    /**
     * The listener may be null; refreshEth0Status then updates state without reporting.
     */
    public EthHelper(Activity act,OnEthChanged onEthChanged) {
        super(act);
        this.onEthChanged = onEthChanged;
    }

    @Override
    public void onResume() {
        registerEthStatus();
        // The check after registering catches cable changes that happened while paused.
        refreshEth0Status();
    }

    @Override
    public void onPause() {
        // onPause must follow an onResume, since unregisterReceiver throws for a receiver that is
        // not registered.
        unRegisterEth();

    }
    public boolean isConnect(){
        return NetworkUtil.isInterfaceConnect("eth0");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 监听网络变化，只处理以太网的变化
     */
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Only ethernet-type network info triggers a check; Wi-Fi and other broadcasts are
            // ignored.
            if (ConnectivityManager.TYPE_ETHERNET == info.getType()) {
                refreshEth0Status();
            }

        }
    };

    private void registerEthStatus() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(netReceiver, filter);

    }

    private void unRegisterEth() {
        context.unregisterReceiver(netReceiver);
    }

    private void refreshEth0Status() {
        boolean eth0Connect = isConnect();
        // Example: state false and check true fires onChanged(true); a second true check returns
        // here with no callback.
        if (isEth0Connect == eth0Connect) {
            return;
        }
        isEth0Connect = eth0Connect;
        if(onEthChanged != null){
            onEthChanged.onChanged(eth0Connect);
        }

    }

    public interface OnEthChanged{
        void onChanged(boolean isConnect);
    }
}
