/*
 * DownloadState that carries a download progress value; two instances are equal when their floats
 * compare equal under Float.compare.
 */
package app.download;

import app.classroom.DownloadState;

public final class Downloading extends DownloadState {
    public final float percentDownloaded;

    public Downloading(float percentDownloaded) {
        this.percentDownloaded = percentDownloaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with the bit-based hash.
        return (obj instanceof Downloading) && Float.compare(this.percentDownloaded, ((Downloading) obj).percentDownloaded) == 0;
    }

    @Override
    public final int hashCode() {
        // Equal values share raw bits; for example, 0.5f hashes to 0x3F000000.
        return Float.floatToIntBits(this.percentDownloaded);
    }

    @Override
    public final String toString() {
        return "Downloading(percentDownloaded=" + this.percentDownloaded + ")";
    }
}
