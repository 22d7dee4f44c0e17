// Stand-in for the Microsoft speech SDK's property ids (the served client SDK loads Android
// native libraries and calls a cloud service): the one SpeechManager sets.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceResponse_RequestSentenceBoundary
}
