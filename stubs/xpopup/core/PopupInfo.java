/*
 * Replacement for the xpopup popup settings (not served here): what XPopup.Builder collects for one popup view.
 */
package xpopup.core;

import xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Pixels from the left of the host window to the popup content. */
    public int offsetX;
    /** Pixels from the top of the host window to the popup content. */
    public int offsetY;
    /** Dim the screen behind the content with shadowBgColor. */
    public boolean hasShadowBg = true;
    /** A color resource id (or, if it names no resource, a color value); 0 = default dim. */
    public int shadowBgColor;
    /** Blur the screen behind the content (not drawn by this replacement). */
    public boolean hasBlurBg;
    /** Enter animation of the content; null = none. */
    public PopupAnimation popupAnimation;
}
