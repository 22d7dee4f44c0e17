/*
 * Lists a bill's tax records in a vertical list with a 1-based index on each. initData refills the
 * shared list and stores the bill's update time. The adapter takes that time when built, so
 * initData drops the adapter and rebuilds it if the view exists, or leaves that to onViewCreated.
 * initAdapter builds the adapter once over the list or notifies the existing one.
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
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.order.adapter.PayTaxAdapter;
import com.selvero.xyxpos.order.databinding.FragmentTaxInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailTaxInfoFragment extends BaseFragment<FragmentTaxInfoBinding> {
    private PayTaxAdapter payTaxAdapter;

    private List<TaxFeeReportBean> taxRecords = new ArrayList<>();
    private String updateTime = "";

    public static DetailTaxInfoFragment newInstance() {
        Bundle args = new Bundle();
        DetailTaxInfoFragment fragment = new DetailTaxInfoFragment();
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
        getBinding().rvPayTax.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));

    }

    /**
     * A null bean or a null tax list returns early and keeps the earlier rows and update time.
     */
    public void initData(BillOrderBean billOrderBean) {
        if (billOrderBean != null) {
            if (null == billOrderBean.getTaxRecords()) {
                return;
            }
            taxRecords.clear();
            for (int i = 0; i < billOrderBean.getTaxRecords().size(); i++) {
                TaxFeeReportBean taxRefundBean = billOrderBean.getTaxRecords().get(i);
                // The index is written straight onto the bill's own record object, so the second
                // record gets "2".
                taxRefundBean.indexNum = (i + 1) + "";
                taxRecords.add(taxRefundBean);
            }
            updateTime = billOrderBean.getUpdateTime();
            // Dropping the adapter forces initAdapter to build one with the new update time, since
            // notify alone would keep the old time.
            payTaxAdapter = null;
            // Without a view there is no binding yet, so onViewCreated builds the adapter later
            // from these fields.
            if (getView() != null) {
                initAdapter();
            }
        }

    }

    public void initAdapter() {
        if (null == payTaxAdapter) {
            payTaxAdapter = new PayTaxAdapter(updateTime, taxRecords);
            getBinding().rvPayTax.setAdapter(payTaxAdapter);
            payTaxAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            payTaxAdapter.notifyDataSetChanged();
        }
    }

}
