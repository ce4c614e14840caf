/*
 * View contract for lists, with an error-message callback and a success callback that receives
 * items plus a flag.
 */
package com.belvotia.appbaselibrary.base.mvp;

import java.util.List;

/**
 * @filename: IBasePageView.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 */

public interface IBasePageView<T> extends IBaseView {
    void showListError(String msg);

    void showListSuccess(List<T> list, boolean flag);
}
