package com.belvotia.appbaselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @filename: FZNetworkInfoHelper.java
 * @package: com.belvotia.appbaselibrary.utils
 * @description: 网络状态
 */

public class FZNetworkInfoHelper {

    /**
     * 是否已连接网络
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
