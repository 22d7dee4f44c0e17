/*
 * Replacement for xpopup.widget.HackyViewPager (not served here): a plain androidx ViewPager of the layout
 * type the xpopup image-viewer layout names; the app calls no member of it.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
