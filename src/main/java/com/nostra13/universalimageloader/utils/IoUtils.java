/*
 * Stream helpers that copy an input stream fully into memory while reporting progress, and close a
 * Closeable while ignoring its errors.
 */
package com.nostra13.universalimageloader.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {
    private IoUtils() {
    }

    /**
     * 读完输入流; listener 返回 false 时中止并返回 null
     */
    public static byte[] copyStream(InputStream is, CopyListener listener) throws IOException {
        // The total is whatever available() says; BaseImageDownloader's stream reports the content
        // length there, or -1 when it is unknown.
        int total = is.available();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[32 * 1024];
        int current = 0;
        int count;
        while ((count = is.read(buffer)) != -1) {
            os.write(buffer, 0, count);
            current += count;
            // The listener is checked after every chunk of up to 32 KB, so a stop takes effect
            // within one chunk and the partial bytes are dropped.
            if (!listener.onBytesCopied(current, total)) return null;
        }
        return os.toByteArray();
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public interface CopyListener {
        boolean onBytesCopied(int current, int total);
    }
}
