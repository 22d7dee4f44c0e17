/*
 * Lists a bill's refund records in a vertical list with a 1-based index on each. initData refills
 * the shared list from the bill without touching the adapter, so a caller must follow it with
 * initAdapter to show the change. initAdapter builds the adapter over that list once and later
 * only notifies it.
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
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.RefundListBean;
import com.selvero.xyxpos.order.adapter.PayRefundAdapter;
import com.selvero.xyxpos.order.databinding.FragmentRefundInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailRefundInfoFragment extends BaseFragment<FragmentRefundInfoBinding> {
    private PayRefundAdapter payRefundAdapter;
    /**
     * Handed to the adapter once, so it is cleared and refilled in place rather than replaced.
     */
    private List<RefundListBean> refundListBeanList = new ArrayList<>();

    public static DetailRefundInfoFragment newInstance() {
        Bundle args = new Bundle();
        DetailRefundInfoFragment fragment = new DetailRefundInfoFragment();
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
        getBinding().rvPayRefund.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
    }

    /**
     * A null bean or a null refund list returns early and keeps the earlier rows.
     */
    public void initData(BillOrderBean billOrderBean) {
        if (billOrderBean != null) {
            if (null == billOrderBean.getRefundRecords()) {
                return;
            }
            refundListBeanList.clear();
            for (int i = 0; i < billOrderBean.getRefundRecords().size(); i++) {
                RefundListBean refundListBean = billOrderBean.getRefundRecords().get(i);
                // The index is set as text on the bill's own record, so records at positions 0 and
                // 1 get "1" and "2".
                refundListBean.setIndexNum((i + 1) + "");
                refundListBeanList.add(refundListBean);
            }

        }

    }

    public void initAdapter() {
        if (null == payRefundAdapter) {
            payRefundAdapter = new PayRefundAdapter(refundListBeanList);
            getBinding().rvPayRefund.setAdapter(payRefundAdapter);
            payRefundAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            payRefundAdapter.notifyDataSetChanged();
        }
    }

}
