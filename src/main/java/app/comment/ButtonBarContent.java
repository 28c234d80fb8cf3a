/*
 * Composable body that draws the unfilled delete icon from a drawable resource. It is held as one
 * shared instance, which ComposableLambdaPair wraps, and it skips its work when Compose reports
 * that nothing changed.
 */
package app.comment;

import U.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.belvalia.belvalia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonBarContent implements Function2 {
    public static final ButtonBarContent INSTANCE = new ButtonBarContent();

    @Override
    public final Object invoke(Object composeArg, Object changedFlag) {
        Composer composer = (Composer) composeArg;
        int flags = ((Number) changedFlag).intValue();
        // The low two bits of the changed mask equal 2 only when no input changed. In that case,
        // and only if the composer is skipping, the group is skipped and the icon is not drawn
        // again.
        if ((flags & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        int resId = R.drawable.ic_delete_unfilled_24;
        t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, composer, 0), null, null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }
}
