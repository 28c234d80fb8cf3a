package videodownload;

/**
 * A download as its error listeners see it (app.download.DownloadErrorListener): its status code,
 * null when unknown; DownloadListenerImpl retries on 3 and 5.
 */
public final class DownloadInfo {
    public final Integer status;

    public DownloadInfo(Integer status) {
        this.status = status;
    }
}
