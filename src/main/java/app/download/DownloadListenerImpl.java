/*
 * Handles a download error by asking the stored DownloadController to retry, but only when the
 * download's status is 3 or 5. A null download, a null status or any other code leads to no
 * action, and the exception argument is never read.
 */
package app.download;

import videodownload.DownloadInfo;

public final class DownloadListenerImpl implements DownloadErrorListener {
    public final DownloadController downloadController;

    public DownloadListenerImpl(DownloadController downloadController) {
        this.downloadController = downloadController;
    }

    @Override
    public final void onDownloadError(DownloadInfo download, Exception exc) {
        Integer status;
        if (download != null) {
            status = download.status;
        } else {
            status = null;
        }
        // The null checks come first so that a missing status is never unboxed; the condition
        // holds only for the codes 3 and 5.
        if ((status != null && status.intValue() == 3) || (status != null && status.intValue() == 5)) {
            this.downloadController.retry();
        }
    }
}
