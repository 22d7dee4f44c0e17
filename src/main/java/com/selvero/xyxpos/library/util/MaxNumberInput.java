package com.selvero.xyxpos.library.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class MaxNumberInput implements InputFilter {

    private int maxNumber;

    public MaxNumberInput(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!TextUtils.isEmpty(source)) {

            // The new input is checked as if it were appended to the end of the current text.
            // Returning "" rejects the keystroke when the number would exceed maxNumber; returning
            // null keeps deletions as they are.
            CharSequence text = TextUtils.concat(dest.toString(), source);
            int value = StringUtils.parseInt(text.toString());

            return value > maxNumber ? "" : source;
        } else {
            return null;
        }
    }
}
