/*
 * Shows coupons in a two-column grid inside a dialog and keeps track of which coupon is selected.
 * The constructor sets up the grid and builds the adapter over a fixed list of six sample coupons.
 * The dialog is passed to the adapter as its click listener. A tap on a coupon row sends that
 * row's tag to the adapter as the selected position, and the grid is then redrawn.
 */
package com.selvero.xyxpos.menu.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.menu.R;
import com.selvero.xyxpos.menu.adapter.CouponAdapter;
import com.selvero.xyxpos.menu.bean.CouponBean;
import com.selvero.xyxpos.menu.databinding.DialogCouponBinding;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends BaseViewBindingDialog<DialogCouponBinding> implements View.OnClickListener {

    private CouponAdapter couponAdapter;
    private List<CouponBean> couponBeanList;

    public CouponDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The grid has two columns and scrolls vertically without reversed layout, so coupons fill
        // left to right and then top to bottom.
        getBinding().rvCoupon.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false));
        setAdapter();
    }

    private void setAdapter() {
        // The first call builds the adapter over a freshly filled list and attaches it. Later
        // calls only redraw and do not reload the list.
        if (couponAdapter == null) {
            couponAdapter = new CouponAdapter(R.layout.item_coupon, getCouponBeanList(), this);
            getBinding().rvCoupon.setAdapter(couponAdapter);
        } else {
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    /**
     * Both dimensions are read as pixels from the shared library resources through the application
     * object, so they do not depend on this dialog's context.
     */
    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_746);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_400);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_coupon) {
            // The row tag must hold an Integer; a missing tag makes the unboxing throw a
            // NullPointerException.
            int tag = (int) view.getTag();
            couponAdapter.setSelectedPosition(tag);
            // The whole grid is redrawn, so the row that was selected before loses its highlight
            // along with the new one gaining it.
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same list object is reused and cleared before it is refilled, so repeated calls never
     * pile up duplicates. The first four entries differ from the last two only in the third
     * constructor argument.
     */
    private List<CouponBean> getCouponBeanList() {
        if (couponBeanList == null) {
            couponBeanList = new ArrayList<>();
        }
        couponBeanList.clear();
        couponBeanList.add(new CouponBean("5折券" ,  "2024/02/05 ~ 2024/03/05" , false, "50%"));
        couponBeanList.add(new CouponBean("5折券" ,  "2024/02/05 ~ 2024/03/05" , false, "50%"));
        couponBeanList.add(new CouponBean("5折券" ,  "2024/02/05 ~ 2024/03/05" , false, "50%"));
        couponBeanList.add(new CouponBean("5折券" ,  "2024/02/05 ~ 2024/03/05" , false, "50%"));
        couponBeanList.add(new CouponBean("5折券" ,  "2024/02/05 ~ 2024/03/05" , true, "50%"));
        couponBeanList.add(new CouponBean("5折券" ,  "2024/02/05 ~ 2024/03/05" , true, "50%"));
        return couponBeanList;
    }
}
