/*
 * Wraps the Azure speech SDK as a process-wide singleton that reads text aloud through the default
 * speaker. initialize or updateLanguage maps a language code to a neural voice and rebuilds the
 * config and synthesizer, keeping one shared audio output. speakText then runs each request on an
 * RxJava I/O thread, first disposing the subscription of the previous request. The synthesizer
 * field is swapped under this object's lock, and the speaking thread reads it under the same lock.
 * After release, speakText does nothing until initialize is called again.
 */
package com.selvero.xyxpos.library.tts;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.language.LanType;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SpeechManager {

    private static final String TAG = "SpeechManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile SpeechManager instance;
    // Azure 订阅信息
    private static final String SUBSCRIPTION_KEY = "YOUR_SUBSCRIPTION_KEY";

    private static final String VOICE_NAME_EN = "en-US-JennyNeural";         // 英语

    private static final String VOICE_NAME_IN = "id-ID-GadisNeural";         // 印度尼西亚

    private static final String VOICE_NAME_RU = "ru-RU-SvetlanaNeural";      // 俄语

    private static final String VOICE_NAME_FR = "fr-FR-DeniseNeural";        // 法语

    private static final String VOICE_NAME_ES = "es-ES-ElviraNeural";        // 西班牙语

    private static final String VOICE_NAME_TH = "th-TH-PremwitNeural";       // 泰语

    private static final String VOICE_NAME_ZH = "zh-CN-XiaoxiaoNeural";      // 中文

    private static final String VOICE_NAME_AR = "ar-EG-SalmaNeural";         // 阿拉伯语

    /**
     * Azure region paired with the subscription key when building each SpeechConfig.
     */
    private static final String SERVICE_REGION = "eastasia";

    /**
     * Replaced together with the synthesizer on every language change, and closed before the new
     * one is made.
     */
    private SpeechConfig speechConfig;
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Created once and kept across language changes. Only release closes it and sets it to null.
     */
    private AudioConfig audioConfig;
    /**
     * Holds the subscription of the latest speakText request, so the next request or release can
     * dispose it.
     */
    private Disposable speakDispose;

    // 单例模式
    private SpeechManager() {
    }

    public static SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化语音配置
     *
     * @param languageType 语言类型
     */
    public void initialize(int languageType) {
        // Does the same work as updateLanguage: both resolve the voice and rebuild the
        // synthesizer.
        String voiceName = getVoiceName(languageType);
        initSpeechConfig(voiceName);
    }

    /**
     * 根据语言类型更新语音合成器
     */
    public void updateLanguage(int languageType) {
        String voiceName = getVoiceName(languageType);
        initSpeechConfig(voiceName);
    }

    /**
     * 根据语言类型获取语音名称
     */
    private String getVoiceName(int languageType) {
        // Any code not listed, for example an unknown or future language value, falls through to
        // the English voice.
        if (languageType == LanType.LANGUAGE_EN.getValue()) {
            return VOICE_NAME_EN;
        } else if (languageType == LanType.LANGUAGE_IN.getValue()) {
            return VOICE_NAME_IN;
        } else if (languageType == LanType.LANGUAGE_RU.getValue()) {
            return VOICE_NAME_RU;
        } else if (languageType == LanType.LANGUAGE_FR.getValue()) {
            return VOICE_NAME_FR;
        } else if (languageType == LanType.LANGUAGE_ES.getValue()) {
            return VOICE_NAME_ES;
        } else if (languageType == LanType.LANGUAGE_TH.getValue()) {
            return VOICE_NAME_TH;
        } else if (languageType == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue()) {
            return VOICE_NAME_ZH;
        } else if (languageType == LanType.LANGUAGE_ARABIC.getValue()) {
            return VOICE_NAME_AR;
        } else {
            return VOICE_NAME_EN;
        }
    }

    /**
     * 初始化SpeechConfig
     *
     * @param voiceName 语音名称
     */
    private synchronized void initSpeechConfig(String voiceName) {
        // Synchronized on this object, so a rebuild cannot interleave with release or with a
        // speaking thread reading the synthesizer.
        Log.i(TAG, "initSpeechConfig: "+voiceName);
        try {
            // 释放之前的资源
            if (speechSynthesizer != null) {
                // The old synthesizer is closed before its config, since it was built from that
                // config.
                speechSynthesizer.close();
                speechSynthesizer = null;
            }
            if (speechConfig != null) {
                speechConfig.close();
                speechConfig = null;
            }

            speechConfig = SpeechConfig.fromSubscription(SUBSCRIPTION_KEY, SERVICE_REGION);
            // Asks the service to also report sentence-boundary events during synthesis.
            speechConfig.setProperty(PropertyId.SpeechServiceResponse_RequestSentenceBoundary, "true");
            speechConfig.setSpeechSynthesisVoiceName(voiceName);

            // 创建 AudioConfig（复用同一个输出流，避免重复创建）
            if (audioConfig == null) {
                // If release has already run, audioConfig is null here, so a new speaker output is
                // created.
                audioConfig = AudioConfig.fromDefaultSpeakerOutput();
            }

            // 创建 Synthesizer
            speechSynthesizer = new SpeechSynthesizer(speechConfig, audioConfig);

            // 设置事件监听
            setupEventListeners();


        } catch (Exception e) {
            Log.e(TAG, "初始化语音配置失败: " + e.getMessage());
        }
    }

    /**
     * 设置事件监听
     */
    private void setupEventListeners() {
        // Each completed synthesis closes its result here and logs completion.
        speechSynthesizer.SynthesisCompleted.addEventListener((o, args) -> {
            args.getResult().close();
            XLog.i("SpeechManager合成完成");
        });

        speechSynthesizer.SynthesisCanceled.addEventListener((o, args) -> {
        });
    }

    /**
     * 播放文本
     *
     * @param text 要播放的文本
     */
    public void speakText(String text) {
        // This fast check runs on the calling thread without the lock. The thread body checks the
        // field again, because it may change before that thread runs.
        if (null == speechSynthesizer) {
            XLog.e("SpeechManagerSpeechSynthesizer 未初始化");
            return;
        }
        // 停止之前的合成
        if (speakDispose != null && !speakDispose.isDisposed()) {
            // Disposing the previous request's subscription means its action never runs if it has
            // not yet started on the I/O thread.
            speakDispose.dispose();
        }
        Completable.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        try {
                            SpeechSynthesizer synthesizer;
                            // Copying the field under the lock gives this thread one consistent
                            // synthesizer even if updateLanguage swaps it meanwhile.
                            synchronized (SpeechManager.this) {
                                synthesizer = speechSynthesizer;
                            }
                            if (synthesizer == null) {
                                XLog.e("SpeechManagerSpeechSynthesizer 未初始化");
                                return;
                            }
                            // SpeakText is the SDK's blocking call: it returns only when synthesis
                            // finishes or is canceled, which is why this runs on an I/O thread.
                            SpeechSynthesisResult result = synthesizer.SpeakText(text);
                            handleSynthesisResult(result);
                        } catch (Exception e) {
                            // Exceptions are caught here, so a synthesis failure is logged without
                            // reaching onError.
                            XLog.e("SpeechManager语音合成错误: " + e.getMessage());
                        }
                    }
                })
                .subscribeOn(Schedulers.io()) // 在 I/O 线程执行
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribeOn delivers onSubscribe on the thread that subscribes, so
                        // speakDispose is set before speakText returns.
                        speakDispose = d;
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        XLog.e("SpeechManager执行错误: " + e.getMessage());
                    }
                });
    }

    /**
     * 处理合成结果
     */
    private void handleSynthesisResult(SpeechSynthesisResult result) {
        // A completed result is only logged. For a canceled one, the cancellation reason is
        // extracted and logged. Any other reason just closes the result.
        if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
            XLog.i("SpeechManager合成成功");
        } else if (result.getReason() == ResultReason.Canceled) {
            SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(result);
            XLog.w("SpeechManager取消原因: " + cancellation.getReason());
        }
        result.close();
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        // 释放 Disposable
        if (speakDispose != null && !speakDispose.isDisposed()) {
            speakDispose.dispose();
        }
        // 释放其他资源
        if (speechSynthesizer != null) {
            speechSynthesizer.close();
            speechSynthesizer = null;
        }
        if (speechConfig != null) {
            speechConfig.close();
            speechConfig = null;
        }
        if (audioConfig != null) {
            audioConfig.close();
            audioConfig = null;
        }
    }
}
