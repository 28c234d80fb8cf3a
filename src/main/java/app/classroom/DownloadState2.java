/*
 * Five distinct instances of an empty DownloadStateBase subclass. With no fields or equals
 * override they differ only by identity, so compare them with ==.
 */
package app.classroom;

public final class DownloadState2 extends DownloadStateBase {
    public static final DownloadState2 loadingSection = new DownloadState2();
    public static final DownloadState2 emptySection = new DownloadState2();
    public static final DownloadState2 errorSection = new DownloadState2();
    public static final DownloadState2 contentSection = new DownloadState2();
    public static final DownloadState2 finishedSection = new DownloadState2();
}
