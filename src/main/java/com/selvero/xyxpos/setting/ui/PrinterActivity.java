/*
 * Lists stored printers in a three-column grid with an extra add tile at the end, and opens
 * dialogs to add or edit them. Tapping the add tile opens a type picker whose choice builds a
 * default printer with two detail entries and passes it to the shared config dialog; tapping a
 * stored printer opens the same dialog in edit mode. Whenever configuration completes or the type
 * picker is cancelled, initData reloads the list from the database and hands it to the adapter.
 */
package com.selvero.xyxpos.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.PrinterAdapter;
import com.selvero.xyxpos.setting.databinding.ActivityPrinterBinding;
import com.selvero.xyxpos.setting.dialog.PrinterConfigDialog;
import com.selvero.xyxpos.setting.dialog.PrinterSelectTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class PrinterActivity extends BaseActivity<ActivityPrinterBinding> implements View.OnClickListener {
    private PrinterSelectTypeDialog printerSelectTypeDialog;
    private PrinterConfigDialog printerConfigDialog;

    /**
     * Holds the database printers followed by one PrinterDeviceBean with id -1 that acts as the
     * add tile; initData replaces this list on each reload.
     */
    private List<PrinterDeviceBean> printerDeviceBeanList = new ArrayList<>();
    private PrinterAdapter printerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        getBinding().tvPrinterTitle.setOnClickListener(this);
        getBinding().rvPrinterList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_printer_title) {
            finish();
        } else if (id == R.id.rl_device_detail) {
            // The clicked item view carries its PrinterDeviceBean as its tag; an id of -1 marks
            // the add tile appended by initData.
            PrinterDeviceBean printerDeviceBean = (PrinterDeviceBean) v.getTag();
            if (printerDeviceBean.getId() == -1) {
                // The type picker is built once and reused, so its callbacks stay the same across
                // later taps.
                if (printerSelectTypeDialog == null) {
                    printerSelectTypeDialog = new PrinterSelectTypeDialog(this, new PrinterSelectTypeDialog.OnTypeSelect() {
                        @Override
                        public void onSelect(int type) {
                            printerSelectTypeDialog.dismiss();
                            PrinterDeviceBean printerDeviceBean = new PrinterDeviceBean(type, 1);
                            // The left entry (print location 0) gets documents 1 to 6, six in all;
                            // the right entry (print location 1) gets documents 7 to 11, five in
                            // all, and is the only one given policy type 0. Each document is
                            // created with the same 1 and false arguments, and both entries start
                            // with used and forEach set to false.
                            ArrayList<PrinterDetailBean> printerDetailBeanList = new ArrayList<>();
                            PrinterDetailBean printerDetailBeanLeft = new PrinterDetailBean();
                            ArrayList<PrinterDocumentBean> printerDocumentBeanListLeft = new ArrayList<>();
                            for (int i = 1; i < 7; i++) {
                                printerDocumentBeanListLeft.add(new PrinterDocumentBean(i, 1, false));
                            }
                            printerDetailBeanLeft.setPrintLocation(0);
                            printerDetailBeanLeft.setUsed(false);
                            printerDetailBeanLeft.setForEach(false);
                            printerDetailBeanLeft.setPrinterDocumentBeans(printerDocumentBeanListLeft);
                            printerDetailBeanList.add(printerDetailBeanLeft);

                            PrinterDetailBean printerDetailBeanRight = new PrinterDetailBean();
                            ArrayList<PrinterDocumentBean> printerDocumentBeanListRight = new ArrayList<>();
                            for (int i = 7; i < 12; i++) {
                                printerDocumentBeanListRight.add(new PrinterDocumentBean(i, 1, false));
                            }
                            printerDetailBeanRight.setPrintLocation(1);
                            printerDetailBeanRight.setUsed(false);
                            printerDetailBeanRight.setForEach(false);
                            printerDetailBeanRight.setPolicyType(0);
                            printerDetailBeanRight.setPrinterDocumentBeans(printerDocumentBeanListRight);
                            printerDetailBeanList.add(printerDetailBeanRight);

                            printerDeviceBean.setPrinterDetailBeans(printerDetailBeanList);
                            printerDeviceBean.setBuiltIn(false);
                            printerDeviceBean.setDeviceType(1);
                            printerDeviceBean.setPaperWidth(1);
                            // isInit is true only on this path, where the printer was just built
                            // here rather than read from the database.
                            showConfigDialog(true, printerDeviceBean);
                        }

                        @Override
                        public void cancel() {
                            // Cancelling the picker reloads the list, just as a finished
                            // configuration does.
                            initData();
                        }
                    });
                }
                printerSelectTypeDialog.show();
            } else {
                showConfigDialog(false, printerDeviceBean);
            }
        }
    }

    /**
     * One config dialog serves both adding and editing, so isInit and the printer are set again on
     * every call before show.
     */
    private void showConfigDialog(boolean isInit, PrinterDeviceBean printerDeviceBean) {
        if (printerConfigDialog == null) {
            printerConfigDialog = new PrinterConfigDialog(this, new PrinterConfigDialog.OnConfigCompleteListener() {
                @Override
                public void onConfigComplete() {
                    initData();
                }
            });
        }
        printerConfigDialog.setIsInit(isInit);
        printerConfigDialog.setPrinterDevice(printerDeviceBean);
        printerConfigDialog.show();
    }

    /**
     * Rebuilds the list from DBUtil.getPrinterList() and appends the id -1 add tile, so the add
     * tile always sits last; with no stored printers the grid shows only the add tile.
     */
    private void initData() {
        printerDeviceBeanList.clear();
        printerDeviceBeanList = DBUtil.getPrinterList();
        printerDeviceBeanList.add(new PrinterDeviceBean(-1));
        initAdapter();
    }

    /**
     * The first call creates the adapter and attaches it; later calls pass the new list through
     * setNewInstance, since initData replaces the list object instead of refilling it.
     */
    private void initAdapter() {
        if (printerAdapter == null) {
            printerAdapter = new PrinterAdapter(printerDeviceBeanList, this);
            getBinding().rvPrinterList.setAdapter(printerAdapter);
        } else {
            printerAdapter.setNewInstance(printerDeviceBeanList);
        }
    }
}
