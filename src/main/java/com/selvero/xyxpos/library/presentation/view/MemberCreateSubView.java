/*
 * Mirrors a member form: a shop header plus name, phone, sex, birthday and address fields under an
 * action title. onViewCreated must run first to look up the widgets. showMemberDetail patches one
 * field at a time and sets the create title. showMemberInfo fills every field from a MemberBean
 * and sets the change-info title.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.presentation.bean.MemberType;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

public class MemberCreateSubView extends BaseContentView {

    private TextView tvMemberName;
    private TextView tvAddress;
    private TextView tvMemberTel;
    private TextView tvMemberBirthday;
    private TextView tvMemberSex;
    private TextView tvActionTitle;
    private TextView tvShopName;
    private ImageView ivShopHead;


    public MemberCreateSubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);

    }

    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_member_create, parentContainer, false);
    }

    @Override
    public void onViewCreated(View contentView) {
        initView(contentView);
    }

    private void initView(View contentView) {
        tvMemberName = contentView.findViewById(R.id.tv_member_name);
        tvAddress = contentView.findViewById(R.id.tv_member_address);
        tvMemberTel = contentView.findViewById(R.id.tv_member_tel);
        tvMemberBirthday = contentView.findViewById(R.id.tv_member_birthday);
        tvMemberSex = contentView.findViewById(R.id.tv_member_sex);
        tvActionTitle = contentView.findViewById(R.id.tv_member_action_title);
        tvShopName = contentView.findViewById(R.id.tv_shop_name);
        ivShopHead = contentView.findViewById(R.id.iv_shop_head);

        // A null store config leaves the shop name as in the layout and shows only the default
        // image; otherwise both the logo and the name come from the store bean.
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean == null) {
            GlideImageLoader.loadResImage(ivShopHead, R.drawable.ic_default_shop_image);
        } else {
            GlideImageLoader.loadImage(ivShopHead, storeConfigBean.getStoreAndEmployeeBean().getLogoImage(), R.drawable.ic_default_shop_image, null);
            tvShopName.setText(storeConfigBean.getStoreAndEmployeeBean().getShopName());
        }

    }


    public void showMemberDetail(String content, MemberType memberType) {
        // The title is reset on every call, so after showMemberInfo the first patched field
        // switches the screen back to the create title.
        tvActionTitle.setText(StringUtils.getString(R.string.app_create_member));

        // Only the field matching memberType changes and the rest keep their earlier text; a null
        // or unlisted type changes only the title.
        if (memberType == MemberType.NAME) {
            tvMemberName.setText(content);
        } else if (memberType == MemberType.TEL) {
            tvMemberTel.setText(content);
        } else if (memberType == MemberType.SEX) {
            tvMemberSex.setText(content);
        } else if (memberType == MemberType.BIRTHDAY) {
            tvMemberBirthday.setText(content);
        } else if (memberType == MemberType.ADDRESS) {
            tvAddress.setText(content);
        }
    }

    public void showMemberInfo(MemberBean memberBean) {
        tvMemberName.setText(memberBean.getName());
        // The phone is passed through maskPhoneNumber here, while showMemberDetail shows content
        // exactly as given.
        tvMemberTel.setText(LibAppUtils.maskPhoneNumber(memberBean.getMobile()));
        // Sex is compared with the MAN constant; any other value shows the female label.
        tvMemberSex.setText(StringUtils.getString(memberBean.getSex() == HttpMethodParams.Member.Value.Sex.MAN ? R.string.app_member_male : R.string.app_member_female));
        tvMemberBirthday.setText(memberBean.getBirthday());
        tvAddress.setText(memberBean.getAddress());
        tvActionTitle.setText(StringUtils.getString(R.string.app_change_member_info));

    }


}
