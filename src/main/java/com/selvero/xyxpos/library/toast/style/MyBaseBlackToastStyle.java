package com.selvero.xyxpos.library.toast.style;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.selvero.xyxpos.library.databinding.ViewCostomToastBinding;

/**
 * The app's toast look: the text on the dark rounded view of R.layout.view_costom_toast, centred
 * on the screen.
 */
public class MyBaseBlackToastStyle {

    public TextView createView(Context context) {
        return ViewCostomToastBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }
}
