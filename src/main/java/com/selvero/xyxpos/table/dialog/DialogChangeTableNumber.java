/*
 * Lets the user pick a diner count from 1 to 20 in a five-column grid and reports a changed count
 * through OnDinnerNumberChange. The constructor builds the list and adapter and passes this dialog
 * as the click listener, so taps on a count cell arrive in onClick. setFormNumber then marks the
 * current count. selectedPerson tracks the highlighted entry and is compared with formDinnerNumber
 * on confirm, so an unchanged count just closes the dialog.
 */
package com.selvero.xyxpos.table.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.PersonCountAdapter;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.PersonCountBean;
import com.selvero.xyxpos.table.databinding.DialogChangeDinnerNumberBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogChangeTableNumber extends BaseViewBindingDialog<DialogChangeDinnerNumberBinding> implements View.OnClickListener {
    private OnDinnerNumberChange onDinnerNumberChange;
    /**
     * Holds the count the dialog was opened with. Confirm sends a number only when the selection
     * differs from it.
     */
    private int formDinnerNumber;
    private PersonCountAdapter reserveCountAdapter;
    private List<PersonCountBean> reserveCountBeanList;
    /**
     * Holds the highlighted entry. It is never null after construction because setAdapter selects
     * the first entry.
     */
    private PersonCountBean selectedPerson;

    public DialogChangeTableNumber(Context context, OnDinnerNumberChange onDinnerNumberChange) {
        super(context);
        this.onDinnerNumberChange = onDinnerNumberChange;
        init();
    }

    /**
     * Relies on the list and adapter built by the constructor. A number outside 1 to 20 matches no
     * entry, so the earlier selection stays. For example, setFormNumber(25) after construction
     * leaves count 1 selected, and confirming then sends 1.
     */
    public void setFormNumber(int formDinnerNumber) {
        this.formDinnerNumber = formDinnerNumber;
        for (int i = 0; i < reserveCountBeanList.size(); i++) {
            if (reserveCountBeanList.get(i).getCount() == formDinnerNumber) {
                selectedPerson = reserveCountBeanList.get(i);
                reserveCountAdapter.setSelectedPosition(i);
                reserveCountAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void init() {
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().rvCount.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        setAdapter();
    }

    private void setAdapter() {
        // The first call builds the list and adapter; later calls only refresh the existing
        // adapter.
        if (reserveCountAdapter == null) {
            reserveCountAdapter = new PersonCountAdapter(R.layout.item_person_count, getReserveCountBeanList(), this);
            // The first entry (count 1) is preselected until setFormNumber selects the current count.
            reserveCountAdapter.setSelectedPosition(0);
            selectedPerson = reserveCountBeanList.get(0);
            getBinding().rvCount.setAdapter(reserveCountAdapter);
        } else {
            reserveCountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_560);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_400);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_count) {
            // The tapped cell's position in the list is read from its tag, which must hold an
            // Integer. The new selection is redrawn by refreshing the whole adapter.
            int position = (int) v.getTag();
            selectedPerson = reserveCountBeanList.get(position);
            reserveCountAdapter.setSelectedPosition(position);
            reserveCountAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_judge_dialog_ensure) {
            // For example, if the dialog opened with 4 and the user confirms 4, it closes with no
            // callback. Confirming 6 calls changeNumber(6) and leaves the dialog open.
            if (selectedPerson.getCount() == formDinnerNumber) {
                dismiss();
                return;
            }
            onDinnerNumberChange.changeNumber(selectedPerson.getCount());
        } else if (id == R.id.tv_judge_cancel) {
            dismiss();
        }

    }

    /**
     * Refills the one shared list in place with entries 1 to 20, each labelled with its own
     * number. Selection positions index into this list, so position i holds count i + 1.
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

    public interface OnDinnerNumberChange {
        void changeNumber(int number);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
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
