package com.belvotia.appbaselibrary.base.mvp;

import rx.Subscriber;

/**
 * @filename: IBasePageModel.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 * @description: 列表Model基类
 */

public interface IBasePageModel<T, D> {
    /**
     * Results are delivered only through s; nothing is returned.
     */
    void loadList(Subscriber<T> s, boolean flag, D d);
}
