/*
 * Shows a network settings dialog with three tabs: wireless LAN, phone and wired line. Each tab is
 * backed by its own child view in the binding. The constructor hides the last activity's soft
 * keyboard and makes this dialog the tab selector's listener, so every tab change arrives in
 * getSelection, which shows one child view and hides the other two. The Wi-Fi view gets extra
 * lifecycle calls: its list is refreshed on show and when its tab is chosen, and it is dismissed
 * and destroyed along with the dialog. The Ethernet view is also destroyed with the dialog.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogNetConnectBinding;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.MySelectionMultiView;

public class DialogNetConnect extends BaseViewBindingDialog<DialogNetConnectBinding> implements MySelectionMultiView.OnChangeSelection {
    /**
     * The array order fixes the tab positions that getSelection handles: 0 is the wireless LAN
     * label, 1 the phone label and 2 the line label.
     */
    private String[] netTypes = new String[]{StringUtils.getString(R.string.net_wlan), StringUtils.getString(R.string.net_phone), StringUtils.getString(R.string.net_line)};

    public DialogNetConnect(Context context) {
        super(context);
        InputMethodUtils.hideSoftInput(BaseApplication.baseApplication.getLastActivity());
        initView();
    }

    public void initView() {
        LayoutInflater mInflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflater is fetched only for this check. If it is null, the selection listener is
        // never set and none of the child views are initialized.
        if (mInflater == null) return;
        getBinding().tlNet.setSelectionListener(this);
        getBinding().tlNet.setString(netTypes);
        getBinding().tlNet.init();
        getBinding().wifiView.init();
        getBinding().phoneView.init();
        getBinding().ethView.initView();

    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show, so the Wi-Fi list is rescanned every time the dialog
        // reappears, not only when it is first built.
        getBinding().wifiView.refreshWifiList();
    }

    @Override
    protected float getWidth() {
        return 0.5f;
    }

    @Override
    protected float getHeight() {
        return 0.5f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    /**
     * The keyboard is hidden first so input from the previous tab does not stay open. Positions
     * other than 0, 1 and 2 match no branch and leave visibility unchanged.
     */
    @Override
    public void getSelection(int position) {
        InputMethodUtils.hideSoftInput(BaseApplication.baseApplication.getLastActivity());
        if (position == 0) {
            getBinding().phoneView.setVisibility(View.GONE);
            getBinding().ethView.setVisibility(View.GONE);
            getBinding().wifiView.setVisibility(View.VISIBLE);
            // Only the Wi-Fi tab reloads its list when it is entered; the phone and Ethernet views
            // are just made visible.
            getBinding().wifiView.refreshWifiList();
        } else if (position == 1) {
            getBinding().phoneView.setVisibility(View.VISIBLE);
            getBinding().ethView.setVisibility(View.GONE);
            getBinding().wifiView.setVisibility(View.GONE);
        } else if (position == 2) {
            getBinding().phoneView.setVisibility(View.GONE);
            getBinding().ethView.setVisibility(View.VISIBLE);
            getBinding().wifiView.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each dismiss of the dialog also dismisses the Wi-Fi view, after the base dismiss has
        // run.
        getBinding().wifiView.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the Wi-Fi and Ethernet views are released here; the phone view gets no destroy
        // call.
        getBinding().wifiView.onDestroy();
        getBinding().ethView.onDestroy();
    }
}
