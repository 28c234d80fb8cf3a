package app.classroom;

import app.common.ComposeUtils;
import com.belvalia.belvalia.data.classroom.MyAssetsBundle;

/**
 * Both branches call MyAssetsSection with identical arguments, so the variant value never changes
 * what is drawn.
 */
public final class BundleRenderer
implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final r0.q_2 modifier;
    public final MyAssetsBundle bundle;
    public final kotlin.jvm.functions.Function1 callback;
    public final int changed;

    public BundleRenderer(r0.q_2 modifier, MyAssetsBundle myAssetsBundle, kotlin.jvm.functions.Function1 function1, int n2, int n10) {
        this.variant = n10;
        this.modifier = modifier;
        this.bundle = myAssetsBundle;
        this.callback = function1;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.variant;
        e0.m_2 composer = (e0.m_2)object;
        ((Integer)object2).intValue();
        switch (n2) {
            case 0: {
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
