/*
 * Disposal result for a disposable effect that has nothing to release, so dispose does nothing.
 */
package app.comment;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
