/*
 * Lists the goods of a bill's approved detail lots in a vertical list. initData flattens the items
 * of each approved lot into one list, giving every item a running number and its lot's time.
 * initData does not touch the adapter, so a caller must call initAdapter afterwards to show the
 * new rows. initAdapter builds the adapter over the shared list once and later only notifies it.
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
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.order.adapter.PayGoodsAdapter;
import com.selvero.xyxpos.order.databinding.FragmentGoodsInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailGoodsInfoFragment extends BaseFragment<FragmentGoodsInfoBinding> {
    private PayGoodsAdapter payGoodsAdapter;

    /**
     * Shared with the adapter and refilled in place, so the adapter sees new items after a notify.
     */
    private List<OrderedItemBean> orderedItemBeanList = new ArrayList<>();

    public static DetailGoodsInfoFragment newInstance() {
        Bundle args = new Bundle();
        DetailGoodsInfoFragment fragment = new DetailGoodsInfoFragment();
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
        getBinding().rvGoodsInfo.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
    }

    /**
     * A null bean returns and keeps the earlier items. getDetail() and each getItem() are read
     * without checks, so both must be non-null.
     */
    public void initData(BillOrderBean billOrderBean) {
        if (billOrderBean == null) {
            return;
        }
        orderedItemBeanList.clear();
        // Numbers run across lots, not per lot. Example: approved lots with 2 and 3 items, with an
        // unapproved lot between them, give numbers 1 to 5. The skipped lot uses no numbers.
        int no = 1;
        for (int i = 0; i < billOrderBean.getDetail().size(); i++) {
            String lotTime = billOrderBean.getDetail().get(i).getLotTime();
            if (billOrderBean.getDetail().get(i).getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                for (int j = 0; j < billOrderBean.getDetail().get(i).getItem().size(); j++) {
                    // The bill's own item objects are changed by the setters and added, so the
                    // bill holds the same number and end time afterwards.
                    OrderedItemBean orderedItemBean = billOrderBean.getDetail().get(i).getItem().get(j);
                    orderedItemBean.setNum(no);
                    orderedItemBean.setEndTime(lotTime);
                    orderedItemBeanList.add(orderedItemBean);
                    no++;
                }
            }
        }
    }

    public void initAdapter() {
        if (null == payGoodsAdapter) {
            payGoodsAdapter = new PayGoodsAdapter(orderedItemBeanList);
            getBinding().rvGoodsInfo.setAdapter(payGoodsAdapter);
            payGoodsAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            payGoodsAdapter.notifyDataSetChanged();
        }
    }

}
