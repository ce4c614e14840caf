/*
 * Opens an HTTP(S) connection with a 5 s connect timeout and a 20 s read timeout, and returns the
 * body stream wrapped so that available() reports the expected total size.
 */
package com.nostra13.universalimageloader.core.download;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http / https 下载
 */
public class BaseImageDownloader implements ImageDownloader {
    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(imageUri).openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setReadTimeout(20 * 1000);
        // This is -1 when the server sends no length, and that -1 then becomes the reported total.
        final int length = conn.getContentLength();
        // available() 给出整个响应的长度, 作为进度的总数
        return new FilterInputStream(conn.getInputStream()) {
            @Override
            public int available() {
                return length;
            }
        };
    }
}
