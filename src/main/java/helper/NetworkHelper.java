/*
 * Drives one status icon from wired and Wi-Fi state, giving wired precedence. It creates an
 * EthHelper and a WifiStatusHelper with itself as listener, forwards lifecycle calls to both, and
 * redraws the icon when either reports a change.
 */
package helper;

import android.app.Activity;
import android.widget.ImageView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseHelper;

public class NetworkHelper extends BaseHelper implements EthHelper.OnEthChanged, WifiStatusHelper.OnWifiChanged {

    private EthHelper ethHelper;

    private WifiStatusHelper wifiStatusHelper;

    private int wifiRes = 0;
    private boolean isEthInsert = false;
    ImageView networkStatusIcon;

    public NetworkHelper(Activity act,int iconId,boolean isNeedMac) {
        super(act);
        networkStatusIcon = act.findViewById(iconId);
        ethHelper = new EthHelper(act, this);
        // The constructor draws the icon at once, reading the cable state directly because
        // EthHelper reports nothing before its onResume.
        wifiStatusHelper = new WifiStatusHelper(act, this, isNeedMac);
        //判断是否插入网线
        isEthInsert = ethHelper.isConnect();

        refreshNetwork();
    }

    @Override
    public void onResume() {
        super.onResume();
        ethHelper.onResume();
        wifiStatusHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ethHelper.onPause();
        wifiStatusHelper.onPause();
    }


    //刷新网络状态：有线优先，其次wifi，都没有则显示无网络
    private void refreshNetwork() {
        // Example: cable in shows the wired icon; cable out with wifiRes set shows that resource;
        // both absent shows no_network.
        if (isEthInsert) {
            networkStatusIcon.setImageResource(R.drawable.compatur_net);

        } else if (wifiRes != 0) {
            networkStatusIcon.setImageResource(wifiRes);
        } else {
            networkStatusIcon.setImageResource(R.drawable.no_network);
        }
    }

    @Override
    public void onChanged(boolean isEthInsert) {
        this.isEthInsert = isEthInsert;
        refreshNetwork();
    }

    @Override
    public void onWifiRes(int res) {
        // The resource is stored even when wired is active, so it shows as soon as the cable is
        // removed.
        wifiRes = res;
        if (isEthInsert) {
            return;
        }
        refreshNetwork();
    }
}
