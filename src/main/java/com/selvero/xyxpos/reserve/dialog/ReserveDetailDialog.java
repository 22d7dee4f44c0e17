/*
 * Shows a fixed-size dialog with a 7-column grid of party-size choices and two buttons. The dialog
 * itself is the click listener for the buttons and for the grid cells, since it is passed into the
 * adapter. Tapping a cell reads that cell's position from its view tag, marks it selected and
 * redraws the grid. Both buttons only dismiss the dialog.
 */
package com.selvero.xyxpos.reserve.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.PersonCountAdapter;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.PersonCountBean;
import com.selvero.xyxpos.reserve.databinding.DialogReserveDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class ReserveDetailDialog extends BaseViewBindingDialog<DialogReserveDetailBinding> implements View.OnClickListener {

    /**
     * Built once by setAdapter and then reused; the selected position it holds survives later
     * show() calls.
     */
    private PersonCountAdapter reserveCountAdapter;
    private List<PersonCountBean> reserveCountBeanList;

    public ReserveDetailDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        getBinding().viewReserveJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewReserveJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        // With 7 columns, the 14 entries from getReserveCountBeanList fill exactly two rows.
        getBinding().rvCount.setLayoutManager(new GridLayoutManager(getContext(), 7, RecyclerView.VERTICAL, false));
        setAdapter();
    }

    private void setAdapter() {
        // The first call builds and attaches the adapter, and any later call only redraws it.
        if (reserveCountAdapter == null) {
            reserveCountAdapter = new PersonCountAdapter(R.layout.item_person_count, getReserveCountBeanList(), this);
            // Position 0 is the "1" entry, so one person is preselected each time the adapter is
            // built.
            reserveCountAdapter.setSelectedPosition(0);
            getBinding().rvCount.setAdapter(reserveCountAdapter);
        } else {
            reserveCountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_656);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_612);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Count cells carry their adapter position as an untagged Integer, and the cast fails if
        // the tag is not an Integer.
        if (id == R.id.tv_count) {
            int position = (int) v.getTag();
            reserveCountAdapter.setSelectedPosition(position);
            // The whole list is redrawn so the previously selected cell also loses its highlight.
            reserveCountAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_judge_cancel || id == R.id.tv_judge_dialog_ensure) {
            dismiss();
        }
    }

    /**
     * The same list instance is cleared and refilled on each call. For 1 to 9 the numeric value
     * equals the label, and each "N0+" entry uses N9 (for example 19 for "10+" and 59 for "50+").
     */
    private List<PersonCountBean> getReserveCountBeanList() {
        if (reserveCountBeanList == null) {
            reserveCountBeanList = new ArrayList<>();
        }
        // Clearing first keeps a repeated call from appending a second set of 14 entries.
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
        reserveCountBeanList.add(new PersonCountBean(19, "10+"));
        reserveCountBeanList.add(new PersonCountBean(29, "20+"));
        reserveCountBeanList.add(new PersonCountBean(39, "30+"));
        reserveCountBeanList.add(new PersonCountBean(49, "40+"));
        reserveCountBeanList.add(new PersonCountBean(59, "50+"));
        return reserveCountBeanList;
    }

}
