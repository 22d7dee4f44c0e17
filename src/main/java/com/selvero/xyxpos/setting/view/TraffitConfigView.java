/*
 * Shows the store's transaction settings held in BaseApplication's StoreConfigBean: additional
 * fees and taxes as three-column grids, enabled payment types, and which of two pay-model labels
 * is highlighted. Tapping the refresh button resets three status flags and starts three requests
 * at once, for store info, payment types and the shop order config. Each successful response
 * writes into the shared StoreConfigBean or updates the pay-model labels, and the fee and pay-type
 * responses rebuild the grids through initData. Every callback sets its own flag and calls
 * refreshButton, which reports the outcome on the button and in a toast only after all three flags
 * have left STATUS_NULL.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.AdditionalFeeConfigsBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.TaxFeeConfigsBean;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.view.floatview.FloatApproveUtil;
import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.StoreConfigAdapter;
import com.selvero.xyxpos.setting.bean.StoreMenuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function:交易配置
 */
public class TraffitConfigView extends RelativeLayout implements View.OnClickListener {

    /**
     * Snapshot of the application-wide config, read again at the start of each initData call.
     */
    private StoreConfigBean storeConfigBean = null;

    private RecyclerView rvAdditionalFee,rvTaxFee,rvPayType;
    private TextView tvPayEat,tvEatPay;
    private LoadingButton tvRefreshConfig;

    private StoreConfigAdapter additionalFeeAdapter;

    /**
     * Backing list handed to additionalFeeAdapter; it is cleared and refilled in place, never
     * reassigned, because the adapter keeps this same instance. The tax and pay-type lists below
     * follow the same rule.
     */
    private List<StoreMenuBean> additionalFeeList = new ArrayList<>();
    private StoreConfigAdapter taxFeeAdapter;
    private List<StoreMenuBean> taxFeeList = new ArrayList<>();
    private StoreConfigAdapter payTypeAdapter;
    private List<StoreMenuBean> payTypeList = new ArrayList<>();
    /**
     * Subscriptions of the latest store-info and pay-type requests, disposed before a new request
     * of the same kind starts.
     */
    private Disposable additionalFeeDis;
    private Disposable payTypeDis;

    /**
     * Per-request outcomes; STATUS_NULL means the request has not answered yet in the current
     * refresh.
     */
    private static final  int STATUS_NULL =-1;
    private static final  int STATUS_SUCCESS =0;
    private static final  int STATUS_FAILED =1;

    /**
     * Starting at -1, which equals STATUS_NULL, so refreshButton reports nothing before the first
     * refresh completes.
     */
    private int statusAdditional = -1;
    private int statusPay = -1;
    private int statusPayModel = -1;

    public TraffitConfigView(Context context) {
        this(context, null);
    }

