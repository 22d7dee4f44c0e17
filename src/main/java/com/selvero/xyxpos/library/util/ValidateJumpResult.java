/*
 * Treats empty text as success and returns true; any other text is shown as a toast and returns
 * false.
 */
package com.selvero.xyxpos.library.util;

import android.text.TextUtils;

import com.selvero.xyxpos.library.toast.Toaster;

public class ValidateJumpResult {

    public static boolean validateJumpResult(String msgOrString) {
        if (TextUtils.isEmpty(msgOrString)) {
            return true;
        }
        Toaster.show(msgOrString);

        return false;
    }
}
