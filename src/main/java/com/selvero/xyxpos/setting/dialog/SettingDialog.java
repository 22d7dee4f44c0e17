/*
 * Shows one settings panel at a time inside the view_add container, chosen by the type in a
 * SettingBean. createView inflates each panel once, and viewMap caches it by type, so coming back
 * to a type reattaches the same view with its state. The container size can be set directly, from
 * the default ratios, or through onDialogViewHeightChanged. dismiss tells the listener which type
 * was last requested. onDestroy calls destroy on cached panels that implement ISettingView and
 * empties the cache.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvero.xyxpos.library.base.BaseWithoutVBDialog;
import com.selvero.xyxpos.library.util.ScreenUtil;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.bean.SettingBean;
import com.selvero.xyxpos.setting.bean.SettingItemType;
import com.selvero.xyxpos.setting.util.ViewDissmissListener;
import com.selvero.xyxpos.setting.view.ISettingView;
import com.selvero.xyxpos.setting.view.OnSettingDialogChanged;

import java.util.Collection;
import java.util.HashMap;

public class SettingDialog extends BaseWithoutVBDialog implements OnSettingDialogChanged {
    /**
     * Holds at most one inflated view per type; a cached view is always detached by setData before
     * it is added again.
     */
    private HashMap<SettingItemType, View> viewMap = new HashMap<>();
    /**
     * Every panel gets the same MATCH_PARENT parameters, replacing the root parameters that
     * inflating with a null parent drops.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Set by setData before the view lookup, so it holds the last requested type even when no view
     * exists for it; it is null until setData is first called.
     */
    private SettingItemType settingType;
    private LinearLayout view_add;
    private ViewDissmissListener dismissListener;

    public SettingDialog(Context context, ViewDissmissListener dismissListener) {
        super(context);
        this.dismissListener = dismissListener;
        view_add = (LinearLayout) findViewById(R.id.view_add);
        // A tap on rl_out goes through the overridden dismiss, so the listener is told about it.
        findViewById(R.id.rl_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setWindowSize(int width,int height){
        updateContentSize(width, height);
    }
    public void setDefaultSize(){
        // getWidth and getHeight both return 1f here, so the default is the full screen size; a
        // 1920×1080 screen gives 1920×1080.
        int views_width = (int) (getWidth() * ScreenUtil.screenWidth);
        int view_height = (int) (getHeight() * ScreenUtil.screenHeight);
        updateContentSize(views_width, view_height);
    }
    public void updateContentSize(int width,int height){
        // Needs view_add to already have layout params from inflation; they are changed in place
        // and then set again so the new size is applied.
        ViewGroup.LayoutParams lp = view_add.getLayoutParams();
        lp.width = width;
        lp.height =height;
        view_add.setLayoutParams(lp);
        view_add.measure(width, height);
    }

    public void setData(SettingBean bean) {
        // The current panel is detached first; a cached view that still had a parent could not be
        // added again.
        view_add.removeAllViews();
        LayoutInflater from = LayoutInflater.from(getContext());
        settingType = bean.type;
        /**创建view*/
        if (viewMap.containsKey(settingType)) {
            view_add.addView(viewMap.get(settingType), layoutParams);
        }else{
            View view = createView(from,settingType);
            // For a type with no layout the container stays empty and nothing is cached, but
            // settingType has still changed.
            if (view==null){
                return;
            }
            viewMap.put(settingType,view);
            view_add.addView(viewMap.get(settingType), layoutParams);
        }
    }

    private View createView(LayoutInflater from,SettingItemType settingItemType){
        // Each known type maps to its own layout, and any other type returns null.
        if (settingItemType==SettingItemType.VERSION){
            return from.inflate(R.layout.view_version,null);
        }else if (settingItemType== SettingItemType.REBOOT){
            return from.inflate(R.layout.view_reboot,null);
        }else if (settingItemType== SettingItemType.STALL_CONFIG){
            return from.inflate(R.layout.view_stall_config,null);
        }else if (settingItemType== SettingItemType.SUB_SCREEN){
            return from.inflate(R.layout.view_sub_screen,null);
        }else if (settingItemType== SettingItemType.TARIFF_CONFIG){
            return from.inflate(R.layout.view_traffit_config,null);
        }else if (settingItemType== SettingItemType.SELF_LANGUAGE){
            return from.inflate(R.layout.view_self_language,null);
        }else if (settingItemType== SettingItemType.SELF_HUMEN){
            return from.inflate(R.layout.view_self_humen,null);
        }
        return null;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_setting;
    }

    @Override
    protected float getWidth() {
        return 1f;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }

    @Override
    public void dismiss() {
        // The listener is told before the base dismiss runs, and gets null if setData was never
        // called.
        if (dismissListener != null) {
            dismissListener.viewDiss(settingType);
        }
        super.dismiss();
    }


    @Override
    public void onDestroy(){
        // Panels are detached before they are destroyed.
        view_add.removeAllViews();
        Collection<View> views = viewMap.values();
        for (View view : views) {
            if (view instanceof  ISettingView){
                ((ISettingView) view).destroy();
            }
        }
        // Clearing the values view of a HashMap removes every entry, so the next setData inflates
        // fresh views.
        views.clear();
    }

    @Override
    protected boolean getHideInput() {
        return false;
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
    protected long timeoutDismiss() {
        return 0;
    }


    @Override
    public void onDialogViewHeightChanged(float heightRatio) {
        // The width is fixed at 58.6% of the real screen width, and only the height follows the
        // ratio; a 1920×1080 screen with ratio 0.5 gives 1125×540.
        int view_width = (int) (ScreenUtil.screenRealWidth * 0.586f);
        int view_height = (int) (ScreenUtil.screenRealHeight * heightRatio);
        updateContentSize(view_width, view_height);
    }
}
