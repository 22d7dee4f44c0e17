/*
 * Collects a member's name, phone, card number, sex, birthday, address and remark in one dialog
 * that either creates a member or edits an existing one, depending on the mode passed to setType
 * before show. Each edit in the name, phone, address and sex inputs, and each picked birthday, is
 * pushed at once to the secondary display through PresentationManagerSingleton, so that screen
 * mirrors the form. Saving checks name and phone, calls MemberHttpUtil on an io thread and handles
 * the reply on the main thread. On success it tells the OnMemberChangeListener, posts a result to
 * the secondary display and closes. The birthday picker hides this dialog for a while, and a flag
 * keeps the form's entries when it returns.
 */
package com.selvero.xyxpos.member.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.MemberType;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.wheelview.DateTimeChange;
import com.selvero.xyxpos.member.R;
import com.selvero.xyxpos.member.databinding.DialogMemberInfoBinding;
import com.selvero.xyxpos.member.http.MemberHttpUtil;
import com.selvero.xyxpos.member.interfaces.OnMemberChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Every button in the form routes its taps to onClick through this class.
 */
public class MemberInfoDialog extends BaseViewBindingDialog<DialogMemberInfoBinding> implements View.OnClickListener {
    /**
     * Modes for setType: TYPE_CREATE shows an empty form with the create-and-recharge button, and
     * TYPE_UPDATE fills the form from the given member and locks the card number.
     */
    public static final int TYPE_CREATE=0;
    public static final int TYPE_UPDATE=1;
    /**
     * Click kinds for createMember. They reuse 0 and 1 like the modes above, so the plain create
     * click has the same value as TYPE_CREATE.
     */
    private static final int TYPE_CREATE_AND_RECHARGE_CLICK=1;
    private static final int TYPE_CREATE_CLICK=0;
    /**
     * Built on the first birthday tap and reused after that, so its listeners are attached only
     * once.
     */
    private SelectBirthdayDialog selectBirthdayDialog;
    private int type;
    private MemberBean memberBean;
    private OnMemberChangeListener onMemberChangeListener;
    /**
     * Set to true while the picker is open. The next show() resets it and skips refilling the
     * form.
     */
    private boolean showBirthday;//是否显示生日
    /**
     * Written as year-month-day without zero padding, e.g. 1990-5-3. Saving reads the birthday
     * text box, not this field.
     */
    private String birthday="";//生日

    public MemberInfoDialog(Context context, OnMemberChangeListener onMemberChangeListener) {
        super(context);
        this.onMemberChangeListener = onMemberChangeListener;
        // initView runs only here, so the listeners are attached once however often the dialog is
        // shown.
        initView();
    }

    //设置显示的类型
    public void setType(int type, MemberBean memberBean){
        // The values are only stored here and show() reads them, so call this before show(). For
        // TYPE_UPDATE the bean must not be null, because show() and updateMember read it without a
        // check.
        this.type=type;
        this.memberBean=memberBean;
    }
    
