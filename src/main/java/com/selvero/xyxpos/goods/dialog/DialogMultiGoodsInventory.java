/*
 * Edits the stock of each specification of a multi-specification goods. setGoodsInfoBean keeps the
 * caller's bean and a clone of it. show() feeds the clone's specification list into an
 * InventoryAdapter, which is created on the first show and reused with new data afterwards.
 * Confirm sends only the entries the adapter reports as changed. On success it updates the
 * category cache and copies each new count onto the original bean's matching specification by
 * gsId. It then saves that bean locally and dismisses. Every dismiss through this class clears the
 * adapter's map once an adapter exists.
 */
package com.selvero.xyxpos.goods.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.goods.adapter.InventoryAdapter;
import com.selvero.xyxpos.goods.databinding.DialogMultiInventoryBinding;
import com.selvero.xyxpos.goods.http.GoodsHttpUtil;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.goods.GoodsSpecificationBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.UploadGSInventoryBean;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.goodsmanager.GoodsDBUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DialogMultiGoodsInventory extends BaseViewBindingDialog<DialogMultiInventoryBinding> implements View.OnClickListener {

    /**
     * The caller's bean. Its specification counts change only after a successful request.
     */
    private MdGoodsInfoBean originMdGoodsInfoBean;

    /**
     * Clone whose specification list is handed to the adapter, so edits in the list do not touch
     * the caller's bean.
     */
    private MdGoodsInfoBean mdGoodsInfoBean;

    /**
     * Created lazily on the first show and kept for the dialog's lifetime.
     */
    private InventoryAdapter inventoryAdapter;

    public DialogMultiGoodsInventory(Context context) {
        super(context);
        initView();
    }

    /**
     * Must be called before show(), because initData reads the clone.
     */
    public void setGoodsInfoBean(MdGoodsInfoBean mdGoodsInfoBean) {
        originMdGoodsInfoBean = mdGoodsInfoBean;
        this.mdGoodsInfoBean = mdGoodsInfoBean.clone();
    }

    private void initView() {
        getBinding().tvMultiInventoryEnsure.setOnClickListener(this);
        getBinding().rlOut.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // 设置预缓存item数量
        layoutManager.setInitialPrefetchItemCount(50);

        // 设置RecyclerView分离时是否回收子view
        layoutManager.setRecycleChildrenOnDetach(true);

        getBinding().rvMulti.setLayoutManager(layoutManager);
        // Keeps up to 100 off-screen rows cached, so scrolling back does not rebind them.
        getBinding().rvMulti.setItemViewCacheSize(100);
    }

    private void initData() {

        getBinding().tvGoodsName.setText(mdGoodsInfoBean.getGoodsName());

        // The first show creates the adapter and sets the empty-data view. Later shows only swap
        // in the new specification list.
        if (inventoryAdapter == null) {
            inventoryAdapter = new InventoryAdapter(mdGoodsInfoBean.getGoodsSpecifications());
            getBinding().rvMulti.setAdapter(inventoryAdapter);
            inventoryAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            inventoryAdapter.setNewInstance(mdGoodsInfoBean.getGoodsSpecifications());
        }
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == com.selvero.xyxpos.goods.R.id.tv_multi_inventory_ensure) {
            //修改多规格商品库存
            if (inventoryAdapter != null) {
                // A null or empty change list shows a toast and returns without a request, leaving
                // the dialog open.
                List<UploadGSInventoryBean> list = inventoryAdapter.getChangedSpecificationBeanList();
                if (list == null || list.isEmpty()) {
                    //没有修改的库存
                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.goods.R.string.goods_multi_no_change));
                    return;
                }
                // The request carries only the changed entries and uses the clone's goods id.
                // Callbacks arrive on the main thread.
                GoodsHttpUtil.changeMultiGoodsInfo(mdGoodsInfoBean.getGoodsId(), list).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            protected void onSuccess(BaseEntity<String> stringBaseEntity) throws Exception {
                                Toaster.show(StringUtils.getString(R.string.app_modify_success));

                                /**
                                 * 因为商品存在两个地方，所以更新库存时两个地方也一起更新
                                 * 1、更新本地缓存中的商品库存
                                 * 2、更新内存中的商品引用库存
                                 */
                                CategoryAndGoodsUtil.getInstance().resetGsInventoryById(mdGoodsInfoBean.getCategoryId(), mdGoodsInfoBean.getItemType(), list);

                                // For each original specification, the first uploaded entry with
                                // the same gsId sets its count, and specifications with no match
                                // keep their old count. Example: originals with gsId 1, 2 and 3,
                                // and a list holding only gsId 2 with count 8, leave 1 and 3
                                // unchanged and set 2 to 8.
                                for (GoodsSpecificationBean bean : originMdGoodsInfoBean.getGoodsSpecifications()) {
                                    for (UploadGSInventoryBean uploadGoodsSpecificationBean : list) {
                                        if (bean.getGsId() == uploadGoodsSpecificationBean.getGsId()) {
                                            bean.setGsInventoryCount(uploadGoodsSpecificationBean.getGsInventoryCount());
                                            break;
                                        }
                                    }
                                }
                                // Persisted only after the in-memory counts are updated, so the
                                // database row matches the original bean.
                                GoodsDBUtil.updateGoodsOrPackage(originMdGoodsInfoBean);

                                dismiss();

                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                // Failure is left to BaseObserver, and the dialog stays open with
                                // the edits still in the adapter.
                                super.onFailure(e, isNetWorkError);
                            }
                        });
            }
        } else if (vId == com.selvero.xyxpos.goods.R.id.rl_out) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Before the first show the adapter is null, so there is nothing to clear.
        if(inventoryAdapter != null){
            inventoryAdapter.clearMap();
        }
        super.dismiss();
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
        return 1;
    }

    @Override
    protected float getHeight() {
        return 1;
    }
}
