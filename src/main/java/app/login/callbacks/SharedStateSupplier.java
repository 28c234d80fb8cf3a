package app.login.callbacks;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.g0_2;

import app.compose.LazyItemKeyFactory;

import com.belvalia.belvalia.R;

public final class SharedStateSupplier implements ld.a_2 {
    public final AppViewModel viewModel;
    // Selects which lazily built value this supplier produces
    public final int kind;

    public SharedStateSupplier(AppViewModel vm, int i) {
        this.kind = i;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both read sessionStore and differ only in the factory argument; 2 reads
        // profileStore; every other kind, negatives included, returns the error drawable.
        return switch (kind) {
            case 0 -> A0_2.r((g0_2) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(16));
            case 1 -> A0_2.r((g0_2) viewModel.sessionStore.getValue(), new LazyItemKeyFactory(14));
            case 2 -> A0_2.r((g0_2) viewModel.profileStore.getValue(), new LazyItemKeyFactory(15));
            default -> H1.a_2.b(viewModel.application, R.drawable.forum_ic_error_24);
        };
    }
}
