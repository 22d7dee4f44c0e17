/*
 * Lets the user choose stalls from a list fetched over HTTP. Each show requests the list, marks
 * entries whose id appears in the selection saved in SpUtil, registers the full list with
 * KDSStallUtil and shows it in a three-column grid. Saving collects the checked entries, stores
 * them as JSON in SpUtil and passes them to KDSStallUtil. The pending request is held in
 * disposableStallList and disposed when the dialog closes or a new load starts.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.StallInfo;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.StallConfigAdapter;
import com.selvero.xyxpos.setting.databinding.DialogStallConfigBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 档口配置
 */
public class DialogStallConfig extends BaseViewBindingDialog<DialogStallConfigBinding> implements View.OnClickListener {

    /**
     * Replaced by each successful load; the adapter is given this same list.
     */
    private List<StallInfo> stallInfoList = new ArrayList<>();

    /**
     * Stays null until the first successful load; the save handler checks it to know whether there
     * is anything to save.
     */
    private StallConfigAdapter stallAdapter;
    public DialogStallConfig(@NonNull Context context) {
        super(context);


        initView();
    }

    private void initView() {
        getBinding().tvRefreshConfig.setOnClickListener(this);
        getBinding().rlAll.setOnClickListener(this);
        // Three columns, scrolling vertically.
        getBinding().rvStallList.setLayoutManager(new GridLayoutManager(getContext(),3, LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected float getWidth() {
        return 1.0f;
    }

    @Override
    protected float getHeight() {
        return 1.0f;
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
    public void onClick(View v) {
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if(id == R.id.tv_refresh_config){
            getBinding().tvRefreshConfig.start();
            // Before the first list arrives, or when the list is empty, the button is completed
            // and the dialog stays open; the saved selection is not touched.
            if (stallAdapter == null){
                getBinding().tvRefreshConfig.complete(true);
                return;
            }
            List<StallInfo> stallInfos = stallAdapter.getData();
            if(stallInfos == null || stallInfos.size() == 0){
                getBinding().tvRefreshConfig.complete(true);
                return;
            }
            // Only checked stalls are kept. With none checked, an empty JSON array is saved and
            // the stored selection becomes empty.
            List<StallInfo> all = new ArrayList<>();
            for (StallInfo stallInfo : stallInfos) {
                if(stallInfo.isChecked()){
                    all.add(stallInfo);
                }
            }
            String json = JSONObject.toJSONString(all);
            SpUtil.getInstance().setStallInfo(json);
            // The same filtered list goes to both the preferences and KDSStallUtil, so the two
            // hold the same selection.
            KDSStallUtil.getInstance().setCheckedStalls(all);
            getBinding().tvRefreshConfig.complete(true);
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.set_success));
            dismiss();

        }else if(id == R.id.rl_all) {
            dismiss();
        }
    }


    @Override
    public void show() {
        super.show();
        initData();
    }

    private Disposable disposableStallList;

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing here stops a pending stall request from later calling resetStallStatus and
        // initStallAdapter on a closed dialog.
        if (disposableStallList != null && !disposableStallList.isDisposed()) {
            disposableStallList.dispose();
        }
    }

    private void initData() {
        // A request still running from an earlier show is cancelled before the new one starts, so
        // two responses cannot overwrite each other.
        if (disposableStallList != null && !disposableStallList.isDisposed()) {
            disposableStallList.dispose();
        }
        CommonHttpUtil.getStallList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<StallInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that dismiss and the next load can cancel this request.
                        disposableStallList = d;
                    }
                    @Override
                    protected void onSuccess(BaseEntity<List<StallInfo>> baseEntity) throws Exception {
                        // The server list replaces the previous one. Checked flags are then
                        // restored from the saved selection before the adapter receives it.
                        stallInfoList = baseEntity.getData();
                        resetStallStatus();
                        initStallAdapter();
                    }
                });

    }
    private void resetStallStatus(){
        String json = SpUtil.getInstance().getStallInfo();
        List<StallInfo> stallInfos = new ArrayList<>();
        if(!TextUtils.isEmpty(json)){
            // Saved JSON that fails to parse is logged and leaves the saved list empty, so no
            // stall is marked.
            try {
                stallInfos = JSONObject.parseArray(json,StallInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Saved entries are indexed by id. Only presence matters, so duplicate ids do no harm.
        Map<String,StallInfo> infoMap = new HashMap<>();
        for (StallInfo info : stallInfos) {
            infoMap.put(info.getId(),info);
        }

        // Example: saved ids A and C with server list A, B, C marks A and C. B keeps the checked
        // value it arrived with, and saved ids absent from the server list are dropped.
        for (StallInfo info : stallInfoList) {
            StallInfo stallInfo = infoMap.get(info.getId());
            if(stallInfo != null){
                info.setChecked(true);
            }
        }
        // KDSStallUtil receives the whole server list, not only the checked entries.
        KDSStallUtil.getInstance().setAllStalls(stallInfoList);
    }
    private void initStallAdapter(){
        // The adapter and its empty view are set up once; later loads swap in the new list.
        if (stallAdapter == null){
            stallAdapter = new StallConfigAdapter(stallInfoList);
            getBinding().rvStallList.setAdapter(stallAdapter);
            stallAdapter.setEmptyView(com.selvero.xyxpos.library.R.layout.view_data_empty);
        }else {
            stallAdapter.setNewInstance(stallInfoList);
        }
    }
}
