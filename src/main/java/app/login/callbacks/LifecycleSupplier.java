package app.login.callbacks;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import app.compose.LazyItemKeyFactory;

public final class LifecycleSupplier implements ld.a_2 {
    public final AuthViewModel viewModel;
    // Selects which lazily built value this supplier produces
    public final int kind;

    public LifecycleSupplier(AuthViewModel vm, int i) {
        this.kind = i;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 read sessionStore; 3 reads userState and every other kind tokenState, the
        // fields AuthViewModel creates with kinds 0 and 1. The casts differ too.
        return switch (kind) {
            case 0 -> A0_2.r((g0_2) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(9));
            case 1 -> A0_2.r((g0_2) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(12));
            case 2 -> A0_2.r((g0_2) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(10));
            case 3 -> A0_2.r((a0_2) viewModel.userState.getValue(), new LazyItemKeyFactory(13));
            default -> A0_2.r((a0_2) viewModel.tokenState.getValue(), new LazyItemKeyFactory(11));
        };
    }
}
