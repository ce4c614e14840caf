package com.belvotia.appbaselibrary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * @filename: FZBaseViewHolder.java
 * @package: com.belvotia.appbaselibrary.viewholder
 * @description: ViewHolder基类，构造时用ButterKnife绑定控件
 */

public abstract class FZBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public FZBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindViewData(T data);
}
