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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
