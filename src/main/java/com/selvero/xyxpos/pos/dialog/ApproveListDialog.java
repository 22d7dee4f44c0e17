/*
 * Dialog that lists pending approvals in a vertical RecyclerView and feeds them into the
 * FloatApproveUtil singleton. The constructor sets up the list, then registers this dialog as that
 * singleton's dismiss listener. show builds or refreshes the adapter from approveBeanList. Tapping
 * a row (rl_approve) hands its ApproveBean to FloatApproveUtil, and tapping rl_all closes the
 * dialog. When the floating view reports a dismiss while this dialog is showing, the list is
 * fetched again, shown, and pushed back to FloatApproveUtil. dismiss cancels any fetch still in
 * flight.
 */
package com.selvero.xyxpos.pos.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.view.decoration.CustomDividerDecoration;
import com.selvero.xyxpos.library.view.floatview.FloatApproveUtil;
import com.selvero.xyxpos.pos.adapter.ApproveListAdapter;
import com.selvero.xyxpos.pos.databinding.DialogApproveListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApproveListDialog extends BaseViewBindingDialog<DialogApproveListBinding> implements View.OnClickListener, FloatApproveUtil.OnDismissListener {
    private ApproveListAdapter approveListAdapter;
    /**
     * Holds the subscription of the running refresh so that dismiss can cancel it.
     */
    private Disposable disposeSearch;
    /**
     * Starts empty. The field is replaced rather than filled both by setApproveBeanList and by a
     * non-empty server reply.
     */
    private List<ApproveBean> approveBeanList = new ArrayList<>();

    public ApproveListDialog(Context context) {
        super(context);
        initView();
        // Registration happens once per dialog instance. Any onDismiss from the singleton comes
        // back to this object.
        FloatApproveUtil.instance().setOnDismissListener(this);
    }

    public void setApproveBeanList(List<ApproveBean> list) {
        // The reference is stored as given. It takes effect on the next initAdapter, which runs
        // from show or after a refresh.
        this.approveBeanList = list;
    }

    private void initView() {
        getBinding().rvApproveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        CustomDividerDecoration dividerItemDecoration = new CustomDividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
        getBinding().rvApproveList.addItemDecoration(dividerItemDecoration);
        getBinding().rlAll.setOnClickListener(this);
    }

    private void refreshApproveList() {
        // The two numeric arguments are passed to the request unchanged. The reply is observed on
        // the main thread because it updates the adapter.
        CommonHttpUtil.getOrderApproveList(3, 0)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Saved at subscribe time so that a dismiss before the reply arrives can
                        // dispose the request.
                        disposeSearch = disposable;
                    }
                })
                .subscribe(new BaseObserver<List<ApproveBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ApproveBean>> baseEntity) throws Exception {
                        // clear() empties whatever list object is currently held. If the reply has
                        // no rows, that emptied list stays and the adapter shows the empty view.
                        approveBeanList.clear();
                        if (baseEntity.getRows() != null && baseEntity.getRows().size() > 0) {
                            approveBeanList = baseEntity.getRows();
                        }
                        initAdapter();
                        // The same list is handed to the floating view, so both show the same
                        // entries after a refresh.
                        FloatApproveUtil.instance().resetAllApproveList(approveBeanList);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the list and adapter are left as they were.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    private void initAdapter() {
        // The adapter is created once, on the first call. Later calls only swap its data, so the
        // empty view and layout setup are not repeated.
        if (approveListAdapter == null) {
            approveListAdapter = new ApproveListAdapter(approveBeanList, this);
            getBinding().rvApproveList.setAdapter(approveListAdapter);
            approveListAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            approveListAdapter.setNewData(approveBeanList);
        }
    }

    @Override
    public void show() {
        super.show();
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Row clicks are recognised by the row root id from item_approve_list. The row's tag must
        // hold its ApproveBean, or the cast fails.
        if (viewId == com.selvero.xyxpos.pos.R.id.rl_approve) {
            ApproveBean approveBean = (ApproveBean) view.getTag();
            FloatApproveUtil.instance().addApprove(approveBean, false);
        } else if (viewId == com.selvero.xyxpos.pos.R.id.rl_all) {
            dismiss();
        }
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
    public void onDismiss() {
        // Refreshes only while visible. A dismiss from the floating view while this dialog is
        // hidden causes no request.
        if (isShowing()) {
            refreshApproveList();
        }
    }

    @Override
    protected boolean needBackBitmap() {
        return false;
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

    @Override
    public void dismiss() {
        // Disposing before super.dismiss stops a late reply from updating the list of a closed
        // dialog.
        if (disposeSearch != null && !disposeSearch.isDisposed()) {
            disposeSearch.dispose();
        }
        super.dismiss();
    }
}
