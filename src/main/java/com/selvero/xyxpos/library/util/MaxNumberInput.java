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

            // The new input is checked against the text that would result from the edit.
            // Returning "" rejects the keystroke when the number would exceed maxNumber; returning
            // null keeps deletions as they are.
            CharSequence text = TextUtils.concat(dest.subSequence(0, dstart), source.subSequence(start, end), dest.subSequence(dend, dest.length()));
            int value = StringUtils.parseInt(text.toString());

            return value > maxNumber ? "" : source;
        } else {
            return null;
        }
    }
}
