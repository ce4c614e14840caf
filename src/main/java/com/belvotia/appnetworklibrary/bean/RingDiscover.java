package com.belvotia.appnetworklibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvotia.appnetworklibrary.bean.base.BaseBean;

/**
 * 描述：铃声分类
 */
public class RingDiscover extends BaseBean implements Parcelable {
    private String id;
    private String name;
    private String bgUrl;
    private String imgUrl;
    private String contentUrl;

    public RingDiscover() {
    }

    protected RingDiscover(Parcel in) {
        id = in.readString();
        name = in.readString();
        bgUrl = in.readString();
        imgUrl = in.readString();
        contentUrl = in.readString();
    }

    public static final Creator<RingDiscover> CREATOR = new Creator<RingDiscover>() {
        @Override
        public RingDiscover createFromParcel(Parcel in) {
            return new RingDiscover(in);
        }

        @Override
        public RingDiscover[] newArray(int size) {
            return new RingDiscover[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(bgUrl);
        dest.writeString(imgUrl);
        dest.writeString(contentUrl);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
