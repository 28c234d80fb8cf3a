package ui.compose;

import effects.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override // effects.DisposableEffectResult
    public final void dispose() {
    }
}