    public TraffitConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraffitConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound by init before initData fills the grids and pay-model labels from
        // whatever config is already cached.
        init();
        initData();
    }

    public void init() {
        rvAdditionalFee = findViewById(R.id.rv_additional_fee);
        tvPayEat = findViewById(R.id.tv_pay_eat);
        tvEatPay = findViewById(R.id.tv_eat_pay);
        rvTaxFee = findViewById(R.id.rv_tax_fee);
        rvPayType = findViewById(R.id.rv_pay_type);
        // Each grid places three items per row and scrolls vertically.
        rvAdditionalFee.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        rvTaxFee.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        rvPayType.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        tvRefreshConfig = findViewById(R.id.tv_refresh_config);
        tvRefreshConfig.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click for which LibAppUtils.isFastClick() returns true is dropped, so it starts no
        // second batch of requests.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_refresh_config) {
            refreshStoreConfig();
        }
    }

    /**
     *刷新门店配置
     */
    private void refreshStoreConfig() {
        // All three flags go back to pending first; otherwise a flag left over from the previous
        // refresh could let refreshButton report before the new answers arrive.
        statusAdditional = -1;
        statusPay = -1;
        statusPayModel = -1;
        tvRefreshConfig.start();
        // The three requests run concurrently and may finish in any order; each of their callbacks
        // calls refreshButton.
        refreshTaxAndAdditional();
        refreshPayType();
        refreshShopOrderConfig();
    }


    /**
     * Reports only once every flag is set, and reports success only if all three are
     * STATUS_SUCCESS. Example: fees succeeded, pay types failed, pay model still STATUS_NULL, so
     * nothing happens; when the pay model then succeeds, the button completes with false and the
     * failure toast shows.
     */
    private void refreshButton(){
        if (statusAdditional != STATUS_NULL &&
                statusPay != STATUS_NULL &&
                statusPayModel != STATUS_NULL) {
            if (statusAdditional == STATUS_SUCCESS &&
                    statusPay == STATUS_SUCCESS &&
                    statusPayModel == STATUS_SUCCESS) {
                tvRefreshConfig.complete(true);
                Toaster.show(StringUtils.getString(R.string.setting_refresh_success));
            }else{
                tvRefreshConfig.complete(false);
                Toaster.show(StringUtils.getString(R.string.setting_refresh_failed));
            }
        }
    }

    /**
     * 刷新附加费和税费
     */
    private void refreshTaxAndAdditional() {
        // An earlier store-info request that is still running is cancelled so its result cannot
        // land after this one.
        if (additionalFeeDis != null && !additionalFeeDis.isDisposed()) {
            additionalFeeDis.dispose();
        }
        // The request is subscribed on the io scheduler and its callbacks run on the main thread,
        // where the views are touched.
        CommonHttpUtil.getStoreAndEmployeeInfoByType(BaseApplication.baseApplication.getDeviceType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ShopAndEmployeeBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Kept so the next refresh can cancel this request.
                        additionalFeeDis = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ShopAndEmployeeBean> t) throws Exception {
                        ShopAndEmployeeBean storeInfoBean = t.getData();
                        // The cached config is reused, or a new one created, so the payment-type
                        // list stored by the other request is kept.
                        StoreConfigBean configBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (configBean == null) {
                            configBean = new StoreConfigBean();
                        }
                        configBean.setStoreAndEmployeeBean(storeInfoBean);
                        BaseApplication.baseApplication.setStoreConfigBean(configBean);
                        if (!TextUtils.isEmpty(storeInfoBean.getOriginCurrency())) {
                            String currency = storeInfoBean.getOriginCurrency();
                            // A currency string containing a space keeps its second
                            // space-separated part: "US $" splits into "US" and "$", giving "$".
                            // With fewer than two parts the last character of the string is kept.
                            if (currency.contains(" ")) {
                                String[] split = currency.split(" ");
                                if (split.length>1) {
                                    currency = split[1];
                                }else {
                                    currency = String.valueOf(currency.charAt(currency.length() - 1));
                                }
                            }
                            BaseApplication.baseApplication.setCurrencyUnit(currency);
                        }
                        // Rebuilds the grids from the updated config before the flag is set and
                        // reported.
                        initData();
                        statusAdditional = STATUS_SUCCESS;
                        refreshButton();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                        statusAdditional = STATUS_FAILED;
                        refreshButton();
                    }
                });
    }


    /**
     * 刷新支付模式配置
     */
    private void refreshShopOrderConfig() {
        CommonHttpUtil.getShopOrderConfig(BaseApplication.baseApplication.getShopId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        String data = t.getData();
                        statusPayModel = STATUS_SUCCESS;
                        // The response data is a JSON string; its payModel field drives both
                        // FloatApproveUtil and the label highlight.
                        JSONObject json = JSONObject.parseObject(data);
                        int payModel = json.getInteger("payModel");
                        // payModel 1 gives true for refreshPayEatStatus; any other value gives
                        // false.
                        boolean b = payModel == 1 ? true : false;
                        // The raw integer, not the boolean, is passed on to FloatApproveUtil.
                        FloatApproveUtil.instance().changePayModel(payModel);
                        refreshPayEatStatus(b);
                        refreshButton();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                        statusPayModel = STATUS_FAILED;
                        refreshButton();
                    }
                });
    }


    /**
     * 刷新支付方式配置
     */
    private void refreshPayType() {
        // Cancels a still-running earlier pay-type request, as in refreshTaxAndAdditional.
        if (payTypeDis != null && !payTypeDis.isDisposed()) {
            payTypeDis.dispose();
        }
        CommonHttpUtil.getPayTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<PayTypeListBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        payTypeDis = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<PayTypeListBean>> t) throws Exception {
                        // The flag is reported before the list is built, so the button can
                        // complete while this callback is still filling the config.
                        statusPay = STATUS_SUCCESS;
                        refreshButton();
                        StoreConfigBean configBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (configBean == null) {
                            configBean = new StoreConfigBean();
                        }
                        // Only entries with status 0 are kept, and each org_pay_gemAggregate entry
                        // is followed by two extra entries named by gem_wechat_pay_name and
                        // gem_ali_pay_name. Example: [A status 0, org_pay_gemAggregate status 0, B
                        // status 1] becomes [A, org_pay_gemAggregate, its two extra entries].
                        List<PayTypeListBean> products = new ArrayList<>();
                        for (PayTypeListBean payTypeListBean : t.getData()) {
                            if (payTypeListBean.getStatus() == 0) {
                                products.add(payTypeListBean);
                                if (TextUtils.equals(payTypeListBean.getPayConfType(), "org_pay_gemAggregate")) {
                                    products.add(new PayTypeListBean("org_pay_gemAggregate_wechat", StringUtils.getString(com.selvero.xyxpos.library.R.string.gem_wechat_pay_name)));
                                    products.add(new PayTypeListBean("org_pay_gemAggregate_ali", StringUtils.getString(com.selvero.xyxpos.library.R.string.gem_ali_pay_name)));
                                }
                            }
                        }
                        // An empty filtered list leaves the stored pay-type list as it was, while
                        // the config is still written back.
                        if (products.size() > 0) configBean.setPayTypeListBeanList(products);
                        BaseApplication.baseApplication.setStoreConfigBean(configBean);
                        initData();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                        statusPay = STATUS_FAILED;
                        refreshButton();
                    }
                });
    }


    /**
     * Rebuilds the three grid lists from the cached config and refreshes the adapters; it runs at
     * inflation and after each successful fee or pay-type response.
     */
    private void initData() {
        storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        //附加费
        if (storeConfigBean!=null) {
            if (storeConfigBean.getStoreAndEmployeeBean()!=null) {
                // The fee and tax lists are cleared only when store info exists; without it they
                // keep their previous entries.
                additionalFeeList.clear();
                taxFeeList.clear();
                if (storeConfigBean.getStoreAndEmployeeBean().getAdditionalFeeConfigs()!=null&&
                        storeConfigBean.getStoreAndEmployeeBean().getAdditionalFeeConfigs().size()>0) {
                    for (AdditionalFeeConfigsBean additionalFeeConfigsBean : storeConfigBean.getStoreAndEmployeeBean().getAdditionalFeeConfigs()) {
                        // An item is shown as enabled when its status is 0, and the same test is
                        // used for taxes and pay types.
                        StoreMenuBean bean = new StoreMenuBean(additionalFeeConfigsBean.getFeeName(), additionalFeeConfigsBean.getStatus() == 0);
                        additionalFeeList.add(bean);
                    }
                }
                if (storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs()!=null&&
                        storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs().size()>0) {
                    for (TaxFeeConfigsBean additionalFeeConfigsBean : storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs()) {
                        StoreMenuBean bean = new StoreMenuBean(additionalFeeConfigsBean.getTaxName(), additionalFeeConfigsBean.getTaxStatus() == 0);
                        taxFeeList.add(bean);
                    }
                }
                // The pay-model highlight is also taken from cached store info, with payModel 1
                // giving true.
                boolean b = storeConfigBean.getStoreAndEmployeeBean().getPayModel() == 1 ? true : false;
                refreshPayEatStatus(b);
            }
            //支付方式
            if (storeConfigBean.getPayTypeListBeanList()!=null&&
                    storeConfigBean.getPayTypeListBeanList().size()>0) {
                // The pay-type list is cleared only when the cached list is non-empty, so an empty
                // or missing list leaves the previous items on screen.
                payTypeList.clear();
                for (PayTypeListBean payTypeConfs : storeConfigBean.getPayTypeListBeanList()) {
                    StoreMenuBean bean = new StoreMenuBean(payTypeConfs.getPayConfName(), payTypeConfs.getStatus() == 0);
                    payTypeList.add(bean);
                }
            }
        }
        // Adapters are set up even when no config is cached, leaving the grids bound to empty
        // lists.
        initAdditionalFeeAdapter();
        initTaxAdapter();
        initPayTypeAdapter();
    }

    /**
     * 点吃付 吃点付显示效果
     * @param isPayEat
     */
    private void refreshPayEatStatus(boolean isPayEat){
        // Exactly one of the two labels is highlighted: true makes tvEatPay orange and tvPayEat
        // gray, false does the reverse.
        tvPayEat.setBackground(AppCompatResources.getDrawable(getContext(),isPayEat ? com.selvero.xyxpos.library.R.drawable.bg_gary_conner : com.selvero.xyxpos.library.R.drawable.bg_orange_conner));
        tvPayEat.setTextColor(getContext().getColor(isPayEat?com.selvero.xyxpos.library.R.color.color_9c9c9c:com.selvero.xyxpos.library.R.color.color_ff5c00));
        tvEatPay.setBackground(AppCompatResources.getDrawable(getContext(),isPayEat ? com.selvero.xyxpos.library.R.drawable.bg_orange_conner : com.selvero.xyxpos.library.R.drawable.bg_gary_conner));
        tvEatPay.setTextColor(getContext().getColor(isPayEat?com.selvero.xyxpos.library.R.color.color_ff5c00:com.selvero.xyxpos.library.R.color.color_9c9c9c));
    }

    /**
     * Creates the adapter on the first call, bound to additionalFeeList; later calls only notify
     * it, which relies on that list being updated in place.
     */
    private void initAdditionalFeeAdapter() {
        if(additionalFeeAdapter == null){
            additionalFeeAdapter = new StoreConfigAdapter(additionalFeeList);
            rvAdditionalFee.setAdapter(additionalFeeAdapter);
        }else{
            additionalFeeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Same create-once, then notify pattern, bound to taxFeeList.
     */
    private void  initTaxAdapter() {
        if(taxFeeAdapter == null){
            taxFeeAdapter = new StoreConfigAdapter(taxFeeList);
            rvTaxFee.setAdapter(taxFeeAdapter);
        }else{
            taxFeeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same create-once, then notify pattern, bound to payTypeList.
     */
    private void initPayTypeAdapter() {
        if(payTypeAdapter == null){
            payTypeAdapter = new StoreConfigAdapter(payTypeList);
            rvPayType.setAdapter(payTypeAdapter);
        }else{
            payTypeAdapter.notifyDataSetChanged();
        }
    }
}
