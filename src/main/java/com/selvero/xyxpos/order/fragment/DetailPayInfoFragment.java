/*
 * Lists a bill's payment records in a vertical list with a 1-based index on each. initData refills
 * the shared list from the bill but does not refresh the adapter, so initAdapter must be called
 * afterwards. initAdapter builds the adapter over that list once and later only notifies it.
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
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.order.adapter.PayInfoAdapter;
import com.selvero.xyxpos.order.databinding.FragmentPayInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailPayInfoFragment extends BaseFragment<FragmentPayInfoBinding> {
    private PayInfoAdapter payInfoAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place.
     */
    private List<PayedListBean> payRecords = new ArrayList<>();

    public static DetailPayInfoFragment newInstance() {
        Bundle args = new Bundle();
        DetailPayInfoFragment fragment = new DetailPayInfoFragment();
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
        getBinding().rvPayInfo.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
    }

    /**
     * A null bean or a null record list returns early and keeps the earlier rows.
     */
    public void initData(BillOrderBean billOrderBean) {
        if (billOrderBean != null) {
            if (null == billOrderBean.getPayRecords()) {
                return;
            }
            payRecords.clear();
            for (int i = 0; i < billOrderBean.getPayRecords().size(); i++) {
                PayedListBean payedListBean = billOrderBean.getPayRecords().get(i);
                // The index is stored as text on the bill's own record object, so the first record
                // gets "1" and the third "3".
                payedListBean.setIndexNum((i + 1) + "");
                payRecords.add(payedListBean);
            }
        }
    }

    public void initAdapter() {
        if (null == payInfoAdapter) {
            payInfoAdapter = new PayInfoAdapter(payRecords);
            getBinding().rvPayInfo.setAdapter(payInfoAdapter);
            payInfoAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            payInfoAdapter.notifyDataSetChanged();
        }
    }

}
