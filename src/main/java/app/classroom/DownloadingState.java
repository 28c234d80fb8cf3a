/*
 * Download-in-progress state carrying a percentage, with value equality on that number.
 */
package app.classroom;

public final class DownloadingState extends DownloadState {
    public final int percentDownloaded;

    public DownloadingState(int percentDownloaded) {
        super();
        this.percentDownloaded = percentDownloaded;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof DownloadingState)) {
            return false;
        }

        DownloadingState state = (DownloadingState) other;
        // Equality ignores identity: new DownloadingState(40) equals another DownloadingState(40).
        return this.percentDownloaded == state.percentDownloaded;
    }

    @Override
    public final int hashCode() {
        // Returning the percent itself keeps hashCode consistent with equals; 40 hashes to 40.
        return this.percentDownloaded;
    }

    @Override
    public final String toString() {
        // For 40 this yields Downloading(percentDownloaded=40).
        return new StringBuilder("Downloading(percentDownloaded=").append(this.percentDownloaded).append(")").toString();
    }
}
