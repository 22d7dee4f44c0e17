// Stand-in for the Microsoft speech SDK's configuration (the served client SDK loads Android
// native libraries and calls a cloud service): it keeps the voice and the properties; key and
// region are only required to be given, as no service is called.
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public class SpeechConfig {
    private final Map<PropertyId, String> properties = new EnumMap<>(PropertyId.class);
    private String voiceName;

    private SpeechConfig() {
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        if (subscriptionKey == null || subscriptionKey.isEmpty() || region == null || region.isEmpty()) {
            throw new IllegalArgumentException("subscription key and region are required");
        }
        return new SpeechConfig();
    }

    public void setProperty(PropertyId id, String value) {
        properties.put(id, value);
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    String getVoiceName() {
        return voiceName;
    }

    public void close() {
    }
}
