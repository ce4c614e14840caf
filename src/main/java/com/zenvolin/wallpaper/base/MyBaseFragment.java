/*
 * Shows a grid list whose data comes first from a JSON cache file and then from a Volley GET
 * request. On lazy load, a background task reads the cached string, and then, on the UI thread,
 * the network state and the cache's age decide whether to render the cache, request fresh data, or
 * do both. A response the subclass accepts is written back to the same cache file by a second
 * background task. A rejected or failed response takes one of two failure paths, chosen by whether
 * a cache existed. mDataSrcUrl and mCacheFileName are read here but never assigned, so
 * configNetWorkParams, run in onCreate before any load, is where they get their values.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvotia.appbaselibrary.base.FZBaseViewPagerFragment;
import com.belvotia.appbaselibrary.utils.FZFileCacheUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvolin.wallpaper.AdsView;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.http.NetworkTools;
import com.zenvolin.wallpaper.online.ApiParams;
import com.zenvolin.wallpaper.online.MyStringRequest;
import com.zenvolin.wallpaper.online.RequestManager;

import java.io.File;

/**
 * 封装处理了网络缓存及其数据更新逻辑继承自FZBaseViewPagerFragment
 */
public abstract class MyBaseFragment extends FZBaseViewPagerFragment implements View.OnTouchListener {

    @BindView(R.id.fragment_recyclerview)
    public SuperRecyclerView mRecycleView;

    @BindView(R.id.layout_empty)
    public FrameLayout mEmptylayout;  //空安视图

    @BindView(R.id.ad)
    LinearLayout ll_ad;

    /**
     * Scaled touch slop in pixels, set once in onCreate; it is protected so subclasses can read
     * it.
     */
    protected float viewSlop;

    /**
     * 网络连接状态设置
     */
    protected abstract void configNetWorkParams();

    //Volley请求参数类
    protected ApiParams mApiParams;

    /**
     * 数据资源url
     */
    protected String mDataSrcUrl;

    /* HTTP缓存读写异步任务 */
    private ReadCacheTask mReadCacheTask;

    /**
     * Replaced on every accepted response, so onDestroy and myPause only cancel the most recent
     * write.
     */
    private WriteCacheTask mWriteCacheTask;

    /**
     * True once cached data has been rendered; it blocks loadFromCacheOrNetWork. It is reset in
     * onDestroyView and when a first-load request fails.
     */
    private boolean mHasLoadedUI = false;

    /**
     * True when the cache string read in the background was null or empty; the error listener uses
     * it to choose its failure path.
     */
    protected boolean mIsFirstLoaded;//第一次加载

    protected String mTimeStamp;

    protected Resources mRes;

    protected ImageLoader mImageLoader;

    protected String mCacheJsonString;//缓存数据的JSON格式字符串

    /**
     * One name serves three purposes: the cache read, the cache write and the age check in
     * cacheIsOutDate.
     */
    protected String mCacheFileName;   //缓存文件名,Postfix(TimeStamp)

    protected abstract boolean onLoadSuccess(String response); //从url中加载数据成功回调，交给子类处理；数据无法解析时返回false

    protected abstract void onLoadViewFromCache(String cacheJsonString); //如果缓存存在，从缓存中加载

    protected abstract RecyclerView.Adapter getAdapter();

    public int spanCount;

    /**
     * Read once in onCreate into spanCount, so a value that changes later is never seen by the
     * layout manager.
     */
    protected abstract int getSpanCount();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //为Volley设置Caption
        RequestManager.init(getActivity());

        //1.配置网络参数
        configNetWorkParams();
        mRes = getActivity().getResources();
        mImageLoader = ImageLoader.getInstance();

        viewSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop(); // For onTouch event touch slop use
        // onViewCreated runs after onCreate, so spanCount is already set when setUpViewComponent
        // builds the grid.
        spanCount = getSpanCount();
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_my_base;
    }

    @Override
    protected void onLazyLoad() {
        //2.加载数据(缓存or网络)
        loadFromCacheOrNetWork();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
        // The banner is shown only while the fragment is attached to an activity.
        if(getActivity() != null)
        AdsView.showBanner2(ll_ad,getActivity());
    }

    private void setUpViewComponent() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        // getAdapter() is called for every position, so it must keep returning the adapter the
        // list displays.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 fills a whole row and every other type takes one cell; with
                // spanCount 3, a type-0 item takes all 3 columns and type-1 items sit three to a
                // row.
                switch (getAdapter().getItemViewType(position)) {
                    case 0:
                        return gridLayoutManager.getSpanCount();
                    case 1:
                        return 1;
                    default:
                        return 1;
                }
            }
        });
        mRecycleView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载布局,HTTP顺序由缓存到网络
     */
    private void loadFromCacheOrNetWork() {
        // After the cache has been shown, later lazy loads do nothing until onDestroyView clears
        // the flag.
        if (mHasLoadedUI) return;
        // The task is not nulled when it finishes, so a second lazy load starts no new read until
        // onDestroyView, onDestroy or myPause clears it.
        if (mReadCacheTask == null) {
            mReadCacheTask = new ReadCacheTask();
            mReadCacheTask.execute();
        }

    }

    /**
     * No connection and no cache: no request is made, and only the adapter is attached.
     */
    private void onNetWorkUnConnectedWithNoFileCache() {
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        }
    }


    /**
     * 从网络刷新数据
     */
    protected void onDataRefresh() {
        // New listeners are created for each request, and they read the fragment's flags at the
        // time the response arrives.
        MyStringRequest stringRequest =
                new MyStringRequest(Request.Method.GET, mDataSrcUrl, getResponseListener(), getErrorListener());
        executeRequest(stringRequest);
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    protected void executeRequest(Request<?> request) {
        // Tagging with this fragment is what lets RequestManager.cancelAll(this) in onDestroy drop
        // the request.
        RequestManager.addRequest(request, this);
    }

    /**
     * 生成错误监听器
     *
     * @return
     */
    private Response.ErrorListener getErrorListener() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No cache existed, so the empty view is shown without a toast, and the flag is
                // cleared so nothing counts as displayed.
                if (mIsFirstLoaded) {
                    onLoadFailed(error.toString());
                    mHasLoadedUI = false;
                } else {
                    // A cache existed, so the user gets a toast, and the empty view appears only
                    // when the cache was never rendered.
                    onRefreshLoadFailed();
                }
            }
        };
    }

    /**
     * 生成成功监听器
     *
     * @return
     */
    private Response.Listener<String> getResponseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!onLoadSuccess(response)) { //无法解析的数据按加载失败处理，不写入缓存
                    // A rejected body is routed through the same error branches as a network
                    // failure, wrapped as a ParseError.
                    getErrorListener().onErrorResponse(new ParseError());
                    return;
                }
                // From now on, failures take the refresh path with a toast instead of the
                // first-load path.
                mIsFirstLoaded = false;
                //更新缓存
                mWriteCacheTask = new WriteCacheTask(response);
                mWriteCacheTask.execute();
            }
        };
    }

    private void onLoadFailed(String error) {
        mRecycleView.hideProgress();
        mRecycleView.getEmptyView().setVisibility(View.VISIBLE);
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        }
    }

    private void onRefreshLoadFailed() {
        mRecycleView.hideProgress();
        if (!mHasLoadedUI) mRecycleView.getEmptyView().setVisibility(View.VISIBLE); //缓存已显示时不遮住列表
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(getAdapter());
        }
        Toast.makeText(getActivity(), mRes.getString(R.string.refresh_failed), Toast.LENGTH_SHORT).show();
    }

    /*** 读取缓存在异步任务中执行 ***/
    private class ReadCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread; both fields are written here and read in onPostExecute on
            // the UI thread. A null or empty string means there is no cache.
            mCacheJsonString = onLoadResponseStringFromFileCache();
            mIsFirstLoaded = TextUtils.isEmpty(mCacheJsonString);
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // Offline: after the toast, the cache is shown if one exists, and otherwise only the
            // adapter is attached.
            if (!NetworkTools.isNetworkConnected(getActivity())) {
                Toast.makeText(getActivity(), mRes.getString(R.string.no_network_connected_toast), Toast.LENGTH_SHORT).show();
                if (!mIsFirstLoaded) {
                    onLoadViewFromCache(mCacheJsonString);
                    mHasLoadedUI = true;
                } else {
                    onNetWorkUnConnectedWithNoFileCache();
                }
            } else {
                // A stale cache is not shown at all; if the request then fails, mIsFirstLoaded is
                // false and mHasLoadedUI is false, so the empty view and the toast both appear.
                if (cacheIsOutDate(mCacheFileName)) {
                    onDataRefresh();
                } else {
                    // Fresh cache: it is shown immediately, and a refresh is still requested
                    // afterwards.
                    if (!mIsFirstLoaded) {
                        onLoadViewFromCache(mCacheJsonString);
                        mHasLoadedUI = true;
                    }
                    onDataRefresh();
                }
            }
        }
    }

    /**
     * 从缓存中读取Json文件
     *
     * @return
     */
    protected String onLoadResponseStringFromFileCache() {
        // A null or empty return is treated by ReadCacheTask as having no cache.
        return FZFileCacheUtil.getCache(getActivity(), mCacheFileName);
    }

    /*** 写入缓存在异步任务中执行 ***/
    private class WriteCacheTask extends AsyncTask<Void, Void, Void> {

        private String mJson;

        public WriteCacheTask(String json) {
            mJson = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread. Because the task can be cancelled in onDestroy or myPause, a
            // write may be skipped.
            onRestoreFileCache(mJson);
            return null;
        }
    }

    /**
     * 将网络中新获取的Json数据放入缓存
     *
     * @param json 网络中新获取的Json数据
     */
    protected void onRestoreFileCache(String json) {
        FZFileCacheUtil.setCache(json, getActivity(), mCacheFileName, 0);
    }


    /**
     * Clearing both the task and the flag is what lets loadFromCacheOrNetWork run again; clearing
     * only one would still block it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图重建后重新加载
        if (mReadCacheTask != null) {
            mReadCacheTask.cancel(true);
            mReadCacheTask = null;
        }
        mHasLoadedUI = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReadCacheTask != null) {
            mReadCacheTask.cancel(true);
            mReadCacheTask = null;
        }

        if (mWriteCacheTask != null) {
            mWriteCacheTask.cancel(true);
            mWriteCacheTask = null;
        }
        // Frees the shared loader's memory cache whenever this fragment is destroyed, not just
        // when the app exits.
        if(mImageLoader!=null&&mImageLoader.isInited())
            mImageLoader.clearMemoryCache();

        //取消所有处于pending状态或者正在运行的网络请求,否则当请求数据完成之后还是会调用到最终的回调函数的
        //Cancels all pending and running requests with the given tag.
        RequestManager.cancelAll(this);
        //退出app后GC对ImageLoader消耗内存的回收
        if (getActivity().isFinishing() && ImageLoader.getInstance().isInited()) {
            //Cancels all running and pending image loading tasks
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().destroy();
        }
    }


    /**
     * Pauses image loading while the user drags the list and resumes it when the list goes idle;
     * the settling state leaves the loader as it is.
     */
    private class ScrollListListener extends RecyclerView.OnScrollListener {
        ImageLoader imageLoader = ImageLoader.getInstance();

        @Override
        public void onScrollStateChanged(RecyclerView view, int scrollState) {
            switch (scrollState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    imageLoader.resume();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    imageLoader.pause();
                    break;
            }
        }
    }


    /**
     * Only the hide transition acts here; being shown again does not start a reload by itself.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            myPause();
        }
    }

    /**
     * Stops the cache tasks and frees image memory, but pending Volley requests are left running.
     * Nulling the read task lets a later lazy load read again if mHasLoadedUI is still false.
     */
    public void myPause() {
        super.onPause();
        if (mReadCacheTask != null) {
            mReadCacheTask.cancel(true);
            mReadCacheTask = null;
        }

        if (mWriteCacheTask != null) {
            mWriteCacheTask.cancel(true);
            mWriteCacheTask = null;
        }
        //处理上一次的界面没有回收的 问题
        if (mImageLoader != null && mImageLoader.isInited())
            mImageLoader.clearMemoryCache();
    }


    private boolean cacheIsOutDate(String fileName) {
        // The path is built from the same cache directory and file name used by FZFileCacheUtil.
        File file = new File(FZFileCacheUtil.getCachePath(getActivity()) + "/" + fileName);

        // File.lastModified returns 0 for a missing file, so a file that was never written always
        // counts as stale.
        long lastModifiedTime = file.lastModified();
        // The cache is stale after five minutes (300000 ms); a file written 6 minutes ago gives
        // 360000 > 300000, so this returns true.
        if ((System.currentTimeMillis() - lastModifiedTime) > 5 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }
}
