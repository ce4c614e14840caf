/*
 * Token-carrying parameters with paging defaults of page 1 and 20 items; the constructor fills the
 * inherited token.
 */
package com.belvotia.appnetworklibrary.param.base;

/**
 * Description 基本分页、token参数
 */

public class BasePageTokenParam extends BaseTokenParam {
    public int currentPage = 1;
    public int pageSize = 20;

    public BasePageTokenParam(String token) {
        this.token = token;
    }
}
