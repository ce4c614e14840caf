/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served). Instead of a
 * local proxy it caches a URL's bytes in the background the first time it is asked for, into its cache
 * directory under the FileNameGenerator's name, keeping at most maxCacheFilesCount files and maxCacheSize
 * bytes (oldest dropped first). getProxyUrl gives the cached file once it is complete, else the URL itself.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {
    private final File cacheDirectory;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;

    private HttpProxyCacheServer(Builder builder) {
        cacheDirectory = builder.cacheDirectory;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        cacheDirectory.mkdirs();
    }

    public String getProxyUrl(final String url) {
        if (isCached(url)) {
            return Uri.fromFile(cacheFile(url)).toString();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                cache(url);
            }
        }).start();
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        return new File(cacheDirectory, fileNameGenerator.generate(url));
    }

    private void cache(String url) {
        try {
            File temp = File.createTempFile("cache", ".download", cacheDirectory);
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!temp.renameTo(cacheFile(url))) {
                temp.delete();
            }
            trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized void trim() {
        File[] files = cacheDirectory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && !file.getName().endsWith(".download");
            }
        });
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += files[i].length();
            // Both limits apply together here, newest files first; in the library the later
            // Builder call of maxCacheSize or maxCacheFilesCount replaces the other limit.
            if (i >= maxCacheFilesCount || size > maxCacheSize) {
                files[i].delete();
            }
        }
    }

    public static final class Builder {
        private File cacheDirectory;
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize;
        private int maxCacheFilesCount;

        /**
         * Only the directory gets a default in this stub; the library's Builder also defaults to
         * an MD5 file name generator and a 512 MB size limit, while here an unset generator stays
         * null and unset limits stay zero.
         */
        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheDirectory = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
