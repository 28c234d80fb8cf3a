/*
 * Composable icon bodies selected by mode, each drawing a painter resource through
 * ImageComposable.render. The four singletons are wrapped into ComposableLambda constants by
 * ReviewStyleSpecs, ReviewTransitionSpecs and ReviewTransitions. Modes 0, 1 and 3 draw the same
 * resource with color 0L. Mode 2 draws another resource tinted with a color read from the theme.
 * Every branch first checks whether Compose may skip it.
 */
package app.compose2;

import theme.BulletSpanKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.screens2.ImageComposable;


public final class ComposableIconContent implements Function2 {
    public static final ComposableIconContent ICON_DEFAULT = new ComposableIconContent(0);

    public static final ComposableIconContent ICON_ALT = new ComposableIconContent(1);

    public static final ComposableIconContent ICON_TEXT = new ComposableIconContent(2);

    public static final ComposableIconContent ICON_PLAIN = new ComposableIconContent(3);

    /**
     * Values 0 to 2 pick their own branch; any other value, such as the 3 used by ICON_PLAIN,
     * takes the default branch.
     */
    public final int mode;

    public ComposableIconContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // obj2 carries the Compose changed flags. When its low two bits equal 2 and the
                // composer is skipping, the group is skipped and nothing is drawn: flags 6 give 6
                // & 3 = 2 and may skip, while flags 7 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageComposable.render(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composer, 0), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageComposable.render(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composer, 0), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The defaults mask here is 4, not 12 (4 | 8), so bit 8 is clear because an
                    // explicit theme color is passed in place of 0L.
                    ImageComposable.render(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231120, composer, 0), null, null, BulletSpanKt.getColorFromTheme(composer, 2131100556), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageComposable.render(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composer, 0), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
