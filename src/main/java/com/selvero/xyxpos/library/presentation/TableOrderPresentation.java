/*
 * Drives a secondary-display presentation for table orders that can show a member card, a payment
 * QR panel, or just a background image loaded from app storage. Callers pick the view through
 * showMember, showQr, hideMember, hideQR and onlyShowBack, which toggle llShow and llMemberDetail
 * and then call show() or hide(). showQr remembers the PayCodeBean, and payment commands pushed
 * through CMDManager are matched against its orderId. A matching success swaps the QR panel for a
 * success banner that a three-second RxJava timer hides. The constructor registers with
 * CMDManager, and onDisplayRemoved unregisters and cancels the timer, so each instance must reach
 * onDisplayRemoved to stop receiving commands.
 */
package com.selvero.xyxpos.library.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BasePresentation;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.databinding.PresentationTableOrderBinding;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"rawtypes"})
public class TableOrderPresentation extends BasePresentation<PresentationTableOrderBinding> implements CMDManager.CMDCallback {

    // Last bean passed to showQr, null until then; hideQR does not clear it, so later commands for
    // that order still match.
    private PayCodeBean payCodeBean;
    // Handle for the pending banner-hide timer, set in onSubscribe and cancelled by a new
    // showSuccess or by onDisplayRemoved.
    private Disposable paySuccessDispose;

