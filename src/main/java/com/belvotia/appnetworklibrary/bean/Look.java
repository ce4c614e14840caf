package com.belvotia.appnetworklibrary.bean;

import com.belvotia.appnetworklibrary.bean.base.BaseBean;

/**
 * 描述：主题(gtheme)
 */
public class Look extends BaseBean {
    public String name;
    public String url;
}
