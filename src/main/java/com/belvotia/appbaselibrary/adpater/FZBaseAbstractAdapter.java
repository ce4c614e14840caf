package com.belvotia.appbaselibrary.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @filename: FZBaseAbstractAdapter.java
 * @package: com.belvotia.appbaselibrary.adpater
 * @description: RecyclerView适配器基类，有Banner时Banner占第0行
 */

public abstract class FZBaseAbstractAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mDataList = new ArrayList<>();
    protected List<T> mBannerList = new ArrayList<>();

    public FZBaseAbstractAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = mBannerList.isEmpty() ? position : position - 1;
        ((FZBaseViewHolder<T>) holder).bindViewData(index < 0 ? null : getItemData(index));
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + (mBannerList.isEmpty() ? 0 : 1);
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public List<T> getBannerList() {
        return mBannerList;
    }

    public T getItemData(int position) {
        return mDataList.get(position);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mDataList.addAll(items);
        }
    }

    public void clearItems() {
        mDataList.clear();
    }

    public void addBannerItems(List<T> items) {
        mBannerList.addAll(items);
    }

    public void clearBannerItems() {
        mBannerList.clear();
    }
}
