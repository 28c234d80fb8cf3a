/*
 * Builds a screen for a MoneyPointDescriptionFragment as four nested composable bodies chosen by
 * variant, all carrying the same fragment. The default variant draws ThemeUtils.DrawThemedBox
 * around variant 2. Variant 2 calls D2_2.a with a theme background colour, with variant 1 in one
 * slot and a ScaffoldBody(3, fragment) in another. Variant 1 calls CommentItemRenderer.Render with
 * a string resource and variant 0, and variant 0 passes a remembered ActionRunner and the shared
 * icon lambda to r1_2.a. Each level creates the next, so rendering starts from the default
 * variant.
 */
package app.weldelio;

import U.D2_2;
import U.r1_2;
import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.actions.ActionRunner;
import theme.BulletSpanKt;
import app.comment.CommentItemRenderer;
import app.shared.ScaffoldBody;
import com.belvalia.belvalia.ui.weldelio.MoneyPointDescriptionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoneyPointDescriptionContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final MoneyPointDescriptionFragment fragment;

    public MoneyPointDescriptionContent(MoneyPointDescriptionFragment moneyPointDescriptionFragment, int variant) {
        this.variant = variant;
        fragment = moneyPointDescriptionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    // The replace group gives the remembered ActionRunner a stable slot, and it is
                    // closed before r1_2.a is called.
                    composerImpl.startReplaceGroup(-439010788);
                    MoneyPointDescriptionFragment moneyPointDescriptionFragment = fragment;
                    boolean z = composerImpl.changed(moneyPointDescriptionFragment);
                    Object obj3 = composerImpl.rememberedValue();
                    // The ActionRunner is rebuilt only when the fragment instance differs from the
                    // last composition, or on first composition, when the slot holds the Empty
                    // marker. Otherwise the same action object is passed again, so r1_2.a sees an
                    // unchanged argument.
                    if (z || obj3 == Composer.Companion.getEmpty()) {
                        obj3 = new ActionRunner(16, moneyPointDescriptionFragment);
                        composerImpl.updateRememberedValue(obj3);
                    }
                    Function0 function0 = (Function0) obj3;
                    composerImpl.endReplaceGroup();
                    // Receives the remembered action together with the icon composable held in
                    // WeldeLioComposablesHolder.
                    r1_2.a(function0, null, false, null, WeldeLioComposablesHolder.composableHolder, composerImpl, 24576, 14);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    // The title string and the variant-0 lambda are resolved on every run; the
                    // lambda is remembered under a fixed key, so it survives recompositions.
                    CommentItemRenderer.Render(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018336, $composer2, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1403691242, true, new MoneyPointDescriptionContent(fragment, 0), $composer2, 54), null, 0L, 0.0f, 0L, $composer2, 384, 122);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer3 = (Composer) obj;
                int $force3 = ((Number) obj2).intValue();
                if (($force3 & 3) != 2 || !((ComposerImpl) $composer3).getSkipping()) {
                    // The colour is read from the theme during composition, so it follows the
                    // theme that is active when this body runs.
                    long backgroundColor = BulletSpanKt.getColorFromTheme($composer3, 2131099688);
                    MoneyPointDescriptionFragment moneyPointDescriptionFragment = fragment;
                    // The fragment reaches two children here: variant 1 through a new
                    // MoneyPointDescriptionContent, and a ScaffoldBody built with selector 3.
                    D2_2.a(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-309000902, true, new MoneyPointDescriptionContent(moneyPointDescriptionFragment, 1), $composer3, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, backgroundColor, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1341058163, true, new ScaffoldBody(3, moneyPointDescriptionFragment), $composer3, 54), $composer3, 384, 12582912, 98299);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer3).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer4 = (Composer) obj;
                int $force4 = ((Number) obj2).intValue();
                if (($force4 & 3) != 2 || !((ComposerImpl) $composer4).getSkipping()) {
                    // Entry point of the nesting: wraps variant 2 in the themed box under a fixed
                    // remembered key.
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1282947531, true, new MoneyPointDescriptionContent(fragment, 2), $composer4, 54), $composer4, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer4).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
