/*
 * Lists placement entries vertically in a dialog and reports the user's actions through
 * OnPlacementListener. The caller passes the entries to initList before calling show. show then
 * builds a fresh PlaceAdapter over that list, with the dialog acting as click listener for the
 * rows and for the clear button. Deleting an entry notifies the listener, removes the entry and
 * then closes the dialog or rebuilds the rows. Operating on an entry closes the dialog and then
 * notifies. Clear empties the list, closes the dialog and then notifies.
 */
package com.selvero.xyxpos.menu.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.menu.adapter.PlaceAdapter;
import com.selvero.xyxpos.menu.bean.PlacementBean;
import com.selvero.xyxpos.menu.databinding.DialogPlacementBinding;

import java.util.List;

public class DialogPlaceDialog extends BaseViewBindingDialog<DialogPlacementBinding> implements View.OnClickListener {

    private List<PlacementBean> orderPlaceList;

    private OnPlacementListener onPlacementListener;

    private PlaceAdapter placeAdapter;

    public DialogPlaceDialog(Context context, OnPlacementListener onPlacementListener) {
        super(context);
        this.onPlacementListener = onPlacementListener;
        getBinding().tvPlacementClear.setOnClickListener(this);
        getBinding().rvPlacement.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL,false));
    }

    public void initList(List<PlacementBean> orderPlaceList) {
        // A non-null list is kept by reference, not copied, so the removals and clears done here
        // also change the caller's list.
        if (orderPlaceList != null) {
            this.orderPlaceList = orderPlaceList;
        }else {
            this.orderPlaceList.clear();
            this.orderPlaceList.addAll(orderPlaceList);
        }
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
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
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_840);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_720);
    }

    private void initAdapter() {
        placeAdapter = new PlaceAdapter(orderPlaceList , this);
        getBinding().rvPlacement.setAdapter(placeAdapter);
    }

    @Override
    public void show() {
        super.show();
        // The adapter is rebuilt on every show, so the rows match the list as it stands when the
        // dialog opens.
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.selvero.xyxpos.menu.R.id.tv_delete) {
            // Each row view carries its PlacementBean as its tag; List.remove finds the entry
            // using the bean's equals.
            PlacementBean placementBean = (PlacementBean) view.getTag();
            onPlacementListener.delete(placementBean);
            orderPlaceList.remove(placementBean);
            // Removing the last entry closes the dialog. Otherwise the adapter is rebuilt so the
            // removed row disappears.
            if (orderPlaceList.size() == 0) {
                dismiss();
            }else {
                initAdapter();
            }
        } else if (id == com.selvero.xyxpos.menu.R.id.tv_placement_operation) {
            // The dialog is dismissed before the listener runs, so the listener's handling happens
            // with the dialog already closed.
            dismiss();
            PlacementBean placementBean = (PlacementBean) view.getTag();
            onPlacementListener.operate(placementBean);
        } else if (id == com.selvero.xyxpos.menu.R.id.tv_placement_clear) {
            // The list is emptied before the listener is told, so a caller that shares the list
            // already sees it empty.
            orderPlaceList.clear();
            dismiss();
            onPlacementListener.clear();
        }
    }

    /**
     * The caller's hooks for the three row actions: delete gets the removed bean, operate gets the
     * chosen bean, and clear gets nothing.
     */
    public interface OnPlacementListener {
        void delete(PlacementBean bean);

        void operate(PlacementBean bean);

        void clear();
    }
}
