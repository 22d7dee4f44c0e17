/*
 * Replacement for xpopup.widget.LoadingView (not served here): a plain view of the layout type the xpopup
 * layouts name; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
