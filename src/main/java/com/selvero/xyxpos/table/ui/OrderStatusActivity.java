/*
 * An activity bound to ActivityOrderStatusBinding whose onCreate only defers to BaseActivity and
 * adds no behaviour.
 */
package com.selvero.xyxpos.table.ui;

import android.os.Bundle;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.table.databinding.ActivityOrderStatusBinding;

public class OrderStatusActivity extends BaseActivity<ActivityOrderStatusBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
