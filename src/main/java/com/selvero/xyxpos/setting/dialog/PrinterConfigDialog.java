/*
 * Edits one printer's settings in a two-page dialog, either to add a new printer (isInit true) or
 * to change an existing one. All edits go straight into the PrinterDeviceBean passed to
 * setPrinterDevice: radio groups, switches, the type spinner, the count view and the sub-dialogs
 * all write into it. The required call order is setPrinterDevice and setIsInit, then show();
 * show() runs initData, which rebuilds every view from the bean and opens on the basic page. Next
 * checks the name and, for new printers, the connection feature, then switches to the document
 * page. Build saves the bean to the database and registers or updates it in PrintUtil. Every
 * dismissal notifies OnConfigCompleteListener.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.dialog.ClearDialog;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceTypeBean;
import com.selvero.xyxpos.library.print.callback.PrintCallback;
import com.selvero.xyxpos.library.print.param.TestPrintParams;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.callback.OnSelectFeatureListener;
import com.selvero.xyxpos.setting.databinding.DialogPrinterConfigBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click, switch and print callback target for its own views. The two print
 * callbacks are empty, so a test print's outcome does not change the dialog.
 */
public class PrinterConfigDialog extends BaseViewBindingDialog<DialogPrinterConfigBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PrintCallback {

    /**
     * Holds the reference given to setPrinterDevice. Every listener writes into it immediately,
     * but only Build persists it to the database.
     */
    private PrinterDeviceBean printerDeviceBean;
    /**
     * Filled once with two entries, receipt (type 1) and label (type 2). Spinner positions 0 and 1
     * map to these entries.
     */
    private List<PrinterDeviceTypeBean> printerTypeList = new ArrayList<>();
    private ArrayAdapter<PrinterDeviceTypeBean> printerTypeArrayAdapter;
    private ClearDialog clearDialog;
    /**
     * Copied from the bean in initData. When true it locks the paper-width radios and hides
     * Delete.
     */
    private boolean isBuiltIn;
    private OnConfigCompleteListener onConfigCompleteListener;
    private PrinterDocumentDialog printerDocumentDialog;
    private PrinterPolicyDialog printerPolicyDialog;
    private PrinterSelectUSBPortDialog printerSelectUSBPortDialog;
    private PrinterSelectBTDialog printerSelectBTDialog;
    /**
     * Read from the bean in initData. Values 3 and 5 use the IP view, 1 opens the USB port picker
     * and 4 opens the Bluetooth picker.
     */
    private int connectionType;
    /**
     * False shows the basic page and true shows the document page. show() resets it to false and
     * each valid Next flips it.
     */
    private boolean isNextPage;
    /**
     * True means a new printer is being added. This enables feature entry and validation on Next,
     * sets open on Build, and chooses addPrinter over changePrinterInfo.
     */
    private boolean isInit;
    private DialogStallConfig dialogStallConfig;
    /**
     * This terminal's own type (POS or KDS) from SpUtil. It is not the bean's printer type (1
     * receipt, 2 label). initDocument stores it and initData's KDS branch reads it.
     */
    private int deviceType;
    private PrinterLabelSpecDialog printerLabelSpecDialog;

    /**
     * Wires the listeners once. They dereference printerDeviceBean, so setPrinterDevice must come
     * before show or any interaction.
     */
    public PrinterConfigDialog(Context context, OnConfigCompleteListener onConfigCompleteListener) {
        super(context);
        this.onConfigCompleteListener = onConfigCompleteListener;
        initView();
    }

