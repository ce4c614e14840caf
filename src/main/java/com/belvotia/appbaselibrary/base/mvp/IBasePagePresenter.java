/*
 * Extends the base presenter contract with two list calls, one to refresh and one to load more.
 */
package com.belvotia.appbaselibrary.base.mvp;

/**
 * @filename: IBasePagePresenter.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 */

public interface IBasePagePresenter extends IBasePresenter {
    void getRefreshLists();

    void getMoreLists();
}
