/*
 * Edits the list of receipt documents for one paper type and reports the result through
 * OnDocumentCompleteListener. setType must be called before show, because show builds or refreshes
 * the adapter from the list given there. Confirm passes the stored type and the adapter's current
 * data to the listener and dismisses; cancel only dismisses, without a callback.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.setting.adapter.DocumentAdapter;
import com.selvero.xyxpos.setting.databinding.DialogDocumentBinding;

import java.util.ArrayList;

//小票类型设置
public class PrinterDocumentDialog extends BaseViewBindingDialog<DialogDocumentBinding> implements View.OnClickListener {
    private OnDocumentCompleteListener onDocumentCompleteListener;
    private ArrayList<PrinterDocumentBean> documentList;
    private DocumentAdapter documentAdapter;
    /**
     * Not read here; it is returned unchanged to the listener as documentType.
     */
    private int type;//前后打印纸类型

    public PrinterDocumentDialog(Context context, OnDocumentCompleteListener onDocumentCompleteListener) {
        super(context);
        this.onDocumentCompleteListener = onDocumentCompleteListener;
        initView();
    }

    public void setType(int type, ArrayList<PrinterDocumentBean> documentList) {
        // The caller's list is stored as given, and the adapter is built over it at the next show.
        this.documentList = documentList;
        this.type = type;
    }

    private void initView() {
        getBinding().rvDocument.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The view ids are matched against the library R imported above, not the setting module's
        // R.
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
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
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_judge_dialog_ensure) {
            // Sends the adapter's data, which is the list passed to setType, with any changes made
            // through the adapter.
            onDocumentCompleteListener.onDocumentComplete(type, (ArrayList<PrinterDocumentBean>) documentAdapter.getData());
            dismiss();
        } else if (v.getId() == R.id.tv_judge_cancel) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    private void initData() {
        // The adapter is created on the first show. Later shows replace its data with the list
        // from the latest setType.
        if (documentAdapter == null) {
            documentAdapter = new DocumentAdapter(documentList);
            getBinding().rvDocument.setAdapter(documentAdapter);
        } else {
            documentAdapter.setNewInstance(documentList);
        }
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    //完成监听
    public interface OnDocumentCompleteListener {
        /**
         * documentType is the type given to setType, and documentList holds the documents as they
         * were when confirm was tapped.
         */
        void onDocumentComplete(int documentType, ArrayList<PrinterDocumentBean> documentList);
    }
}
