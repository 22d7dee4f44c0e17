// Stand-in for the Microsoft speech SDK's audio output choice (the served client SDK loads
// Android native libraries and calls a cloud service): the default speaker, which the stand-in
// synthesizer does not sound.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioConfig {

    private AudioConfig() {
    }

    public static AudioConfig fromDefaultSpeakerOutput() {
        return new AudioConfig();
    }

    public void close() {
    }
}
