/*
 * A popup whose overridden show calls lower the alpha of the host activity's window to DARK_ALPHA,
 * and dismiss sets it back to 1. The dimmed window is kept in darkenedWindow so that dismiss
 * restores the same window it darkened. When the anchor's context leads to no Activity, nothing is
 * dimmed and dismiss has nothing to restore.
 */
package com.selvero.xyxpos.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow that dims the activity behind it while it is shown.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    private static final float DARK_ALPHA = 0.5f;
    private Window darkenedWindow;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darken(parent);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        darken(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha goes back to fully opaque, not to whatever it was before showing; with no dimmed
        // window setWindowAlpha does nothing.
        setWindowAlpha(darkenedWindow, 1f);
        darkenedWindow = null;
    }

    private void darken(View view) {
        Activity activity = findActivity(view.getContext());
        if (activity != null) {
            darkenedWindow = activity.getWindow();
            setWindowAlpha(darkenedWindow, DARK_ALPHA);
        }
    }

    private static void setWindowAlpha(Window window, float alpha) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // Changing the fetched attributes has no effect on the window until they are set back.
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext down the wrapper chain until an Activity turns up; a context
        // chain without one gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
