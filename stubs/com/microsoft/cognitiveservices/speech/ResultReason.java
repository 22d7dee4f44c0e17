// Stand-in for the Microsoft speech SDK's result reasons (the served client SDK loads Android
// native libraries and calls a cloud service).
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    SynthesizingAudioCompleted,
    Canceled
}
