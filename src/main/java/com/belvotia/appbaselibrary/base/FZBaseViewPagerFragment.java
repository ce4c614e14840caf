package com.belvotia.appbaselibrary.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * @filename: FZBaseViewPagerFragment.java
 * @package: com.belvotia.appbaselibrary.base
 * @description: ViewPager中的Fragment基类，视图创建且对用户可见时懒加载一次
 */

public abstract class FZBaseViewPagerFragment extends Fragment {

    private boolean mViewCreated;
    private boolean mLazyLoaded;

    protected abstract int getFragmentLayoutRes();

    protected abstract void initView();

    protected abstract void onLazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewCreated = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后再懒加载一次
        mViewCreated = false;
        mLazyLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (mViewCreated && getUserVisibleHint() && !mLazyLoaded) {
            mLazyLoaded = true;
            onLazyLoad();
        }
    }
}
