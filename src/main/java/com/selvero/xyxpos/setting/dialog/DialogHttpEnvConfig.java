package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.databinding.DialogHttpEnvConfigBinding;

/**
 * HTTP环境配置对话框
 * 用于DEBUG模式下动态配置接口地址
 */
public class DialogHttpEnvConfig extends BaseViewBindingDialog<DialogHttpEnvConfigBinding> implements View.OnClickListener {

    /**
     * 构造函数
     * @param context 上下文
     */
    public DialogHttpEnvConfig(@NonNull Context context) {
        // Listeners are bound once here, while the field values are loaded in show, so each
        // opening reflects the configuration current at that moment.
        super(context);
        getBinding().btnCancel.setOnClickListener(this);
        getBinding().btnSave.setOnClickListener(this);

    }

    /**
     * 显示对话框
     */
    @Override
    public void show() {
        // Fields are refilled after super.show() on every show, so edits abandoned with cancel are
        // gone the next time the dialog opens.
        super.show();
        
        // 初始化当前配置值
        initCurrentConfig();
    }

    /**
     * 初始化当前配置值
     */
    private void initCurrentConfig() {
        // 从ConfigUtil获取当前基础URL
        String currentBaseUrl = ConfigUtil.getBaseUrl();
        getBinding().etBaseUrl.setText(removeProtocolAndTrailingSlash(currentBaseUrl));
        
        // 从ConfigUtil获取当前图片URL
        String currentImageUrl = ConfigUtil.getImageUrl();
        getBinding().etImageUrl.setText(removeProtocolAndTrailingSlash(currentImageUrl));
        
        // 初始化MQTT配置
        String mqttUrl = ConfigUtil.getMqttUrl();
        getBinding().etMqttUrl.setText(removeProtocolAndTrailingSlash(mqttUrl));
        
        // Username and password are shown as stored, without any prefix handling.
        getBinding().etMqttUsername.setText(ConfigUtil.getMqttUsername());
        getBinding().etMqttPassword.setText(ConfigUtil.getMqttPassword());
    }
    
    /**
     * 去除URL前缀(http://, https://, tcp://)和尾部的/
     * @param url 原始URL
     * @return 处理后的URL
     */
    private String removeProtocolAndTrailingSlash(String url) {
        // Null or empty input yields an empty string, so the field starts blank.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        
        // 去除前缀
        if (url.startsWith("http://")) {
            url = url.substring(7);
        } else if (url.startsWith("https://")) {
            url = url.substring(8);
        } else if (url.startsWith("tcp://")) {
            url = url.substring(6);
        }
        
        // 去除尾部的/
        if (url.endsWith("/")) {
            // Only a single trailing slash is removed, so "host//" becomes "host/".
            url = url.substring(0, url.length() - 1);
        }
        
        return url;
    }
    
    /**
     * 处理HTTP(S)类型URL，添加前缀和尾部/
     * @param url 原始URL
     * @return 处理后的URL
     */
    private String formatHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder(url);
        
        // 确保URL以http://或https://开头
        if (!sb.toString().startsWith("http://") && !sb.toString().startsWith("https://")) {
            sb.insert(0, "http://");
        }
        
        // 确保URL以/结尾
        if (!sb.toString().endsWith("/")) {
            sb.append("/");
        }
        
        return sb.toString();
    }
    
    /**
     * 处理TCP类型URL，添加前缀
     * @param url 原始URL
     * @return 处理后的URL
     */
    private String formatMqttUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder(url);
        
        // 确保URL以tcp://, ssl://或mqtts://开头
        if (!sb.toString().startsWith("tcp://") && !sb.toString().startsWith("ssl://") 
                && !sb.toString().startsWith("mqtts://")) {
            sb.insert(0, "tcp://");
        }
        
        return sb.toString();
    }

    @Override
    protected float getWidth() {
        return 0.8f;
    }

    @Override
    protected float getHeight() {
        return 0.8f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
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
    public void onClick(View v) {
        // The cancel and save buttons are the only views registered with this listener.
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_save) {
            saveConfig();
        }
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        // All five inputs are trimmed, the password included, before they are checked and saved.
        String baseUrl = getBinding().etBaseUrl.getText().toString().trim();
        String imageUrl = getBinding().etImageUrl.getText().toString().trim();
        String mqttUrl = getBinding().etMqttUrl.getText().toString().trim();
        String mqttUsername = getBinding().etMqttUsername.getText().toString().trim();
        String mqttPassword = getBinding().etMqttPassword.getText().toString().trim();
        
        // 检查输入是否有效
        if (TextUtils.isEmpty(baseUrl)) {
            // Only the base URL is mandatory; the dialog stays open with a prompt so it can be
            // filled in.
            Toaster.show("请输入baseUrl");
            return;
        }
        
        // 处理URL格式
        baseUrl = formatHttpUrl(baseUrl);
        // Image and MQTT URLs may be empty and pass through formatting as "".
        imageUrl = formatHttpUrl(imageUrl);
        mqttUrl = formatMqttUrl(mqttUrl);
        
        // The boolean result decides whether the dialog closes. On false the entered values stay
        // for another attempt, and the message names a non-DEBUG environment as the cause.
        boolean success = ConfigUtil.updateDebugConfig(baseUrl, imageUrl, mqttUrl, mqttUsername, mqttPassword);
        if (success) {
            Toaster.show("配置更新成功");
            dismiss();
        } else {
            Toaster.show("配置更新失败，请确保在DEBUG环境");
        }
    }

}
