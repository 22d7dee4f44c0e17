/*
 * Shows a confirmation dialog that switches a goods item or a package between status 1 and status
 * 0, and sends the change to the server. The caller sets the entity with setGoodsInfoBean before
 * show(). show() then reads the item type, name, status and id into fields. The confirm click
 * requests the opposite status through GoodsHttpUtil. On success it updates, in order, the
 * category cache, the passed-in entity, the listener and the local database, then closes. Cancel
 * only dismisses.
 */
package com.selvero.xyxpos.goods.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.goods.databinding.DialogChangeGoodsStatusBinding;
import com.selvero.xyxpos.goods.http.GoodsHttpUtil;
import com.selvero.xyxpos.goods.util.OnGoodsOrPackageChangeListener;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.goodsmanager.GoodsDBUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 更改商品状态的dialog
 */
public class DialogGoodsChangeStatus extends BaseViewBindingDialog<DialogChangeGoodsStatusBinding> implements View.OnClickListener {

    /**
     * The caller's own entity. It is not cloned here, so setStatus in onSuccess changes the
     * caller's object, and this same reference is written to the database.
     */
    private MultiItemEntity goodsInfoBean;

    /**
     * Set in initData from item type 1. It chooses which bean field, which id getter and which
     * HTTP call are used.
     */
    private boolean isPackage;

    /**
     * Only the bean matching isPackage is assigned on each show. The other keeps whatever an
     * earlier show left in it.
     */
    private MdGoodsInfoBean mdGoodsInfoBean;
    private MdPackageInfoBean mdPackageInfoBean;
    /**
     * For a package this comes from getId, for a single goods from getGoodsId.
     */
    private long goodsId;

    private OnGoodsOrPackageChangeListener onGoodsOrPackageChangeListener;

    //当前的上下架状态
    private int changeType = 0;

    /**
     * Click listeners are wired once here. The data they act on is filled in later by show().
     */
    public DialogGoodsChangeStatus(Context context, OnGoodsOrPackageChangeListener onGoodsOrPackageChangeListener) {
        super(context);
        this.onGoodsOrPackageChangeListener = onGoodsOrPackageChangeListener;
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
    }

    /**
     * Must be called before show(), because initData dereferences goodsInfoBean. A new entity set
     * while the dialog is open is not displayed until the next show.
     */
    public void setGoodsInfoBean(MultiItemEntity goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    /**
     * Item type 1 is treated as a package and any other type as a single goods. The title texts
     * are set only for status 1 or 0. Any other status leaves whatever text the views held before.
     */
    private void initData() {
        isPackage = goodsInfoBean.getItemType() == 1;
        if (isPackage) {
            mdPackageInfoBean = (MdPackageInfoBean) goodsInfoBean;
            getBinding().tvChangeGoods.setText(mdPackageInfoBean.getPackageName());
            changeType = mdPackageInfoBean.getStatus();
            goodsId = mdPackageInfoBean.getId();
        } else {
            mdGoodsInfoBean = (MdGoodsInfoBean) goodsInfoBean;
            getBinding().tvChangeGoods.setText(mdGoodsInfoBean.getGoodsName());
            changeType = mdGoodsInfoBean.getStatus();
            goodsId = mdGoodsInfoBean.getGoodsId();
        }
        if (changeType == 1) {
            getBinding().tvChangeTitle.setText(R.string.goods_listing);
            getBinding().tvChangeConfig.setText(R.string.goods_ensure_relist);
        } else if (changeType == 0) {
            getBinding().tvChangeTitle.setText(R.string.goods_remove_shelves);
            getBinding().tvChangeConfig.setText(R.string.goods_ensure_remove_shelves);
        }
    }

    @Override
    public void show() {
        super.show();
        // initData runs after super.show() on every show, so the views always reflect the most
        // recently set entity.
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
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_260);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == com.selvero.xyxpos.library.R.id.tv_judge_cancel) {
            dismiss();
        } else if (vId == com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure) {
            // The requested status is the opposite of the current one. Current 1 sends 0, and
            // current 0 or any other value sends 1.
            int changeValue = changeType == 1 ? 0 : 1;

            Observable<BaseEntity<String>> baseEntityObservable;

            if (isPackage) {
                baseEntityObservable = GoodsHttpUtil.changePackageStatus(goodsId, changeValue);
            } else {
                baseEntityObservable = GoodsHttpUtil.changeGoodsStatus(goodsId, changeValue);
            }
            // If no request observable is returned, the click does nothing and the dialog stays
            // open.
            if (baseEntityObservable == null) return;
            // The request runs on an IO thread and its callbacks arrive on the main thread, which
            // is what lets onSuccess show a toast and dismiss.
            baseEntityObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onSuccess(BaseEntity<String> stringBaseEntity) throws Exception {
                            //上下架修改成功
                            Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_modify_success));
                            // In each branch the category cache is reset first, using the bean's
                            // category id and item type. Then the bean's own status is set, and
                            // only then is the listener told, so it sees the new value.
                            if (isPackage) {
                                //刷新本地上下架信息
                                CategoryAndGoodsUtil.getInstance().resetGoodsStatusById(mdPackageInfoBean.getCategoryId(), mdPackageInfoBean.getItemType(), goodsId, changeValue);
                                mdPackageInfoBean.setStatus(changeValue);
                                onGoodsOrPackageChangeListener.onGoodsOrPackageChange(mdPackageInfoBean.getItemType(), goodsId);
                            } else {
                                //刷新本地上下架信息
                                CategoryAndGoodsUtil.getInstance().resetGoodsStatusById(mdGoodsInfoBean.getCategoryId(), mdGoodsInfoBean.getItemType(), goodsId, changeValue);
                                mdGoodsInfoBean.setStatus(changeValue);
                                onGoodsOrPackageChangeListener.onGoodsOrPackageChange(mdGoodsInfoBean.getItemType(), goodsId);
                            }
                            // Persists the caller's entity, which by now carries changeValue.
                            GoodsDBUtil.updateGoodsOrPackage(goodsInfoBean);
                            dismiss();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // A failure only delegates to BaseObserver, and the dialog stays open
                            // so the user can confirm again.
                            super.onFailure(e, isNetWorkError);
                        }
                    });
        }
    }
}
