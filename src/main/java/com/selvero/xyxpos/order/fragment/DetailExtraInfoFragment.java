/*
 * Shows a bill's additional fee records in a vertical list. initData copies the fee records and
 * update time from a bill into fields. The adapter takes the update time when it is built, so
 * initData drops the adapter and rebuilds it at once if the view exists, or leaves that to
 * onViewCreated. initAdapter builds the adapter over the shared list with an empty-state layout,
 * or only notifies an existing one.
 */
package com.selvero.xyxpos.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.order.adapter.PayExtraAdapter;
import com.selvero.xyxpos.order.databinding.FragmentExtraInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailExtraInfoFragment extends BaseFragment<FragmentExtraInfoBinding> {
    private PayExtraAdapter payExtraAdapter;

    /**
     * The adapter is built over this same list instance, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<AdditionalFeeReportBean> additionalRecords = new ArrayList<>();
    /**
     * Starts empty so an adapter built before any data arrives gets a non-null time.
     */
    private String updateTime = "";

    public static DetailExtraInfoFragment newInstance() {
        Bundle args = new Bundle();
        DetailExtraInfoFragment fragment = new DetailExtraInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
    }

    private void initView() {
        getBinding().rvPayExtra.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
    }

    /**
     * A null bean or null fee list returns early and keeps the earlier list and time. Otherwise
     * the list the adapter holds is refilled from the bean's.
     */
    public void initData(BillOrderBean billOrderBean) {
        if (billOrderBean != null) {
            if (null == billOrderBean.getAdditionalRecords()) {
                return;
            }
            additionalRecords.clear();
            additionalRecords.addAll(billOrderBean.getAdditionalRecords());
            updateTime = billOrderBean.getUpdateTime();
            // Nulling the adapter makes initAdapter build a new one that carries the new update
            // time; a plain notify would keep the old time.
            payExtraAdapter = null;
            // Before onViewCreated there is no binding, so the rebuild waits for onViewCreated,
            // which calls initAdapter.
            if (getView() != null) {
                initAdapter();
            }
        }

    }

    public void initAdapter() {
        if (null == payExtraAdapter) {
            payExtraAdapter = new PayExtraAdapter(updateTime, additionalRecords);
            getBinding().rvPayExtra.setAdapter(payExtraAdapter);
            payExtraAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            payExtraAdapter.notifyDataSetChanged();
        }
    }

}
