package com.belvotia.appbaselibrary.base.mvp;

/**
 * @filename: IBaseView.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 * @description: View接口
 */

public interface IBaseView {
}
