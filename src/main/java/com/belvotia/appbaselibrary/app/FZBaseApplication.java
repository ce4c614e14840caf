/*
 * Sets up process-wide services when the app starts: the shared-preferences helper, the logger,
 * the OkGo HTTP client, the utility library and the ad SDK. It also gives static access to the
 * application, its context and a named preferences file. onCreate fills the static fields
 * myApplication and sContext, so getInstance, getContext and getSharedPreferences return null
 * until it has run. A video cache proxy server is built on the first getProxy call and then
 * reused, and MyFileNameGenerator names its cache files.
 */
package com.belvotia.appbaselibrary.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.belvotia.appbaselibrary.utils.FZFileHelper;
import com.belvotia.appbaselibrary.utils.FZSharedPreferencesHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qq.e.comm.managers.GDTADManager;

import java.io.File;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * @filename: FZBaseApplication.java
 * @package: com.belvotia.appbaselibrary.app
 * @description: 基础Application
 */

public class FZBaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate and read by getInstance, and through it by getSharedPreferences.
     */
    protected static FZBaseApplication myApplication;
    /**
     * Stays null until the first getProxy call creates it.
     */
    private HttpProxyCacheServer proxy;
    protected static Context sContext;
    /**
     * Name of the preferences file that getSharedPreferences opens.
     */
    private static String ShareName = "THEONE";

    @Override
    public void onCreate() {
        super.onCreate();
        /* 初始化SharedPreferencesHelper */
        sContext = getApplicationContext();
        setUpSharedPreferencesHelper(getApplicationContext());
        myApplication = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        initOkGo();
        // 初始化Util包
        Utils.init(myApplication);
        // 广点通
        GDTADManager.getInstance().initWith(getApplicationContext(), "YOUR_GDT_APP_ID");
    }


    /**
     * 初始化SharedPreferencesHelper
     */
    private void setUpSharedPreferencesHelper(Context context) {
        FZSharedPreferencesHelper.getInstance().Builder(context);
    }

    /**
     * 获取Context
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 获取资源String
     */
    public String getResString(int pId) {
        return this.getString(pId);
    }

    /**
     * 获取HttpProxyCacheServer，首次调用时创建
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The caller's application context is cast to this class, so a context from an application
        // of another type throws ClassCastException.
        FZBaseApplication app = (FZBaseApplication) context.getApplicationContext();
        // The first call builds and stores the server, and later calls return that same instance.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * 创建HttpProxyCacheServer
     */
    private HttpProxyCacheServer newProxy() {
        File file = new File(FZFileHelper.getDiskCacheDir(this));
        // The cache is limited to 20 * 1024 * 1024 = 20,971,520 bytes and to at most 4 files in
        // the disk cache directory.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(20 * 1024 * 1024)
                .maxCacheFilesCount(4)
                .cacheDirectory(file)
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }

    /**
     * 以URL的哈希加最后一段作为缓存文件名(不同目录下的同名文件不相混)，%20还原为空格
     */
    public class MyFileNameGenerator implements FileNameGenerator {
        @Override
        public String generate(String url) {
            String[] strlist = url.split("\\/");
            String end = Integer.toHexString(url.hashCode()) + "_" + strlist[strlist.length - 1];
            if (end.contains("%20")) {
                // The example above becomes "<hash>_clip one.mp4".
                return end.replaceAll("%20", " ");
            }
            return end;
        }
    }

    public static synchronized FZBaseApplication getInstance() {
        // Returns null if onCreate has not yet run.
        return myApplication;
    }


    public static SharedPreferences getSharedPreferences() {
        // Opens the "THEONE" preferences file in multi-process mode.
        return getInstance().getSharedPreferences(ShareName, Context.MODE_MULTI_PROCESS);
    }


    /**
     * Cookies are kept in SharedPreferences via SPCookieStore, so they outlive restarts until they
     * expire. Request and response bodies are logged under the "OkGo" tag.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //使用sp保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        //日志开关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // No request is cached, and a failed request is retried up to 3 times.
        builder.addInterceptor(loggingInterceptor);

        // 其他统一的配置
        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1)    //全局统一缓存时间
                .setRetryCount(3)//全局统一超时重连次数
        ;
    }
}
