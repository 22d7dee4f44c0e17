/*
 * Shows the outcome of placing an order: a shop logo and name header, then a success line with
 * table or takeout details. onViewCreated must run before showDishResult, because it looks up
 * every widget that showDishResult writes to. The header is filled once from the application's
 * store config, while the result text changes on each showDishResult call.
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
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishResultBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.StringUtils;

public class DishResultView extends BaseContentView {


    private TextView tvOrderTitle;
    private TextView tvDishNotice;
    private TextView tvTableOrTakeoutNo;
    private TextView tvOrderType;
    private TextView tvShopName;
    private TextView tvDishSuccess;
    private ImageView ivShopHead;
    private ImageView ivOrderType;

    public DishResultView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        tvShopName = contentView.findViewById(R.id.tv_shop_name);
        tvDishSuccess = contentView.findViewById(R.id.tv_dish_success);
        tvTableOrTakeoutNo = contentView.findViewById(R.id.tv_order_num);
        tvOrderType = contentView.findViewById(R.id.tv_order_type);
        tvOrderTitle = contentView.findViewById(R.id.tv_order_title);
        tvDishNotice = contentView.findViewById(R.id.tv_order_notice);
        ivShopHead = contentView.findViewById(R.id.iv_shop_head);
        ivOrderType = contentView.findViewById(R.id.iv_order_type);

        // With no store config loaded, only the default shop image is shown and the shop name
        // keeps its layout text; otherwise the logo URL is loaded with the same default image
        // passed along.
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean == null) {
            GlideImageLoader.loadResImage(ivShopHead, R.drawable.ic_default_shop_image);
        } else {
            GlideImageLoader.loadImage(ivShopHead, storeConfigBean.getStoreAndEmployeeBean().getLogoImage(), R.drawable.ic_default_shop_image, null);
            tvShopName.setText(storeConfigBean.getStoreAndEmployeeBean().getShopName());
        }
    }

    @Override
    public void onViewDeleted() {
        super.onViewDeleted();
    }

    @Override
    public View onContentView() {
        // The parent is used only for layout params; attaching the view is left to the caller.
        return LayoutInflater.from(context).inflate(R.layout.view_sub_dish_result, parentContainer, false);
    }

    public void showDishResult(SubDishResultBean subDishResultBean) {
        // isCreate picks the new-order success message; otherwise the added-to-order message is
        // shown.
        tvDishSuccess.setText(StringUtils.getString(subDishResultBean.isCreate() ? R.string.app_order_success : R.string.app_order_add_success));
        // Type 1 selects the table case and every other value, for example 2, falls to takeout.
        // The five lines below switch together between table name, home icon and dine-in strings,
        // and takeout number, takeout icon and outband strings.
        boolean showTable = subDishResultBean.getType() == 1;
        tvTableOrTakeoutNo.setText(showTable ? subDishResultBean.getTableName() : subDishResultBean.getTakeoutNo());
        ivOrderType.setImageResource(showTable ? R.mipmap.ic_home_manager : R.mipmap.ic_takeout_manager);
        tvOrderTitle.setText(StringUtils.getString(showTable ? R.string.app_order_title_table : R.string.app_order_title_menu));
        tvDishNotice.setText(StringUtils.getString(showTable ? R.string.app_wait_notice_table : R.string.app_wait_notice_menu));
        tvOrderType.setText(StringUtils.getString(showTable ? R.string.app_dinein : R.string.app_outband));

    }


}
