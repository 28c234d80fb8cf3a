/*
 * Wraps a LazyPagingItems in a no-argument action that calls its refresh method and returns Unit.
 */
package announcement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagingRefreshAction implements Function0 {
    /**
     * Picks the branch in invoke; every value, 0 or otherwise, ends in the same refresh call.
     */
    public final int variant;
    public final androidx.paging.compose.LazyPagingItems state;

    public PagingRefreshAction(androidx.paging.compose.LazyPagingItems state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.refresh();
                return Unit.INSTANCE;
            default:
                this.state.refresh();
                return Unit.INSTANCE;
        }
    }
}
