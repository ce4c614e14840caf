package com.belvotia.appbaselibrary.base.mvp;

/**
 * @filename: IBaseModel.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 * @description: Model接口
 */

public interface IBaseModel {
}
