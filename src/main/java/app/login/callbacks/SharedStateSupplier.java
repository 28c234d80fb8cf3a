/*
 * Lazily builds AppViewModel's derived values, with kind choosing which one. Kinds 0 and 1 map
 * sessionStore through LazyItemKeyFactory indexes 16 and 14, and kind 2 maps profileStore through
 * index 15. Any other kind loads the error drawable.
 */
package app.login.callbacks;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import app.compose.LazyItemKeyFactory;

import androidx.core.content.ContextCompat;

import com.belvalia.belvalia.R;

public final class SharedStateSupplier implements Function0 {
    public final AppViewModel viewModel;
    // Selects which lazily built value this supplier produces
    public final int kind;

    public SharedStateSupplier(AppViewModel vm, int i) {
        this.kind = i;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            // Calling getValue() forces the lazy MutableLiveData to be created before it is
            // mapped.
            case 0 -> Transformations.map((MutableLiveData) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(16));
            case 1 -> Transformations.map((MutableLiveData) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(14));
            case 2 -> Transformations.map((MutableLiveData) viewModel.profileStore.getValue(), new LazyItemKeyFactory(15));
            // ContextCompat.getDrawable may return null, so callers can receive null from this
            // branch.
            default -> ContextCompat.getDrawable(viewModel.application, R.drawable.forum_ic_error_24);
        };
    }
}
