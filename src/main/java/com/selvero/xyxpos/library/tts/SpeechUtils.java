/*
 * Wraps one shared Android TextToSpeech instance that speaks text in the language saved in the
 * app's settings. The constructor starts the engine asynchronously. When the init callback reports
 * success, it picks the engine package and calls changeLanguage with the stored language type.
 * changeLanguage sets locale, pitch and rate, registers this object as listener, and records
 * whether the locale is usable. startSpeak then queues text, or shows a toast when that record
 * says the locale failed.
 */
package com.selvero.xyxpos.library.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.util.SpUtil;

import java.util.Locale;
import java.util.Set;

/**
 * 系统 TTS 语音播报（单例），按应用语言设置播报语言
 */
public class SpeechUtils extends UtteranceProgressListener implements SpeakListener, TextToSpeech.OnUtteranceCompletedListener {

    private Context mContext;
    /**
     * Starts true, so speaking is attempted before init finishes; each changeLanguage call
     * overwrites it from the setLanguage result.
     */
    private boolean isSuccess = true;
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile SpeechUtils singleton = null;
    private TextToSpeech mTextToSpeech;

    private SpeechUtils(Context context) {
        // Keeps the application context, so the singleton does not hold on to whichever activity
        // first asked for it.
        mContext = context.getApplicationContext();
        mTextToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Engine and language are applied only on SUCCESS; on failure isSuccess stays
                    // true and no locale is set.
                    mTextToSpeech.setEngineByPackageName("com.google.android.tts");
                    changeLanguage(SpUtil.getInstance().getLanguageType());
                }
            }
        });
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * regardless of the context passed.
     */
    public static SpeechUtils getInstance(Context context) {
        if (singleton == null) {
            synchronized (SpeechUtils.class) {
                if (singleton == null) {
                    singleton = new SpeechUtils(context);
                }
            }
        }
        return singleton;
    }

    @Override
    public void startSpeak(String text) {
        if (!isSuccess) {
            Toast.makeText(mContext, "系统不支持中文播报", Toast.LENGTH_SHORT).show();
        } else if (mTextToSpeech != null) {
            // QUEUE_ADD appends to whatever is already speaking instead of interrupting it; no
            // params or utterance id are passed.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public void stopSpeak() {
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
        }
    }

    @Override
    public void onDone(String utteranceId) {

    }

    @Override
    public void onError(String utteranceId) {

    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {

    }

    public void changeLanguage(int languageType) {
        //设置语言
        if (mTextToSpeech != null) {
            // Any language type matching none of the branches below falls back to English.
            Locale loc = Locale.ENGLISH;
            if (languageType == LanType.LANGUAGE_EN.getValue()) {
                loc = Locale.ENGLISH;
            } else if (languageType == LanType.LANGUAGE_IN.getValue()) {
                loc = new Locale("id");
            } else if (languageType == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue()) {
                loc = Locale.SIMPLIFIED_CHINESE;
            } else if (languageType == LanType.LANGUAGE_ARABIC.getValue()) {
                loc = new Locale("ar");
            } else if (languageType == LanType.LANGUAGE_CHINESE_TRADITIONAL.getValue()) {
                loc = Locale.TRADITIONAL_CHINESE;
            } else if (languageType == LanType.LANGUAGE_ES.getValue()) {
                loc = new Locale("es");
            } else if (languageType == LanType.LANGUAGE_RU.getValue()) {
                loc = new Locale("ru");
            } else if (languageType == LanType.LANGUAGE_FR.getValue()) {
                loc = Locale.FRANCE;
            } else if (languageType == LanType.LANGUAGE_TH.getValue()) {
                loc = new Locale("th");
            } else if (languageType == LanType.LANGUAGE_SYSTEM.getValue()) {
                loc = Locale.getDefault();
            }
            // Only LANG_MISSING_DATA and LANG_NOT_SUPPORTED mark the locale unusable below, so a
            // partial match such as language-only availability still counts as success.
            int result = mTextToSpeech.setLanguage(loc);
            mTextToSpeech.setPitch(1);
            Set<Locale> supportch = mTextToSpeech.getAvailableLanguages();
            for (Locale locale : supportch) {
                XLog.i("mSupportchangeLanguage: " + locale.toString());
            }
            mTextToSpeech.setSpeechRate(1);
            mTextToSpeech.setOnUtteranceProgressListener(this);
            mTextToSpeech.setOnUtteranceCompletedListener(this);
            // Example: selecting Thai on an engine without Thai data returns LANG_MISSING_DATA, so
            // isSuccess becomes false and later startSpeak calls show the toast instead of
            // speaking.
            isSuccess = !(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED);
        }
    }
}
