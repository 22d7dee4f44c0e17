/*
 * Shows a full-screen popup holding a confirm button and a cancel button over a panel. Pressing
 * either button tells the Callback that the popup is closing, and the confirm button then also
 * asks it to ignore. Releasing a touch above the panel dismisses the popup itself.
 */
package com.selvero.xyxpos.setting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.selvero.xyxpos.library.util.ScreenUtil;
import com.selvero.xyxpos.library.view.BackgroundDarkPopupWindow;
import com.selvero.xyxpos.setting.R;

public class IgnoreWindow extends BackgroundDarkPopupWindow implements View.OnClickListener {
    private Button btn_reboot;
    private Button btn_cancel;
    private View mMenuView;
    private Callback mCallback;

    public IgnoreWindow(Context context, Callback callback) {
        // Inflates pop_ignore with no parent and sizes it to the cached screen size; the width and
        // height set below replace these with MATCH_PARENT.
        super(((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.pop_ignore, null), ScreenUtil.screenWidth, ScreenUtil.screenHeight);
        mCallback = callback;
        mMenuView = getContentView();
        btn_reboot = mMenuView.findViewById(R.id.btn_reboot);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_reboot.setOnClickListener(this);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Dismiss when the touch is released above the popup layout
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge, read at touch time, marks the boundary: an ACTION_UP whose
                // y is smaller than it lies in the area above the panel. Every touch event is
                // consumed by returning true.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    @Override
    public void onClick(View v) {
        // With a null callback neither button does anything. onDissmiss always comes first, so the
        // receiver can detach the view before onIgnore runs for the reboot button.
        if (mCallback != null) {
            mCallback.onDissmiss();
            if (v == btn_reboot) {
                mCallback.onIgnore();
            }
        }
    }

    public interface Callback {
        void onDissmiss();

        void onIgnore();
    }
}
