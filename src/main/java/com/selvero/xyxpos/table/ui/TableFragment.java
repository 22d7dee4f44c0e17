/*
 * Shows tables as a four-column grid filtered by status, region and model, and lets a tap on a
 * table start the step that fits its current state. The chosen filters live in the current*
 * fields. Every filter change, search pause, return to visibility or matching push command ends in
 * getTableInfoBeans, which builds the query, replaces tableInfoBeans and then merges live create
 * times and diner counts from a second request. Region and model lists each get a leading "all"
 * entry with id -1. The fragment registers with CMDManager in onViewCreated and unregisters in
 * onDestroy.
 */
package com.selvero.xyxpos.table.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.library.view.DebounceEditText;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;
import com.selvero.xyxpos.table.adapter.TableInfoAdapter;
import com.selvero.xyxpos.table.adapter.TableRegionAdapter;
import com.selvero.xyxpos.table.adapter.TableTypeAdapter;
import com.selvero.xyxpos.table.bean.CurrentTableStatusBean;
import com.selvero.xyxpos.table.bean.TableModelBean;
import com.selvero.xyxpos.table.bean.TableStatusBean;
import com.selvero.xyxpos.table.databinding.FragmentTableBinding;
import com.selvero.xyxpos.table.dialog.TableSelectDialog;
import com.selvero.xyxpos.table.http.TableHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for its own refresh icon and, passed into the three adapters, for
 * their item views; the view id and tags tell onClick which list was tapped.
 */
public class TableFragment extends BaseFragment<FragmentTableBinding> implements View.OnClickListener, CMDManager.CMDCallback {

    private TableTypeAdapter tableTypeAdapter;
    private TableInfoAdapter tableInfoAdapter;
    //存储桌台状态
    private List<TableStatusBean> tableStatusBeans = new ArrayList<>();
    /**
     * Rows shown in the grid; replaced as a whole on each successful query, then updated in place
     * by the live-status merge and by a single re-fetched table.
     */
    private List<TableInfoBean> tableInfoBeans = new ArrayList<>();
    /**
     * Region list whose first entry is a synthetic "all" item with id -1.
     */
    private List<TableRegionBean> tableRegionBeanList = new ArrayList<>();
    /**
     * Model choices behind the spinner; index 0 is always the "all" entry with model id -1, so
     * spinner positions map straight onto this list.
     */
    private List<TableModelBean> modelSpinnerList = new ArrayList<>();
    private TableRegionAdapter tableRegionAdapter;
    /**
     * Table last tapped in the grid; the close-table dialog reads this field when the user
     * confirms.
     */
    private TableInfoBean selectedTable;
    private TableSelectDialog tableSelectDialog;
    private DialogJudgeCommon dialogJudgeCommon;
    /**
     * Active filters; while one is null, getTableInfoBeans sends -1 for its parameter.
     */
    private TableRegionBean currentTableRegionBean;
    private TableModelBean currentTableModelBean;
    private TableStatusBean currentTableStatusBean;
    /**
     * Positions of the chosen status chip, region and spinner item; -1 until a first choice, and a
     * repeat tap on the current position is ignored.
     */
    private int currentTableRegionPosition = -1;
    private int currentTableTypePosition = -1;
    private int currentModelPosition = -1;

