/*
 * Reads a whole file into memory in one array sized from the file length.
 */
package com.nostra13.universalimageloader.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * 读出整个文件; 文件为 null 或不存在时返回 null
     */
    public static byte[] toByteArray(File file) throws IOException {
        if (file == null || !file.exists()) return null;
        byte[] data = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            // readFully fills the whole array or throws EOFException if the file ends early; the
            // stream is closed either way.
            in.readFully(data);
        } finally {
            IoUtils.closeSilently(in);
        }
        return data;
    }
}
