/*
 * Shared keys and codes for wallpaper control and voice mode, the class names of the two wallpaper
 * services, and the status string stored for each downloaded video.
 */
package com.zenvolin.wallpaper.livewallpaper;

public class ConstantUtil {
    /*动态壁纸服务控制*/
    public static final String VIDEO_PARAMS_CONTROL_ACTION = "com.example.demo.livewallpaper";
    /*设置动态壁纸请求码*/
    public static final int REQUEST_LIVE_PAPER = 777;
    /*动态壁纸控制参数*/
    public static final String ACTION_VOICE = "action";
    /*静音*/
    public static final int ACTION_VOICE_SILENCE = 110;
    /*非静音与默认*/
    public static final int ACTION_VOICE_NORMAL = 111;
    /**
     * Fully qualified names of the two service classes; TestActivity compares the current service
     * against SERVICE_2.
     */
    public static final String SERVICE_1 = "com.zenvolin.wallpaper.livewallpaper.DynamicWallpaper1";
    public static final String SERVICE_2 = "com.zenvolin.wallpaper.livewallpaper.DynamicWallpaper2";
    public static final String KEY_="key";
    public static final String DATA_NORMAL ="未下载";
    public static final String REQUEST_SUCCESS ="已下载";

}
