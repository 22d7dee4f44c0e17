/*
 * Replacement for xpopup.XPopup (not served here): the builder that sets up a custom popup view (offsets,
 * shadow background, enter animation) before it is shown over an activity.
 */
package xpopup;

import android.content.Context;

import xpopup.core.BasePopupView;
import xpopup.core.PopupInfo;
import xpopup.enums.PopupAnimation;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        /** The popup is shown over the activity its view is created with; the context is not kept here. */
        public Builder(Context context) {
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** A color resource id, as the app passes it. */
        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        public Builder hasBlurBg(boolean hasBlurBg) {
            popupInfo.hasBlurBg = hasBlurBg;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        /** Gives these settings to the popup view and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
