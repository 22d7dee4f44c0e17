/*
 * Replacement for xpopup.widget.PartShadowContainer (not served here): a plain FrameLayout of the layout type
 * the xpopup layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PartShadowContainer extends FrameLayout {

    public PartShadowContainer(Context context) {
        super(context);
    }

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
