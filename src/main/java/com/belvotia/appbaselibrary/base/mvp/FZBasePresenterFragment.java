package com.belvotia.appbaselibrary.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvotia.appbaselibrary.base.FZBaseViewPagerFragment;

/**
 * @filename: FZBasePresenterFragment.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 * @description: 带Presenter的Fragment基类，随视图订阅和取消订阅
 */

public abstract class FZBasePresenterFragment<P extends IBasePresenter> extends FZBaseViewPagerFragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unSubscribe();
    }
}
