// Stand-in for the Microsoft speech SDK's synthesizer events (the served client SDK loads Android
// native libraries and calls a cloud service): listeners added here are called with the sender
// and the event arguments.
package com.microsoft.cognitiveservices.speech;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SynthesisEvent<T> {

    public interface Listener<T> {
        void onEvent(Object sender, T args);
    }

    private final List<Listener<T>> listeners = new CopyOnWriteArrayList<>();

    public void addEventListener(Listener<T> listener) {
        listeners.add(listener);
    }

    void fire(Object sender, T args) {
        for (Listener<T> listener : listeners) {
            listener.onEvent(sender, args);
        }
    }
}
