/*
 * Holds the paging counters of a list response. All four counters are zero until they are set.
 */
package com.belvotia.appnetworklibrary.bean.base;

/**
 * 描述：分页Bean
 */
public class Page extends BaseBean{
    public int currentPage;
    public int totalPage;
    public int pageSize;
    public int totalCount;

}
