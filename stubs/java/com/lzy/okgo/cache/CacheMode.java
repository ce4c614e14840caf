/*
 * Stand-in for OkGo's CacheMode (not served): the app only uses NO_CACHE, which the stand-in's requests follow.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
