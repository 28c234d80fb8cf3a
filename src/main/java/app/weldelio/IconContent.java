/*
 * Stateless composable body that loads the ic_chevron_right drawable with painterResource and
 * passes it to t1_2.a. WeldeLioComposablesHolder wraps its single INSTANCE once, and
 * MoneyPointDescriptionContent reuses that wrapper.
 */
package app.weldelio;

import U.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.belvalia.belvalia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $force = ((Number) obj2).intValue();
        // Skipped when the changed bits are 2 and the composer is skipping.
        if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right, $composer, 0), null, null, 0L, $composer, 48, 12);
            return Unit.INSTANCE;
        }
        ((ComposerImpl) $composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
