package com.selvero.xyxpos.library.transformerslayout.holder;

import android.view.View;

/**
 * Supplies the layout resource to inflate for each item and wraps each inflated item view in a
 * holder.
 */
public interface TransformersHolderCreator<T> {

    /**
     * 返回创建的待使用的 holder
     */
    Holder<T> createHolder(View itemView);


    /**
     * 返回创建的 ListItem 的资源文件 ID，通过这个构建 ItemView
     */
    int getLayoutId();

}
