package com.belvotia.appnetworklibrary.bean;

import com.belvotia.appnetworklibrary.bean.base.BaseBean;

/**
 * 描述：铃声
 */
public class Ring extends BaseBean {
    private String id;
    private String name;
    private String url;
    private String duration;
    private boolean play;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
