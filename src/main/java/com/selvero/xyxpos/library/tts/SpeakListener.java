/*
 * Callback told when speaking starts, with its text, and when it stops.
 */
package com.selvero.xyxpos.library.tts;

public interface SpeakListener {

    void startSpeak(String txt);

    void stopSpeak();
}
