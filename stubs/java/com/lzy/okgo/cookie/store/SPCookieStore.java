/*
 * Stand-in for OkGo's SPCookieStore (not served): keeps each host's unexpired cookies in SharedPreferences.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {
    private final SharedPreferences preferences;

    public SPCookieStore(Context context) {
        preferences = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> all = loadCookie(url);
        Set<String> kept = new HashSet<>();
        for (Cookie cookie : all) {
            // An old cookie is replaced when only its name matches; the library matches on name
            // and domain together.
            if (!contains(cookies, cookie.name())) kept.add(cookie.toString());
        }
        for (Cookie cookie : cookies) {
            kept.add(cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), kept).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : preferences.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }

    private static boolean contains(List<Cookie> cookies, String name) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(name)) return true;
        }
        return false;
    }
}
