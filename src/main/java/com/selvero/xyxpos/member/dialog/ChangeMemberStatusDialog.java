/*
 * Toggles a member between status "A" and "N" by posting the opposite of the status given through
 * setStatus, together with the typed remark, via MemberHttpUtil.changeMemberStatus. setStatus must
 * be called before show(), because show() reads currentStatus to pick the title and whether the
 * remark box appears. On success the dialog shows a toast, passes the member id and new status to
 * the listener given at construction, then closes itself. Failures go to BaseObserver's default
 * handling and the dialog stays open.
 */
package com.selvero.xyxpos.member.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.member.databinding.DialogChangeStatusBinding;
import com.selvero.xyxpos.member.http.MemberHttpUtil;
import com.selvero.xyxpos.member.interfaces.OnMemberChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeMemberStatusDialog extends BaseViewBindingDialog<DialogChangeStatusBinding> implements View.OnClickListener {
    private String currentStatus;
    private long memberId;
    private OnMemberChangeListener onMemberChangeListener;

    public ChangeMemberStatusDialog(Context context, OnMemberChangeListener onMemberChangeListener) {
        super(context);
        this.onMemberChangeListener = onMemberChangeListener;
        initView();
    }

    /**
     * Callers reuse one instance across members, so this must be called again before every show().
     */
    public void setStatus(String currentStatus, long memberId) {
        this.currentStatus = currentStatus;
        this.memberId = memberId;
    }

    private void initView() {
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when LibAppUtils.isFastClick() reports true, so that tap is dropped
        // entirely.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_judge_cancel) {
            dismiss();
        } else if (id == R.id.tv_judge_dialog_ensure) {
            // Any value other than "A", including null, produces "A"; for example "A" becomes "N"
            // and "N" becomes "A".
            String changeStatus = TextUtils.equals(currentStatus, "A") ? "N" : "A";
            // The remark is sent even when the box is hidden for an "N" member; in that case it is
            // the empty string written by show().
            MemberHttpUtil.changeMemberStatus(memberId, getBinding().etDisableRemark.getText().toString(), changeStatus)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onSuccess(BaseEntity<String> result) throws Exception {
                            Toaster.show(StringUtils.getString(com.selvero.xyxpos.member.R.string.member_change_success));
                            // The listener is called without a null check, so the constructor must
                            // always receive a non-null listener.
                            onMemberChangeListener.onMemberStatusChange(memberId, changeStatus);
                            // The qualified this is needed because a bare dismiss() here would
                            // resolve against the anonymous observer rather than the dialog.
                            ChangeMemberStatusDialog.this.dismiss();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // Nothing closes the dialog on failure, so the user can edit the
                            // remark and confirm again.
                            super.onFailure(e, isNetWorkError);
                        }
                    });
        }
    }

    @Override
    public void show() {
        super.show();
        // Clears the remark left from the previous use of this reused instance.
        getBinding().etDisableRemark.setText("");
        // A status that is neither "A" nor "N" leaves the title and remark visibility as they were
        // from the last show.
        if (TextUtils.equals(currentStatus, "A")) {
            getBinding().tvChangeTitle.setText(StringUtils.getString(com.selvero.xyxpos.member.R.string.member_disable_member));
            getBinding().etDisableRemark.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(currentStatus, "N")) {
            getBinding().tvChangeTitle.setText(StringUtils.getString(com.selvero.xyxpos.member.R.string.member_enable_member));
            getBinding().etDisableRemark.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float getHeight() {
        return 1;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected float getWidth() {
        return 1;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }
}
