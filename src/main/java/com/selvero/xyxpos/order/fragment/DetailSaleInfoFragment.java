/*
 * Builds the sale rows of a bill's detail view as labelled, currency-formatted amounts. initData
 * turns a bill into two fixed rows, coupon amount and discount amount, plus a third whole-order
 * discount row for some discount types. The labels come from the last activity's resources and all
 * rows carry the bill's update time. initData does not refresh the adapter; initAdapter must
 * follow to build it over the shared list or notify it.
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

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.order.adapter.PaySaleAdapter;
import com.selvero.xyxpos.order.bean.PaySaleBean;
import com.selvero.xyxpos.order.databinding.FragmentSaleInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailSaleInfoFragment extends BaseFragment<FragmentSaleInfoBinding> {
    private PaySaleAdapter paySaleAdapter;

    private List<PaySaleBean> paySaleBeanList = new ArrayList<>();

    public static DetailSaleInfoFragment newInstance() {
        Bundle args = new Bundle();
        DetailSaleInfoFragment fragment = new DetailSaleInfoFragment();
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
        getBinding().rvPaySale.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
    }

    /**
     * A null bean returns and keeps the earlier rows; otherwise the list ends with two or three
     * rows.
     */
    public void initData(BillOrderBean billOrderBean) {
        if (billOrderBean == null) {
            return;
        }
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        paySaleBeanList.clear();
        String updateTime = billOrderBean.getUpdateTime();
        PaySaleBean paySaleBeanCoupon = new PaySaleBean(1, billOrderBean.getOrderSn(),
                BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_print_order_coupon_amount),
                StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getCouponAmount() / 10000.0),
                updateTime);
        paySaleBeanList.add(paySaleBeanCoupon);

        PaySaleBean paySaleBeanDis = new PaySaleBean(2, billOrderBean.getOrderSn(),
                BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_print_order_discount_amount),
                StringUtils.getAmountWithCurrency(currencyUnit, (billOrderBean.getTotalAmount() - billOrderBean.getDiscountAmount()) / 10000.0),
                updateTime);
        paySaleBeanList.add(paySaleBeanDis);

        int orderDiscountType = billOrderBean.getOrderDiscountType();
        // Types 0 and -1 add no third row.
        if (orderDiscountType == 0 || orderDiscountType == -1) {
            //不显示
        } else {
            String fullOrderValue = null;
            // Types 1 and 2 show the order discount difference, scaled the same way as the other
            // amounts.
            if (orderDiscountType == 1 || orderDiscountType == 2) {
                fullOrderValue = StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getOrderDiscountDiffAmount() / 10000.0);
            } else if (orderDiscountType == 3) {
                fullOrderValue = StringUtils.getString(R.string.discount_type_free);
            } else {
                fullOrderValue = "";
            }
            PaySaleBean paySaleBeanFullOrder = new PaySaleBean(3, billOrderBean.getOrderSn(),
                    BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.discount_full_order), fullOrderValue,
                    updateTime);
            paySaleBeanList.add(paySaleBeanFullOrder);
        }

    }

    public void initAdapter() {
        if (null == paySaleAdapter) {
            paySaleAdapter = new PaySaleAdapter(paySaleBeanList);
            getBinding().rvPaySale.setAdapter(paySaleAdapter);
            paySaleAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            paySaleAdapter.notifyDataSetChanged();
        }
    }

}
