/*
 * Replacement for xpopup.widget.BlankView (not served here): a plain view of the layout type the xpopup
 * layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlankView extends View {

    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
