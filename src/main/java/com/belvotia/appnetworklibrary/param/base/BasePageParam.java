/*
 * Adds paging fields to BaseParam, which by default ask for page 1 of 20 items.
 */
package com.belvotia.appnetworklibrary.param.base;

public class BasePageParam extends BaseParam {
    public int currentPage = 1;
    public int pageSize = 20;
}
