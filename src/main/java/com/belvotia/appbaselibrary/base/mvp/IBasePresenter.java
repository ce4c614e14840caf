package com.belvotia.appbaselibrary.base.mvp;

/**
 * @filename: IBasePresenter.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 * @description: Presenter接口
 */

public interface IBasePresenter
{
    /**
     * 初始化
     */
    void subscribe();

    /**
     * 取消订阅
     */
    void unSubscribe();
}
