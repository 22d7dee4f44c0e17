/*
 * Shows the order summary panel: the amount breakdown, the total, what is still owed, the change,
 * and the list of payments already made. onContentView inflates the layout, and onViewCreated
 * binds every field and fills in the shop logo and name. showCapitalData must therefore run only
 * after onViewCreated, or it meets null fields. It divides each integer amount from the
 * SubCommitBean by 10000 before formatting, hides optional rows whose amount is zero, and finally
 * swaps in a fresh adapter for the payments list.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.PayedListAdapter;
import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.presentation.bean.SubCommitBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.List;

/**
 * 订单提交（统计和支付完成）页面
 */
public class OrderCommitView extends BaseContentView {
    /**
     * showCapitalData switches these row containers between VISIBLE and GONE, so a row with a zero
     * amount takes no space. The matching TextViews below hold the formatted amounts.
     */
    private LinearLayout llDishDiscount; //菜品折扣
    private LinearLayout llOrderDiscount;//整单折扣
    private LinearLayout llSubTotal; //整单小计
    private LinearLayout llServiceFee; //服务费
    private LinearLayout llTaxFee;//税费
    private LinearLayout llExtraFee;//附加费

    private TextView tvDishTotal; //菜品总价
    private TextView tvDishDiscount;//菜品折扣金额
    private TextView tvOrderDiscount;//整单折扣金额
    private TextView tvSubTotal;//整单小计
    private TextView tvServiceFee; //服务费
    private TextView tvTaxFee;//税费
    private TextView tvExtraFee;//附加费
    private TextView tvTotal; //合计
    private TextView tvShopName;//店名
    private TextView tvStillPayAmount;//已付金额或者 还需要支付金额

    private ImageView ivShopHead;//店标
    private View lineSubTotal;//计算小计的线
    private BaseRecyclerView rvPayedList;//已支付列表付款方式
    private TextView tvStillPayTitle;//已经完成支付还是需要支付
    private PayedListAdapter payedListAdapter;//支付列表
    private TextView tvChangeAmount;//找零

    /**
     * Kept so initView can hand it to the RecyclerView's layout manager.
     */
    private Context mContext;


