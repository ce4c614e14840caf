/*
 * Base for list fragments that show cached JSON text at once and then refresh it over HTTP with
 * Volley. onCreate asks the subclass for the cache file name and source URL, and onLazyLoad starts
 * ReadCacheTask. That task reads the file cache off the main thread, then chooses to show the
 * cache, request the network, or both. WriteCacheTask saves a response back to the cache only when
 * the subclass can parse it. Failures go to onLoadFailed while mIsFirstLoaded is set and to
 * onRefreshLoadFailed otherwise, and mHasLoadedUI records whether content is already on screen.
 */
package com.zenvolin.wallpaper.base;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvotia.appbaselibrary.base.FZBaseViewPagerFragment;
import com.belvotia.appbaselibrary.utils.FZFileCacheUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.http.NetworkTools;
import com.zenvolin.wallpaper.online.ApiParams;
import com.zenvolin.wallpaper.online.RequestManager;

import java.io.File;

public abstract class BaseRecyclerFragment extends FZBaseViewPagerFragment
        implements View.OnTouchListener {

    @BindView(R.id.fragment_recyclerview)
    public SuperRecyclerView mRecycleView;
    @BindView(R.id.layout_empty)
    public FrameLayout mEmptyLayout;

    /**
     * 网络请求相关成员变量
     */
    protected String mCacheFileName;

    /**
     * Filled by the subclass in configNetWorkParams; onDataRefresh sends a GET to it.
     */
    protected String mDataSrcUrl;

    protected String mTimeStamp;

    /**
     * 数据缓存相关
     */
    protected String mCacheJsonString;
    /**
     * True when the file cache was empty and no parseable response has arrived yet; it picks which
     * failure handler the error listener calls.
     */
    protected boolean mIsFirstLoaded;


    /**
     * 异步读入缓存任务
     */
    private ReadCacheTask mReadCacheTask;

    /**
     * 异步写出缓存任务
     */
    private WriteCacheTask mWriteCacheTask;

    /**
     * True once cached content has been shown; it stops later lazy loads from reading the cache
     * again and keeps the empty view hidden after a failed refresh.
     */
    private boolean mHasLoadedUI = false;

    protected ApiParams mApiParams;

    /**
     * 资源和View相关
     */
    protected Resources mRes;

    /**
     * Column count read from the subclass in onCreate and used for the grid layout in
     * onViewCreated, so getSpanCount runs before any view exists.
     */
    public int spanCount;

    /**
     * Scaled touch slop in pixels for the current display.
     */
    protected float viewSlop;

    /**
     * ImageLoader图片加载类
     */
    protected ImageLoader mImageLoader;

    /**
     * Must set mCacheFileName and mDataSrcUrl; it runs in onCreate before any cache read or
     * request.
     */
    protected abstract void configNetWorkParams();

    protected abstract void onLoadViewFromCache(final String json);

    protected abstract boolean onLoadSuccess(String response); //数据无法解析时返回false

    /**
     * May be called many times; the base class attaches it only when the list has no adapter yet.
     */
    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract int getSpanCount();

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestManager.init(getActivity());
        configNetWorkParams();
        mRes = getActivity().getResources();
        mImageLoader = ImageLoader.getInstance();
        viewSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        spanCount = getSpanCount();
    }

    @Override
    protected void onLazyLoad() {
        loadFromCacheOrNetWork();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mRecycleView.setRefreshingColor(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending cache tasks are cancelled and their fields cleared, so the next lazy load can
        // start a fresh read.
        if (mReadCacheTask != null) {
            mReadCacheTask.cancel(true);
            mReadCacheTask = null;
        }

        if (mWriteCacheTask != null) {
            mWriteCacheTask.cancel(true);
            mWriteCacheTask = null;
        }

        if (mImageLoader != null && mImageLoader.isInited()) {
            mImageLoader.clearMemoryCache();
        }
    }


    private void loadFromCacheOrNetWork() {
        // Skips when cached content is already shown; the non-null task field blocks a second read
        // while one is running.
        if (mHasLoadedUI)
            return;

        if (mReadCacheTask == null) {
            mReadCacheTask = new ReadCacheTask();
            mReadCacheTask.execute();
        }
    }

    private void onNetWorkUnConnectedWithNoFileCache() {
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        }
    }

    protected void onDataRefresh() {
        StringRequest listRequest = new StringRequest(Request.Method.GET, mDataSrcUrl, getResponseListener(), getErrorListener());
        executeRequest(listRequest);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every request queued with this fragment as its tag through executeRequest.
        RequestManager.cancelAll(this);
    }

    protected void executeRequest(Request<?> request) {
        RequestManager.addRequest(request, this);
    }

    private Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // With no cache and no success yet, the empty view is shown and mHasLoadedUI is
                // cleared so a later lazy load starts over; otherwise the old content stays and
                // only a toast reports the failure.
                if (mIsFirstLoaded) {
                    onLoadFailed(volleyError.toString());
                    mHasLoadedUI = false;
                } else {
                    onRefreshLoadFailed();
                }
            }
        };
    }

    private Response.Listener<String> getResponseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                if (!onLoadSuccess(json)) { //无法解析的数据按加载失败处理，不写入缓存
                    getErrorListener().onErrorResponse(new ParseError());
                    return;
                }
                // From here on, failures count as refresh failures, and the cache file is
                // rewritten with this response.
                mIsFirstLoaded = false;
                mWriteCacheTask = new WriteCacheTask(json);
                mWriteCacheTask.execute();
            }
        };
    }

    private void onLoadFailed(String errorInfo) {
        mRecycleView.hideProgress();
        mRecycleView.getEmptyView().setVisibility(View.VISIBLE);
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        }
    }

    private void onRefreshLoadFailed() {
        mRecycleView.hideProgress();
        // Passes no error text and only toasts, so the cause of the failure is not shown to the
        // user.
        if (!mHasLoadedUI) mRecycleView.getEmptyView().setVisibility(View.VISIBLE); //缓存已显示时不遮住列表
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        }

        Toast.makeText(getActivity(), mRes.getString(R.string.refresh_failed), Toast.LENGTH_SHORT).show();
    }

    private boolean cacheIsOutDate(String path) {
        // File.lastModified returns 0 for a missing file, so a cache that was never written always
        // counts as outdated; a file written six minutes ago gives 360000 ms, more than 300000, so
        // it is outdated too.
        File file = new File(FZFileCacheUtil.getCachePath(getActivity()) + "/" + path);
        long lastModified = file.lastModified();
        //缓存过期时间为 5 分钟
        if (System.currentTimeMillis() - lastModified > 60 * 5 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    protected void onRestoreFileCache(String responseString) {
        FZFileCacheUtil.setCache(responseString, getActivity(),
                mCacheFileName, 0);
    }

    protected String onLoadResponseStringFromFileCache() {
        return FZFileCacheUtil.getCache(getActivity(), mCacheFileName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared ImageLoader singleton is torn down only when the hosting activity is
        // finishing, not each time a fragment is destroyed.
        if (getActivity().isFinishing() && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden)
            onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * 异步任务，读入缓存数据的操作
     */
    private class ReadCacheTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread; null or empty cache text sets mIsFirstLoaded.
            mCacheJsonString = onLoadResponseStringFromFileCache();
            mIsFirstLoaded = TextUtils.isEmpty(mCacheJsonString);
            return null;
        }

        /**
         * Runs on the main thread with four outcomes: offline with cache shows the cache, offline
         * without cache only attaches the empty adapter, online with a stale cache requests the
         * network alone, and online with a fresh cache shows it and then refreshes.
         */
        @Override
        protected void onPostExecute(Void v) {
            // 判断网络是否连接，若连接，重新从网络获得数据，否则从缓存文件中读取数据
            if (!NetworkTools.isNetworkConnected(getActivity())) {
                // 如果没有网络
                Toast.makeText(getActivity(), mRes.getString(R.string.no_network_connected_toast), Toast.LENGTH_SHORT).show();
                if (!mIsFirstLoaded) {
                    onLoadViewFromCache(mCacheJsonString);
                    mHasLoadedUI = true;
                } else
                    onNetWorkUnConnectedWithNoFileCache();
            } else {
                // 检查文件缓存是否过期
                if (cacheIsOutDate(mCacheFileName)) {
                    // 缓存过期，重新从网络读取数据
                    onDataRefresh();
                } else {
                    // 缓存没有过期，先读入文件缓存数据
                    if (!mIsFirstLoaded) {
                        onLoadViewFromCache(mCacheJsonString);
                        mHasLoadedUI = true;
                    }
                    // 再从网络刷新数据
                    onDataRefresh();
                }
            }
        }
    }

    /**
     * 将响应的数据写入文件缓存，异步任务
     */
    private class WriteCacheTask extends AsyncTask<Void, Void, Void> {
        /**
         * Response text captured when the task was created, written to mCacheFileName in the
         * background.
         */
        private String mJson;

        public WriteCacheTask(String json) {
            mJson = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            onRestoreFileCache(mJson);
            return null;
        }
    }
}
