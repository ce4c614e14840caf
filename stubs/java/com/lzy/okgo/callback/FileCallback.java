/*
 * Stand-in for OkGo's FileCallback (not served): writes the body to destFileDir/destFileName and reports the
 * progress on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // Names are used as given; the library falls back to a default folder and a name taken
        // from the response when either is null or empty.
        File file = new File(destFileDir, destFileName);
        file.getParentFile().mkdirs();
        long total = response.body().contentLength();
        long current = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress();
                progress.totalSize = total;
                progress.currentSize = current;
                progress.fraction = total > 0 ? (float) current / total : 0;
                post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }
}