    public OrderCommitView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        mContext=context;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Binding happens here, after the base class handling, so the later update methods can
        // rely on every field being set.
        initView(view);
    }

    private void initView(View view) {
        llDishDiscount=view.findViewById(R.id.ll_dish_discount);
        llOrderDiscount=view.findViewById(R.id.ll_order_discount);
        llSubTotal=view.findViewById(R.id.ll_sub_total);
        llServiceFee=view.findViewById(R.id.ll_service_fee);
        llTaxFee=view.findViewById(R.id.ll_tax_fee);
        llExtraFee=view.findViewById(R.id.ll_extra_fee);

        tvDishTotal=view.findViewById(R.id.tv_dish_price_amount);
        tvDishDiscount=view.findViewById(R.id.tv_dish_discount);
        tvOrderDiscount=view.findViewById(R.id.tv_order_discount);
        tvSubTotal=view.findViewById(R.id.tv_sub_total);
        tvServiceFee=view.findViewById(R.id.tv_service_fee);
        tvTaxFee=view.findViewById(R.id.tv_tax_fee);
        tvExtraFee=view.findViewById(R.id.tv_extra_fee);
        tvTotal=view.findViewById(R.id.tv_total_amount);
        tvShopName=view.findViewById(R.id.tv_shop_name);
        tvStillPayAmount=view.findViewById(R.id.tv_still_pay_amount);
        tvStillPayTitle=view.findViewById(R.id.tv_still_pay_title);
        tvChangeAmount=view.findViewById(R.id.tv_change_amount);

        lineSubTotal=view.findViewById(R.id.view_sub_total);
        ivShopHead=view.findViewById(R.id.iv_shop_head);

        rvPayedList=view.findViewById(R.id.rv_payed_list);
        // The list is vertical and not reversed, so payments appear top to bottom in list order.
        rvPayedList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With no store config, only the default image is loaded and the shop name keeps whatever
        // text the layout gives it. With a config, the default image is passed along with the logo
        // URL.
        StoreConfigBean storeConfigBean=BaseApplication.baseApplication.getStoreConfigBean();
        if(storeConfigBean==null)
        {
            GlideImageLoader.loadResImage(ivShopHead, R.drawable.ic_default_shop_image);
        }else{
            GlideImageLoader.loadImage(ivShopHead,storeConfigBean.getStoreAndEmployeeBean().getLogoImage(),
                    R.drawable.ic_default_shop_image, null);
            tvShopName.setText(storeConfigBean.getStoreAndEmployeeBean().getShopName());
        }

    }

    @Override
    public void onViewDeleted() {
        super.onViewDeleted();
    }

    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_order_commit, parentContainer, false);
    }

    /**
     * 显示或者隐藏具体的项目
     */
    public void showCapitalData(SubCommitBean subCommitBean) {
        // Amounts are integers scaled by 10000, so 125000 becomes 12.5 before StringUtils adds the
        // currency. The cast to double keeps the fraction that integer division would drop.
        tvDishTotal.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getTotalDishPrice())/10000)); //设置菜的总价
        // Only an exact zero hides the row; any nonzero value, negative included, shows it.
        boolean noDishDiscount=subCommitBean.getDishDiscountAmount()==0;
        if(noDishDiscount)
        {
            llDishDiscount.setVisibility(View.GONE);
        }else{//设置菜品折扣
            llDishDiscount.setVisibility(View.VISIBLE);
            tvDishDiscount.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getDishDiscountAmount())/10000));
        }

        boolean noOrderDiscount=subCommitBean.getOrderDiscountAmount()==0;
        if(noOrderDiscount)
        {
            llOrderDiscount.setVisibility(View.GONE);
        }else{
            llOrderDiscount.setVisibility(View.VISIBLE);
            tvOrderDiscount.setText(StringUtils.getAmountWithCurrency((double) (subCommitBean.getOrderDiscountAmount())/10000));

        }

        // The subtotal row and its dividing line appear when at least one discount is nonzero. The
        // subtotal is the dish total minus both discounts in scaled units: 500000 - 50000 - 20000
        // = 430000, passed on as 43.0.
        if(noDishDiscount&&noOrderDiscount){//折扣都是0，小计则不显示
            llSubTotal.setVisibility(View.GONE);
            lineSubTotal.setVisibility(View.GONE);
        }else{
            llSubTotal.setVisibility(View.VISIBLE);
            lineSubTotal.setVisibility(View.VISIBLE);
            tvSubTotal.setText(StringUtils.getAmountWithCurrency((double) (subCommitBean.getTotalDishPrice()-subCommitBean.getOrderDiscountAmount()-subCommitBean.getDishDiscountAmount())/10000));
        }

        // The service, tax and extra fee rows follow the same zero-hides rule, each independent of
        // the discounts.
        boolean noServiceFee=subCommitBean.getServiceFeeAmount()==0;
        if(noServiceFee)
        {
            llServiceFee.setVisibility(View.GONE);
        }else{
            llServiceFee.setVisibility(View.VISIBLE);
            tvServiceFee.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getServiceFeeAmount())/10000) );
        }

        boolean noTaxFee=subCommitBean.getTaxFeeAmount()==0;
        if(noTaxFee)
        {
            llTaxFee.setVisibility(View.GONE);
        }else{
            llTaxFee.setVisibility(View.VISIBLE);
            tvTaxFee.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getTaxFeeAmount())/10000));
        }

        boolean noExtraFee=subCommitBean.getExtraFeeAmount()==0;
        if(noExtraFee)
        {
            llExtraFee.setVisibility(View.GONE);
        }else{
            llExtraFee.setVisibility(View.VISIBLE);
            tvExtraFee.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getExtraFeeAmount())/10000));
        }

        // The total is taken directly from needPayAmount, not summed here from the rows above.
        tvTotal.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getNeedPayAmount())/10000));

        // A positive remaining amount selects the still-to-pay title, and zero or negative selects
        // the payment-finished title. The amount itself is shown either way.
        boolean isPay=subCommitBean.getStillShouldPayAmount()>0;
        tvStillPayAmount.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getStillShouldPayAmount())/10000));
        tvStillPayTitle.setText(StringUtils.getString(isPay?R.string.app_mamber_will_pay:R.string.app_payed_finish));

        // Change is always shown, including a zero value.
        tvChangeAmount.setText(StringUtils.getAmountWithCurrency((double)(subCommitBean.getChangeAmount())/10000));

        // The payments list is rebuilt on every call, so it reflects only the latest bean.
        showPayedList(subCommitBean.getPayedList());
    }

    //设置已经付了的列表
    private void showPayedList(List<PayedListBean> payedlist) {
        // A new adapter replaces any previous one instead of updating it, so no list state carries
        // over between calls.
        payedListAdapter = new PayedListAdapter(payedlist,null);
        rvPayedList.setAdapter(payedListAdapter);
    }
}
