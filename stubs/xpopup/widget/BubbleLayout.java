/*
 * Replacement for xpopup.widget.BubbleLayout (not served here): a plain FrameLayout of the layout type the
 * xpopup layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
