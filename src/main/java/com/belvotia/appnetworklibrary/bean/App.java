package com.belvotia.appnetworklibrary.bean;

import com.belvotia.appnetworklibrary.bean.base.BaseBean;

/**
 * 描述：推荐应用
 */
public class App extends BaseBean {
    private String id;
    private String des;
    private String imgUrl;
    private String url;
    private String name;
    private String pkgName;

    public void setId(String id) {
        this.id = id;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
