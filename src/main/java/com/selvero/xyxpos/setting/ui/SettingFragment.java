/*
 * Builds a five-column grid of setting tiles chosen by device type and by whether the screen was
 * opened from login, and routes each tap. Device-level tiles open the matching system settings
 * screen, several tiles open their own dialog that is created on first use and then reused, and
 * the rest share one SettingDialog sized as a fraction of the display. Posted Wi-Fi state events
 * redraw the WLAN tile, and a forget-network event shows IgnoreWindow's view added straight to the
 * activity window. Closing the cash dialog redraws the whole grid.
 */
package com.selvero.xyxpos.setting.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.SimpleWifiBean;
import com.selvero.xyxpos.library.bean.WifiStateBean;
import com.selvero.xyxpos.library.dialog.DialogChangeInitCash;
import com.selvero.xyxpos.library.language.LanguageChangeDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.ScreenUtil;
import com.selvero.xyxpos.library.util.WifiScanResultUtil;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.decoration.MyCustomItemDecoration;
import com.selvero.xyxpos.setting.adapter.SettingAdapter;
import com.selvero.xyxpos.setting.bean.SettingBean;
import com.selvero.xyxpos.setting.bean.SettingItemType;
import com.selvero.xyxpos.setting.bean.ShowIgoneWifi;
import com.selvero.xyxpos.setting.databinding.FragmentSettingBinding;
import com.selvero.xyxpos.setting.dialog.DialogAdBack;
import com.selvero.xyxpos.setting.dialog.DialogHttpEnvConfig;
import com.selvero.xyxpos.setting.dialog.DialogJudgeScreenLock;
import com.selvero.xyxpos.setting.dialog.DialogSelfPrintHeader;
import com.selvero.xyxpos.setting.dialog.DialogStallConfig;
import com.selvero.xyxpos.setting.dialog.DialogSubScreenConfig;
import com.selvero.xyxpos.setting.dialog.DialogTariffConfig;
import com.selvero.xyxpos.setting.dialog.PrinterDialog;
import com.selvero.xyxpos.setting.dialog.SettingDialog;
import com.selvero.xyxpos.setting.dialog.TimeOutSettingDialog;
import com.selvero.xyxpos.setting.util.ViewDissmissListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseFragment<FragmentSettingBinding>
        implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Each dialog field stays null until its tile is first tapped; after that the same instance is
     * shown on later taps.
     */
    private DialogStallConfig dialogStallConfig;
    private DialogChangeInitCash dialogChangeInitCash;
    private DialogJudgeScreenLock dialogJudgeScreenLock;
    private DialogSelfPrintHeader selfPrintHeaderDialog;
    private DialogAdBack dialogAdBack;
    private DialogSubScreenConfig dialogSubScreenConfig;
    /**
     * When true, addData leaves out every device-specific tile.
     */
    private boolean isFromLoginPage;
    private DialogTariffConfig dialogTariffConfig;
    /**
     * The tile tapped last; showSettingDialog hands it to the shared dialog, so onClick must set
     * it first.
     */
    private SettingBean settingBean;
    private List<SettingBean> settingBeans = new ArrayList<>();
    private SettingAdapter settingAdapter;
    private SettingDialog settingDialog;
    private LanguageChangeDialog languageChangeDialog;
    private PrinterDialog printerDialog;
    private TimeOutSettingDialog timeOutSettingDialog;
    private DialogHttpEnvConfig httpEnvConfigDialog;
    private SimpleWifiBean simpleWifiBean;

    /**
     * The only place the flag is set; a fragment created any other way reads false, the field
     * default.
     */
    public static SettingFragment newInstance(boolean isFromLoginPage) {
        SettingFragment fragment = new SettingFragment();
        fragment.setFromLogin(isFromLoginPage);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before showData, which attaches the adapter to the RecyclerView whose
        // layout manager initView sets.
        initView();

        addData();
        showData();
    }

    private void setFromLogin(boolean isFromLoginPage) {
        this.isFromLoginPage = isFromLoginPage;
    }

    private void initView() {
        getBinding().tvVersion.setText(LibAppUtils.getMachineInfo(_mActivity));
        // Five columns: the twelve tiles of a POS not opened from login lay out as rows of 5, 5
        // and 2.
        getBinding().rvSetting.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        getBinding().rvSetting.addItemDecoration(
                new MyCustomItemDecoration(
                        (int) this.getResources().getDimension(R.dimen.dp_0),
                        (int) this.getResources().getDimension(R.dimen.dp_14),
                        (int) this.getResources().getDimension(R.dimen.dp_0),
                        (int) this.getResources().getDimension(R.dimen.dp_16)
                ));
    }

    /**
     * Rebuilds the tile list in a fixed order: VOICE, LIGHT and WLAN always come first, TIME is
     * skipped only on a waiter device, device-specific tiles follow only when not opened from
     * login, and LANGUAGE, VERSION and REBOOT always end the list. For example a POS not opened
     * from login gets 3 + 1 + 5 + 3 = 12 tiles, a KDS gets 3 + 1 + 3 + 3 = 10, and a waiter opened
     * from login gets 3 + 3 = 6.
     */
    private void addData() {
        settingBeans = new ArrayList<>();
        boolean isWaiter = BaseApplication.baseApplication.getDeviceType() == HttpMethodParams.Device.Value.Type.WAITER;
        boolean isKds = BaseApplication.baseApplication.getDeviceType() == HttpMethodParams.Device.Value.Type.KDS;
        boolean isPos = BaseApplication.baseApplication.getDeviceType() == HttpMethodParams.Device.Value.Type.POS;
        boolean isSettingModule = TextUtils.equals(BaseApplication.baseApplication.getPackageName(), ConfigUtil.PACKAGE_SETTING);
        settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_sound, SettingItemType.VOICE));
        settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_light, SettingItemType.LIGHT));
        // WLAN stays third, at index 2, in every list; setEvent relies on that position.
        settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_wifi, SettingItemType.WLAN));
        if (!isWaiter) {
            settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_time, SettingItemType.TIME));
        }
        // A device type matching none of the three flags gets no device-specific tiles here.
        if (!isFromLoginPage) {
            if (isPos) {
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_cash_box, SettingItemType.CASH_BOX));
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_pwd, SettingItemType.PASSWORD));
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.icon_store_config, SettingItemType.TARIFF_CONFIG));
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_second_screen, SettingItemType.SUB_SCREEN));
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.icon_ad_back, SettingItemType.SUB_BACK));
            }
            if (isWaiter) {
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_pwd, SettingItemType.PASSWORD));
            }
            if (isKds) {
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_stall, SettingItemType.STALL_CONFIG));
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_printer, SettingItemType.PRINTER));
                settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_timeout, SettingItemType.TIMEOUT_SETTING));
            }
        }
        settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_language, SettingItemType.LANGUAGE));
        settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_version, SettingItemType.VERSION));
        settingBeans.add(new SettingBean(com.selvero.xyxpos.setting.R.drawable.ic_setting_reboot, SettingItemType.REBOOT));
    }

    /**
     * The first call creates the adapter over settingBeans; later calls just notify it that its
     * data changed.
     */
    private void showData() {
        if (settingAdapter == null) {
            settingAdapter = new SettingAdapter(settingBeans, this);
            getBinding().rvSetting.setAdapter(settingAdapter);
        } else {
            settingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tile view carries its SettingBean as tag. The chosen type either returns early
        // after opening a system screen or its own dialog, or falls through with a width and
        // height fraction for the shared dialog; types without a case keep 0.5 and 0.5.
        settingBean = ((SettingBean) v.getTag());
        float widthPer = 0.5f;
        float hightPer = 0.5f;
        if (settingBean.type == SettingItemType.TIME) {
            // Every system-settings branch returns, so the shared dialog is never shown for these
            // tiles.
            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            BaseApplication.hideNav(false);
            return;
        } else if (settingBean.type == SettingItemType.WLAN) {
            startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
            BaseApplication.hideNav(false);
            return;
        } else if (settingBean.type == SettingItemType.LIGHT) {
            startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
            BaseApplication.hideNav(false);
            return;
        } else if (settingBean.type == SettingItemType.BLUETOOTH) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            BaseApplication.hideNav(false);
            return;
        } else if (settingBean.type == SettingItemType.VOICE) {
            startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
            BaseApplication.hideNav(false);
            return;
        } else if (settingBean.type == SettingItemType.SELF_PRINTER_HEADER) {
            if (selfPrintHeaderDialog == null) {
                selfPrintHeaderDialog = new DialogSelfPrintHeader(_mActivity);
            }
            selfPrintHeaderDialog.show();
            return;
        } else if (settingBean.type == SettingItemType.STALL_CONFIG) {
            if (dialogStallConfig == null) {
                dialogStallConfig = new DialogStallConfig(_mActivity);
            }
            dialogStallConfig.show();
            return;
        } else if (settingBean.type == SettingItemType.SUB_BACK) {
            if (dialogAdBack == null) {
                dialogAdBack = new DialogAdBack(_mActivity);
            }
            dialogAdBack.show();
            return;
        } else if (settingBean.type == SettingItemType.CASH_BOX) {
            // Only this dialog gets the fragment as dismiss listener, so closing it redraws the
            // whole grid through onDismiss.
            if (dialogChangeInitCash == null) {
                dialogChangeInitCash = new DialogChangeInitCash(_mActivity, new DialogChangeInitCash.OnCashChanged() {

                    @Override
                    public void successChange() {

                    }
                });
                dialogChangeInitCash.setOnDismissListener(this);
            }
            dialogChangeInitCash.show();
            return;
        } else if (settingBean.type == SettingItemType.LANGUAGE) {
            if (languageChangeDialog == null) {
                languageChangeDialog = new LanguageChangeDialog(_mActivity);
            }
            languageChangeDialog.show();
            return;
        } else if (settingBean.type == SettingItemType.PRINTER) {
            if (printerDialog == null) {
                printerDialog = new PrinterDialog(_mActivity);
            }
            printerDialog.show();
            return;
        } else if (settingBean.type == SettingItemType.TIMEOUT_SETTING) {
            if (timeOutSettingDialog == null) {
                timeOutSettingDialog = new TimeOutSettingDialog(_mActivity);
            }
            timeOutSettingDialog.show();
            return;
        } else if (settingBean.type == SettingItemType.HTTP_ENV_CONFIG) {
            if (httpEnvConfigDialog == null) {
                httpEnvConfigDialog = new DialogHttpEnvConfig(_mActivity);
            }
            httpEnvConfigDialog.show();
            return;
        } else if (settingBean.type == SettingItemType.PASSWORD) {
            if (dialogJudgeScreenLock == null) {
                dialogJudgeScreenLock = new DialogJudgeScreenLock(_mActivity);
            }
            dialogJudgeScreenLock.show();
            return;
        } else if (settingBean.type == SettingItemType.ACCOUNT) {
            widthPer = 0.386f;
            hightPer = 0.35f;
        } else if (settingBean.type == SettingItemType.REBOOT) {
            widthPer = 0.4f;
            hightPer = 0.3f;
        } else if (settingBean.type == SettingItemType.VERSION || settingBean.type == SettingItemType.STALL_CONFIG) {
            widthPer = 0.52f;
            hightPer = 0.63f;
        } else if (settingBean.type == SettingItemType.SUB_SCREEN) {
            widthPer = 0.4f;
            hightPer = 0.5f;
        } else if (settingBean.type == SettingItemType.TARIFF_CONFIG) {
            widthPer = 0.5f;
            hightPer = 0.8f;
        }
        showSettingDialog((int) (ScreenUtil.getDisplayWidth() * (widthPer)), (int) (ScreenUtil.getDisplayHeight() * hightPer));
    }

    /**
     * One SettingDialog is created lazily and reused for every tile type that falls through
     * onClick; each call resets its size and data before showing it.
     */
    private void showSettingDialog(int width, int height) {
        if (settingDialog == null) {
            settingDialog = new SettingDialog(_mActivity, new ViewDissmissListener() {

                @Override
                public void viewDiss(SettingItemType settingItemType) {
                    // Walks the whole list, finds the list position of each tile whose type
                    // matches the closed view, and passes the layout child at that same position
                    // to the adapter to redraw. A type absent from the list updates nothing.
                    for (SettingBean settingBeanLong : settingBeans) {
                        if (settingBeanLong.type == settingItemType) {
                            int index = settingBeans.indexOf(settingBeanLong);
                            View view = getBinding().rvSetting.getLayoutManager().getChildAt(index);
                            settingAdapter.updateItem(view, settingItemType);
                        }
                    }
                }
            });
        }
        // If either size is 0 after truncation, the dialog takes its default size instead of a
        // computed one.
        if (width == 0 || height == 0) {
            settingDialog.setDefaultSize();
        } else {
            settingDialog.setWindowSize(width, height);
        }
        settingDialog.setData(settingBean);
        settingDialog.show();
    }

    /**
     * EventBus delivers each posted WifiStateBean here; setEvent is public, so the same refresh
     * can also be run without an event.
     */
    @Subscribe
    public void onEvent(WifiStateBean state) {
        setEvent(state);
    }

    /**
     * Redraws the WLAN tile, returning without effect before the adapter exists, when the
     * RecyclerView has no layout manager, or before any child has been laid out.
     */
    public void setEvent(WifiStateBean state) {
        if (settingAdapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getBinding().rvSetting.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        // Child 2 is taken as the WLAN tile because addData always puts VOICE, LIGHT and WLAN
        // first; the state argument itself is not read.
        View view = getBinding().rvSetting.getLayoutManager().getChildAt(2);
        settingAdapter.updateItem(view, SettingItemType.WLAN);
    }

    @Subscribe
    public void onForgetEvent(ShowIgoneWifi wifi) {
        // The network is kept in a field so the popup's onIgnore acts on the latest event; a null
        // network shows no popup.
        simpleWifiBean = wifi.simpleWifiBean;
        if (simpleWifiBean == null) {
            return;
        }
        showIgonePop();
    }

    /**
     * Created on the first forget event and reused; its content view is added to and removed from
     * the activity window directly instead of being shown as a popup.
     */
    IgnoreWindow ignoreWindow = null;

    private void showIgonePop() {
        if (ignoreWindow == null) {
            ignoreWindow = new IgnoreWindow(_mActivity, new IgnoreWindow.Callback() {
                @Override
                public void onIgnore() {
                    // Reads simpleWifiBean at click time, so after several events the last posted
                    // network is the one removed by its SSID.
                    if (simpleWifiBean == null) {
                        return;
                    }
                    WifiManager wifiManager = (WifiManager) _mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                    WifiScanResultUtil.removeNet(wifiManager, simpleWifiBean.SSID);
                }

                @Override
                public void onDissmiss() {
                    // IgnoreWindow calls onDissmiss before onIgnore, so the view is detached
                    // before the network is removed. removeView throws if the view is not
                    // attached, which is caught and printed.
                    WindowManager windowManager = _mActivity.getWindowManager();
                    try {
                        windowManager.removeView(ignoreWindow.getContentView());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ignoreWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ignoreWindow.setWidth((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_600));
        }
        // Fresh layout params on each call: RGBA_8888 format, anchored at the bottom centre, and
        // not focusable so key input stays with the activity window. If the view is already
        // attached, addView throws, which is caught and printed, so a second event while the popup
        // is up only updates the stored network.
        WindowManager windowManager = _mActivity.getWindowManager();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        try {
            windowManager.addView(ignoreWindow.getContentView(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reached only through dialogChangeInitCash, the one dialog registered with this listener
     * here; by then the adapter exists because the tap came through it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        settingAdapter.notifyDataSetChanged();
    }
}
