/*
 * Immutable settings for one load, built only through the nested Builder. They cover caching in
 * memory and on disk, a delay before loading, an EXIF flag, an extra object for the downloader, a
 * disk cache name, a callback Handler and a sync flag. The Builder starts with everything off, no
 * delay, no handler and the disk cache name DEFAULT. build copies its fields into a new instance,
 * so later changes to the builder do not reach options already built. cloneFrom loads every field
 * back in to derive a changed copy.
 */
package com.nostra13.universalimageloader.core;

import android.os.Handler;

public final class LoaderOptions {
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final int delayBeforeLoading;
    private final boolean considerExifParams;
    private final Object extraForDownloader;
    private final String diskCacheName;
    private final Handler handler;
    private final boolean isSyncLoading;

    private LoaderOptions(Builder builder) {
        this.cacheInMemory = builder.cacheInMemory;
        this.cacheOnDisk = builder.cacheOnDisk;
        this.delayBeforeLoading = builder.delayBeforeLoading;
        this.considerExifParams = builder.considerExifParams;
        this.extraForDownloader = builder.extraForDownloader;
        this.diskCacheName = builder.diskCacheName;
        this.handler = builder.handler;
        this.isSyncLoading = builder.isSyncLoading;
    }

    /**
     * A delay of zero or less means no sleep; a delay of 500 makes CacheDispatcherTask sleep 500
     * ms before it looks at the caches.
     */
    public boolean shouldDelayBeforeLoading() {
        return delayBeforeLoading > 0;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public String getDiskCacheName() {
        return diskCacheName;
    }

    public int getDelayBeforeLoading() {
        return delayBeforeLoading;
    }

    public boolean isConsiderExifParams() {
        return considerExifParams;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isSyncLoading() {
        return isSyncLoading;
    }

    /**
     * Gives all the defaults: nothing cached, no delay, asynchronous loading and the disk cache
     * DEFAULT.
     */
    public static LoaderOptions createSimple() {
        return new Builder().build();
    }

    public static class Builder {
        private boolean cacheInMemory = false;
        private boolean cacheOnDisk = false;
        private int delayBeforeLoading = 0;
        private boolean considerExifParams = false;
        private Object extraForDownloader = null;
        private Handler handler = null;
        private boolean isSyncLoading = false;
        private String diskCacheName = "DEFAULT";

        public Builder diskCacheName(String diskCacheName) {
            this.diskCacheName = diskCacheName;
            return this;
        }

        /**
         * Same as cacheInMemory(true).
         */
        @Deprecated
        public Builder cacheInMemory() {
            this.cacheInMemory = true;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        /**
         * Older spelling that forwards to cacheOnDisk(true).
         */
        @Deprecated
        public Builder cacheOnDisc() {
            return cacheOnDisk(true);
        }

        @Deprecated
        public Builder cacheOnDisc(boolean cacheOnDisk) {
            return cacheOnDisk(cacheOnDisk);
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder delayBeforeLoading(int delayInMillis) {
            this.delayBeforeLoading = delayInMillis;
            return this;
        }

        public Builder extraForDownloader(Object extra) {
            this.extraForDownloader = extra;
            return this;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            this.considerExifParams = considerExifParams;
            return this;
        }

        /**
         * Package-private, so only code in this package can turn on sync loading. In LoadTask,
         * sync loading forces a null handler and runs completion as a SYNC task.
         */
        Builder syncLoading(boolean isSyncLoading) {
            this.isSyncLoading = isSyncLoading;
            return this;
        }

        /**
         * Has no effect when sync loading is on, because defineHandler then returns null.
         */
        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * The Handler and the extra object are copied by reference, and this builder is returned
         * for chaining.
         */
        public Builder cloneFrom(LoaderOptions options) {
            this.cacheInMemory = options.cacheInMemory;
            this.cacheOnDisk = options.cacheOnDisk;
            this.delayBeforeLoading = options.delayBeforeLoading;
            this.considerExifParams = options.considerExifParams;
            this.extraForDownloader = options.extraForDownloader;
            this.handler = options.handler;
            this.diskCacheName = options.diskCacheName;
            this.isSyncLoading = options.isSyncLoading;
            return this;
        }

        public LoaderOptions build() {
            return new LoaderOptions(this);
        }
    }
}
