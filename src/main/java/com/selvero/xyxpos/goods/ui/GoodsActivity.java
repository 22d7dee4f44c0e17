/*
 * Hosts the goods screen: a single GoodsFragment in fl_goods, plus a title view that acts as the
 * back button.
 */
package com.selvero.xyxpos.goods.ui;

import android.os.Bundle;
import android.view.View;

import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.goods.databinding.ActivityGoodsBinding;
import com.selvero.xyxpos.library.base.BaseActivity;

public class GoodsActivity extends BaseActivity<ActivityGoodsBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing fragment, such as one restored after the activity is recreated, is reused,
        // so fl_goods never gets a second GoodsFragment.
        GoodsFragment goodsFragment = findFragment(GoodsFragment.class);
        if (goodsFragment == null) {
            loadRootFragment(R.id.fl_goods, GoodsFragment.newInstance());
        }
        getBinding().tvGoodsModuleTitle.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_goods_module_title) {
            // Clicking the title behaves like pressing back.
            onBackPressedSupport();
        }
    }

}