    private void initView() {
        // Stores the checked child's 1-based position as the paper width. The first child gives 1
        // and the second gives 2, which initData maps back to rg_58 or rg_80, and the test print
        // maps 1 to "58mm".
        getBinding().rgPaperWidth.setOnCheckedChangeListener((group, checkedId) -> {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    printerDeviceBean.setPaperWidth(i + 1);
                    break;
                }
            }
        });
        // Stores the checked child's 0-based position as the font style. For example, the middle
        // button gives 1, and initData restores it through FONT_IDS[1].
        getBinding().rgPaperFont.setOnCheckedChangeListener((group, checkedId) -> {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    printerDeviceBean.setFontStyle(i);
                    break;
                }
            }
        });
        getBinding().tvPrinterDelete.setOnClickListener(this);
        getBinding().tvPrinterTest.setOnClickListener(this);
        getBinding().tvPrinterNext.setOnClickListener(this);
        getBinding().tvPrinterBuild.setOnClickListener(this);
        getBinding().rlKitchenPolicy.setOnClickListener(this);
        getBinding().rlLabelSpecification.setOnClickListener(this);
        getBinding().rlStallPolicy.setOnClickListener(this);
        getBinding().rlFrontDocument.setOnClickListener(this);
        getBinding().rlKitchenDocument.setOnClickListener(this);
        getBinding().sbFront.setOnCheckedChangeListener(this);
        getBinding().sbKitchen.setOnCheckedChangeListener(this);
        // The count view keeps the KDS count in the range 1 to 9. Both zero and changeCount write
        // the value into the bean, and exceeding the maximum is ignored.
        getBinding().cvKdsCount.setMaxCount(9);
        getBinding().cvKdsCount.setMinCount(1);
        // Stall names are read once here and refreshed only when the stall dialog is dismissed.
        getBinding().tvStallPolicyDetail.setText(KDSStallUtil.getInstance().getCheckedStallNames());
        getBinding().cvKdsCount.setCountListener(new CountView.CountListener() {
            @Override
            public void zero(int count) {
                printerDeviceBean.setKdsCount(count);
            }

            @Override
            public void changeCount(int count) {
                printerDeviceBean.setKdsCount(count);
            }

            @Override
            public void beyondMax() {
            }
        });
    }

    /**
     * Must be set before show(), because initData, showView and Next validation all branch on it.
     */
    public void setIsInit(boolean init) {
        isInit = init;
    }

    /**
     * Chooses the document-page sections. A POS terminal with a label printer (type 2) shows only
     * the label section, any other POS printer shows front and kitchen, and a KDS terminal shows
     * only KDS. Any other terminal type leaves visibility as it was.
     */
    private void initDocument() {
        deviceType = SpUtil.getInstance().getDeviceType();
        if (deviceType == HttpMethodParams.Device.Value.Type.POS) {
            if (printerDeviceBean.getDeviceType() == 2) {
                getBinding().llLabel.setVisibility(View.VISIBLE);
                getBinding().llFront.setVisibility(View.GONE);
                getBinding().llKitchen.setVisibility(View.GONE);
                getBinding().llKds.setVisibility(View.GONE);
            } else {
                getBinding().llLabel.setVisibility(View.GONE);
                getBinding().llFront.setVisibility(View.VISIBLE);
                getBinding().llKitchen.setVisibility(View.VISIBLE);
                getBinding().llKds.setVisibility(View.GONE);
            }
        } else if (deviceType == HttpMethodParams.Device.Value.Type.KDS) {
            getBinding().llFront.setVisibility(View.GONE);
            getBinding().llKitchen.setVisibility(View.GONE);
            getBinding().llKds.setVisibility(View.VISIBLE);
            getBinding().llLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Runs initDocument right away, so deviceType is known before show() reaches initData.
     */
    public void setPrinterDevice(PrinterDeviceBean printerDeviceBean) {
        this.printerDeviceBean = printerDeviceBean;
        initDocument();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped for every button handled here.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        final int id = v.getId();
        // Next toggles between the pages. The name must be non-empty in both directions. Feature
        // checks run only for new printers and reject an invalid or missing value, or one DBUtil
        // already has, before anything flips.
        if (id == R.id.tv_printer_next) {
            if (getBinding().tvPrinterName.getText().toString().isEmpty()) {
                Toaster.show(StringUtils.getString(R.string.setting_printer_complete_name));
                return;
            }
            // The name is written before the feature checks, so it stays in the bean even if a
            // later check returns early.
            printerDeviceBean.setPrinterName(getBinding().tvPrinterName.getText().toString());
            if (isInit) {
                if (connectionType == 3 || connectionType == 5) {
                    // printers identified by IP address
                    if (!getBinding().ipView.isValid()) {
                        Toaster.show(StringUtils.getString(R.string.setting_printer_invalid_ip));
                        return;
                    }
                    if (DBUtil.isAddedPrinter(getBinding().ipView.getIp())) {
                        Toaster.show(StringUtils.getString(R.string.setting_printer_bonded_ip));
                        return;
                    }
                    printerDeviceBean.setPrinterFeature(getBinding().ipView.getIp());
                } else {
                    if (TextUtils.isEmpty(getBinding().tvDeviceSn.getText())) {
                        Toaster.show(StringUtils.getString(R.string.setting_printer_complete_frature));
                        return;
                    }
                    if (DBUtil.isAddedPrinter(getBinding().tvDeviceSn.getText().toString())) {
                        Toaster.show(StringUtils.getString(R.string.setting_printer_bonded_frature));
                        return;
                    }
                    printerDeviceBean.setPrinterFeature(getBinding().tvDeviceSn.getText().toString());
                }
            }
            // Reached only when every check passed. The same button then reads "previous" and
            // takes the user back.
            isNextPage = !isNextPage;
            showView();
        } else if (id == R.id.tv_printer_delete) {
            // Created once and reused. Confirming deletes the printer by id from both the database
            // and PrintUtil, then dismiss() notifies the listener.
            if (clearDialog == null) {
                clearDialog = new ClearDialog(getContext(), new ClearDialog.ClearDialogListener() {
                    @Override
                    public void clear(AccessPoint accessPoint) {
                        int printId = printerDeviceBean.getId();
                        DBUtil.deletePrinter(printId);
                        PrintUtil.getInstance().deletePrinter(printId);
                        dismiss();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
            clearDialog.setType(ClearDialog.TYPE_DELETE_PRINTER);
            clearDialog.show();
        } else if (id == R.id.rl_feature) {
            if (connectionType == 1) {
                //USBPort
                if (printerSelectUSBPortDialog == null) {
                    printerSelectUSBPortDialog = new PrinterSelectUSBPortDialog(getContext(), new OnSelectFeatureListener() {
                        @Override
                        public void onSelectFeature(String feature) {
                            getBinding().tvDeviceSn.setText(feature);
                        }
                    });
                }
                // The current feature text is passed on so the picker can start on it.
                if (!TextUtils.isEmpty(getBinding().tvDeviceSn.getText().toString())) {
                    printerSelectUSBPortDialog.setSelectUsbFeature(getBinding().tvDeviceSn.getText().toString());
                }
                printerSelectUSBPortDialog.show();
            } else if (connectionType == 4) {
                //BT
                if (printerSelectBTDialog == null) {
                    printerSelectBTDialog = new PrinterSelectBTDialog(getContext(), new OnSelectFeatureListener() {
                        @Override
                        public void onSelectFeature(String feature) {
                            getBinding().tvDeviceSn.setText(feature);
                        }
                    });
                }
                if (!TextUtils.isEmpty(getBinding().tvDeviceSn.getText().toString())) {
                    printerSelectBTDialog.setSelectBTFeature(getBinding().tvDeviceSn.getText().toString());
                }
                printerSelectBTDialog.show();
            }
        } else if (id == R.id.tv_printer_test) {
            // Queues a test print using the bean's id, font style and width. A width of 1 sends
            // "58mm" and any other value sends "80mm". The Test button is hidden for new printers,
            // so the id belongs to a saved printer.
            PrintQueueManager.getInstance().addPrintRequest(new TestPrintParams(printerDeviceBean.getId(),
                    printerDeviceBean.getFontStyle(), printerDeviceBean.getPaperWidth() == 1 ? "58mm" : "80mm"), this);
        } else if (id == R.id.rl_kitchen_policy) {
            // Detail bean index 1 holds the kitchen settings and index 0 the front-desk settings,
            // matching sbKitchen and sbFront. The dialog is reused, and its values are pushed
            // again before each show.
            if (printerPolicyDialog == null) {
                printerPolicyDialog = new PrinterPolicyDialog(getContext(), (forEach, policyType) -> {
                    final PrinterDetailBean printerDetailBean = printerDeviceBean.getPrinterDetailBeans().get(1);
                    printerDetailBean.setForEach(forEach);
                    printerDetailBean.setPolicyType(policyType);
                    getBinding().tvKitchenPolicyDetail.setText(printerDeviceBean.getKitchenPolicyDetail());
                });
            }
            final PrinterDetailBean printerDetailBean = printerDeviceBean.getPrinterDetailBeans().get(1);
            printerPolicyDialog.setPolicyData(printerDetailBean.isForEach(), printerDetailBean.getPolicyType());
            printerPolicyDialog.show();
        } else if (id == R.id.tv_printer_build) {
            // New printers are switched on before the save. The save comes before the PrintUtil
            // update, so both see the same bean.
            if (isInit) {
                printerDeviceBean.setOpen(true);
            }
            DBUtil.savePrinter(printerDeviceBean);
            if (isInit) {
                PrintUtil.getInstance().addPrinter(getContext(), printerDeviceBean);
            } else {
                PrintUtil.getInstance().changePrinterInfo(getContext(), printerDeviceBean.getId(), printerDeviceBean);
            }
            dismiss();
        } else if (id == R.id.rl_front_document || id == R.id.rl_kitchen_document) {
            // One dialog serves both document rows. Type 0 (front desk) and type 1 (kitchen) pick
            // both the detail bean index and which summary text is refreshed.
            if (printerDocumentDialog == null) {
                printerDocumentDialog = new PrinterDocumentDialog(getContext(), (type, printerDocumentBeans) -> {
                    PrinterDetailBean printerDetailBean = printerDeviceBean.getPrinterDetailBeans().get(type);
                    printerDetailBean.setPrinterDocumentBeans(printerDocumentBeans);
                    if (type == 0) {
                        getBinding().tvFrontDeskDocumentDetail.setText(printerDeviceBean.getFrontDocumentDetail());
                    } else {
                        getBinding().tvKitchenDocumentDetail.setText(printerDeviceBean.getKitchenDocumentDetail());
                    }
                });
            }
            final int type = id == R.id.rl_kitchen_document ? 1 : 0;
            printerDocumentDialog.setType(type, printerDeviceBean.getPrinterDetailBeans().get(type).getPrinterDocumentBeans());
            printerDocumentDialog.show();
        } else if (id == R.id.rl_stall_policy) {
            // Stall choices are held by KDSStallUtil rather than the bean, so the summary is
            // reread when this dialog closes.
            if (dialogStallConfig == null) {
                dialogStallConfig = new DialogStallConfig(getContext());
                dialogStallConfig.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getBinding().tvStallPolicyDetail.setText(KDSStallUtil.getInstance().getCheckedStallNames());
                    }
                });
            }
            dialogStallConfig.show();
        } else if (id == R.id.rl_outer) {
            dismiss();
        } else if (id == R.id.rl_label_specification) {
            // Created once. The chosen spec is kept only in the bean until Build saves it.
            if (printerLabelSpecDialog == null) {
                printerLabelSpecDialog = new PrinterLabelSpecDialog(getContext(), new PrinterLabelSpecDialog.OnLabelSpecSelect() {
                    @Override
                    public void onSelect(int type) {
                        // Types 1 to 4 set the displayed size; any other type leaves the text
                        // unchanged. The choice is kept in the bean and saved by Build.
                        printerDeviceBean.setLabelSpec(type);
                        if (type == 1) {
                            getBinding().tvLabelSpecification.setText("30*20");
                        } else if (type == 2) {
                            getBinding().tvLabelSpecification.setText("50*30");
                        } else if (type == 3) {
                            getBinding().tvLabelSpecification.setText("80*40");
                        } else if (type == 4) {
                            getBinding().tvLabelSpecification.setText("100*60");
                        }
                        printerLabelSpecDialog.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
            printerLabelSpecDialog.show();
        }
    }

    /**
     * Every dismissal fires onConfigComplete, including Build, Delete and the outer area, so the
     * listener must be non-null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onConfigCompleteListener.onConfigComplete();
    }

    /**
     * Always reopens on the basic page. initData then rebuilds every view from the current bean
     * and ends with showView, which sets the final button text.
     */
    @Override
    public void show() {
        super.show();
        isNextPage = false;
        getBinding().tvPrinterNext.setText(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_next_page));
        initData();
    }

    /**
     * Derives page visibility from isNextPage. Build appears only on the document page. Delete
     * appears only there, and only for existing printers that are not built in, so this call
     * decides the final Delete visibility.
     */
    private void showView() {
        getBinding().rlOuter.setOnClickListener(this);
        getBinding().llBasic.setVisibility(isNextPage ? View.GONE : View.VISIBLE);
        getBinding().llDocument.setVisibility(isNextPage ? View.VISIBLE : View.GONE);
        getBinding().tvPrinterNext.setText(StringUtils.getString(isNextPage ? R.string.setting_pre_step : R.string.setting_next_step));
        getBinding().tvPrinterBuild.setVisibility(isNextPage ? View.VISIBLE : View.GONE);
        getBinding().tvPrinterDelete.setVisibility(isNextPage & !isInit & !isBuiltIn ? View.VISIBLE : View.GONE);
    }

    private void addPrinterDeviceTypeBean() {
        printerTypeList.add(new PrinterDeviceTypeBean(1, StringUtils.getString(R.string.setting_printer_receipt)));
        printerTypeList.add(new PrinterDeviceTypeBean(2, StringUtils.getString(R.string.setting_printer_label)));
    }

    /**
     * connectionType is read first because the IP and feature visibility below depends on it.
     */
    private void initData() {
        connectionType = printerDeviceBean.getPrinterConnectionType();
        getBinding().tvConnectType.setText(printerDeviceBean.getPrinterConnectionTypeName());
        if (printerTypeArrayAdapter == null) {
            printerTypeArrayAdapter = new ArrayAdapter<>(getContext(), com.selvero.xyxpos.library.R.layout.sp_text_style);
            printerTypeArrayAdapter.setDropDownViewResource(com.selvero.xyxpos.library.R.layout.custom_spinner_dropdown_item);
        }
        // The list is filled only on the first show, so repeated shows do not add duplicate
        // entries.
        if (printerTypeList.size() == 0) {
            addPrinterDeviceTypeBean();
            printerTypeArrayAdapter.addAll(printerTypeList);
        }
        // setAdapter resets the selection, and setSelection below then fires the listener for the
        // saved type.
        getBinding().msPrinterType.setAdapter(printerTypeArrayAdapter);
        // The listener is set before the saved type is selected, so the rows of that type show
        // (setAdapter above resets the old selection, so the listener hears it). On each selection
        // it writes the type into the bean, swaps label rows against receipt rows, and
        // re-evaluates the document sections.
        getBinding().msPrinterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen type into the bean. Type 2 shows the label spec and step rows
                // and hides the receipt font and width rows; any other type does the reverse.
                printerDeviceBean.setDeviceType(printerTypeList.get(position).getType());
                if (printerDeviceBean.getDeviceType() == 2) {
                    getBinding().rlLabelSpecification.setVisibility(View.VISIBLE);
                    getBinding().rlLabelStep.setVisibility(View.VISIBLE);
                    getBinding().rlReceiptFont.setVisibility(View.GONE);
                    getBinding().rlReceiptPaperWidth.setVisibility(View.GONE);
                } else {
                    getBinding().rlLabelSpecification.setVisibility(View.GONE);
                    getBinding().rlLabelStep.setVisibility(View.GONE);
                    getBinding().rlReceiptFont.setVisibility(View.VISIBLE);
                    getBinding().rlReceiptPaperWidth.setVisibility(View.VISIBLE);
                }
                initDocument();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A saved type of 2 selects position 1 (label) and any other type selects position 0
        // (receipt).
        getBinding().msPrinterType.setSelection(printerDeviceBean.getDeviceType() == 2 ? 1 : 0, true);
        // New printers start with an empty name, built-in printers show the built-in label, and
        // others show their stored name.
        String printerName = isInit ? "" : (printerDeviceBean.isBuiltIn() ? StringUtils.getString(com.selvero.xyxpos.library.R.string.build_in_printer)
                : printerDeviceBean.getPrinterName());
        getBinding().tvPrinterName.setText(printerName);
        getBinding().rgPaperWidth.check(printerDeviceBean.getPaperWidth() == 1 ? R.id.rg_58 : R.id.rg_80);
        int selectFontStyle = printerDeviceBean.getFontStyle();
        // A stored font style outside 0 to 2 falls back to the small button.
        int checkedId = FONT_IDS[0];
        if (selectFontStyle >= 0 && selectFontStyle < FONT_IDS.length) {
            checkedId = FONT_IDS[selectFontStyle];
        }
        getBinding().rgPaperFont.check(checkedId);
        // IP-based connections (3 and 5) show the IP view instead of the serial text. Existing
        // printers show their saved IP read-only, while new ones start cleared and editable.
        boolean isThirdParty = connectionType == 3 || connectionType == 5;
        getBinding().ipView.setVisibility(isThirdParty ? View.VISIBLE : View.GONE);
        // The arrow appears only where rl_feature is clickable, that is, for new printers that are
        // not IP-based.
        getBinding().ivNextLevel.setVisibility(isInit && !isThirdParty ? View.VISIBLE : View.GONE);
        getBinding().tvDeviceSn.setVisibility(isThirdParty ? View.GONE : View.VISIBLE);
        getBinding().tvPrinterTest.setVisibility(isInit ? View.GONE : View.VISIBLE);
        if (isThirdParty) {
            if (!isInit) {
                getBinding().ipView.setTextIP(printerDeviceBean.getPrinterFeature());
                getBinding().ipView.setEnable(false);
            } else {
                getBinding().ipView.clearIp();
                getBinding().ipView.setEnable(true);
            }
        } else {
            getBinding().tvDeviceSn.setText(printerDeviceBean.getPrinterFeature());
        }
        getBinding().rlFeature.setOnClickListener(isInit ? this : null);
        getBinding().tvPrinterDelete.setVisibility(isInit ? View.GONE : View.VISIBLE);
        getBinding().tvPrinterBuild.setVisibility(View.GONE);
        // setChecked may call onCheckedChanged, which only writes the same used flag back into the
        // detail bean.
        getBinding().sbFront.setChecked(printerDeviceBean.getPrinterDetailBeans().get(0).isUsed());
        getBinding().sbKitchen.setChecked(printerDeviceBean.getPrinterDetailBeans().get(1).isUsed());
        // Built-in printers keep their paper width: the radios cannot be clicked and are tinted
        // gray instead of the accent color.
        isBuiltIn = printerDeviceBean.isBuiltIn();
        getBinding().rg58.setClickable(!isBuiltIn);
        getBinding().rg80.setClickable(!isBuiltIn);
        getBinding().rg58.setButtonTintList(ColorStateList.valueOf(isBuiltIn ? Color.GRAY : getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00)));
        getBinding().rg80.setButtonTintList(ColorStateList.valueOf(!isBuiltIn ? getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00) : Color.GRAY));
        getBinding().tvPrinterDelete.setVisibility(isBuiltIn ? View.GONE : View.VISIBLE);
        getBinding().tvFrontDeskDocumentDetail.setText(printerDeviceBean.getFrontDocumentDetail());
        getBinding().tvKitchenDocumentDetail.setText(printerDeviceBean.getKitchenDocumentDetail());
        getBinding().tvKitchenPolicyDetail.setText(printerDeviceBean.getKitchenPolicyDetail());
        getBinding().tvLabelSpecification.setText(printerDeviceBean.getLabelSpecStr());
        // On a KDS terminal, new printers start at a count of 1 and existing ones restore their
        // saved count.
        if (deviceType == HttpMethodParams.Device.Value.Type.KDS) {
            if (isInit) {
                printerDeviceBean.setKdsCount(1);
            }
            getBinding().cvKdsCount.setCurrentCount(printerDeviceBean.getKdsCount());
            getBinding().cvKdsCount.initData();
        }
        showView();
    }

    /**
     * Keeps the used flags of detail beans 0 (front desk) and 1 (kitchen) in step with the two
     * switches.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        if (viewId == R.id.sb_front) {
            printerDeviceBean.getPrinterDetailBeans().get(0).setUsed(isChecked);
        } else if (viewId == R.id.sb_kitchen) {
            printerDeviceBean.getPrinterDetailBeans().get(1).setUsed(isChecked);
        }
    }

    /**
     * Configuration hooks read by BaseViewBindingDialog; what each returned value means is decided
     * by that base class.
     */
    @Override
    protected float getWidth() {
        return 1;
    }

    @Override
    protected float getHeight() {
        return 1;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    /**
     * Called from dismiss() each time the dialog closes, whether or not anything was saved.
     */
    public interface OnConfigCompleteListener {
        void onConfigComplete();
    }

    /**
     * The index in this array is the stored font style, so its order must match the child order of
     * rgPaperFont, whose listener stores the child position.
     */
    private final static int[] FONT_IDS = new int[]{R.id.rg_small, R.id.rg_middle, R.id.rg_large};

    /**
     * Test print results are ignored.
     */
    @Override
    public void onPrintSuccess() {

    }

    @Override
    public void onPrintFailure(Throwable throwable) {

    }
}
