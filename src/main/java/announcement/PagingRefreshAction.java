package announcement;

import Yc.Unit;
import ld.Function0;

/**
 * Every variant value, 0 or otherwise, ends in the same state.f() call and returns Unit.INSTANCE.
 */
public final class PagingRefreshAction implements Function0 {
    public final int variant;
    public final androidx.paging.compose.c_2 state;

    public PagingRefreshAction(androidx.paging.compose.c_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.f();
                return Unit.INSTANCE;
            default:
                this.state.f();
                return Unit.INSTANCE;
        }
    }
}
