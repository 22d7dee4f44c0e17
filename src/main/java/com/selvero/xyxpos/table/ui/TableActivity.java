/*
 * Hosts the desk screen. The first resume schedules a 100 ms delayed load of a TableFragment into
 * fl_table, and later resumes that follow a pause ask the existing fragment to refresh.
 * isFragmentLoaded gates the one-time load, and isComingFromBackground is set in onPause and
 * cleared after a refresh. On each resume where the sub-screen config equals SUB_ALL, the
 * presentation is hidden 200 ms later. Clicking the title acts as back.
 */
package com.selvero.xyxpos.table.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.bean.SubScreenType;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.table.R;
import com.selvero.xyxpos.table.databinding.ActivityTableBinding;

public class TableActivity extends BaseActivity<ActivityTableBinding> implements View.OnClickListener {
    /**
     * Set as soon as lazyLoadFragment begins, so later resumes refresh the fragment instead of
     * loading it again.
     */
    private boolean isFragmentLoaded = false;
    private boolean isComingFromBackground = false;
    private static final long DELAY_LOAD_FRAGMENT = 100; // 延迟加载Fragment的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 返回桌台button事件
        getBinding().tvTableModuleTitle.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 延迟加载Fragment
        if (!isFragmentLoaded) {
            // If a pause comes before this post fires, the next resume posts a second load. Both
            // then run, and the second returns at the flag check.
            new Handler(Looper.getMainLooper()).postDelayed(this::lazyLoadFragment, DELAY_LOAD_FRAGMENT);
        } else if (isComingFromBackground) {
            // 如果是从后台返回，刷新Fragment数据
            refreshTableFragment();
            isComingFromBackground = false;
        }

        // 关闭副屏
        int subScreenValue = SpUtil.getInstance().getSubScreenConfig();
        if (subScreenValue == SubScreenType.SUB_ALL.getValue()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                PresentationManagerSingleton.getInstance().hide();
            }, 200);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 记录从后台返回的状态
        isComingFromBackground = true;
    }

    /**
     * 延迟加载Fragment
     */
    private void lazyLoadFragment() {
        // Stops a duplicate post from loading twice, and stops a load into an activity that is
        // already finishing.
        if (isFragmentLoaded || isFinishing()) {
            return;
        }

        // 标记Fragment已开始加载
        isFragmentLoaded = true;

        // 检查是否已存在Fragment，如果不存在则创建
        if (findFragment(TableFragment.class) == null) {
            // 在工作线程创建Fragment
            new Thread(() -> {
                // The fragment is built on a worker thread, but it is attached only after posting
                // back to the main looper, where fragment transactions run.
                TableFragment tableFragment = TableFragment.newInstance();
                // A retained instance survives configuration changes, so the fragment is not
                // rebuilt on rotation.
                tableFragment.setRetainInstance(true);

                // 回到主线程加载Fragment
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The activity may have begun finishing while the worker ran, so the attach is
                    // skipped in that case.
                    if (!isFinishing()) {
                        loadRootFragment(R.id.fl_table, tableFragment);
                    }
                });
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_table_module_title) {
            onBackPressedSupport();
        }
    }

    /**
     * 刷新TableFragment数据
     */
    private void refreshTableFragment() {
        TableFragment tableFragment = findFragment(TableFragment.class);
        // Nothing happens if the fragment has not been attached yet, such as when a resume arrives
        // before the delayed load completes.
        if (tableFragment != null) {
            // 调用刷新方法
            tableFragment.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFragmentLoaded = false;
        isComingFromBackground = false;
    }
}
