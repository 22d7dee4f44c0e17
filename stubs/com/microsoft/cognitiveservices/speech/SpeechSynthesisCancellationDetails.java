// Stand-in for the Microsoft speech SDK's cancellation details (the served client SDK loads
// Android native libraries and calls a cloud service).
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(CancellationReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(
                result.getReason() == ResultReason.Canceled ? CancellationReason.Error : null, result.errorDetails);
    }

    public CancellationReason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return reason + ": " + errorDetails;
    }
}