    public TableOrderPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        // The background is applied only here, so a file written to storage after construction is
        // not picked up by this instance.
        setBackground();
        // From here until onDisplayRemoved, onReceiveCMD may be called for any command CMDManager
        // dispatches.
        CMDManager.getInstance().addCallback(this);
    }

    private void setBackground() {
        //获取抽象路径
        File file = new File(BaseApplication.baseApplication.getExternalFilesDir(null), "adback");
        // With no adback folder, the layout's own background stays.
        if (!file.exists()) return;
        File localBackFile = new File(new File(file, "localBack").getAbsolutePath());
        // A missing localBack file also leaves the default background.
        if (localBackFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(localBackFile.getAbsolutePath());
            Drawable waringBg = new BitmapDrawable(getContext().getResources(), bitmap);
            getBinding().rlRootLayout.setBackground(waringBg);
        }
    }

    public void showMember(MemberBean memberBean, double shouldPay) {
        // Member detail and QR panel are exclusive: each show method hides the other.
        getBinding().llShow.setVisibility(View.GONE);
        getBinding().llMemberDetail.setVisibility(View.VISIBLE);
        final GradientDrawable drawable = new GradientDrawable();/*new一个drawable*/
        drawable.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_32));
        // An empty backColor falls back to blue; otherwise it must be a string Color.parseColor
        // accepts, such as "#FF8800", or the call throws.
        drawable.setColor(TextUtils.isEmpty(memberBean.getBackColor()) ? Color.BLUE : Color.parseColor(memberBean.getBackColor()));
        TextView textView = getBinding().tvMemberHeader;
        String name = memberBean.getName();
        // A name made only of characters in U+4E00 to U+9FA5 shows one character in the avatar,
        // and any other name shows up to two: "Anna" gives "An" and "A" gives "A". An empty name
        // fails the match, because + needs at least one character, and gives an empty avatar.
        if (name.matches("[\u4e00-\u9fa5]+"))
            textView.setText(name.substring(0, 1));
        else
            textView.setText(name.substring(0, Math.min(2, name.length())));
        textView.setBackground(drawable);
        getBinding().tvMemberName.setText(name);
        getBinding().tvMemberDetailName.setText(name);
        getBinding().tvMemberNo.setText(memberBean.getUserNo());
        getBinding().tvMemberTel.setText(memberBean.getMobile());
        // Amounts arrive scaled by 10000, so a balance of 1234500 shows as 123.45.
        getBinding().tvBalance.setText(StringUtils.getAmountWithCurrency(memberBean.getBalance() / 10000.0));
        getBinding().tvMemberBirthday.setText(memberBean.getBirthday());
        // Any sex value other than MAN is shown as female.
        getBinding().tvMemberSex.setText(StringUtils.getString(memberBean.getSex() == HttpMethodParams.Member.Value.Sex.MAN ? R.string.app_member_male : R.string.app_member_female));

        getBinding().tvShouldPay.setText(StringUtils.getAmountWithCurrency(shouldPay / 10000.0));
        show();
    }

    public void hideMember() {
        getBinding().llMemberDetail.setVisibility(View.GONE);
        hide();
    }

    public void showQr(PayCodeBean bean) {
        // Stored so onReceiveCMD can match incoming payment commands to this order.
        payCodeBean = bean;
        //判断是否展示
        getBinding().llShow.setVisibility(View.VISIBLE);
        getBinding().llMemberDetail.setVisibility(View.GONE);
        // True for every scan-style type, Alipay ones included; only the
        // two wechat types get the green color and wx artwork.
        boolean isScanPay = TextUtils.equals(bean.getPayType(), "org_pay_wechat_scan")
                || TextUtils.equals(bean.getPayType(), "org_pay_ali_scan")
                || TextUtils.equals(bean.getPayType(), "org_pay_gemAggregate_ali")
                || TextUtils.equals(bean.getPayType(), "org_pay_gemAggregate_wechat");
        if (isScanPay) {
            boolean isWechatType = TextUtils.equals(bean.getPayType(), "org_pay_wechat_scan")
                    || TextUtils.equals(bean.getPayType(), "org_pay_gemAggregate_wechat");
            // The two wechat types use green and the wx artwork; the two other scan types use blue
            // and the ali artwork.
            getBinding().llShow.setBackgroundColor(getResources().getColor(isWechatType ? R.color.color_2ba339 : R.color.color_1677ff));
            getBinding().ivPayType.setVisibility(View.VISIBLE);
            getBinding().tvNotice.setVisibility(View.VISIBLE);
            // The artwork is chosen by language prefix, for example zh_wx_pay or en_ali_pay; see
            // getPayFile.
            getBinding().ivPayType.setImageResource(getPayFile(isWechatType ? "wx_pay" : "ali_pay"));
            getBinding().tvNotice.setText(StringUtils.getString(isWechatType ? R.string.app_wx_pay_notice : R.string.app_ali_pay_notice));
        } else {
            // INVISIBLE rather than GONE keeps the space of the icon and notice in the layout.
            getBinding().ivPayType.setVisibility(View.INVISIBLE);
            getBinding().tvNotice.setVisibility(View.INVISIBLE);
            getBinding().llShow.setBackgroundColor(getResources().getColor(R.color.color_ff5c00));
        }
        // The QR bitmap is sized to the pixel value of dp_160 on this display's context.
        getBinding().ivQr.setImageBitmap(LibAppUtils.createQRImage(bean.getQrCode(), (int) getContext().getResources().getDimension(R.dimen.dp_160), 0));
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();

        // This amount takes the application's currency unit explicitly; totalAmount is scaled by
        // 10000 like the member amounts.
        getBinding().tvPrice.setText(StringUtils.getAmountWithCurrency(currencyUnit, bean.getTotalAmount() / 10000.0));
        show();
    }

    public void hideQR() {
        getBinding().llShow.setVisibility(View.GONE);
        getBinding().llMemberDetail.setVisibility(View.GONE);
        hide();
    }

    // Hides both panels but, unlike hideQR, does not call hide(), so the presentation stays up
    // showing only the background.
    public void onlyShowBack() {
        getBinding().llShow.setVisibility(View.GONE);
        getBinding().llMemberDetail.setVisibility(View.GONE);
    }

    @Override
    public void onReceiveCMD(CMDBean bean) {
        // Only "pay" commands are handled, and for those msg is parsed as JSON carrying orderId.
        if (!TextUtils.equals(bean.getType(), "pay"))
            return;
        String cmd = bean.getCmd();
        JSONObject object = JSONObject.parseObject(bean.getMsg());
        // fastjson's getLongValue yields 0 when orderId is absent, which matches only a
        // PayCodeBean whose orderId is 0.
        long orderId = object.getLongValue("orderId");
        // no QR code shown yet, so no order to match
        if (payCodeBean == null || orderId != payCodeBean.getOrderId())
            return;
        if (TextUtils.equals(cmd, "wxPayCreate")) {

        } else if (TextUtils.equals(cmd, "wxPaySuccess") || TextUtils.equals(cmd, "aliPaySuccess")
                || TextUtils.equals(cmd, "gemPaySuccess")) {
            // Only wxPaySuccess picks the wx success image; ali and gem successes both show the
            // ali image.
            boolean isWxPay = TextUtils.equals(cmd, "wxPaySuccess");
            showSuccess(isWxPay);
            // The QR panel is hidden but hide() is not called, so the success banner stays
            // visible.
            getBinding().llShow.setVisibility(View.GONE);
        } else if (TextUtils.equals(cmd, "wxPayError") || TextUtils.equals(cmd, "aliPayError")
                || TextUtils.equals(cmd, "gemPayError") || TextUtils.equals(cmd, "cashleQRISPayError")) {
            // Errors only show a toast; the QR panel stays up.
            Toaster.show(StringUtils.getString(R.string.app_pay_failed));
        }
    }

    private void showSuccess(boolean isWxlPay) {
        // Cancelling the previous timer stops it from hiding a banner shown by a later success
        // before that banner's own three seconds pass.
        if (paySuccessDispose != null && !paySuccessDispose.isDisposed())
            paySuccessDispose.dispose();
        getBinding().llSuccess.setVisibility(View.VISIBLE);
        getBinding().ivPaySuccess.setImageResource(isWxlPay ? R.drawable.ic_wx_pay_success : R.drawable.ic_ali_pay_success);
        // The 3000 ms delay runs off the main thread, and the hide is delivered on the main
        // thread, where view changes must happen.
        Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the timer can be cancelled before it fires.
                        paySuccessDispose = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getBinding().llSuccess.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDisplayRemoved() {
        // Cancelling first stops onNext from touching the binding after the display is gone.
        if (paySuccessDispose != null && !paySuccessDispose.isDisposed())
            paySuccessDispose.dispose();
        // Without this, the CMDManager singleton keeps this presentation referenced and keeps
        // calling it.
        CMDManager.getInstance().removeCallback(this);
        super.onDisplayRemoved();
    }

    // Builds a drawable name from the language prefix and fileName and reads its resource id from
    // R.drawable by reflection: "en_" plus "ali_pay" gives en_ali_pay. When no such field exists,
    // getField throws and the catch returns zh_wx_pay.
    public int getPayFile(String fileName) {
        String allFileName = TextUtils.concat(getLanguageLast(), fileName) + "";
        try {
            Field idFiled = R.drawable.class.getField(allFileName);
            if (idFiled != null) {
                return idFiled.getInt(null);
            } else {
                return R.drawable.zh_wx_pay;
            }

        } catch (Exception e) {
            return R.drawable.zh_wx_pay;
        }

    }

    private String getLanguageLast() {
        // Only simplified Chinese gives "zh_"; every other language uses the "en_" artwork.
        return SpUtil.getInstance().getLanguageType() == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue() ? "zh_" : "en_";
    }

    @Override
    public void show() {
        super.show();
    }
}
