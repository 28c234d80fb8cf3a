/*
 * A Compose restart lambda that re-renders ComposeUtils.MyAssetsSection with the modifier, bundle
 * and callback it captured, whenever the runtime calls it with a Composer and an int.
 */
package app.classroom;

import app.common.ComposeUtils;
import com.belvalia.belvalia.data.classroom.MyAssetsBundle;

public final class BundleRenderer
implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final MyAssetsBundle bundle;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * The changed bitmask from the original call, replayed on each re-render.
     */
    public final int changed;

    public BundleRenderer(androidx.compose.ui.Modifier modifier, MyAssetsBundle myAssetsBundle, kotlin.jvm.functions.Function1 function1, int n2, int n10) {
        this.variant = n10;
        this.modifier = modifier;
        this.bundle = myAssetsBundle;
        this.callback = function1;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        ((Integer)object2).intValue();
        switch (n2) {
            case 0: {
                // Forces bit 0 on the captured mask before updateChangedFlags. Both variant
                // branches make this same call.
                int n10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.MyAssetsSection(this.modifier, this.bundle, this.callback, composer, n10);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int n10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.MyAssetsSection(this.modifier, this.bundle, this.callback, composer, n10);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
