package com.nostra13.universalimageloader.cache.disc;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 一个目录里的文件缓存, 文件名由 FileNameGenerator 生成
 */
public class DiskCache {
    private final File dir;
    private final FileNameGenerator fileNameGenerator;

    public DiskCache(File dir, FileNameGenerator fileNameGenerator) {
        this.dir = dir;
        this.fileNameGenerator = fileNameGenerator;
    }

    public File get(String imageUri) {
        return new File(dir, fileNameGenerator.generate(imageUri));
    }

    public void save(String imageUri, byte[] data) throws IOException {
        dir.mkdirs();
        FileOutputStream os = new FileOutputStream(get(imageUri));
        try {
            os.write(data);
        } finally {
            IoUtils.closeSilently(os);
        }
    }
}
