/*
 * Moves an existing order from its current table to another table the user picks. Showing the
 * dialog clears the chosen target and rebuilds the region strip from the cached region list,
 * headed by a "total" entry with id -1. It then loads the table grid for that id. Tapping a region
 * reloads the grid for it, and tapping a table records it as the target. Confirming sends the old
 * and new desk ids; on success it prints a transfer slip, hands the response table to the listener
 * and dismisses. setExDeskInfo must be called before confirming, because the old desk and order
 * details are read from it.
 */
package com.selvero.xyxpos.table.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.TableChangeBean;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.table.adapter.EmptyTableSelectAdapter;
import com.selvero.xyxpos.table.adapter.TableRegionAdapter;
import com.selvero.xyxpos.table.databinding.DialogTableChangeBinding;
import com.selvero.xyxpos.table.http.TableHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 换台
 */

public class TableChangeDialog extends BaseViewBindingDialog<DialogTableChangeBinding> implements View.OnClickListener {

    /**
     * Handed to the region adapter and refilled in place (clear plus addAll) rather than replaced,
     * followed by notifyDataSetChanged.
     */
    private List<TableRegionBean> tableRegionBeanList = new ArrayList<>();
    private TableRegionAdapter tableRegionAdapter;

    /**
     * Handed to the table adapter; only the search's onSuccess clears and refills it.
     */
    private List<TableInfoBean> tableInfoBeanList = new ArrayList<>();
    private EmptyTableSelectAdapter emptyTableSelectAdapter;

    /**
     * Stays -1 after show even though the adapter highlights position 0, so a first tap on the
     * "total" entry (0 != -1) still triggers a reload.
     */
    private int currentTableRegionPosition = -1; //选中区域的 position
    private TableRegionBean currentTableRegionBean; //选中的区域信息

    /**
     * Reset to -1 whenever a new table list arrives, so tapping the same index in the new list is
     * not ignored as a repeat.
     */
    private int currentEmptyTablePosition = -1; //选中空桌位的 position
    private TableInfoBean currentTableInfoBean; //选中的空桌信息

    /**
     * Source of the old desk id, name, order id and order number on confirm, and of the order time
     * if the response has no data.
     */
    private TableInfoBean extTableInfoBean; //之前传入的桌位信息
    private OnTableChangeListener onTableChangeListener; //桌位更换结果的回调接口

    /**
     * initView runs here so the layout managers and region adapter exist before show calls
     * initData, which calls setSelectedPosition on that adapter.
     */
    public TableChangeDialog(Context context, OnTableChangeListener onTableChangeListener) {
        super(context);
        this.onTableChangeListener = onTableChangeListener;
        initView();
    }

    /**
     * 设置传入的桌位信息 在现有桌上进行操作
     */
    public void setExDeskInfo(TableInfoBean tableInfoBean) {
        this.extTableInfoBean = tableInfoBean;
    }

    private void initView() {
        getBinding().tvTableChangeEnsure.setOnClickListener(this);
        // Regions scroll in one horizontal row; tables fill a 4-column vertical grid.
        getBinding().rvTableRegion.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().rvEmptyTable.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        setRegionAdapter();
    }

    private void initData() {
        currentEmptyTablePosition = -1;
        currentTableRegionPosition = -1;

        //区域列表
        tableRegionBeanList.clear();

        // Synthetic first entry with id -1, the same value used for the initial table load below.
        tableRegionBeanList.add(new TableRegionBean(-1, StringUtils.getString(R.string.total)));
        tableRegionBeanList.addAll(ExtraInfoUtil.getInstance().getTableRegionList()); //从缓存中取值

        // Highlights the "total" entry while currentTableRegionPosition stays -1 (see the field).
        tableRegionAdapter.setSelectedPosition(0);
        setRegionAdapter();

        //空桌位列表根据区域查询
        initEmptyTableList(-1L);
    }

    /**
     * Creates the adapter on the first call only; later calls just refresh the existing one.
     */
    private void setRegionAdapter() {
        if (tableRegionAdapter == null) {
            tableRegionAdapter = new TableRegionAdapter(tableRegionBeanList, this);
            getBinding().rvTableRegion.setAdapter(tableRegionAdapter);
        } else {
            tableRegionAdapter.notifyDataSetChanged();
        }
    }

    private Disposable disposeSearch;
    private Disposable disposeChange;

