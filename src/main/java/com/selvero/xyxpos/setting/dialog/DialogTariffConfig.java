/*
 * Shows the store's fee and payment configuration: additional fees, taxes, enabled payment types
 * and the pay-before-eating or eat-before-paying mode. Each time the dialog opens it draws from
 * the StoreConfigBean cached on BaseApplication. The refresh button starts three parallel
 * requests. Each request writes its result back into that shared bean and then calls initData,
 * which rebuilds the three lists in place and notifies their adapters. The three status fields let
 * the refresh button finish once, after the last of the three responses arrives.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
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
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.StoreConfigAdapter;
import com.selvero.xyxpos.setting.bean.StoreMenuBean;
import com.selvero.xyxpos.setting.databinding.DialogStoreConfigBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资费配置
 */
public class DialogTariffConfig extends BaseViewBindingDialog<DialogStoreConfigBinding> implements View.OnClickListener {

    /**
     * Reassigned by initData from BaseApplication on every rebuild. The request callbacks use
     * same-named locals that shadow this field.
     */
    private StoreConfigBean storeConfigBean = null;

    /**
     * Each list keeps one instance for the dialog's lifetime. Its adapter is bound to that
     * instance, so the list is cleared and refilled, never replaced.
     */
    private List<StoreMenuBean> additionalFeeList = new ArrayList<>();//附加费列表
    private List<StoreMenuBean> taxFeeList = new ArrayList<>();//税费列表
    private List<StoreMenuBean> payTypeList = new ArrayList<>();//支付方式列表

    private StoreConfigAdapter additionalFeeAdapter;
    private StoreConfigAdapter taxFeeAdapter;
    private StoreConfigAdapter payTypeAdapter;

    /**
     * Handles for the in-flight requests, stored in onSubscribe. They let a repeated refresh
     * cancel the previous call before starting another.
     */
    private Disposable additionalFeeDis;
    private Disposable payTypeDis;
    private Disposable shopOrderDis;

    /**
     * Each status runs from STATUS_NULL to STATUS_SUCCESS or STATUS_FAILED and is reset to
     * STATUS_NULL when a refresh starts.
     */
    private int statusAdditional = -1;//配置信息刷新状态
    private int statusPay = -1;//支付方式刷新状态
    private int statusPayModel = -1;//吃饭支付状态
    private static final int STATUS_SUCCESS = 0;//成功
    private static final int STATUS_FAILED = 1;//失败
    private static final int STATUS_NULL = -1;//初始状态

