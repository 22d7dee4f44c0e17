// Stand-in for the Microsoft speech SDK's synthesizer (the served client SDK loads Android native
// libraries and calls a cloud service): it completes the synthesis of each text it is given
// without sound, logging "synthesized <voice>: <text>" under its class name, and fires
// SynthesisCompleted (or SynthesisCanceled for no text or a closed synthesizer) before returning.
package com.microsoft.cognitiveservices.speech;

import android.util.Log;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";

    public final SynthesisEvent<SpeechSynthesisEventArgs> SynthesisCompleted = new SynthesisEvent<>();
    public final SynthesisEvent<SpeechSynthesisEventArgs> SynthesisCanceled = new SynthesisEvent<>();

    private final SpeechConfig config;
    private boolean closed;

    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
    }

    /** Synthesizes text to completion; the event listeners get a result of their own. */
    public synchronized SpeechSynthesisResult SpeakText(String text) {
        String error = closed ? "synthesizer is closed" : text == null ? "no text" : null;
        if (error != null) {
            Log.w(TAG, "canceled: " + error);
            SynthesisCanceled.fire(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(ResultReason.Canceled, error)));
            return new SpeechSynthesisResult(ResultReason.Canceled, error);
        }
        Log.i(TAG, "synthesized " + config.getVoiceName() + ": " + text);
        SynthesisCompleted.fire(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, null)));
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, null);
    }

    public synchronized void close() {
        closed = true;
    }
}
