/*
 * Shows a one-column list of apps parsed from a JSON array of objects. The base class first calls
 * configNetWorkParams to get the cache file name and source address. It then hands cached text to
 * onLoadViewFromCache and fresh network text to onLoadSuccess, and both go to loadViews. loadViews
 * returns false when parsing fails, and the base class treats that as a failed load and does not
 * write the text to the cache.
 */
package com.zenvolin.wallpaper.appliance.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvotia.appnetworklibrary.bean.App;
import com.zenvolin.wallpaper.appliance.adapter.AppAdapter;
import com.zenvolin.wallpaper.base.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplianceFragment extends BaseRecyclerFragment {
    private AppAdapter mAdapter;
    /**
     * Source address that becomes mDataSrcUrl; the base class sends a GET to it on every refresh.
     */
    private String mUrl = "https://data.example/catalog/master/article/articles.txt";

    @Override
    protected void configNetWorkParams() {
        mCacheFileName = "app.txt";
        mDataSrcUrl = mUrl;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new AppAdapter(getContext());
        }
        return mAdapter;
    }

    @Override
    protected void onLoadViewFromCache(String cacheJsonString) {
        loadViews(cacheJsonString);
    }

    @Override
    protected boolean onLoadSuccess(String json) {
        // Hides the progress and empty views before parsing, so a good response uncovers the list
        // even after an earlier failure made the empty layout visible.
        mRecycleView.hideProgress();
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
                // Tapping the empty layout retries the request; its result comes back through
                // onLoadSuccess or the base error listener.
                mRecycleView.showProgress();
                onDataRefresh();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    private boolean loadViews(String json) {
        // Makes sure mAdapter exists before it is filled
        getAdapter();
        // Null or empty text is reported as parsed and leaves the current items and adapter
        // attachment as they are.
        if (json == null || json.isEmpty())
            return true;
        boolean parsed = true;
        try {
            List<App> apps = loadJson(json);
            // Items are replaced only after the whole array parses, so a bad record leaves the
            // earlier list in place.
            mAdapter.clearItems();
            mAdapter.addItems(apps);
        } catch (JSONException e) {
            e.printStackTrace();
            parsed = false;
        }

        // The first call attaches the adapter; later calls only notify the one already set.
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        } else {
            mRecycleView.getAdapter().notifyDataSetChanged();
        }
        return parsed;
    }

    /**
     * Each element must be an object carrying all six string keys, or JSONException ends the
     * parse; for example, a two-object array gives two App entries in array order.
     */
    private List<App> loadJson(String json) throws JSONException {
        List<App> apps = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            App app = new App();
            app.setId(jsonObject.getString("id"));
            app.setDes(jsonObject.getString("des"));
            app.setImgUrl(jsonObject.getString("imgUrl"));
            app.setUrl(jsonObject.getString("url"));
            app.setName(jsonObject.getString("name"));
            app.setPkgName(jsonObject.getString("pkgName"));

            apps.add(app);
        }
        return apps;
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }
}
