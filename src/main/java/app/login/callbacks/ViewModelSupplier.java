/*
 * Builds values from a DuplicatedEmailViewHolder's view model. Both kinds pass
 * holder.getViewModel() to A0_2.r, and only the function object given with it differs by kind.
 */
package app.login.callbacks;

import androidx.lifecycle.A0_2;

import announcement.MultiActionLambda;

import app.compose.LazyItemKeyFactory;

public final class ViewModelSupplier implements kotlin.jvm.functions.Function0 {
    public final DuplicatedEmailViewHolder viewModel;
    // Selects which lazily built value this supplier produces
    public final int kind;

    public ViewModelSupplier(DuplicatedEmailViewHolder vm, int i) {
        this.kind = i;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final DuplicatedEmailViewHolder holder = this.viewModel;
                // Kind 0 also hands the holder itself to a MultiActionLambda with index 21. The
                // default case passes only a LazyItemKeyFactory with index 8.
                return A0_2.r(holder.getViewModel(), new MultiActionLambda(21, holder));
            }
            default: {
                return A0_2.r(this.viewModel.getViewModel(), new LazyItemKeyFactory(8));
            }
        }
    }
}
