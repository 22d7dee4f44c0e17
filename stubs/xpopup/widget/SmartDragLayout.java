/*
 * Replacement for xpopup.widget.SmartDragLayout (not served here): a plain FrameLayout of the layout type the
 * xpopup layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartDragLayout extends FrameLayout {

    public SmartDragLayout(Context context) {
        super(context);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
