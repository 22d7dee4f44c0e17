// Stand-in for the Microsoft speech SDK's cancellation reasons (the served client SDK loads
// Android native libraries and calls a cloud service).
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error
}
