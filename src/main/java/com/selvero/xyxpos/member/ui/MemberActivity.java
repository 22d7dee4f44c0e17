/*
 * Hosts the member module as its own screen: on creation it loads a MemberFragment into the
 * fl_member container, and tapping the module title acts as a back press.
 */
package com.selvero.xyxpos.member.ui;

import android.os.Bundle;
import android.view.View;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.member.R;
import com.selvero.xyxpos.member.databinding.ActivityMemberBinding;

/**
 * 会员模块单独页面
 */
public class MemberActivity extends BaseActivity<ActivityMemberBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading is skipped when a MemberFragment is already found, so a restored fragment is not
        // stacked under a second copy.
        if (findFragment(MemberFragment.class) == null) {
            loadRootFragment(R.id.fl_member, MemberFragment.newInstance());
        }
        getBinding().tvMemberModuleTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_member_module_title) {
            onBackPressedSupport();
        }
    }
}
