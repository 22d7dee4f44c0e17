// Stand-in for the Microsoft speech SDK's synthesis event (the served client SDK loads Android
// native libraries and calls a cloud service): carries the result.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }
}
