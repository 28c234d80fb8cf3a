/*
 * Callback that receives a download's info and the exception raised for that download.
 */
package app.download;

import videodownload.DownloadInfo;

public interface DownloadErrorListener {
    void onDownloadError(DownloadInfo download, Exception exc);
}
