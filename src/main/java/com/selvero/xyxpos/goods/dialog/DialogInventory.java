/*
 * Lets the user set the stock of a single goods or a package, where -1 stands for unlimited stock.
 * setGoodsInfoBean keeps the caller's bean and a clone of it. show() reads the name, id and
 * current stock from the clone and sets the switch, the CountView and its container from them. A
 * switch turned off means unlimited, and turning it on shows the counter. On confirm the value is
 * sent to the server. On success the category cache, the caller's original bean, the listener and
 * the local database are updated before the dialog dismisses.
 */
package com.selvero.xyxpos.goods.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.goods.databinding.DialogInventoryBinding;
import com.selvero.xyxpos.goods.http.GoodsHttpUtil;
import com.selvero.xyxpos.goods.util.OnGoodsOrPackageChangeListener;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.goodsmanager.GoodsDBUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.CountView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置库存dialog
 */
public class DialogInventory extends BaseViewBindingDialog<DialogInventoryBinding> implements View.OnClickListener {

    /**
     * The caller's bean. Its stock is changed only after the server accepts the request, and it is
     * the object written to the database.
     */
    private MdPackageInfoBean originPackageInfoBean;
    /**
     * Working clone used for display and for the id and category id.
     */
    private MdPackageInfoBean mdPackageInfoBean;

    private MdGoodsInfoBean originGoodsInfoBean;
    private MdGoodsInfoBean mdGoodsInfoBean;

    /**
     * Stock as loaded in initData. A value of -1 means unlimited.
     */
    private int inventoryCount;

    private long goodsId;
    private boolean isPackage;

    /**
     * True when the loaded stock is -1. It drives the initial switch state and counter visibility.
     */
    private boolean UnlimitedInventory;

    private OnGoodsOrPackageChangeListener onGoodsOrPackageChangeListener;

    /**
     * Views and listeners are configured once in init. Item data is loaded again on every show.
     */
    public DialogInventory(Context context, OnGoodsOrPackageChangeListener onGoodsOrPackageChangeListener) {
        super(context);
        init();
        this.onGoodsOrPackageChangeListener = onGoodsOrPackageChangeListener;
    }

    /**
     * Must be called before show(). Item type 1 is handled as a package and any other type as a
     * single goods. Only the pair of fields for that kind is replaced.
     */
    public void setGoodsInfoBean(MultiItemEntity goodsInfoBean) {
        int type = goodsInfoBean.getItemType();
        isPackage = type == 1;
        if (isPackage) {
            originPackageInfoBean = (MdPackageInfoBean) goodsInfoBean;
            mdPackageInfoBean = originPackageInfoBean.clone();
        } else {
            originGoodsInfoBean = (MdGoodsInfoBean) goodsInfoBean;
            mdGoodsInfoBean = originGoodsInfoBean.clone();
        }
    }

    private void init() {
        // The counter is capped at 999 and starts at 1 until initData loads real stock.
        getBinding().cvInventory.setMaxCount(999);
        getBinding().cvInventory.setCurrentCount(1);
        getBinding().cvInventory.initData();
        // All count callbacks are empty. The chosen value is read directly from the view when
        // confirm is clicked.
        getBinding().cvInventory.setCountListener(new CountView.CountListener() {
            @Override
            public void changeCount(int currentCount) {

            }

            @Override
            public void beyondMax() {

            }

            @Override
            public void zero(int minCount) {

            }
        });

        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);

        getBinding().sbSetInventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //显示数量加减充值
                getBinding().llSetInventory.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                //恢复原始状态
                getBinding().cvInventory.setCurrentCount(isChecked ? 1 : inventoryCount);
            }
        });
    }

    private void initData() {
        //显示现在的库存 可能是单品，可能是套餐
        if (isPackage) {
            getBinding().tvGoodsName.setText(mdPackageInfoBean.getPackageName());
            goodsId = mdPackageInfoBean.getId();
            inventoryCount = mdPackageInfoBean.getInventoryCount();
        } else {
            getBinding().tvGoodsName.setText(mdGoodsInfoBean.getGoodsName());
            goodsId = mdGoodsInfoBean.getGoodsId();
            inventoryCount = mdGoodsInfoBean.getInventoryCount();
        }
        // Example: stored -1 gives switch off, counter hidden, counter value 1. Stored 20 gives
        // switch on, counter visible, counter value 20.
        UnlimitedInventory = inventoryCount == -1;
        getBinding().sbSetInventory.setChecked(!UnlimitedInventory);
        getBinding().llSetInventory.setVisibility(UnlimitedInventory ? View.GONE : View.VISIBLE);
        getBinding().cvInventory.setCurrentCount(UnlimitedInventory ? 1 : inventoryCount);
        getBinding().cvInventory.initData();
    }

    @Override
    public void show() {
        super.show();
        initData();
    }


    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_360);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_judge_dialog_ensure) {
            //开关关闭时为不限库存(-1)
            int finalInventoryCount = getBinding().sbSetInventory.isChecked() ? getBinding().cvInventory.getCurrentCount() : -1;
            // Example: switch on with the counter at 5 sends 5. Switch off sends -1 whatever the
            // counter shows.
            Observable<BaseEntity<String>> baseEntityObservable;

            // The package branch also writes the new value into the working clone before the
            // request is sent. The original bean waits for success.
            if (isPackage) {
                mdPackageInfoBean.setInventoryCount(finalInventoryCount);
                baseEntityObservable = GoodsHttpUtil.changePackageInventory(goodsId, finalInventoryCount);
            } else {
                baseEntityObservable = GoodsHttpUtil.changeSingleGoodsInventory(goodsId, finalInventoryCount);
            }

            // Runs the request on an IO thread and delivers callbacks on the main thread for the
            // toast and dismiss.
            baseEntityObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onSuccess(BaseEntity<String> stringBaseEntity) throws Exception {
                            //库存修改成功
                            Toaster.show(StringUtils.getString(R.string.app_modify_success));
                            if (isPackage) {
                                // The cache is reset before the original bean changes. It uses the
                                // clone's category id and the original's item type, which were
                                // copied from the same bean.
                                CategoryAndGoodsUtil.getInstance().resetInventoryById(mdPackageInfoBean.getCategoryId(), originPackageInfoBean.getItemType(), goodsId, finalInventoryCount);
                                originPackageInfoBean.setInventoryCount(finalInventoryCount);
                                onGoodsOrPackageChangeListener.onGoodsOrPackageChange(mdPackageInfoBean.getItemType(), goodsId);
                            } else {
                                CategoryAndGoodsUtil.getInstance().resetInventoryById(mdGoodsInfoBean.getCategoryId(), mdGoodsInfoBean.getItemType(), goodsId, finalInventoryCount);
                                originGoodsInfoBean.setInventoryCount(finalInventoryCount);
                                onGoodsOrPackageChangeListener.onGoodsOrPackageChange(mdGoodsInfoBean.getItemType(), goodsId);
                            }
                            // Persists whichever original bean matches isPackage, now carrying the
                            // new stock.
                            GoodsDBUtil.updateGoodsOrPackage(isPackage ? originPackageInfoBean : originGoodsInfoBean);
                            dismiss();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // Failure is left to BaseObserver, and the dialog stays open for
                            // another attempt.
                            super.onFailure(e, isNetWorkError);
                        }
                    });
        } else if (id == R.id.tv_judge_cancel) {
            dismiss();
        }
    }
}
