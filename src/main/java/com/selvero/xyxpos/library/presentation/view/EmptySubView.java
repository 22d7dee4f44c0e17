/*
 * Shows one background image read from device storage, with a fallback drawable. onViewCreated
 * finds the image view and calls setBackground, which loads the first file found under the app's
 * external "adback" folder. The class also holds a banner-item list and a method that fills it
 * with three bundled images.
 */
package com.selvero.xyxpos.library.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.banner.ChangeBanner;
import com.selvero.xyxpos.library.banner.adapter.MediaVideoBannerAdapter;
import com.selvero.xyxpos.library.banner.bean.ADBean;
import com.selvero.xyxpos.library.banner.manager.BannerVideoManager;
import com.selvero.xyxpos.library.util.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmptySubView extends BaseContentView {
    private  BannerVideoManager mBannerVideoManager;
    private static final int DEFAULT_VIDEO_OFFSET = 600;
    private ImageView ivBack;
    private ChangeBanner changeBanner;

    private List<ADBean> adBeanList = new ArrayList<>();
    private MediaVideoBannerAdapter mAdapter;
    private Context context;
    private static final int DEFAULT_IMAGE_DURATION = 3000; // 图片默认时长


    public EmptySubView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        this.context = context;
    }
    @Override
    public View onContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_sub_empty_only_back, parentContainer, false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ivBack = contentView.findViewById(R.id.iv_ad_back);
        setBackground();

    }

    public void setBackground() {
        // getExternalFilesDir(null) is the app's own external files directory; the folder name is
        // fixed.
        File mFile = new File(BaseApplication.baseApplication.getExternalFilesDir(null), "adback");
        if (!mFile.exists()) {
            return;
        }
        // listFiles returns null on an I/O error or when the path is not a directory. Both null
        // and an empty array end the method without touching the image.
        File[] files = mFile.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        // listFiles gives no ordering guarantee, so when several files are present, which one is
        // shown is not fixed.
        File backFile = files[0];
        GlideImageLoader.loadFileImage(ivBack, backFile, R.drawable.fh_wel_white, ivBack.getWidth(), ivBack.getHeight());
    }
    public void initData() {
    }

    /**
     * Appends three image entries (type 1, empty fill, duration 3) for bg_01 to bg_03. Each call
     * appends again, so two calls give six entries.
     */
    private void initDefault() {
        ADBean adBean1 = new ADBean();
        adBean1.setType(1);
        adBean1.setEmptyFill(true);
        adBean1.setResId(R.mipmap.bg_01);
        adBean1.setDuration(3);
        adBeanList.add(adBean1);

        ADBean adBean2 = new ADBean();
        adBean2.setType(1);
        adBean2.setEmptyFill(true);
        adBean2.setDuration(3);
        adBean2.setResId(R.mipmap.bg_02);
        adBeanList.add(adBean2);


        ADBean adBean3 = new ADBean();
        adBean3.setType(1);
        adBean3.setEmptyFill(true);
        adBean3.setDuration(3);
        adBean3.setResId(R.mipmap.bg_03);
        adBeanList.add(adBean3);

    }

    @Override
    public void onViewDeleted() {
        super.onViewDeleted();
    }
}
