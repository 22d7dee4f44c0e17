/*
 * Input filter that lets inserted text through only when it consists solely of digits 0-9;
 * otherwise it drops the text and shows a toast.
 */
package com.selvero.xyxpos.library.util.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;

public class NumberOnlyInputFilter implements InputFilter {
    private static final String reg="[0-9]";
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion and is always allowed.
        if(TextUtils.isEmpty(source))
            return null;
        else{
            // The whole insertion must be digits, so pasting "12a" drops all three characters
            // instead of keeping "12".
            if (!source.toString().matches(reg + "+")) {
                //输入了非法字符，弹个toast提示用户
                Toaster.show(BaseApplication.baseApplication.getLastActivity().getString(R.string.warning_only_support_number));
                return "";
            }
            else {
                return null;
            }
        }
    }
}
