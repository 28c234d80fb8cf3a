/*
 * Four fixed DownloadState instances that carry no data and compare by identity; progress is
 * carried separately by Downloading.
 */
package app.download;

import app.classroom.DownloadState;

public final class DownloadStatus extends DownloadState {
    public static final DownloadStatus Idle = new DownloadStatus();
    public static final DownloadStatus Started = new DownloadStatus();
    public static final DownloadStatus Completed = new DownloadStatus();
    public static final DownloadStatus Failed = new DownloadStatus();
}
