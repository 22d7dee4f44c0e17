/*
 * Hosts the handover screen. It places HandoverFragment in the fl_handover container and makes the
 * module title act as a back button.
 */
package com.selvero.xyxpos.handover.ui;

import android.os.Bundle;
import android.view.View;

import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.handover.databinding.ActivityHandoverBinding;
import com.selvero.xyxpos.library.base.BaseActivity;

public class HandoverActivity extends BaseActivity<ActivityHandoverBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root fragment is loaded only when findFragment reports no HandoverFragment, so
        // recreating the activity does not stack a second copy.
        if (findFragment(HandoverFragment.class) == null) {
            loadRootFragment(R.id.fl_handover, HandoverFragment.newInstance());
        }
        getBinding().tvHandoverModuleTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_handover_module_title) {
            // A tap on the title goes through the same path as the system back action.
            onBackPressedSupport();
        }
    }

}
