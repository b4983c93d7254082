package com.zenlanor.elegant.download;

/**
 * Receives a download's events, on the download's thread; id is the tag the download was started with.
 */
public abstract class DownloadCallback {

    /** extra is the downloaded file. */
    public abstract void onComplete(Object extra, String id);

    /**
     * filesize is -1 when the server sends no length. downloadsize counts the bytes received so
     * far.
     */
    public abstract void onProgress(long filesize, long downloadsize, long currentTime, String id);

    /** errorcode is the HTTP status, or -1 when the connection failed. */
    public abstract void onError(int errorcode, String id);

    /**
     * DownloadTask always passes -1 as errorcode here.
     */
    public abstract void onInsufficientSpace(int errorcode, String id);
}
