/*
 * Runs one download on the caller's thread. It checks the HTTP status, compares the announced
 * length with the folder's usable space, streams the body into a part file while reporting
 * progress, then renames the part to its final name. A run ends by calling onError,
 * onInsufficientSpace or onComplete.
 */
package com.zenlanor.elegant.download;

import com.framework.common.codec.HashUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: fetches the url into a part file, reporting progress, then renames it to its
 * final name, so a file that exists is whole.
 */
final class DownloadTask implements Runnable {

    final String tag;
    final String url;
    final String dir;
    final DownloadCallback callback;

    DownloadTask(String tag, String url, String dir, DownloadCallback callback) {
        this.tag = tag;
        this.url = url;
        this.dir = dir;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onError(connection.getResponseCode(), tag);
                return;
            }
            // getContentLength returns -1 when the server sends no length. In that case the space
            // check below passes and onProgress reports -1 as the size.
            long total = connection.getContentLength();
            // For example, a 5,000,000-byte file with 4,000,000 bytes free stops here, before any
            // file is created.
            if (total > new File(dir).getUsableSpace()) {
                callback.onInsufficientSpace(-1, tag);
                return;
            }
            // The same url always maps to the same file name.
            File file = new File(dir, HashUtils.hash(url));
            File part = new File(dir, file.getName() + ".part");
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                callback.onProgress(total, done, System.currentTimeMillis(), tag);
            }
            out.close();
            in.close();
            // A failed rename is turned into an IOException so that it is reported as onError(-1).
            if (!part.renameTo(file)) {
                throw new IOException("cannot rename " + part);
            }
            callback.onComplete(file, tag);
        } catch (IOException e) {
            callback.onError(-1, tag);
        }
    }
}
