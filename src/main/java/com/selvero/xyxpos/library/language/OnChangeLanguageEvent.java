/*
 * Holds one chosen LanType in a public field for a language change.
 */
package com.selvero.xyxpos.library.language;

public class OnChangeLanguageEvent {
    public LanType languageType;

    public OnChangeLanguageEvent(LanType languageType) {
        this.languageType = languageType;
    }
}
