/*
 * Replacement for xpopup.widget.PopupDrawerLayout (not served here): a plain FrameLayout of the layout type
 * the xpopup layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PopupDrawerLayout extends FrameLayout {

    public PopupDrawerLayout(Context context) {
        super(context);
    }

    public PopupDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
