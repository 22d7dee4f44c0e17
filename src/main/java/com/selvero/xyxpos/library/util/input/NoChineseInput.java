/*
 * Input filter that strips every character outside an allowed set from inserted text and shows a
 * toast when anything was removed.
 */
package com.selvero.xyxpos.library.util.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;

public class NoChineseInput implements InputFilter {
    /**
     * Negated class: matches anything but ASCII letters, digits and the listed ASCII and
     * full-width punctuation, so spaces are removed too.
     */
    private static final String reg="[^a-zA-Z,.?:!，。？：！@#$%^&*+_0-9]";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(!TextUtils.isEmpty(source)) {
            String newSource = source.toString().replaceAll(reg, "");
            if(!TextUtils.equals(newSource,source)){
                Toaster.show(BaseApplication.baseApplication.getLastActivity().getString(R.string.warning_only_support_num_letter));
            }
            // The stripped text replaces the insertion, so typing "a中b" enters "ab".
            return newSource;
        }
        else
            return null;
    }
}
