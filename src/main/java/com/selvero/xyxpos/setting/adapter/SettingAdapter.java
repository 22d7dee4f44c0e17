/*
 * Binds one settings row per SettingBean. convert hooks the row's checkbox to the shared click
 * listener, tags it with the bean and sets the icon, then hands off to updateItem. updateItem sets
 * the name from the item type and picks one feature text for the second label. That text is read
 * fresh on every bind from system services, stored preferences or utility classes. The private
 * helpers each produce one of those texts; getVoice and getLight also store what they read in the
 * volume and brightness fields.
 */
package com.selvero.xyxpos.setting.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.LightUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.bean.SettingBean;
import com.selvero.xyxpos.setting.bean.SettingItemType;
import com.hjq.language.MultiLanguages;

import java.util.List;
import java.util.Locale;

/**
 * @desc: 设置适配器
 */
public class SettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {

    /**
     * One listener instance is shared by every row's checkbox, so the click handler must get the
     * clicked row's bean from the view tag rather than from the listener.
     */
    public View.OnClickListener listener;
    /**
     * Volume and brightness fields hold the values from the most recent getVoice or getLight call
     * and are overwritten on each call.
     */
    private int maxVolume, currentVolume, currentLight;

    public SettingAdapter(List<SettingBean> data, View.OnClickListener listener ) {
        super(R.layout.item_setting, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
        // Rows are recycled, so the listener and tag are set again on every bind; the tag is what
        // tells the shared listener which SettingBean the click belongs to.
        View checkbox = helper.getView(R.id.cb_setting);
        checkbox.setOnClickListener(listener);
        checkbox.setTag(item);//保存数据
        // 显示图标
        ((ImageView) helper.getView(R.id.iv_setting_icon)).setImageResource(item.iconId);
        // 显示名称：item
        updateItem(helper.itemView, item.type);
    }

    /**
     * Public so a caller can refresh one already-bound row in place; parent must contain both name
     * and feature TextViews. LIGHT and any type without a branch leave the feature text as it was,
     * and ACCOUNT sets it to an empty string.
     */
    public void updateItem(View parent, SettingItemType type) {
        TextView tvName = (TextView) parent.findViewById(R.id.tv_setting_name);
        TextView tvFeature = (TextView) parent.findViewById(R.id.tv_setting_first_feature);
        tvName.setText(type.getDesc());//设置名称

        if(type==SettingItemType.VOICE){
            tvFeature.setText(getVoice());
        }else if(type==SettingItemType.LIGHT){
            // 亮度项不显示附加信息
        }else if(type==SettingItemType.TIME){
            // Today's date only, formatted as year-month-day.
            tvFeature.setText(TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd"));
        }else if(type==SettingItemType.WLAN){
            tvFeature.setText(LibAppUtils.getWifi(getContext()));
        }else if(type==SettingItemType.VERSION){
            tvFeature.setText(LibAppUtils.getSn());
        }else if(type==SettingItemType.ACCOUNT){
            tvFeature.setText(getAccount());
        }else if(type==SettingItemType.DORMANT){
            // getDormant gives seconds, or Integer.MAX_VALUE passed through unchanged; showDormant
            // turns that into display text.
            tvFeature.setText(LibAppUtils.showDormant(getContext(),getDormant()));
        }else if(type==SettingItemType.AGREEMENT){
            tvFeature.setText(getContext().getString(com.selvero.xyxpos.library.R.string.fh_agreement));
        }else if (type==SettingItemType.LANGUAGE) {
            tvFeature.setText(getLanguage());
        }else if(type==SettingItemType.BLUETOOTH){
            // Shows opened or closed from the adapter's enabled state at bind time; the row
            // changes only when it is rebound.
            boolean enable = BluetoothAdapter.getDefaultAdapter().isEnabled();
            tvFeature.setText(getContext().getString(enable?com.selvero.xyxpos.library.R.string.opened:com.selvero.xyxpos.library.R.string.closed));
        } else if (type == SettingItemType.STALL_CONFIG) {
            tvFeature.setText(getStallListName());
        } else if (type == SettingItemType.HTTP_ENV_CONFIG) {
            // Fixed literal text here, not a string resource, so it is not translated with the
            // rest of the screen.
            tvFeature.setText("仅Debug环境可见");
        }

    }

    /**
     * Reads the music stream, so the label shows its raw volume index, not a percentage; for
     * example, index 7 gives the title followed by 7. The max value is stored but not used in the
     * text.
     */
    private String getVoice() {
        AudioManager audiomanage = (AudioManager) BaseApplication.baseApplication.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        return StringUtils.concatStr(getContext().getString(com.selvero.xyxpos.library.R.string.media_volume_title), currentVolume);
    }

    private String getLight() {
        currentLight = LightUtils.getSystemBrightness(BaseApplication.baseApplication);
        // Converts the 0–255 brightness to a percent with integer division; for example, 128 gives
        // 128*100/255 = 50, so the label reads 50%.
        return StringUtils.concatStr(getContext().getString(com.selvero.xyxpos.library.R.string.brightness_title),String.valueOf(currentLight*100/255),"%");
    }

    private String getLanguage() {
        // -1 means no language is stored, so the name comes from the app locale's language code;
        // otherwise the stored LanType value picks it. Both paths fall back to English for
        // anything unmatched.
        int languageType = SpUtil.getInstance().getLanguageType();

        String twoLetterCode;
        if (languageType == -1) {
            Locale locale = MultiLanguages.getAppLanguage(BaseApplication.baseApplication);
            // 小语种内容
            if (locale.getLanguage().equals("zh")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_simplified_chinese);
            } else if (locale.getLanguage().equals("en")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_language_english);
            } else if (locale.getLanguage().equals("es")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_traditional_es);
            }else if (locale.getLanguage().equals("in")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_in);
            }else if (locale.getLanguage().equals("ru")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_russian);
            } else if (locale.getLanguage().equals("fr")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_fr);
            }else if (locale.getLanguage().equals("th")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_th);
            }else if (locale.getLanguage().equals("ar")) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_ar);
            }
            else {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_language_english);
            }
        } else {
            if (languageType == LanType.LANGUAGE_EN.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_language_english);
            } else if (languageType == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_simplified_chinese);
            } else if (languageType == LanType.LANGUAGE_ES.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_traditional_es);
            }else if (languageType == LanType.LANGUAGE_IN.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_in);
            }else if (languageType == LanType.LANGUAGE_RU.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_russian);
            } else if (languageType == LanType.LANGUAGE_FR.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_fr);
            } else if (languageType == LanType.LANGUAGE_TH.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_th);
            }else if (languageType == LanType.LANGUAGE_ARABIC.getValue()) {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_ar);
            }else {
                twoLetterCode = StringUtils.getString(com.selvero.xyxpos.library.R.string.setting_language_english);
            }
        }
        // The chosen language name is formatted into the current_language template, so the row
        // shows a full sentence, not just the name.
        return StringUtils.getString(com.selvero.xyxpos.library.R.string.current_language, twoLetterCode);
    }

    private String getVersion() {
        return StringUtils.getString(com.selvero.xyxpos.library.R.string.current_version, LibAppUtils.getAppVersionCode());
    }

    private String getAccount() {
        return "";
    }

    /**
     * Integer.MAX_VALUE is returned as is, because dividing it by 1000 would turn it into an
     * ordinary finite timeout. Otherwise milliseconds become seconds, for example 30000 gives 30.
     */
    private int getDormant() {
        if (LibAppUtils.getScreenSleepTime(BaseApplication.baseApplication) ==  Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return LibAppUtils.getScreenSleepTime(BaseApplication.baseApplication) /1000;
    }

    private String getBlueTeeth() {
        return "";
    }

    /**
     * Text comes from the stall utility's checked stalls, so it reflects selections saved through
     * the stall config screen.
     */
    private String getStallListName() {
        return KDSStallUtil.getInstance().getCheckedStallNames();
    }
}