    /**
     * Cancels any search still in flight, so a slow response for an earlier region cannot
     * overwrite the grid after a newer region tap.
     */
    private void initEmptyTableList(long regionId) {
        if (disposeSearch != null && !disposeSearch.isDisposed()) {
            disposeSearch.dispose();
        }
        String searchInfo = "";
        long tableStatus = -1L;
        // Only regionId varies between calls; the other query arguments are fixed.
        TableHttpUtil.getTableInfoList(1, -1, regionId, searchInfo, tableStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TableInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the handle so the next initEmptyTableList call can cancel this
                        // request.
                        disposeSearch = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<TableInfoBean>> o) throws Exception {
                        // Replaces the list contents and clears the selected index; setTableView
                        // then clears the adapter highlight to match.
                        tableInfoBeanList.clear();
                        tableInfoBeanList.addAll(o.getData());
                        currentEmptyTablePosition = -1;
                        setTableView();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * The first call creates the adapter and sets its empty-state layout; later calls clear the
     * highlight and refresh.
     */
    private void setTableView() {
        if (emptyTableSelectAdapter == null) {
            emptyTableSelectAdapter = new EmptyTableSelectAdapter(tableInfoBeanList, this);
            getBinding().rvEmptyTable.setAdapter(emptyTableSelectAdapter);
            emptyTableSelectAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            emptyTableSelectAdapter.setSelectedPosition(-1);
            emptyTableSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_700);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_640);
    }

    @Override
    public void onClick(View view) {
        // Debounces every click this dialog handles, including the adapter item clicks routed
        // here.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        // Item views from both adapters carry their index under tag_position and their bean under
        // tag_detail.
        if (id == com.selvero.xyxpos.table.R.id.tv_table_region) {
            if (tableRegionAdapter == null) {
                return;
            }

            int position = (int) view.getTag(R.id.tag_position);
            // A repeat tap on the current region returns early, so no duplicate request is sent.
            if (currentTableRegionPosition == position) {
                return;
            }
            currentTableRegionPosition = position;

            tableRegionAdapter.setSelectedPosition(position);
            tableRegionAdapter.notifyDataSetChanged();

            currentTableRegionBean = (TableRegionBean) view.getTag(R.id.tag_detail);
            // For the "total" entry this passes -1, matching the load in initData.
            initEmptyTableList(currentTableRegionBean.getAreaId());
        } else if (id == com.selvero.xyxpos.table.R.id.ll_empty_table_table_info) {
            if (emptyTableSelectAdapter == null) {
                return;
            }
            int position = (int) view.getTag(R.id.tag_position);
            if (currentEmptyTablePosition == position) {
                return;
            }
            currentEmptyTablePosition = position;

            emptyTableSelectAdapter.setSelectedPosition(position);
            emptyTableSelectAdapter.notifyDataSetChanged();

            currentTableInfoBean = (TableInfoBean) view.getTag(R.id.tag_detail);
            // Shows the chosen target's name.
            getBinding().tvSelectTableName.setText(currentTableInfoBean.getDeskName());
        } else if (id == com.selvero.xyxpos.table.R.id.tv_table_change_ensure) {
            // Without a chosen target, a toast is shown and no request is sent.
            if (currentTableInfoBean == null) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.table.R.string.table_change_no_desk));
                return;
            }
            // Requires setExDeskInfo to have been called with a non-null table.
            int oldDeskId = extTableInfoBean.getDeskId();
            int newDeskId = currentTableInfoBean.getDeskId();
            CommonHttpUtil.changeOrderTable(oldDeskId, newDeskId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<TableInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposeChange = d;
                        }

                        @Override
                        protected void onSuccess(BaseEntity<TableInfoBean> o) throws Exception {
                            //  桌位更换成功回调单据ID和座号
                            TableInfoBean tableInfoBean;
                            // The response data may be null; the old table is then used only for
                            // the order time on the slip.
                            if (o.getData() != null) {
                                tableInfoBean = o.getData();
                            } else {
                                tableInfoBean = extTableInfoBean;
                            }

                            //联动传菜单，桌位名称，单号等数据

                            TableChangeBean bean = new TableChangeBean();
                            // The old table and order come from extTableInfoBean; the new table
                            // comes from the user's selection.
                            bean.setOldTableId(extTableInfoBean.getDeskId());
                            bean.setOldTableName(extTableInfoBean.getDeskName());
                            bean.setNewTableId(currentTableInfoBean.getDeskId());
                            bean.setNewTableName(currentTableInfoBean.getDeskName());
                            bean.setOrderId(extTableInfoBean.getOrderId());
                            bean.setOrderName(extTableInfoBean.getOrderSn());
                            bean.setOrderTime(tableInfoBean.getCreateTime());
                            PrintManager.getInstance().printTableTransfer(bean, false);
                            // The listener receives the raw response data, which can be null, not
                            // the fallback chosen above.
                            onTableChangeListener.onTableChange(o.getData());
                            TableChangeDialog.this.dismiss();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            super.onFailure(e, isNetWorkError);
                        }
                    });
        }
    }

    @Override
    public void show() {
        // Each show clears the target and rereads regions from the cache, so later cache changes
        // appear on the next opening.
        super.show();
        //初始化数据
        currentTableInfoBean = null;
        initData();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Tapping outside closes this dialog.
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

    @Override
    protected long timeoutDismiss() {
        return 0;
    }


    /**
     * Called once per successful change, before the dialog dismisses.
     */
    public interface OnTableChangeListener {
        void onTableChange(TableInfoBean tableInfoBean);
    }
}
