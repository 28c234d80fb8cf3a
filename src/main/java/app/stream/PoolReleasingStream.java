/*
 * Wraps a readable source so that closing it drops one reference on a shared pool entry, handing
 * the entry to pool.release once no reader holds it and a release is pending.
 */
package app.stream;

import java.io.IOException;

import streams.DelegatingSource;
import streams.ReadableSource;

public final class PoolReleasingStream extends DelegatingSource {
    public boolean closed;
    public final VideoDao pool;
    public final DeepLinkViewModel entry;

    public PoolReleasingStream(ReadableSource source, VideoDao pool, DeepLinkViewModel entry) {
        super(source);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Repeat closes still reach the delegate but must not decrement the count twice.
        if (closed) {
            return;
        }
        closed = true;
        // the entry is released once its last open reader is gone and a release is pending
        synchronized (pool) {
            entry.refCount--;
            if (entry.refCount == 0 && entry.pendingRelease) {
                pool.release(entry);
            }
        }
    }
}
