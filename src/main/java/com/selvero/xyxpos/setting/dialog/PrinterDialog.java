/*
 * Lists the saved printers in a three-column grid, with an extra tile of id -1 at the end for
 * adding a printer. Tapping any tile hides this dialog. The add tile opens a type picker, which
 * builds a default device and opens the config dialog in init mode; an existing printer opens the
 * same config dialog directly. The child dialogs bring this dialog back: the picker's cancel shows
 * it again, and the config dialog's callback calls show, which reloads the list from the database.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.PrinterAdapter;
import com.selvero.xyxpos.setting.databinding.DialogPrinterBinding;

import java.util.ArrayList;
import java.util.List;

//打印机列表
public class PrinterDialog extends BaseViewBindingDialog<DialogPrinterBinding> implements View.OnClickListener {
    /**
     * Both child dialogs are created on first use and reused afterwards.
     */
    private PrinterSelectTypeDialog printerSelectTypeDialog;//选择打印机类型
    private PrinterConfigDialog printerConfigDialog;//打印机配置弹窗
    private List<PrinterDeviceBean> printerDeviceBeanList = new ArrayList<>();
    private PrinterAdapter printerAdapter;

    public PrinterDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        getBinding().rvPrinterList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        // The adapter receives this dialog as its click listener. The clicked view's tag is
        // expected to hold the PrinterDeviceBean of that tile.
        if (v.getId() == R.id.rl_device_detail) {
            // hide keeps the dialog so the children's callbacks can show it again with the same
            // object.
            hide();

            PrinterDeviceBean printerDeviceBean = (PrinterDeviceBean) v.getTag();
            // An id of -1 marks the add tile that initData appends after the saved printers.
            if (printerDeviceBean.getId() == -1) {
                if (printerSelectTypeDialog == null) {
                    printerSelectTypeDialog = new PrinterSelectTypeDialog(getContext(), new PrinterSelectTypeDialog.OnTypeSelect() {
                        @Override
                        public void onSelect(int typeCode) {
                            printerSelectTypeDialog.dismiss();

                            // The new device has two detail sections. Location 0 holds documents 1
                            // to 6 (six entries), and location 1 holds documents 7 to 11 (five
                            // entries). Every document gets the same arguments, 1 and false, and
                            // each section starts with used and forEach set to false.
                            PrinterDeviceBean printerDeviceBean = new PrinterDeviceBean(typeCode, 1);

                            ArrayList<PrinterDetailBean> printerDetailBeans = new ArrayList<>();
                            PrinterDetailBean printerDetailBeanTop = new PrinterDetailBean();
                            ArrayList<PrinterDocumentBean> printerDocumentBeanList = new ArrayList<>();
                            for (int i = 1; i < 7; i++) {
                                printerDocumentBeanList.add(new PrinterDocumentBean(i, 1, false));
                            }
                            printerDetailBeanTop.setPrintLocation(0);
                            printerDetailBeanTop.setUsed(false);
                            printerDetailBeanTop.setForEach(false);
                            printerDetailBeanTop.setPrinterDocumentBeans(printerDocumentBeanList);
                            printerDetailBeans.add(printerDetailBeanTop);

                            PrinterDetailBean printerDetailBeanBottom = new PrinterDetailBean();
                            ArrayList<PrinterDocumentBean> printerDocumentBeanList2 = new ArrayList<>();
                            for (int i = 7; i < 12; i++) {
                                printerDocumentBeanList2.add(new PrinterDocumentBean(i, 1, false));
                            }
                            printerDetailBeanBottom.setPrintLocation(1);
                            printerDetailBeanBottom.setUsed(false);
                            printerDetailBeanBottom.setForEach(false);
                            printerDetailBeanBottom.setPolicyType(0);
                            printerDetailBeanBottom.setPrinterDocumentBeans(printerDocumentBeanList2);
                            printerDetailBeans.add(printerDetailBeanBottom);

                            printerDeviceBean.setPrinterDetailBeans(printerDetailBeans);
                            printerDeviceBean.setBuiltIn(false);
                            printerDeviceBean.setDeviceType(1);
                            printerDeviceBean.setPaperWidth(1);

                            // true tells the config dialog that this device was just built and did
                            // not come from the list.
                            showConfigDialog(true, printerDeviceBean);
                        }

                        @Override
                        public void cancel() {
                            // Shows this dialog again only if it is not already visible, so a
                            // cancel never calls show twice.
                            if (!isShowing())
                                PrinterDialog.this.show();
                        }
                    });
                }

                printerSelectTypeDialog.show();
            } else {
                showConfigDialog(false, printerDeviceBean);
            }
        }
    }

    //显示打印机设置弹窗
    private void showConfigDialog(boolean isInit, PrinterDeviceBean printerDeviceBean) {
        if (printerConfigDialog == null) {
            // The callback runs show, which calls initData, so saved changes appear when the
            // config dialog returns.
            printerConfigDialog = new PrinterConfigDialog(getContext(), () -> show());
        }
        // Both setters run before show, on the single reused config dialog.
        printerConfigDialog.setIsInit(isInit);
        printerConfigDialog.setPrinterDevice(printerDeviceBean);
        printerConfigDialog.show();
    }

    private void initData() {
        if (printerDeviceBeanList == null)
            printerDeviceBeanList = new ArrayList<>();

        printerDeviceBeanList.clear();
        // The field is replaced with the list from DBUtil.getPrinterList, and the add tile is then
        // appended to that returned list, so it is always the last item.
        printerDeviceBeanList = DBUtil.getPrinterList();

        printerDeviceBeanList.add(new PrinterDeviceBean(-1));
        initAdapter();
    }

    //更新打印机列表适配器
    private void initAdapter() {
        if (printerAdapter == null) {
            printerAdapter = new PrinterAdapter(printerDeviceBeanList, this);
            getBinding().rvPrinterList.setAdapter(printerAdapter);
        } else {
            // Swaps in the newly loaded list, because initData assigns a new list instance on each
            // call.
            printerAdapter.setNewInstance(printerDeviceBeanList);
        }
    }

    @Override
    public void show() {
        super.show();
        // Reloads from the database on every show, including the ones triggered by the child
        // dialogs.
        initData();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float getHeight() {
        return 0.6f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 0.6f;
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
