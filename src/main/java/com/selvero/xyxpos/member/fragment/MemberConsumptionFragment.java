/*
 * Declares a fragment that uses the member list layout binding and leaves view inflation and setup
 * to BaseFragment, adding no step after either superclass call.
 */
package com.selvero.xyxpos.member.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.member.databinding.FragmentMemberListBinding;

public class MemberConsumptionFragment extends BaseFragment<FragmentMemberListBinding> {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
