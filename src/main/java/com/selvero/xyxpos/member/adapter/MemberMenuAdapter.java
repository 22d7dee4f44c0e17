/*
 * Feeds a ViewPager2 with fragments from a list the caller supplies, returning the existing
 * instance at each position rather than building a new one. The page count follows the list size,
 * or is zero when the list is null.
 */
package com.selvero.xyxpos.member.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MemberMenuAdapter extends FragmentStateAdapter {

    private List<SupportFragment> fragmentList;

    public MemberMenuAdapter(@NonNull Fragment fragment , List<SupportFragment> list) {
        super(fragment);
        fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Log.i("mMember", "createFragment: " + position);
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList != null ? fragmentList.size() : 0 ;
    }
}
