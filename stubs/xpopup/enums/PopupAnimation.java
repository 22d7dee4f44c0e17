/*
 * Replacement for xpopup.enums.PopupAnimation (not served here): how a popup's content enters the screen.
 */
package xpopup.enums;

public enum PopupAnimation {
    /** The content slides in from the left edge. */
    TranslateFromLeft
}
