/*
 * Declares a paging Presenter that adds nothing to IBasePagePresenter, so there is one shared type
 * to extend.
 */
package com.belvotia.appnetworklibrary.mvp.base;

import com.belvotia.appbaselibrary.base.mvp.IBasePagePresenter;

/**
 * 描述：分页基础Contract对象接口
 */

public interface IBasePageContract {
    interface Presenter extends IBasePagePresenter {
    }


}
