package com.belvotia.appnetworklibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvotia.appnetworklibrary.bean.base.BaseBean;

/**
 * 描述：壁纸分类
 */
public class WallPaperDiscover extends BaseBean implements Parcelable {
    private String id;
    private String name;
    private String imgUrl;
    private String contentUrl;

    public WallPaperDiscover() {
    }

    protected WallPaperDiscover(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        contentUrl = in.readString();
    }

    public static final Creator<WallPaperDiscover> CREATOR = new Creator<WallPaperDiscover>() {
        @Override
        public WallPaperDiscover createFromParcel(Parcel in) {
            return new WallPaperDiscover(in);
        }

        @Override
        public WallPaperDiscover[] newArray(int size) {
            return new WallPaperDiscover[size];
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
        dest.writeString(imgUrl);
        dest.writeString(contentUrl);
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
