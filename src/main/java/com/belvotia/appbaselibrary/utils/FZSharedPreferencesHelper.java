package com.belvotia.appbaselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @filename: FZSharedPreferencesHelper.java
 * @package: com.belvotia.appbaselibrary.utils
 * @description: SharedPreferences帮助类
 */

public class FZSharedPreferencesHelper {
    private static final String PREFERENCES_NAME = "fz_preferences";
    private static final FZSharedPreferencesHelper sInstance = new FZSharedPreferencesHelper();

    private SharedPreferences mPreferences;

    public static FZSharedPreferencesHelper getInstance() {
        return sInstance;
    }

    /**
     * 用应用的Context创建SharedPreferences
     */
    public void Builder(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
