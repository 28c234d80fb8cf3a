/*
 * Lazily builds AuthViewModel's derived LiveData values. Each kind maps one source LiveData
 * through a LazyItemKeyFactory with its own index: kinds 0–2 read sessionStore with indexes 9, 12
 * and 10. Kind 3 reads userState with index 13, and any other kind reads tokenState with index 11.
 * Calling getValue() on a source Lazy creates that source if it does not exist yet.
 */
package app.login.callbacks;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import app.compose.LazyItemKeyFactory;

public final class LifecycleSupplier implements Function0 {
    public final AuthViewModel viewModel;
    // Selects which lazily built value this supplier produces
    public final int kind;

    public LifecycleSupplier(AuthViewModel vm, int i) {
        this.kind = i;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> Transformations.map((MutableLiveData) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(9));
            case 1 -> Transformations.map((MutableLiveData) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(12));
            case 2 -> Transformations.map((MutableLiveData) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(10));
            case 3 -> Transformations.map((LiveData) viewModel.userState.getValue(), new LazyItemKeyFactory(13));
            // Every kind from 4 upward falls into this branch, so a kind of 7 also maps tokenState
            // with index 11.
            default -> Transformations.map((LiveData) viewModel.tokenState.getValue(), new LazyItemKeyFactory(11));
        };
    }
}
