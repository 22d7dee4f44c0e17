/*
 * Loads the stall list from the server, marks the stalls saved in preferences as checked, and
 * shows them in a three-column grid where the user picks stalls and saves them. The network call
 * starts as soon as the layout is inflated. Its disposable is kept so that detaching cancels it
 * and a later attach can retry if no result ever arrived. Both a successful load and a save push
 * stall lists into KDSStallUtil: the load passes every stall and the save passes only the checked
 * ones. The save also stores the checked stalls as JSON for the next load.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.bean.StallInfo;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.StallConfigAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StallConfigView extends RelativeLayout implements View.OnClickListener {


    private RecyclerView rvStallList;
    private LoadingButton tvRefreshConfig;
    private List<StallInfo> stallInfoList = new ArrayList<>();
    private StallConfigAdapter stallAdapter;
    /**
     * Handle of the pending stall request, set in onSubscribe. It is used to cancel on detach and,
     * together with a null adapter, to decide whether to fetch again on attach.
     */
    private Disposable disposableStallList;

    public StallConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StallConfigView(Context context) {
        this(context, null);
    }

    public StallConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.tv_refresh_config).setOnClickListener(this);
        rvStallList = findViewById(R.id.rv_stall_list);
        tvRefreshConfig = findViewById(R.id.tv_refresh_config);
        tvRefreshConfig.setOnClickListener(this);
        rvStallList.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A request cancelled by an earlier detach is started again.
        if (disposableStallList != null && disposableStallList.isDisposed() && stallAdapter == null) {
            initData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposableStallList != null && !disposableStallList.isDisposed()) {
            disposableStallList.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void initData() {
        // Cancels any request still running so that two responses cannot both overwrite
        // stallInfoList.
        if(disposableStallList != null && !disposableStallList.isDisposed()){
            disposableStallList.dispose();
        }
        // The request runs on an IO thread and its result is handled on the main thread, where the
        // adapter is touched.
        CommonHttpUtil.getStallList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<StallInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableStallList = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<StallInfo>> entityBase) throws Exception {
                        // Server data replaces the list object entirely, so the checked flags must
                        // be reapplied from preferences before the adapter sees it.
                        stallInfoList = entityBase.getData();
                        resetStallStatus();
                        initStallAdapter();
                    }
                });
    }

    private void resetStallStatus() {
        // Rebuilds the checked state from the JSON saved by onClick. A parse failure is printed
        // and leaves the saved list empty, so nothing is marked checked. Saved stalls are matched
        // by id only: a saved stall missing from the server list is dropped, and duplicate ids
        // collapse into one map entry.
        String stallInfo = SpUtil.getInstance().getStallInfo();
        List<StallInfo> selectedStallList = new ArrayList<>();
        if (!TextUtils.isEmpty(stallInfo)) {
            try{
                selectedStallList = JSONObject.parseArray(stallInfo, StallInfo.class);
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        Map<String, StallInfo> selectedStallMap = new HashMap<>();
        for (StallInfo stallBean : selectedStallList) {
            selectedStallMap.put(stallBean.getId(), stallBean);
        }
        for (StallInfo stall : stallInfoList) {
            if (selectedStallMap.get(stall.getId()) != null) {
                // Only ever sets true; a stall not found in the saved map keeps whatever checked
                // value came with the server data.
                stall.setChecked(true);
            }
        }
        KDSStallUtil.getInstance().setAllStalls(stallInfoList);
    }

    private void initStallAdapter() {
        // The first result creates the adapter and its empty-state layout; later results swap in
        // the new list.
        if (stallAdapter == null) {
            stallAdapter = new StallConfigAdapter(stallInfoList);
            rvStallList.setAdapter(stallAdapter);
            stallAdapter.setEmptyView(com.selvero.xyxpos.library.R.layout.view_data_empty);
        } else {
            stallAdapter.setNewInstance(stallInfoList);
        }
    }

    @Override
    public void onClick(View v) {
        if (LibAppUtils.isFastClick())return;
        if (v.getId() == R.id.tv_refresh_config) {
            tvRefreshConfig.start();
            // When nothing has loaded or the list is empty, saving is skipped with no toast, but
            // the button is still completed so it does not stay in the loading state.
            if (stallAdapter == null) {
                tvRefreshConfig.complete(true);
                return;
            }
            List<StallInfo> stallInfos = stallAdapter.getData();
            if (stallInfos==null||stallInfos.size()==0){
                tvRefreshConfig.complete(true);
                return;
            }
            List<StallInfo> checkedStall = new ArrayList<>();
            for (StallInfo stallInfo : stallInfos) {
                if (stallInfo.isChecked()) {
                    checkedStall.add(stallInfo);
                }
            }
            // Only checked stalls are stored, so unchecking all of them saves "[]" and the next
            // load marks nothing.
            String stallJson = JSONObject.toJSONString(checkedStall);
            SpUtil.getInstance().setStallInfo(stallJson);
            KDSStallUtil.getInstance().setCheckedStalls(checkedStall);
            tvRefreshConfig.complete(true);
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.set_success));
        }
    }


}
