package app.common2;

import androidx.lifecycle.G0_2;
import androidx.lifecycle.g0_2;

public abstract class LoadingViewModel extends G0_2 {
    /**
     * Starts as false, so observers see not-loading until a subclass sets it.
     */
    public final g0_2 loading = new g0_2(Boolean.FALSE);
}
