/*
 * Shows ring categories in a two-column list topped by a banner. The base fragment gets the JSON
 * array from the cache file or the network, using the name and address set in configNetWorkParams,
 * and hands it to onLoadViewFromCache or onLoadSuccess. Both routes parse it in loadView: the
 * first two entries go to the banner and the rest to the list.
 */
package com.zenvolin.wallpaper.ring.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvotia.appnetworklibrary.bean.RingDiscover;
import com.zenvolin.wallpaper.base.MyBaseFragment;
import com.zenvolin.wallpaper.ring.adapter.RingDisAdapter;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 铃声出处
 */
public class RingDisFragment extends MyBaseFragment {

    private RingDisAdapter mAdapter;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Sets the cache file name and source address that the base fragment reads when loading.
     */
    @Override
    protected void configNetWorkParams() {
        mCacheFileName = "ringdis.txt";
        mDataSrcUrl = "http://ringtones.example/ringtoneCategory.cc";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new RingDisAdapter(getActivity());
        }
        return mAdapter;
    }

    @Override
    protected void onLoadViewFromCache(String json) {
        loadView(json);
    }


    /**
     * Hides the progress and empty views, makes the list visible and returns whether the text
     * could be parsed.
     */
    @Override
    protected boolean onLoadSuccess(String result) {
        mRecycleView.hideProgress();
        mRecycleView.getEmptyView().setVisibility(View.GONE);
        if (mRecycleView.getRecyclerView().getVisibility() == View.GONE) {
            mRecycleView.getRecyclerView().setVisibility(View.VISIBLE);
        }
        return loadView(result);
    }

    /**
     * Null or empty text counts as success and leaves the current items as they are.
     */
    private boolean loadView(String result) {
        getAdapter();
        if (result == null || result.isEmpty()) return true;
        boolean parsed = true;

        try {
            List<RingDiscover> sourceList = generateRingDiscoverData(result);
            // Both lists are views onto the parsed list; for example 5 entries give entries 0 and
            // 1 to the banner and entries 2 to 4 to the list.
            List<RingDiscover> bannerList = sourceList.subList(0, 2);
            List<RingDiscover> excludeBannerList = sourceList.subList(2, sourceList.size());
            mAdapter.clearItems();
            mAdapter.addItems(excludeBannerList);
            mAdapter.clearBannerItems();
            mAdapter.addBannerItems(bannerList);
        } catch (JSONException e) {
            e.printStackTrace();
            parsed = false;
        }
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        } else {
            mRecycleView.getAdapter().notifyDataSetChanged();
        }
        return parsed;
    }


    /**
     * Each array element must hold the five string keys; getString throws on a missing one, which
     * drops the whole parse.
     */
    private List<RingDiscover> generateRingDiscoverData(String jsonString) throws JSONException {
        LinkedList<RingDiscover> linkedList = new LinkedList<>();
        JSONArray jsonArray = new JSONArray(jsonString);
        for (int i = 0; i < jsonArray.length(); i++) {
            RingDiscover ringDiscover = new RingDiscover();
            JSONObject object = jsonArray.getJSONObject(i);
            ringDiscover.setId(object.getString("id"));
            ringDiscover.setName(object.getString("name"));
            ringDiscover.setBgUrl(object.getString("bgUrl"));
            ringDiscover.setImgUrl(object.getString("imgUrl"));
            ringDiscover.setContentUrl(object.getString("contentUrl"));
            linkedList.add(ringDiscover);
        }
        return linkedList;
    }

    /**
     * Tapping the empty view shows the progress spinner and reloads.
     */
    @Override
    protected void initView() {
        mEmptylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecycleView.showProgress();
                onDataRefresh();
            }
        });
    }

    /**
     * Two items per row.
     */
    @Override
    protected int getSpanCount() {
        return 2;
    }
}
