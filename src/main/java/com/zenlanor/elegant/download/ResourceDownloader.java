package com.zenlanor.elegant.download;

/**
 * Downloads the store's files, each on its own thread.
 */
public final class ResourceDownloader {

    private static final ResourceDownloader INSTANCE = new ResourceDownloader();

    public static ResourceDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads url into the folder dir, the file named by the url's hash.
     */
    public static void download(String tag, String url, String dir, DownloadCallback callback) {
        // Each call starts its own thread, so callbacks run off the main thread, and two calls for
        // one url run at once.
        new Thread(new DownloadTask(tag, url, dir, callback)).start();
    }
}
