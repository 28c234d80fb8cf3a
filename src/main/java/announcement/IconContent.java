package announcement;

import U.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Has no fields, so the one shared INSTANCE serves every caller. It passes drawable resource
 * 2131231048, loaded through painterResource, to t1_2.a.
 */
public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    public IconContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip recomposition when the inputs are unchanged and the composer allows it.
        if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composer, 0), null, null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
