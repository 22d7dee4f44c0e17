package com.selvero.xyxpos.library.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.selvero.xyxpos.library.presentation.view.BaseContentView;

/**
 * Keeps at most one BaseContentView attached to the container. It calls onViewDeleted on the
 * outgoing view and onViewCreated on the incoming one.
 */
public class ContentViewManager {
    private BaseContentView currentContent; // 当前显示的内容视图
    private View currentView; // the view of currentContent in the container (onContentView inflates a new one per call)
    private final ViewGroup container; // 容器视图组

    public ContentViewManager(ViewGroup container) {
        this.container = container; // 初始化容器
    }

    /**
     * 获取当前显示的内容
     * @return 当前显示的内容
     */
    public BaseContentView getCurrentContent() {
        return currentContent; // 返回当前内容
    }

    /**
     * 显示指定的内容
     * @param content 要显示的内容
     */
    public void showContent(BaseContentView content) {
        // Showing the same instance again fires no callbacks and no animation. Callers still push
        // new data after this call.
        if (this.currentContent == content) { // 如果当前内容已经是所需内容
            return; // 无需更新
        }

        if (this.currentContent != null) { // 如果有当前内容
            // Runs while the old view is still attached, before it is removed.
            this.currentContent.onViewDeleted(); // 触发删除视图回调
            container.removeView(this.currentView); // 从容器中移除当前内容视图
        }

        this.currentContent = content; // 更新当前内容
        View contentView = content.onContentView(); // 获取内容视图
        this.currentView = contentView;

        // The 300 ms fade-in only runs when the view is newly attached. A view that already has a
        // parent is not re-added or animated.
        if (contentView.getParent() == null) { // 如果内容视图没有父视图
            // 动态添加新的内容视图
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // 宽度匹配父容器
                    ViewGroup.LayoutParams.MATCH_PARENT // 高度匹配父容器
            );
            container.addView(contentView, params); // 将内容视图添加到容器中

            // 设置渐显动画
            Animation animation = new AlphaAnimation(0.0f, 1.0f); // 创建透明度动画
            animation.setDuration(300); // 设置动画持续时间为300毫秒
            contentView.startAnimation(animation); // 开始动画
        }

        // Called on every switch to this content, not only the first time the view is built.
        content.onViewCreated(contentView); // 触发视图创建回调
    }

    /**
     * 清除当前内容
     */
    public void clear() {
        // Unlike showContent, this removes the view without calling onViewDeleted.
        if (currentContent != null) { // 如果有当前内容
            container.removeView(currentView); // 从容器中移除当前内容视图
            currentContent = null;
            currentView = null; // 将当前内容设为空
        }
    }

    /**
     * 获取容器
     * @return 容器视图组
     */
    public ViewGroup getContainer() {
        return container; // 返回容器
    }
}
