/*
 * Opens a table for a chosen number of diners. The user picks a count from a fixed 5-column grid
 * of 1 to 20, may type a remark, and confirms. Confirming sends the desk id, count, remark and
 * device type. On success it writes the count, remark, returned record id and use status 1 into
 * the passed TableInfoBean and routes to the ordering screen with that bean under "tableInfo",
 * then dismisses. setData must be called before show, because show and every count tap read the
 * desk name from that bean. The selection returns to the first entry (count 1) on both show and
 * dismiss.
 */
package com.selvero.xyxpos.table.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.adapter.PersonCountAdapter;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.PersonCountBean;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;
import com.selvero.xyxpos.table.R;
import com.selvero.xyxpos.table.databinding.DialogTableSelectBinding;
import com.selvero.xyxpos.table.http.TableHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TableSelectDialog extends BaseViewBindingDialog<DialogTableSelectBinding> implements View.OnClickListener {

    private PersonCountAdapter reserveCountAdapter;
    private List<PersonCountBean> reserveCountBeanList;
    /**
     * Always taken from reserveCountBeanList by index; it starts at index 0, so confirming without
     * tapping sends a count of 1.
     */
    private PersonCountBean selectedPerson;
    private TableInfoBean tableInfoBean;

    public TableSelectDialog(Context context) {
        super(context);
        init();
    }

    public void setData(TableInfoBean tableInfoBean) {
        this.tableInfoBean = tableInfoBean;
    }

    private void init() {
        // The button label is resolved through the last activity rather than the dialog's context.
        getBinding().tvTableSelectedEnsure.setText(BaseApplication.baseApplication.getLastActivity().getString(R.string.table_open_action));
        getBinding().tvTableSelectedEnsure.setOnClickListener(this);
        getBinding().tvTableSelectCancel.setOnClickListener(this);
        // Five columns over the 20 entries gives four rows.
        getBinding().rvCount.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        setAdapter();
    }

    private void setAdapter() {
        if (reserveCountAdapter == null) {
            // getReserveCountBeanList fills the field and returns it, so the get(0) below only
            // works after this call.
            reserveCountAdapter = new PersonCountAdapter(com.selvero.xyxpos.library.R.layout.item_person_count, getReserveCountBeanList(), this);
            reserveCountAdapter.setSelectedPosition(0);
            selectedPerson = reserveCountBeanList.get(0);
            getBinding().rvCount.setAdapter(reserveCountAdapter);
        } else {
            reserveCountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_560);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_640);
    }

    @Override
    public void onClick(View view) {
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id1 = view.getId();
        if (id1 == com.selvero.xyxpos.library.R.id.tv_count) {
            // Reads the index from the view's plain tag, not the keyed tag_position used in
            // TableChangeDialog.
            int position = (int) view.getTag();

            selectedPerson = reserveCountBeanList.get(position);
            reserveCountAdapter.setSelectedPosition(position);
            reserveCountAdapter.notifyDataSetChanged();

            // For example, tapping index 3 selects the entry titled "4" and shows the desk name
            // followed by " - 4".
            getBinding().tvTableName.setText(tableInfoBean.getDeskName() + " - " + selectedPerson.getCountTitle());
        } else if (id1 == R.id.tv_table_selected_ensure) {
            // The remark is sent as typed and may be empty.
            String remark = getBinding().etDetail.getText().toString();
            openDesk(remark);
        } else if (id1 == R.id.tv_table_select_cancel) {
            dismiss();
        }
    }

    private void openDesk(String remark) {
        int deviceType = BaseApplication.baseApplication.getDeviceType();
        TableHttpUtil.openDesk(tableInfoBean.getDeskId(), selectedPerson.getCount(), remark, deviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(BaseEntity<Integer> o) throws Exception {
                        // Mutates the bean passed to setData, so any caller holding that same
                        // object also sees the opened state.
                        tableInfoBean.setDinerNumber(selectedPerson.getCount());
                        tableInfoBean.setRemark(remark);
                        // The response data is stored as the record id.
                        tableInfoBean.setRecordId(o.getData());
                        tableInfoBean.setUseStatus(1);

                        //跳转到点菜页面
                        Uri uri = RouterConfig.getTableOrderActivityUri();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("tableInfo", tableInfoBean);
                        // The jump result string is passed to ValidateJumpResult, which decides
                        // what to do with it.
                        String jumpResult = JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), uri, bundle);
                        ValidateJumpResult.validateJumpResult(jumpResult);

                        // dismiss also resets the count highlight to the first entry.
                        TableSelectDialog.this.dismiss();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * Clears before adding, so repeated calls rebuild exactly 20 entries instead of appending
     * duplicates; each count equals its title.
     */
    private List<PersonCountBean> getReserveCountBeanList() {
        if (reserveCountBeanList == null) {
            reserveCountBeanList = new ArrayList<>();
        }
        reserveCountBeanList.clear();

        reserveCountBeanList.add(new PersonCountBean(1, "1"));
        reserveCountBeanList.add(new PersonCountBean(2, "2"));
        reserveCountBeanList.add(new PersonCountBean(3, "3"));
        reserveCountBeanList.add(new PersonCountBean(4, "4"));
        reserveCountBeanList.add(new PersonCountBean(5, "5"));

        reserveCountBeanList.add(new PersonCountBean(6, "6"));
        reserveCountBeanList.add(new PersonCountBean(7, "7"));
        reserveCountBeanList.add(new PersonCountBean(8, "8"));
        reserveCountBeanList.add(new PersonCountBean(9, "9"));
        reserveCountBeanList.add(new PersonCountBean(10, "10"));

        reserveCountBeanList.add(new PersonCountBean(11, "11"));
        reserveCountBeanList.add(new PersonCountBean(12, "12"));
        reserveCountBeanList.add(new PersonCountBean(13, "13"));
        reserveCountBeanList.add(new PersonCountBean(14, "14"));
        reserveCountBeanList.add(new PersonCountBean(15, "15"));

        reserveCountBeanList.add(new PersonCountBean(16, "16"));
        reserveCountBeanList.add(new PersonCountBean(17, "17"));
        reserveCountBeanList.add(new PersonCountBean(18, "18"));
        reserveCountBeanList.add(new PersonCountBean(19, "19"));
        reserveCountBeanList.add(new PersonCountBean(20, "20"));
        return reserveCountBeanList;
    }

    @Override
    public void show() {
        super.show();
        // " - 1" matches selectedPerson, which is reset to the first entry below; the highlight
        // was already redrawn in dismiss.
        getBinding().tvTableName.setText(tableInfoBean.getDeskName() + " - 1");
        getBinding().etDetail.setText("");
        if (reserveCountAdapter != null) {
            reserveCountAdapter.setSelectedPosition(0);
            selectedPerson = reserveCountBeanList.get(0);
        }
    }

    @Override
    public void dismiss() {
        // Resets and redraws the highlight before closing, so the next show starts at count 1.
        if (reserveCountAdapter != null) {
            reserveCountAdapter.setSelectedPosition(0);
            reserveCountAdapter.notifyDataSetChanged();
        }
        super.dismiss();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Unlike TableChangeDialog, tapping outside does not close this dialog; only cancel or a
        // successful open does.
        return false;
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


}
