// Stand-in for the Microsoft speech SDK's synthesis result (the served client SDK loads Android
// native libraries and calls a cloud service): the reason, and for a cancellation why.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {
    private final ResultReason reason;
    final String errorDetails;

    SpeechSynthesisResult(ResultReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public ResultReason getReason() {
        return reason;
    }

    public void close() {
    }
}
