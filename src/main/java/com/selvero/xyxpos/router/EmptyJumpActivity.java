/*
 * Transparent trampoline activity. It reads the data Uri, extras and flags of the Intent that
 * launched it and forwards them through JumpCenter.jumpWithFlags. It then finishes within the same
 * onCreate call, so it shows no screen of its own.
 */
package com.selvero.xyxpos.router;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * description:用来startActivity的中转空activity
 */
public class EmptyJumpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Color 0 is fully transparent, so no window background flashes before finish runs.
        getWindow().setBackgroundDrawable(new ColorDrawable(0)); //设置透明

        //创建视图
        View view = new View(this);//创建一个View
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);//符合父布局的宽和高
        view.setBackgroundColor(0);
        setContentView(view, params);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        Bundle extras = intent.getExtras();
        int flags = intent.getFlags();
        // The incoming launch flags become a single vararg value that is added to the forwarded
        // Intent; the returned error text is not used, and finish runs either way.
        JumpCenter.jumpWithFlags(EmptyJumpActivity.this, uri, extras, flags);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
