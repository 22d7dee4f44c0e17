package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * IPv4 address entry: the four number fields of IPView, plus the calls the Ethernet view and the
 * printer dialog make.
 */
public class IPAddressView extends IPView {

    public IPAddressView(Context context) {
        super(context);
    }

    public IPAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the address; an empty or null one clears the fields.
     */
    public void setTextIP(String ip) {
        setIp(ip);
    }

    public void clearIp() {
        setIp("");
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    /**
     * False makes the fields read-only (not focusable) while keeping their look.
     */
    public void setClickAble(boolean clickAble) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                child.setFocusable(clickAble);
                child.setFocusableInTouchMode(clickAble);
                child.setClickable(clickAble);
                ((EditText) child).setCursorVisible(clickAble);
            }
        }
    }

    /**
     * True when all four parts are numbers from 0 to 255.
     */
    public boolean isValid() {
        String[] parts = getIp().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (TextUtils.isEmpty(part) || !TextUtils.isDigitsOnly(part) || part.length() > 3
                    || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
