/*
 * Shows each placement as a row with the image of its first goods, a summary of the goods' names,
 * a remark and a time. If the image fails to load, the first goods' name is shown in its place.
 * The delete and operation buttons share one click listener, and each button is tagged with the
 * placement so the listener can tell which row was acted on.
 */
package com.selvero.xyxpos.menu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.menu.R;
import com.selvero.xyxpos.menu.bean.PlacementBean;

import java.util.List;

public class PlaceAdapter extends BaseQuickAdapter<PlacementBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public PlaceAdapter(List<PlacementBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_placement_content, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlacementBean item) {

        List<UploadBean> uploadBeans = item.getUploadBeans();

        // The placement's goods list must be non-null and non-empty. An empty list makes get(0)
        // throw.
        UploadBean uploadBean = uploadBeans.get(0);

        QMUIRadiusImageView imageView = helper.getView(R.id.rv_placement_icon);
        TextView tvGoodsNameAuto = helper.getView(R.id.tv_placement_icon);

        // Visibility is reset on every bind because a recycled row may still show the text
        // fallback from an earlier failed load.
        imageView.setVisibility(View.VISIBLE);
        tvGoodsNameAuto.setVisibility(View.GONE);

        GlideImageLoader.loadImage(imageView, uploadBean.getGoodsImage(), com.selvero.xyxpos.library.R.drawable.ic_default_empty,
                new GlideImageLoader.ImageLoadListener() {
                    @Override
                    public void onSuccess() {

                        tvGoodsNameAuto.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Exception e) {

                        // When loading fails, the goods name is shown in place of the hidden
                        // image.
                        imageView.setVisibility(View.GONE);
                        tvGoodsNameAuto.setVisibility(View.VISIBLE);
                        tvGoodsNameAuto.setText(uploadBean.getGoodsName());
                    }
                });

        // A single goods shows its name. Several goods use a format string with the first name and
        // the total count, so three goods might read as the first name plus 3.
        if (uploadBeans.size() == 1) {

            helper.setText(R.id.tv_placement_goods, uploadBean.getGoodsName());
        } else {

            helper.setText(R.id.tv_placement_goods, StringUtils.getString(R.string.menu_place_goods_list
                    , uploadBean.getGoodsName(), uploadBeans.size()));
        }

        // An empty or null remark is written as "" so a recycled row does not keep the remark of
        // an earlier placement.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_placement_remark, item.getRemark());
        } else {
            helper.setText(R.id.tv_placement_remark, "");
        }
        helper.setText(R.id.tv_placement_time, item.getPlacementTime());

        // Both buttons carry the whole placement as their tag, so the shared listener reads it
        // from the view and uses the view's id to tell delete from the other operation.
        helper.getView(R.id.tv_delete).setTag(item);
        helper.getView(R.id.tv_placement_operation).setTag(item);
        helper.getView(R.id.tv_delete).setOnClickListener(onClickListener);
        helper.getView(R.id.tv_placement_operation).setOnClickListener(onClickListener);
    }
}