    public DialogTariffConfig(Context context) {
        super(context);
        // Called after super, so the binding created by the base dialog is already available.
        initView();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float getHeight() {
        return 0.7f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }


    @Override
    protected float getWidth() {
        return 0.42f;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    /**
     * Each of the three grids uses a vertical GridLayoutManager with three columns.
     */
    private void initView() {
        getBinding().tvRefreshConfig.setOnClickListener(this);

        getBinding().rvAdditionalFee.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        getBinding().rvTaxFee.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        getBinding().rvPayType.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps so that one burst starts one refresh, not several overlapping
        // ones.
        if (LibAppUtils.isFastClick())
            return;

        if (v.getId() == R.id.tv_refresh_config) {
            refreshStoreConfig();
        }
    }

    //刷新配置信息
    private void refreshStoreConfig() {
        // All three statuses are reset before any request starts. Otherwise a status from an
        // earlier refresh could let refreshButton finish before the new responses arrive.
        statusAdditional = -1;
        statusPay = -1;
        statusPayModel = -1;
        getBinding().tvRefreshConfig.start();
        refreshTaxAndAdditional();
        refreshPayType();
        refreshShopOrderConfig();
    }

    //刷新按钮状态
    private void refreshButton() {
        // Returns while any request is still pending. For example, if the pay-type call has
        // succeeded and the other two have not answered, nothing happens yet.
        if (statusAdditional == STATUS_NULL || statusPay == STATUS_NULL || statusPayModel == STATUS_NULL)
            return;

        // The button reports success only when all three requests succeed. One failure among three
        // completed requests gives the failure state and toast.
        if (statusAdditional == STATUS_SUCCESS
                && statusPay == STATUS_SUCCESS
                && statusPayModel == STATUS_SUCCESS) {
            getBinding().tvRefreshConfig.complete(true);
            Toaster.show(StringUtils.getString(R.string.setting_refresh_success));
        } else {
            getBinding().tvRefreshConfig.complete(false);
            Toaster.show(StringUtils.getString(R.string.setting_refresh_failed));
        }
    }

    //刷新税费和附加费
    private void refreshTaxAndAdditional() {
        // Cancels a previous shop-info request that is still running, so that a stale response
        // cannot overwrite newer data.
        if (additionalFeeDis != null && !additionalFeeDis.isDisposed())
            additionalFeeDis.dispose();

        // subscribeOn sets the io scheduler for the upstream call wherever it appears in the
        // chain. observeOn delivers the callbacks on the main thread, which they need because they
        // touch views.
        CommonHttpUtil.getStoreAndEmployeeInfoByType(BaseApplication.baseApplication.getDeviceType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ShopAndEmployeeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        additionalFeeDis = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ShopAndEmployeeBean> baseEntity) throws Exception {
                        ShopAndEmployeeBean shopAndEmployeeBean = baseEntity.getData();

                        // Creates a new bean when nothing is cached yet, so a first refresh still
                        // has somewhere to store the shop data.
                        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (null == storeConfigBean)
                            storeConfigBean = new StoreConfigBean();

                        storeConfigBean.setStoreAndEmployeeBean(shopAndEmployeeBean);
                        BaseApplication.baseApplication.setStoreConfigBean(storeConfigBean);

                        // Takes the part after the first space as the currency unit; for example,
                        // "US $" splits into "US" and "$", giving "$". A value with no space is
                        // used whole. When the split leaves fewer than two pieces, the last
                        // character of the original string is used instead.
                        if (!TextUtils.isEmpty(shopAndEmployeeBean.getOriginCurrency())) {
                            String unit = shopAndEmployeeBean.getOriginCurrency();
                            if (unit.contains(" ")) {
                                String[] unitArray = unit.split(" ");
                                if (unitArray.length > 1) {
                                    unit = unitArray[1];
                                } else {
                                    unit = String.valueOf(unit.charAt(unit.length() - 1));
                                }
                            }
                            BaseApplication.baseApplication.setCurrencyUnit(unit);
                        }
                        // Rebuilds the lists from the bean that was just stored on
                        // BaseApplication, not from shopAndEmployeeBean directly.
                        initData();

                        // The status is set only after the data is stored and the lists are
                        // rebuilt, so the success toast follows the UI update.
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

    //刷新是否吃饭模式
    private void refreshShopOrderConfig() {
        if (shopOrderDis != null && !shopOrderDis.isDisposed())
            shopOrderDis.dispose();

        // Queries by the shop id held on BaseApplication. The response data is a JSON string and
        // is parsed here.
        CommonHttpUtil.getShopOrderConfig(BaseApplication.baseApplication.getShopId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        shopOrderDis = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        String data = baseEntity.getData();
                        // Marked as successful before parsing, so the status is already success
                        // when refreshButton runs below.
                        statusPayModel = STATUS_SUCCESS;

                        JSONObject jsonObject = JSONObject.parseObject(data);
                        int payModel = jsonObject.getInteger("payModel");// 收银模式 1 先吃后付 0 先付
                        boolean isPayFirst = payModel == 1;//是否先吃后付

                        // Passes the raw payModel to the floating view utility and updates this
                        // dialog's two mode labels.
                        FloatApproveUtil.instance().changePayModel(payModel);
                        refreshPayEatStatus(isPayFirst);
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

    //刷新支付列表
    private void refreshPayType() {
        if (payTypeDis != null && !payTypeDis.isDisposed())
            payTypeDis.dispose();

        // Requests the full payment type list. Filtering to enabled entries happens on the client
        // in onSuccess.
        CommonHttpUtil.getPayTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<PayTypeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        payTypeDis = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<PayTypeListBean>> baseEntity) throws Exception {
                        // This status and the button update run before the list is processed,
                        // unlike the shop-info callback.
                        statusPay = STATUS_SUCCESS;
                        refreshButton();

                        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
                        if (null == storeConfigBean)
                            storeConfigBean = new StoreConfigBean();

                        List<PayTypeListBean> payTypeListBeans = new ArrayList<>();
                        // Keeps only entries whose status is 0. An entry of type
                        // "org_pay_gemAggregate" also gets two extra entries, for WeChat and
                        // Alipay, right after it; for example, [A, org_pay_gemAggregate] becomes
                        // [A, org_pay_gemAggregate, org_pay_gemAggregate_wechat,
                        // org_pay_gemAggregate_ali].
                        for (PayTypeListBean payTypeListBean : baseEntity.getData()) {
                            if (payTypeListBean.getStatus() == 0) {
                                payTypeListBeans.add(payTypeListBean);
                                if (TextUtils.equals(payTypeListBean.getPayConfType(), "org_pay_gemAggregate")) {
                                    payTypeListBeans.add(new PayTypeListBean("org_pay_gemAggregate_wechat", StringUtils.getString(com.selvero.xyxpos.library.R.string.gem_wechat_pay_name)));
                                    payTypeListBeans.add(new PayTypeListBean("org_pay_gemAggregate_ali", StringUtils.getString(com.selvero.xyxpos.library.R.string.gem_ali_pay_name)));
                                }
                            }
                        }
                        // If no entry is kept, the cached payment list is not replaced, so the
                        // previously stored types remain shown.
                        if (payTypeListBeans.size() > 0) {
                            storeConfigBean.setPayTypeListBeanList(payTypeListBeans);
                            BaseApplication.baseApplication.setStoreConfigBean(storeConfigBean);
                        }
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

    @Override
    public void show() {
        super.show();
        // Runs after super.show so that each opening redraws from the cached config without a
        // network call.
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the shop info and payment list requests are cancelled here.
        if (additionalFeeDis != null && !additionalFeeDis.isDisposed())
            additionalFeeDis.dispose();

        if (payTypeDis != null && !payTypeDis.isDisposed())
            payTypeDis.dispose();
    }

    private void initData() {
        // The lists are cleared only when the new source is non-empty. A missing or empty fee, tax
        // or payment list therefore leaves the earlier entries in place.
        storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean != null) {
            if (storeConfigBean.getStoreAndEmployeeBean() != null) {
                if (storeConfigBean.getStoreAndEmployeeBean().getAdditionalFeeConfigs() != null
                        && storeConfigBean.getStoreAndEmployeeBean().getAdditionalFeeConfigs().size() > 0) {
                    additionalFeeList.clear();

                    for (AdditionalFeeConfigsBean additionalFeeConfigsBean : storeConfigBean.getStoreAndEmployeeBean().getAdditionalFeeConfigs()) {
                        // Each StoreMenuBean takes the config's display name and a flag that is
                        // true when its status is 0. The tax and payment loops below build theirs
                        // the same way.
                        StoreMenuBean storeMenuBean = new StoreMenuBean(additionalFeeConfigsBean.getFeeName(), additionalFeeConfigsBean.getStatus() == 0);
                        additionalFeeList.add(storeMenuBean);
                    }
                }

                if (storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs() != null
                        && storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs().size() > 0) {
                    taxFeeList.clear();

                    for (TaxFeeConfigsBean taxFeeConfigsBean : storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs()) {
                        StoreMenuBean storeMenuBean = new StoreMenuBean(taxFeeConfigsBean.getTaxName(), taxFeeConfigsBean.getTaxStatus() == 0);
                        taxFeeList.add(storeMenuBean);
                    }
                }

                // Only a payModel of exactly 1 highlights tvEatPay; every other value, including
                // the default, highlights tvPayEat.
                boolean isPayFirst = storeConfigBean.getStoreAndEmployeeBean().getPayModel() == 1;
                refreshPayEatStatus(isPayFirst);
            }

            if (storeConfigBean.getPayTypeListBeanList() != null
                    && storeConfigBean.getPayTypeListBeanList().size() > 0) {
                payTypeList.clear();

                for (PayTypeListBean payTypeListBean : storeConfigBean.getPayTypeListBeanList()) {
                    StoreMenuBean storeMenuBean = new StoreMenuBean(payTypeListBean.getPayConfName(), payTypeListBean.getStatus() == 0);
                    payTypeList.add(storeMenuBean);
                }
            }
        }

        // The adapters are updated even when the cached bean is null, so the grids still show
        // whatever the lists currently hold.
        initAdditionalFeeAdapter();
        initTaxAdapter();
        initPayTypeAdapter();
    }

    //刷新先吃后付，先付后吃状态
    private void refreshPayEatStatus(boolean isPayFirst) {
        // The two labels always receive opposite styles. When the flag is true, tvEatPay gets the
        // orange background and text colour and tvPayEat the grey ones; when it is false, the
        // styles swap.
        getBinding().tvPayEat.setBackground(AppCompatResources.getDrawable(getContext(),
                isPayFirst ? com.selvero.xyxpos.library.R.drawable.bg_gary_conner : com.selvero.xyxpos.library.R.drawable.bg_orange_conner));
        getBinding().tvPayEat.setTextColor(getContext().getColor(isPayFirst ? com.selvero.xyxpos.library.R.color.color_9c9c9c : com.selvero.xyxpos.library.R.color.color_ff5c00));

        getBinding().tvEatPay.setBackground(AppCompatResources.getDrawable(getContext(),
                isPayFirst ? com.selvero.xyxpos.library.R.drawable.bg_orange_conner : com.selvero.xyxpos.library.R.drawable.bg_gary_conner));
        getBinding().tvEatPay.setTextColor(getContext().getColor(isPayFirst ? com.selvero.xyxpos.library.R.color.color_ff5c00 : com.selvero.xyxpos.library.R.color.color_9c9c9c));
    }

    //更新附加费
    private void initAdditionalFeeAdapter() {
        // The adapter is created on the first call, wrapping the shared list. Later calls only
        // notify it, which works because the list is refilled in place.
        if (additionalFeeAdapter == null) {
            additionalFeeAdapter = new StoreConfigAdapter(additionalFeeList);
            getBinding().rvAdditionalFee.setAdapter(additionalFeeAdapter);
        } else {
            additionalFeeAdapter.notifyDataSetChanged();
        }
    }

    //更新税费
    private void initTaxAdapter() {
        // Same create-once, then notify pattern as the additional-fee adapter, over taxFeeList.
        if (taxFeeAdapter == null) {
            taxFeeAdapter = new StoreConfigAdapter(taxFeeList);
            getBinding().rvTaxFee.setAdapter(taxFeeAdapter);
        } else {
            taxFeeAdapter.notifyDataSetChanged();
        }
    }

    //更新支付方式
    private void initPayTypeAdapter() {
        // Same create-once, then notify pattern, over payTypeList.
        if (payTypeAdapter == null) {
            payTypeAdapter = new StoreConfigAdapter(payTypeList);
            getBinding().rvPayType.setAdapter(payTypeAdapter);
        } else {
            payTypeAdapter.notifyDataSetChanged();
        }
    }
}
