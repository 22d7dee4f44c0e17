package com.selvero.xyxpos.library.util.input;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Puts a MyDecimalDigitsInputFilter on an EditText.
 */
public class DecimalDigitsInputFilter {

    /**
     * Limits the field to intNums integer digits and digNums decimal digits, replacing its
     * filters, so calling it again on a reused field does not stack filters.
     */
    public static void setDecimalFilter(EditText editText, int intNums, int digNums) {
        editText.setFilters(new InputFilter[]{new MyDecimalDigitsInputFilter(intNums, digNums)});
    }
}
