/*
 * Shows a two-column grid of popular wallpapers parsed from JSON. configNetWorkParams names the
 * cache file and the source URL. Cached text and fresh results both go through loadViews, which
 * replaces the adapter's items with the parsed list. WallpaperRecFragment reuses all of this with
 * another source.
 */
package com.zenvolin.wallpaper.wallpaper.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenvolin.wallpaper.base.BaseRecyclerFragment;
import com.zenvolin.wallpaper.wallpaper.adapter.WallpaperPopAdapter;

import java.util.List;

/**
 * @describe 热门壁纸
 */
public class WallpaperPopFragment extends BaseRecyclerFragment {

    private WallpaperPopAdapter mAdapter;

    @Override
    protected void configNetWorkParams() {
        mCacheFileName = "wallpaperpop.txt";
        mDataSrcUrl = "http://wallpaper-api.example/wallpaperPop.cc";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            // Created once and reused by loadViews and the base class.
            mAdapter = new WallpaperPopAdapter(getContext());
        }
        return mAdapter;
    }

    @Override
    protected void onLoadViewFromCache(String cacheJsonString) {
        loadViews(cacheJsonString);
    }

    @Override
    protected boolean onLoadSuccess(String json) {
        mRecycleView.hideProgress();
        // A fresh result hides the spinner and empty view and shows the list before filling it.
        mRecycleView.getEmptyView().setVisibility(View.GONE);
        if (mRecycleView.getRecyclerView().getVisibility() == View.GONE)
            mRecycleView.getRecyclerView().setVisibility(View.VISIBLE);
        return loadViews(json);
    }

    @Override
    protected void initView() {
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout retries by showing the spinner and asking the base
                // class to refresh.
                mRecycleView.showProgress();
                onDataRefresh();
            }
        });
    }

    private boolean loadViews(String json) {
        getAdapter();
        // Null or empty JSON is treated as success without touching the items.
        if (json == null || json.isEmpty())
            return true;
        boolean parsed = true;
        try {
            List<WallPaper> wallPapers = new Gson().fromJson(json, new TypeToken<List<WallPaper>>() {
            }.getType());
            // Items are replaced rather than appended, so a cache load followed by a fresh load
            // shows only the fresh list. Because clearing happens after parsing, a
            // JsonParseException leaves the old items in place.
            mAdapter.clearItems();
            mAdapter.addItems(wallPapers);
        } catch (JsonParseException e) {
            e.printStackTrace();
            parsed = false;
        }

        // The first load attaches the adapter; later loads notify it instead.
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        } else {
            mRecycleView.getAdapter().notifyDataSetChanged();
        }
        return parsed;
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }
}
