package com.selvero.xyxpos.library.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds one item view of a TransformersLayout; initView runs once when the holder is created,
 * onBind every time it shows an item.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> list, T data, int position);
}
