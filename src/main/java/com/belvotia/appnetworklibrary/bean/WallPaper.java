package com.belvotia.appnetworklibrary.bean;

import com.belvotia.appnetworklibrary.bean.base.BaseBean;

/**
 * 描述：壁纸
 */
public class WallPaper extends BaseBean {
    private String id;
    private String urlFixed;
    private String urlWide;

    public String getUrlFixed() {
        return urlFixed;
    }

    public String getUrlWide() {
        return urlWide;
    }
}