    private ArrayAdapter<TableModelBean> tableModelArrayAdapter;
    /**
     * Subscription of the latest table query or single-table lookup; a new table query disposes it
     * first.
     */
    private Disposable disposeSearch;
    /**
     * Cleared in onStop so the selection event fired when the spinner is shown again is handled as
     * the initial one.
     */
    private boolean isSpinnerInitialized = false;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static TableFragment newInstance() {
        Bundle args = new Bundle();
        TableFragment fragment = new TableFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed only in onDestroy, so commands are received for as long as
        // the fragment exists, also while stopped or hidden.
        CMDManager.getInstance().addCallback(this);
        getBinding().rvTableType.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        getBinding().rvTable.setLayoutManager(new GridLayoutManager(_mActivity, 4, RecyclerView.VERTICAL, false));
        getBinding().rvTableRegion.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        getBinding().ivRefreshDesk.setOnClickListener(this);
        // Cached regions are shown first so the region list is filled before the server replies;
        // getTableRegionDate later replaces them.
        getLocalRegions();
        // Runs before any filter is chosen, so every parameter is -1 or empty.
        getTableInfoBeans();
        setTableTypeView();
        getTableTypeData();
        getTableRegionDate();
        // The debounced callback reloads tables and hides the status, region, model and ordering
        // controls while a keyword is present, because getTableInfoBeans ignores those filters
        // whenever the search box has text.
        getBinding().etFindTable.setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
            @Override
            public void onTextChangedAfterDelay(CharSequence s) {
                getTableInfoBeans();
                if (TextUtils.isEmpty(s)) {
                    getBinding().spTableType.setVisibility(View.VISIBLE);
                    getBinding().rvTableType.setVisibility(View.VISIBLE);
                    getBinding().rvTableRegion.setVisibility(View.VISIBLE);
                    getBinding().llOrdering.setVisibility(View.VISIBLE);
                } else {
                    getBinding().spTableType.setVisibility(View.GONE);
                    getBinding().rvTableType.setVisibility(View.GONE);
                    getBinding().rvTableRegion.setVisibility(View.GONE);
                    getBinding().llOrdering.setVisibility(View.GONE);
                }
            }
        });
        getBinding().tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 设置区域适配器
     */
    private void setTableRegionView() {
        // The adapter is built once from tableRegionBeanList; later calls only notify after that
        // list has been changed in place.
        if (tableRegionAdapter == null) {
            tableRegionAdapter = new TableRegionAdapter(tableRegionBeanList, this);
            getBinding().rvTableRegion.setAdapter(tableRegionAdapter);
        } else {
            tableRegionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置模式列表
     */
    private void setTableTypeSpinner() {
        // The first call builds the adapter and installs the listener; later calls copy
        // modelSpinnerList into it again, because this ArrayAdapter was created without a list and
        // holds its own copy of the items.
        if (null == tableModelArrayAdapter) {
            tableModelArrayAdapter = new ArrayAdapter<>(_mActivity, R.layout.sp_text_style);
            tableModelArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
            tableModelArrayAdapter.clear();
            tableModelArrayAdapter.addAll(modelSpinnerList);
            getBinding().spTableType.setAdapter(tableModelArrayAdapter);
            // Selecting position 0, the "all" entry, makes the spinner report a selection once it
            // is laid out; the flag logic below swallows that event.
            getBinding().spTableType.setSelection(0, true);
            getBinding().spTableType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Spinners fire onItemSelected once when the adapter is set and laid out. The
                    // first event after the flag is cleared reloads tables only when it moves the
                    // spinner away from the last known position.
                    if (isSpinnerInitialized) {
                        // 只有在 Spinner 初始化完成后才会处理选中事件
                        currentTableModelBean = modelSpinnerList.get(position);
                        getTableInfoBeans();
                    } else {
                        // 第一次触发选中事件时设置标记为 true
                        isSpinnerInitialized = true;
                        // Example: after onStop cleared the flag and the last position was 2, a
                        // first event for position 2 is ignored, while one for position 3 sets the
                        // model and reloads.
                        if (currentModelPosition != -1 && currentModelPosition != position) {
                            currentTableModelBean = modelSpinnerList.get(position);
                            getTableInfoBeans();
                        }
                    }
                    currentModelPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            tableModelArrayAdapter.clear();
            tableModelArrayAdapter.addAll(modelSpinnerList);
            tableModelArrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Makes the next selection event be treated as the spinner's initial one.
        isSpinnerInitialized = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addCallback in onViewCreated.
        CMDManager.getInstance().removeCallback(this);
    }

    /**
     * 设置状态列表
     */
    private void setTableTypeView() {
        // The status adapter is built once from the fixed list made in getTableStatusBeans; no
        // server data stand behind it.
        if (tableTypeAdapter == null) {
            tableTypeAdapter = new TableTypeAdapter(getTableStatusBeans(), this);
            getBinding().rvTableType.setAdapter(tableTypeAdapter);
        } else {
            tableTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置桌台列表
     */
    private void setTableView() {
        // The empty layout is set only once, when the adapter is created.
        if (tableInfoAdapter == null) {
            tableInfoAdapter = new TableInfoAdapter(tableInfoBeans, this);
            getBinding().rvTable.setAdapter(tableInfoAdapter);
            tableInfoAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            tableInfoAdapter.notifyDataSetChanged();
        }


    }

    /**
     * 获取模式数据
     */
    private void getTableTypeData() {
        // The list is rebuilt with the "all" entry first; server models are added only when the
        // response total is positive, otherwise the spinner keeps its previous items or, on the
        // first load, is never set up.
        modelSpinnerList.clear();
        modelSpinnerList.add(new TableModelBean(-1L, getString(com.selvero.xyxpos.table.R.string.table_all)));
        TableHttpUtil.getTableModelList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TableModelBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<TableModelBean>> result) throws Exception {
                        if (result.getTotal() > 0) {
                            modelSpinnerList.addAll(result.getRows());
                            setTableTypeSpinner();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * Returns four status chips: total (-1), idle (0), opened (1) and ordered (2);
     * getTableInfoBeans turns the statusType value into query parameters.
     */
    private List<TableStatusBean> getTableStatusBeans() {
        if (tableStatusBeans.size() == 3) {
            return tableStatusBeans;
        } else {
            tableStatusBeans.clear();
            tableStatusBeans.add(new TableStatusBean(getString(R.string.total), -1, R.color.color_19191c));
            tableStatusBeans.add(new TableStatusBean(getString(com.selvero.xyxpos.table.R.string.table_status_idle), 0, R.color.color_19191c));
            tableStatusBeans.add(new TableStatusBean(getString(com.selvero.xyxpos.table.R.string.table_status_opened), 1, R.color.color_gary_e9e9e9));
            tableStatusBeans.add(new TableStatusBean(getString(com.selvero.xyxpos.table.R.string.table_status_ordered), 2, R.color.color_19191c));
            return tableStatusBeans;
        }

    }

    /**
     * Fills the region list from the in-memory cache, puts the "all" entry with id -1 first and
     * refreshes the adapter.
     */
    private void getLocalRegions() {
        tableRegionBeanList.clear();
        tableRegionBeanList.add(new TableRegionBean(-1, getString(R.string.total)));
        tableRegionBeanList.addAll(ExtraInfoUtil.getInstance().getTableRegionList()
        );
        setTableRegionView();
    }


    /**
     * On a positive total the server regions are stored in the database and the in-memory cache,
     * then the displayed list is rebuilt as getLocalRegions does; an empty result leaves the
     * current list untouched.
     */
    private void getTableRegionDate() {
        TableHttpUtil.getTableAreaList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TableRegionBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<TableRegionBean>> result) throws Exception {
                        if (result.getTotal() > 0) {
                            List<TableRegionBean> rows = result.getRows();
                            ExtraInfoDBUtil.insertRegionList(rows);
                            ExtraInfoUtil.getInstance().reSetTableRegionData(rows);
                            tableRegionBeanList.clear();
                            tableRegionBeanList.add(new TableRegionBean(-1, getString(R.string.total)));
                            tableRegionBeanList.addAll(rows);
                            setTableRegionView();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * Builds the query from the current selections; -1 is the value left for any parameter no
     * selection sets. Example: a chip with statusType 1 and a region with areaId 5 give isOpen 2,
     * orderStatus 0, regionId 5 and modelId -1. With text in the search box all four stay -1 and
     * only the keyword is sent.
     */
    private void getTableInfoBeans() {
        // Cancels a running request so its late response cannot replace the list built for newer
        // filters.
        if (disposeSearch != null && !disposeSearch.isDisposed()) {
            disposeSearch.dispose();
        }
        int orderStatus = -1;
        int isOpen = -1;
        long regionId = -1;
        long modelId = -1;
        if (TextUtils.isEmpty(getBinding().etFindTable.getText())) {
            if (currentTableStatusBean != null) {
                // The total chip has statusType -1 and matches no case, so both status parameters
                // stay -1.
                switch (currentTableStatusBean.getStatusType()) {
                    case 0:
                        isOpen = 1;
                        orderStatus = -1;
                        break;
                    case 1:
                        isOpen = 2;
                        orderStatus = 0;
                        break;
                    case 2:
                        isOpen = 2;
                        orderStatus = 1;
                        break;
                }
            }
            if (currentTableRegionBean != null) {
                regionId = currentTableRegionBean.getAreaId();
            }
            if (currentTableModelBean != null) {
                modelId = currentTableModelBean.getModelId();
            }
        }
        // Work runs on the io scheduler and results arrive on the main thread, so the lists and
        // adapters are only touched on the main thread.
        TableHttpUtil.getTableInfoList(isOpen, orderStatus, regionId, TextUtils.isEmpty(getBinding().etFindTable.getText()) ? "" : getBinding().etFindTable.getText().toString(), modelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TableInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so the next call can cancel this request.
                        disposeSearch = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<TableInfoBean>> result) throws Exception {
                        // Rows are shown at once; the live-status request then fills in create
                        // times and diner counts and redraws.
                        tableInfoBeans.clear();
                        tableInfoBeans.addAll(result.getData());
                        setTableView();
                        getCurrentTableStatusList();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * Merges live data by desk id: each table whose deskId matches a returned row gets that row's
     * create time and diner number, and with several matches the last row wins. Tables without a
     * match keep their values, and the grid is redrawn even when no rows come back.
     */
    private void getCurrentTableStatusList() {
        TableHttpUtil.getCurrentTableStatusList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<CurrentTableStatusBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CurrentTableStatusBean>> result) throws Exception {
                        List<CurrentTableStatusBean> rows = result.getRows();
                        if (rows.size() > 0) {
                            for (TableInfoBean tableInfoBean : tableInfoBeans) {
                                for (CurrentTableStatusBean currentTableStatusBean : rows) {
                                    if (currentTableStatusBean.getDeskId() == tableInfoBean.getDeskId()) {
                                        tableInfoBean.setCreateTime(currentTableStatusBean.getCreateTime());
                                        tableInfoBean.setDinerNumber(currentTableStatusBean.getDinerNumber());
                                    }
                                }
                            }

                        }
                        setTableView();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }


    /**
     * Dispatches by view id: a status chip or region item changes a filter, a table item re-checks
     * that table on the server before acting, and the refresh icon reloads everything.
     */
    @Override
    public void onClick(View v) {
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == com.selvero.xyxpos.table.R.id.ll_table_type) {
            if (tableTypeAdapter != null) {
                // Chip and region items carry their position under tag_position and their bean
                // under tag_detail.
                int position = (int) v.getTag(R.id.tag_position);
                // Tapping the chip that is already selected does nothing, which avoids a duplicate
                // query.
                if (currentTableTypePosition == position) {
                    return;
                }
                currentTableTypePosition = position;
                tableTypeAdapter.setSelectedPosition(position);
                tableTypeAdapter.notifyDataSetChanged();
                currentTableStatusBean = ((TableStatusBean) v.getTag(R.id.tag_detail));
                getTableInfoBeans();
            }
        } else if (id == com.selvero.xyxpos.table.R.id.ll_table_info) {
            // Table items carry their bean in the plain tag, unlike chip and region items.
            selectedTable = (TableInfoBean) v.getTag();
            // The table is fetched again by desk id, so the action follows its current server
            // state, not the grid row.
            TableHttpUtil.getTableInfoById(selectedTable.getDeskId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<List<TableInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Shares disposeSearch with the list query, so a list reload started
                            // before this reply arrives cancels this lookup as well.
                            disposeSearch = d;
                        }

                        @Override
                        protected void onSuccess(BaseEntity<List<TableInfoBean>> result) throws Exception {
                            // Only the first returned row is used.
                            TableInfoBean selectedTableInfo = result.getData().get(0);
                            int realStatus1 = selectedTable.getRealStatus();
                            int realStatus = selectedTableInfo.getRealStatus();
                            // If the state changed since the grid was loaded, the user is told,
                            // the stale row is swapped for the fresh one and nothing else happens;
                            // when indexOf gives -1 the list is left as is.
                            if (realStatus1 != selectedTableInfo.getRealStatus()) {
                                Toaster.show(StringUtils.getString(com.selvero.xyxpos.table.R.string.table_status_changed));
                                int position = tableInfoBeans.indexOf(selectedTable);
                                if (position >= 0) {
                                    tableInfoBeans.set(position, selectedTableInfo);
                                    tableInfoAdapter.notifyItemChanged(position);
                                }
                                return;
                            }
                            // State 0 opens the selection dialog, 1 asks to close the table and 2
                            // opens the order screen; any other value does nothing.
                            if (realStatus == 0) {
                                selectTable(selectedTable);
                            } else if (realStatus == 1) {
                                showJudge();
                            } else if (realStatus == 2) {
                                // An ordered table without an order id is handled as a changed
                                // state and not opened.
                                if (selectedTableInfo.getOrderId() == 0) {
                                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.table.R.string.table_status_changed));
                                    return;
                                }
                                Uri postcard = RouterConfig.getTableOrderActivityUri();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("tableInfo", selectedTableInfo);
                                //进桌台点单时，清除获取到的折扣信息
                                ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(selectedTableInfo.getOrderId());
                                // Both the database and the in-memory copy are cleared so neither
                                // can supply the old discounts.
                                ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(selectedTableInfo.getOrderId());
                                // Navigation starts from the application's last activity and
                                // passes the fresh table bean under the key "tableInfo".
                                ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), postcard, bundle));
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            super.onFailure(e, isNetWorkError);
                        }
                    });
        } else if (id == com.selvero.xyxpos.table.R.id.tv_table_region) {
            if (tableRegionAdapter != null) {
                // Same position and bean tags as the status chips.
                int position = (int) v.getTag(R.id.tag_position);
                if (currentTableRegionPosition == position) {
                    return;
                }
                currentTableRegionPosition = position;
                tableRegionAdapter.setSelectedPosition(position);
                tableRegionAdapter.notifyDataSetChanged();
                currentTableRegionBean = ((TableRegionBean) v.getTag(R.id.tag_detail));
                getTableInfoBeans();
            }
        } else if (id == com.selvero.xyxpos.table.R.id.iv_refresh_desk) {
            // Clears the search first so the following query uses the filters instead of a
            // keyword; the chosen status, region and model stay in effect.
            getBinding().etFindTable.setText("");
            getLocalRegions();
            getTableInfoBeans();
            setTableTypeView();
            getTableTypeData();
            getTableRegionDate();
        }
    }

    /**
     * The dialog and its listener are built once; on confirm the listener reads selectedTable at
     * that moment, so it acts on the table tapped last.
     */
    private void showJudge() {

        if (dialogJudgeCommon == null) {
            dialogJudgeCommon = new DialogJudgeCommon(_mActivity, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean isEnsure) {
                    // Cancelling the dialog does nothing.
                    if (isEnsure) {
                        //点击确认，走关台业务
                        TableHttpUtil.cancelOpenDesk(selectedTable.getDeskId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseObserver<Boolean>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<Boolean> result) throws Exception {
                                        // A true result reloads the grid and false shows a failure
                                        // message; request errors go to the base observer's
                                        // failure handling.
                                        if (result.getData()) {
                                            //关台成功，刷新界面
                                            getTableInfoBeans();
                                        } else {
                                            //关台失败
                                            Toaster.show(getString(R.string.app_cancel_dpen_desk_failed));
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                        super.onFailure(e, isNetWorkError);
                                    }
                                });

                    }

                }
            });
            dialogJudgeCommon.setMessageTitle(getString(R.string.app_notice), getString(com.selvero.xyxpos.table.R.string.table_close_desk));
        }
        dialogJudgeCommon.show();

    }

    /**
     * One dialog instance is reused; its data is replaced with the tapped table before each show.
     */
    private void selectTable(TableInfoBean tableInfoBean) {
        if (tableSelectDialog == null) {
            tableSelectDialog = new TableSelectDialog(_mActivity);
        }
        tableSelectDialog.setData(tableInfoBean);
        tableSelectDialog.show();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        // Reloads tables each time the fragment becomes visible again, keeping the current
        // filters.
        if (!hidden) {
            getTableInfoBeans();
        }
    }

    @Override
    public void onReceiveCMD(CMDBean bean) {
        // Only these five order commands trigger a reload; "desk" commands and other types change
        // nothing.
        if (TextUtils.equals(bean.getType(), "order")) {
            if (TextUtils.equals(bean.getCmd(), "addDish") || TextUtils.equals(bean.getCmd(), "orderCreate") || TextUtils.equals(bean.getCmd(), "approveFailed") || TextUtils.equals(bean.getCmd(), "approveSuccess") || TextUtils.equals(bean.getCmd(), "orderCancel")) {
                getTableInfoBeans();
            }
        } else if (TextUtils.equals(bean.getType(), "desk")) {
        }
    }

    /**
     * Public form of the refresh icon's action; it does nothing while getBinding returns null.
     */
    public void refreshData() {
        if (getBinding() != null) {
            getBinding().etFindTable.setText("");
            getLocalRegions();
            getTableInfoBeans();
            setTableTypeView();
            getTableTypeData();
            getTableRegionDate();
        }
    }
}
