/*
 * Shows the wallpaper categories as a two-column grid with a banner on top. configNetWorkParams
 * sets the cache file name and source URL that the base fragment uses. Cached text then arrives in
 * onLoadViewFromCache and fresh text in onLoadSuccess. Both routes parse through loadView, which
 * splits the parsed list between banner and grid and then attaches or refreshes the adapter.
 */
package com.zenvolin.wallpaper.wallpaper.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvotia.appnetworklibrary.bean.WallPaperDiscover;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenvolin.wallpaper.base.MyBaseFragment;
import com.zenvolin.wallpaper.wallpaper.adapter.WallpaperDisAdapter;

import java.util.List;

/**
 * @describe 壁纸分类
 */
public class WallpaperDisFragment extends MyBaseFragment {

    private WallpaperDisAdapter mAdapter;

    @Override
    protected void configNetWorkParams() {
        mCacheFileName = "wallpaperdis.txt";
        mDataSrcUrl = "http://wallpaper-api.example/wallpaperCategory.cc";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Created once and reused, so loadView and the base class work on the same adapter.
        if (mAdapter == null) {
            mAdapter = new WallpaperDisAdapter(getActivity());
        }
        return mAdapter;
    }

    @Override
    protected void onLoadViewFromCache(String json) {
        loadView(json);
    }

    @Override
    protected boolean onLoadSuccess(String result) {
        // A fresh result hides the spinner and empty view and makes the list visible before
        // filling it.
        mRecycleView.hideProgress();
        mRecycleView.getEmptyView().setVisibility(View.GONE);
        if (mRecycleView.getRecyclerView().getVisibility() == View.GONE) {
            mRecycleView.getRecyclerView().setVisibility(View.VISIBLE);
        }
        return loadView(result);
    }

    private boolean loadView(String result) {
        // Called for its side effect: mAdapter must exist before the code below uses it.
        getAdapter();
        // Null or empty text counts as success and leaves the current items untouched.
        if (result == null || result.isEmpty()) return true;
        boolean parsed = true;

        try {
            List<WallPaperDiscover> sourceList = new Gson().fromJson(result, new TypeToken<List<WallPaperDiscover>>() {
            }.getType());
            mAdapter.clearItems();
            // The first two categories fill the banner and the rest fill the grid. For example,
            // five entries put 0 and 1 in the banner and 2 to 4 in the grid. The list must hold at
            // least two entries.
            mAdapter.addItems(sourceList.subList(2, sourceList.size()));
            mAdapter.clearBannerItems();
            mAdapter.addBannerItems(sourceList.subList(0, 2));
        } catch (JsonParseException e) {
            e.printStackTrace();
            parsed = false;
        }
        // The adapter is attached on the first load; later loads only notify it of the change.
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        } else {
            mRecycleView.getAdapter().notifyDataSetChanged();
        }
        return parsed;
    }

    @Override
    protected void initView() {
        mEmptylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout retries: it shows the spinner and asks the base class
                // to refresh.
                mRecycleView.showProgress();
                onDataRefresh();
            }
        });
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }
}
