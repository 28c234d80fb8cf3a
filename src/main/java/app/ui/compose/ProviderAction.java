/*
 * Zero-argument factory built around a captured string. kind 0 returns a new Compose MutableState
 * holding the text under structural equality, so writing an equal string does not count as a
 * change. Any other kind returns a new InputValidator for the text, and each call creates a fresh
 * object.
 */
package app.ui.compose;

import app.validation.InputValidator;
import kotlin.jvm.functions.Function0;

public final class ProviderAction implements Function0 {
    public final int kind;
    public final String text;

    public ProviderAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // ld.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.compose.runtime.SnapshotMutationPolicy slot = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, slot);
            default:
                return new InputValidator(this.text);
        }
    }
}
