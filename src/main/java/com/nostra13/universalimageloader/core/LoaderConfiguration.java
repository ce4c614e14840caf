package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodePrefixAndSuffixFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载器, 内存缓存 (字节, 最多占用 1/8 内存) 和按名字分目录的磁盘缓存 (应用的 cache 目录下)
 */
public final class LoaderConfiguration {
    final ImageDownloader downloader;
    final ImageDownloader networkDeniedDownloader;
    final ImageDownloader slowNetworkDownloader;
    final MemoryCache<byte[]> memoryCache;

    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator = new HashCodePrefixAndSuffixFileNameGenerator();
    private final Map<String, DiskCache> diskCaches = new HashMap<>();

    public LoaderConfiguration(Context context) {
        this.cacheDir = context.getCacheDir();
        this.downloader = new BaseImageDownloader();
        this.slowNetworkDownloader = downloader;
        this.networkDeniedDownloader = new ImageDownloader() {
            @Override
            public InputStream getStream(String imageUri, Object extra) throws IOException {
                return imageUri.startsWith("http") ? null : downloader.getStream(imageUri, extra);
            }
        };
        this.memoryCache = new MemoryCache<byte[]>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
    }

    synchronized DiskCache getDiskCache(String name) {
        DiskCache diskCache = diskCaches.get(name);
        if (diskCache == null) {
            diskCache = new DiskCache(new File(cacheDir, name), fileNameGenerator);
            diskCaches.put(name, diskCache);
        }
        return diskCache;
    }
}