    private void initView(){
        //生日框
        getBinding().rlBirthday.setOnClickListener(this);
        //创建会员
        getBinding().tvCreateMember.setOnClickListener(this);
        //创建会员并充值
        getBinding().tvCreateMemberAndRecharge.setOnClickListener(this);
        //取消
        getBinding().tvMemberInfoCancel.setOnClickListener(this);
        //关闭
        getBinding().ivMemberInfoClose.setOnClickListener(this);
        // The watcher also fires when show() sets the text from code, so filling or clearing the
        // form updates the secondary display as well.
        getBinding().etMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showPresentation(editable.toString(),MemberType.NAME);
            }
        });

        getBinding().etMemberPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showPresentation(editable.toString(),MemberType.TEL);
            }
        });

        getBinding().etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showPresentation(editable.toString(),MemberType.ADDRESS);
            }
        });

        getBinding().rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                boolean rbMale=checkId==R.id.rb_male;
                // Sends the localized male or female label. Any checked id other than rb_male
                // counts as female.
                showPresentation(StringUtils.getString(rbMale? com.selvero.xyxpos.library.R.string.app_member_male:com.selvero.xyxpos.library.R.string.app_member_female),MemberType.SEX);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // On return from the birthday picker, the flag is reset and the typed entries are kept
        // instead of being refilled.
        if (showBirthday){
            showBirthday=false;
            return;
        }
        if (type == TYPE_UPDATE) {//修改会员信息
            getBinding().etMemberName.setText(memberBean.getName());
            getBinding().etMemberPhone.setText(memberBean.getMobile());
            getBinding().etMemberCardNumber.setText(memberBean.getUserNo());
            birthday=memberBean.getBirthday();
            getBinding().etMemberBirthday.setText(birthday);
            boolean male = memberBean.getSex()==HttpMethodParams.Member.Value.Sex.MAN;
            getBinding().rbFemale.setChecked(!male);
            getBinding().rbMale.setChecked(male);
            getBinding().tvCreateMemberAndRecharge.setVisibility(View.GONE);
            getBinding().tvTitle.setText(StringUtils.getString(R.string.member_change_member));
            getBinding().etLocation.setText(memberBean.getAddress());
            getBinding().etRemark.setText(memberBean.getRemark());
            // changeMemberInfo takes no card number, so the card number box is locked while
            // editing.
            getBinding().etMemberCardNumber.setEnabled(false);
            // The watchers have already pushed each field one by one. This call sends the whole
            // member in a single update.
            PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_MEMBER_CREATE, memberBean,MemberType.ALL));//更新后集体展示
        }else if (type==TYPE_CREATE){//创建会员界面
            // Clearing each box also clears the matching field on the secondary display through
            // the watchers.
            getBinding().etMemberName.setText("");
            getBinding().etMemberPhone.setText("");
            getBinding().etMemberCardNumber.setText("");
            getBinding().etMemberBirthday.setText("");
            getBinding().rbFemale.setChecked(false);
            getBinding().rbMale.setChecked(true);
            getBinding().tvCreateMemberAndRecharge.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setText(StringUtils.getString(R.string.member_create));
            getBinding().etMemberCardNumber.setEnabled(true);
            getBinding().etLocation.setText("");
            getBinding().etRemark.setText("");
            // Pushed directly because rbMale may already be checked. In that case setChecked(true)
            // fires no change event, and the display would not get the sex.
            showPresentation(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_member_male),MemberType.SEX);
        }
    }

    @Override
    public void onClick(View view) {
        // A second tap that LibAppUtils judges too soon after the previous one is ignored.
        if (LibAppUtils.isFastClick())return;

        int id = view.getId();
        if (id == R.id.rl_birthday) {
            if (selectBirthdayDialog==null){
                selectBirthdayDialog = new SelectBirthdayDialog(getContext(), new DateTimeChange() {
                    @Override
                    public void onTimeChange(int hour, int minute) {

                    }

                    @Override
                    public void onDateChange(int year, int month, int day) {
                        // The picker closes first. Then show() finds showBirthday set and keeps
                        // the form as it is. Example: year 1990, month 5, day 3 becomes the text
                        // "1990-5-3".
                        selectBirthdayDialog.dismiss();
                        show();
                        birthday=year+"-"+month+"-"+day;
                        getBinding().etMemberBirthday.setText(birthday);
                        showPresentation(birthday,MemberType.BIRTHDAY);
                    }

                    @Override
                    public void onDateTimeNoChange() {
                        selectBirthdayDialog.dismiss();
                        show();
                    }
                });
                // A tap outside the picker closes it without a date: bring the form back as it was.
                selectBirthdayDialog.setOnCancelListener(dialog -> show());
            }
            // The flag must be set before the picker opens. Otherwise the picker's call to show()
            // would refill or clear the form.
            hide();//隐藏掉
            showBirthday=true;
            selectBirthdayDialog.show();
        } else if (id == R.id.tv_create_member) {
            // In create mode this button creates a member. In update mode the same button saves
            // the changes.
            if (type==TYPE_CREATE){
                createMember(TYPE_CREATE_CLICK);//创建会员
            }else {
                updateMember();
            }
        } else if (id == R.id.tv_create_member_and_recharge) {//创建会员并充值
            createMember(TYPE_CREATE_AND_RECHARGE_CLICK);
        } else if (id == R.id.tv_member_info_cancel || id == R.id.iv_member_info_close) {
            dismiss();
        }
    }

    /**
     * 创建会员
     * @param type 点击类型
     */
    private void createMember(int type){
        // Only name and phone are required. The other fields are sent as typed and may be empty.
        if (TextUtils.isEmpty(getBinding().etMemberName.getText())){
            Toaster.show(StringUtils.getString(R.string.member_empty_name));
            return;
        }else if (TextUtils.isEmpty(getBinding().etMemberPhone.getText())){
            Toaster.show(StringUtils.getString(R.string.member_empty_phone));
            return;
        }
        // Sex is sent as 0 when male is checked and 1 otherwise. The birthday is taken from the
        // text box.
        MemberHttpUtil.createMember(getBinding().etMemberName.getText().toString(),
                        getBinding().etMemberPhone.getText().toString(),
                        getBinding().rbMale.isChecked()?0:1,
                        getBinding().etMemberBirthday.getText().toString(),
                        getBinding().etMemberCardNumber.getText().toString(),
                        getBinding().etRemark.getText().toString(),
                        getBinding().etLocation.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<MemberBean> baseEntity) throws Exception {
                        // The member returned by the server replaces any bean given in setType.
                        memberBean =baseEntity.getData();
                        onMemberChangeListener.onMemberChange(memberBean);
                        SubResultBean subResultBean=new SubResultBean();
                        subResultBean.setResultType(ResultType.MEMBER_CREATE_SUCCESS);
                        // Creating a member moves no money, so capital is 0 and the detail carries
                        // the new card number.
                        subResultBean.setCapital(0L);
                        subResultBean.setDetail(memberBean.getUserNo());
                        //展示创建会员成功信息
                        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, subResultBean));
                        // Here type is the click-kind parameter, which shadows the field.
                        // TYPE_CREATE and TYPE_CREATE_CLICK are both 0, so this branch handles the
                        // plain create click.
                        if (type==TYPE_CREATE){//创建会员并退出
                            dismiss();
                        }else if (type==TYPE_CREATE_AND_RECHARGE_CLICK){//创建会员并充值
                            // The recharge dialog gets a listener that does nothing, so its
                            // changes are not reported through this dialog's listener.
                            RechargeDialog rechargeDialog = new RechargeDialog(getContext(), new OnMemberChangeListener() {
                                @Override
                                public void onMemberChange(MemberBean memberBean) {

                                }

                                @Override
                                public void onMemberStatusChange(long providerCode, String message) {

                                }
                            });
                            rechargeDialog.setMemberBean(baseEntity.getData());
                            rechargeDialog.show();
                            // This dialog closes only after the recharge dialog has been shown.
                            dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // Failure handling is left to BaseObserver. The dialog stays open, so the
                        // entries are kept for another try.
                        super.onFailure(t, isNetWorkError);
                    }
                });
    }

    /**
     * 修改会员信息
     */
    private void updateMember(){
        if (TextUtils.isEmpty(getBinding().etMemberName.getText())){
            Toaster.show(StringUtils.getString(R.string.member_empty_name));
            return;
        }else if (TextUtils.isEmpty(getBinding().etMemberPhone.getText())){
            Toaster.show(StringUtils.getString(R.string.member_empty_phone));
            return;
        }
        // The id comes from the bean passed to setType. The card number is not sent.
        MemberHttpUtil.changeMemberInfo(memberBean.getId(),getBinding().etMemberName.getText().toString(),
                getBinding().etMemberPhone.getText().toString(),
                getBinding().rbMale.isChecked()?0:1,
                getBinding().etMemberBirthday.getText().toString(),
                getBinding().etRemark.getText().toString(),
                getBinding().etLocation.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<MemberBean> baseEntity) throws Exception {
                        Toaster.show(StringUtils.getString(R.string.member_change_success));
                        // The listener gets the member returned by the server, while the
                        // memberBean field keeps the older data.
                        onMemberChangeListener.onMemberChange(baseEntity.getData());
                        SubResultBean subResultBean=new SubResultBean();
                        subResultBean.setResultType(ResultType.MEMBER_CHANGE_SUCCESS);
                        subResultBean.setCapital(0L);
                        subResultBean.setDetail("");
                        //展示修改会员成功信息
                        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, subResultBean));
                        dismiss();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // On failure the dialog is not dismissed, so the edited values stay in the
                        // form.
                        super.onFailure(t, isNetWorkError);
                    }
                });
    }

    private void showPresentation(String info,MemberType memberType){
        // Every field change uses TYPE_SUB_MEMBER_CREATE together with the field kind, so the
        // secondary display updates one field at a time.
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_MEMBER_CREATE,info,memberType));
    }


    @Override
    protected boolean needBackBitmap() {
        return true;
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
        // Taps outside do not close the form. It closes through the cancel or close buttons, or
        // after a successful save.
        return false;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }
}
