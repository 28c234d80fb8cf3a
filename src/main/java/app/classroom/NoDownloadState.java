/*
 * Three shared instances with no equals override, so they compare by reference: IDLE never equals
 * COMPLETED or FAILED.
 */
package app.classroom;

public final class NoDownloadState extends DownloadState {
    public static final NoDownloadState IDLE;
    public static final NoDownloadState COMPLETED;
    public static final NoDownloadState FAILED;

    static {
        IDLE = new NoDownloadState();
        COMPLETED = new NoDownloadState();
        FAILED = new NoDownloadState();
    }
}
