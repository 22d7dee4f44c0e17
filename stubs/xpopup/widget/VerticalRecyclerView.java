/*
 * Replacement for xpopup.widget.VerticalRecyclerView (not served here): a RecyclerView that lists its items
 * vertically (a vertical LinearLayoutManager is set up front); the xpopup list layouts use it as their list.
 */
package xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }
}
