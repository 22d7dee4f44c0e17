/*
 * Collects a Wi-Fi password for one AccessPoint in a dialog, then hands that point, with its
 * password set, to a ConnectListener. initData reads the point's SSID for the title, so
 * setAccessPoint must come before it. A TextWatcher makes the connect button clickable only at
 * eight or more characters. The show/hide choice is stored through SpUtil, so later dialogs open
 * in the same mode. The title's SSID is cut to 20 GB2312 bytes with an ellipsis.
 */
package com.selvero.xyxpos.library.wifi;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.WifiPasswordDialogBinding;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;
import com.selvero.xyxpos.library.util.input.NoChineseInput;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiPswDialog extends BaseViewBindingDialog<WifiPasswordDialogBinding> implements View.OnClickListener {

    private AccessPoint accessPoint;
    private ConnectListener connectListener;
    /**
     * Runs after every edit. The eye icon shows only for a non-empty field. At 8 or more
     * characters the connect button gets this dialog as listener and the active look; below that
     * its listener is removed, so it can't fire.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                getBinding().ivShowPass.setVisibility(View.VISIBLE);
            } else {
                getBinding().ivShowPass.setVisibility(View.GONE);
            }

            if (s.length() > 7) {
                getBinding().tvPasswordViewConnect.setTextColor(getContext().getResources().getColor(R.color.color_19191c));
                getBinding().tvPasswordViewConnect.setOnClickListener(WifiPswDialog.this);
                getBinding().tvPasswordViewConnect.setBackgroundResource(R.drawable.bg_pass_complete_simon);
            } else {
                getBinding().tvPasswordViewConnect.setTextColor(getContext().getResources().getColor(R.color.color_19191c_60));
                getBinding().tvPasswordViewConnect.setOnClickListener(null);
                getBinding().tvPasswordViewConnect.setBackgroundResource(R.drawable.bg_pass_input_simon);
            }
        }
    };

    public WifiPswDialog(Context context) {
        super(context);

    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 1f;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }

    /**
     * 判断是否含有中文
     */
    public static boolean isContainChinese(String str) {
        // find() succeeds on the first match anywhere, so one character in the pattern's range is
        // enough.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        boolean flg = false;
        if (matcher.find()) flg = true;
        return flg;
    }

    /**
     * 判断是否含有字母
     */
    public static boolean isContainLetters(String str) {
        // Scans (char) 65–90 and 97–122, the ASCII letters 'A'–'Z' and 'a'–'z', by substring
        // search. A non-ASCII letter therefore returns false.
        for (int i = 65; i <= 90; i++) {
            if (str.contains(String.valueOf((char) i))) {
                return true;
            }
        }
        for (int i = 97; i <= 122; i++) {
            if (str.contains(String.valueOf((char) i))) {
                return true;
            }
        }

        return false;
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setAccessPoint(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }

    public void initViews() {
        getBinding().ivShowPass.setOnClickListener(this);
        getBinding().rlOut.setOnClickListener(this);
        // Starts from the saved preference, so the field matches the toggle icon.
        showPassCode(SpUtil.getInstance().isPassShown());
        getBinding().etPass.addTextChangedListener(watcher);
    }

    private void showPassCode(boolean isShow) {
        getBinding().ivShowPass.setImageResource(isShow ? R.mipmap.pass_hide_grey : R.mipmap.pass_show_grey);
        getBinding().etPass.setInputType(isShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Moves the cursor to the end of the current text after the input type changes.
        getBinding().etPass.setSelection(getBinding().etPass.getText().length());
    }

    public void initData() {
        try {
            getBinding().title.setText(StringUtils.getString(R.string.input_wifi_title, truncateTo20Bytes(accessPoint.ssid)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Opens with the button unclickable and the field empty, so the watcher's length rule
        // governs from the first keystroke.
        getBinding().tvPasswordViewConnect.setOnClickListener(null);
        getBinding().etPass.setText("");
        getBinding().etPass.setFilters(new InputFilter[]{new NoChineseInput()});

    }

    @Override
    public void onClick(View v) {
        // Taps that LibAppUtils.isFastClick flags are ignored, so a double tap won't send the
        // connect twice.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_password_view_connect) {
            // The password is written into the same AccessPoint the listener then receives.
            accessPoint.setPassword(getBinding().etPass.getText().toString());
            if (connectListener != null) {
                connectListener.onWifiConnect(accessPoint);
            }
            getBinding().etPass.setText("");
            dismiss();

        } else if (id == R.id.iv_show_pass) {
            boolean passShown = SpUtil.getInstance().isPassShown();
            SpUtil.getInstance().setPassShown(!passShown);
            showPassCode(!passShown);

        } else if (id == R.id.rl_out) {
            dismiss();

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodUtils.hideSoftInput(BaseApplication.baseApplication.getLastActivity());
    }


    /**
     * 判断汉字存储截取不足20个字符
     *
     * @return java.lang.String
     **/
    private String truncateTo20Bytes(String str) throws UnsupportedEncodingException {
        // GB2312 uses one byte per ASCII character and two per Chinese one. Example: a 25-letter
        // SSID is 25 bytes, so the first 20 decode to 20 letters; the last is a letter, so '…' is
        // appended. If the last kept character is anything else, such as a digit or a character
        // split by the cut (decoded as a replacement), it is dropped before '…'. SSIDs of 20 bytes
        // or fewer return unchanged.
        byte[] bytesNew = str.getBytes("gb2312");
        if (bytesNew.length > 20) {
            byte[] bytes = subBytes(bytesNew, 0, 20);
            str = gbToString(bytes);
            String laterChar = String.valueOf(str.charAt(str.length() - 1));
            boolean containChinese = isContainChinese(laterChar);
            boolean containLetters = isContainLetters(laterChar);
            if (containChinese || containLetters) {
                str = str + "…";
            } else {
                str = str.substring(0, str.length() - 1) + "…";
            }
        }
        return str;
    }

    /**
     * 截取byte数组   不改变原数组
     *
     * @param b      原数组
     * @param off    偏差值（索引）
     * @param length 长度
     * @return 截取后的数组
     */
    private byte[] subBytes(byte[] b, int off, int length) {
        // off plus length must not exceed b.length, or arraycopy throws; the caller only passes
        // arrays longer than 20.
        byte[] b1 = new byte[length];
        System.arraycopy(b, off, b1, 0, length);
        return b1;
    }


    /**
     * bytes转换成汉字
     *
     * @param data GB2312字节数组
     * @return String 结果字符串
     */
    private String gbToString(byte[] data) {
        // Returns null when decoding throws, since the exception is swallowed.
        String result = null;
        try {
            result = new String(data, "gb2312");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }


    public interface ConnectListener {
        void onWifiConnect(AccessPoint accessPoint);
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }


}
