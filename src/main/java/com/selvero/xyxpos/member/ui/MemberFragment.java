/*
 * Builds the member module's main screen: a ViewPager with tabs whose page list holds a single
 * MemberListFragment, a debounced search box, and an add button that opens a MemberInfoDialog. The
 * memberListFragment field is the shared hub: initSupportFragmentList assigns it, and the search
 * listener, the dialog callback and onHiddenChanged all route their work to it. Whenever this
 * fragment becomes visible again, the current search text is re-applied so the list is refreshed.
 */
package com.selvero.xyxpos.member.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.DebounceEditText;
import com.selvero.xyxpos.member.R;
import com.selvero.xyxpos.member.adapter.MemberMenuAdapter;
import com.selvero.xyxpos.member.databinding.FragmentMemberBinding;
import com.selvero.xyxpos.member.dialog.MemberInfoDialog;
import com.selvero.xyxpos.member.fragment.MemberConsumptionFragment;
import com.selvero.xyxpos.member.fragment.MemberIncomeFragment;
import com.selvero.xyxpos.member.fragment.MemberListFragment;
import com.selvero.xyxpos.member.interfaces.OnMemberChangeListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 会员模块主页面
 */
public class MemberFragment extends BaseFragment<FragmentMemberBinding> implements View.OnClickListener {
    /**
     * Pages for the ViewPager in tab order; the adapter receives this list, so it must be filled
     * before the adapter is built.
     */
    private List<SupportFragment> supportFragmentList = new ArrayList<>();
    private MemberListFragment memberListFragment;
    private MemberIncomeFragment memberIncomeFragment;
    private MemberConsumptionFragment memberConsumptionFragment;
    private MemberMenuAdapter memberMenuAdapter;
    /**
     * Created on the first add click and reused on later ones.
     */
    private MemberInfoDialog memberInfoDialog;

    public static MemberFragment newInstance() {
        Bundle args = new Bundle();
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvAddMember.setOnClickListener(this);
        // Must run before the adapter is created so the page exists and memberListFragment is set
        // before any listener below calls it.
        initSupportFragmentList();
        memberMenuAdapter = new MemberMenuAdapter(this, supportFragmentList);
        getBinding().vp.setAdapter(memberMenuAdapter);
        // Only position 0 gets a title, so any page added after the member list would show an
        // untitled tab.
        new TabLayoutMediator(getBinding().tab, getBinding().vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setText(StringUtils.getString(R.string.member_list));
                }
            }
        }).attach();
        getBinding().etSearchMember.setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
            @Override
            public void onTextChangedAfterDelay(CharSequence s) {
                if (memberListFragment != null) {
                    // Null or empty text is turned into "", so the list always receives a non-null
                    // query.
                    memberListFragment.searchMember(TextUtils.isEmpty(s) ? "" : s.toString());
                }
            }
        });
    }

    private void initSupportFragmentList() {
        if (supportFragmentList == null) {
            supportFragmentList = new ArrayList<>();
        }
        // Clearing first keeps exactly one page even if this runs again when the view is rebuilt.
        supportFragmentList.clear();
        supportFragmentList.add(memberListFragment = new MemberListFragment());
    }

    @Override
    public void onClick(View v) {
        // Taps that LibAppUtils.isFastClick flags are ignored.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_add_member) {
            if (memberInfoDialog == null) {
                // A saved member is appended to the list through addMember; status changes are not
                // handled on this screen.
                memberInfoDialog = new MemberInfoDialog(_mActivity, new OnMemberChangeListener() {
                    @Override
                    public void onMemberChange(MemberBean member) {
                        memberListFragment.addMember(member);
                    }

                    @Override
                    public void onMemberStatusChange(long memberId, String status) {

                    }
                });
            }
            // The dialog instance is reused, so its type and member are set again before every
            // show, here to 0 and null.
            memberInfoDialog.setType(0, null);
            memberInfoDialog.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, the search is re-run with whatever the box holds, empty text
        // becoming "".
        if (!hidden) {
            if (memberListFragment != null)
                memberListFragment.searchMember(TextUtils.isEmpty(getBinding().etSearchMember.getText()) ? "" : getBinding().etSearchMember.getText().toString());
        }
    }
}
