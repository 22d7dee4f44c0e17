/*
 * Replacement for xpopup.widget.CheckView (not served here): a plain view of the layout type the xpopup
 * layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
