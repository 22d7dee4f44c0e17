/*
 * Hosts ReserveFragment in fl_reserve, and loads it only when findFragment reports none, so a
 * recreated activity does not add a second copy.
 */
package com.selvero.xyxpos.reserve.ui;

import android.os.Bundle;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.reserve.R;
import com.selvero.xyxpos.reserve.databinding.ActivityReserveBinding;

public class ReserveActivity extends BaseActivity<ActivityReserveBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (findFragment(ReserveFragment.class) == null) {
            loadRootFragment(R.id.fl_reserve, ReserveFragment.newInstance());
        }
    }

}
