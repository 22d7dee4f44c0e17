/*
 * Displays a running order: shop header, table name, remark, guest count, item list, total count
 * and total price. onViewCreated looks up the widgets and sets the header, then showDishInfo fills
 * or patches them. isLoaded separates the first full fill from later partial updates, and
 * onViewDeleted clears it so a rebuilt view gets a full fill again. Items live in uploadBeanList,
 * which the adapter is built over and which later updates refill in place.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.presentation.adapter.SubDishAdapter;
import com.selvero.xyxpos.library.presentation.bean.SubDishBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DishSubView extends BaseContentView {

    private TextView tvShopName;
    private ImageView ivShopHead;
    private RecyclerView rvDish;
    private SubDishAdapter subDishAdapter;
    private TextView tvTableName;
    private TextView tvRemark;
    private TextView tvTotalCount;
    private TextView tvDishType;
    private TextView tvTotalPrice;
    private TextView tvTablePersonCount;
    /**
     * Refilled in place rather than replaced, so later notifyDataSetChanged calls act on the same
     * instance the adapter was given.
     */
    private List<UploadBean> uploadBeanList = new ArrayList<>();
    /**
     * Stays false until a change-dish action has run initData; it guards the partial updates,
     * which need subDishAdapter to exist.
     */
    private boolean isLoaded = false;
    private Context context;

    public DishSubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        this.context = context;
    }

    @Override
    public View onContentView() {
        Log.i("mSubDish", "onContentView: ");
        return LayoutInflater.from(context).inflate(R.layout.view_sub_dish, parentContainer, false);
    }

    @Override
    public void onViewCreated(View contentView) {
        Log.i("mSubDish", "onViewCreated: ");

        ivShopHead = contentView.findViewById(R.id.iv_shop_head);
        tvShopName = contentView.findViewById(R.id.tv_shop_name);
        tvTableName = contentView.findViewById(R.id.tv_table_name);
        tvTotalCount = contentView.findViewById(R.id.tv_count);
        tvDishType = contentView.findViewById(R.id.tv_dish_type);
        tvTotalPrice = contentView.findViewById(R.id.tv_total_amount);
        tvTablePersonCount = contentView.findViewById(R.id.tv_table_person_count);
        tvRemark = contentView.findViewById(R.id.tv_table_remark);
        rvDish = contentView.findViewById(R.id.rv_dish);

        rvDish.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With a null store config only the default image is shown; otherwise the logo and shop
        // name are set.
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
        isLoaded = false;
    }

    /**
     * Full fill: every text field, the guest-count visibility and a fresh adapter over the
     * refilled list.
     */
    private void initData(SubDishBean subDishBean) {

        tvTableName.setText(subDishBean.getTableName());
        tvRemark.setText(subDishBean.getTableRemark());
        tvTotalCount.setText(String.valueOf(subDishBean.getTotalCount()));
        // The amount is divided by 10000 before formatting, so a total of 125000 becomes 12.5 for
        // getAmountWithCurrency.
        tvTotalPrice.setText(StringUtils.getAmountWithCurrency(subDishBean.getTotalAmount() / 10000d));
        tvDishType.setText(StringUtils.getString(subDishBean.isCreate() ? R.string.record_kds_new_order : R.string.app_print_customer_add_dish));

        // The guest count is shown only for dine-in orders; otherwise it is GONE and takes no
        // space.
        if (subDishBean.isDineIn()) {
            tvTablePersonCount.setVisibility(View.VISIBLE);
            tvTablePersonCount.setText(String.valueOf(subDishBean.getTablePersonCount()));
        } else {
            tvTablePersonCount.setVisibility(View.GONE);
        }

        uploadBeanList.clear();
        uploadBeanList.addAll(subDishBean.getUploadBeanList());
        subDishAdapter = null;
        subDishAdapter = new SubDishAdapter(uploadBeanList);
        rvDish.setAdapter(subDishAdapter);
    }

    /**
     * Before the first load, every action except ACTION_TYPE_CHANGE_DISH is dropped, since nothing
     * is filled and no adapter exists yet. After that, each action updates only the field it
     * names, and an unknown action does nothing.
     */
    public void showDishInfo(SubDishBean subDishBean, int action) {
        if (!isLoaded) {
            if (action == SubScreenBus.ACTION_TYPE_CHANGE_DISH) {
                isLoaded = true;
                initData(subDishBean);
            }
            return;
        }
        if (action == SubScreenBus.ACTION_TYPE_CHANGE_TABLE_PERSON) {
            tvTablePersonCount.setText(String.valueOf(subDishBean.getTablePersonCount()));
        } else if (action == SubScreenBus.ACTION_TYPE_CHANGE_TABLE_REMARK) {
            tvRemark.setText(subDishBean.getTableRemark());
        } else if (action == SubScreenBus.ACTION_TYPE_CHANGE_TABLE_NAME) {
            tvTableName.setText(subDishBean.getTableName());
        } else if (action == SubScreenBus.ACTION_TYPE_CHANGE_DISH) {

            tvDishType.setText(StringUtils.getString(subDishBean.isCreate() ? R.string.record_kds_new_order : R.string.app_print_customer_add_dish));

            uploadBeanList.clear();
            uploadBeanList.addAll(subDishBean.getUploadBeanList());

            // Reached only when isLoaded is true, so subDishAdapter has already been set by
            // initData.
            subDishAdapter.notifyDataSetChanged();
            tvTotalCount.setText(String.valueOf(subDishBean.getTotalCount()));
            tvTotalPrice.setText(StringUtils.getAmountWithCurrency(subDishBean.getTotalAmount() / 10000d));
        }
    }
}
