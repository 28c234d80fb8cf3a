/*
 * Lets a download listener ask its download to be tried again.
 */
package app.download;

/**
 * Controls a download; DownloadListenerImpl asks it to retry after an error it can recover from.
 */
public interface DownloadController {
    void retry();
}
