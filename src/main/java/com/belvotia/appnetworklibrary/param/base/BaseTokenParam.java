package com.belvotia.appnetworklibrary.param.base;

/**
 * Description 基本token参数
 */

public class BaseTokenParam extends BaseParam {
    public String token;
}
