/*
 * Reports whether the device is online by asking the base library's network helper.
 */
package com.zenvolin.wallpaper.http;

import android.content.Context;

import com.belvotia.appbaselibrary.utils.FZNetworkInfoHelper;

public class NetworkTools {

    /**
     * 网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        return FZNetworkInfoHelper.isOnline(context);
    }
}
