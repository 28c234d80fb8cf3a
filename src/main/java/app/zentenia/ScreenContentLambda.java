/*
 * Draws one of two fixed pieces of Compose content, chosen by kind. Kind 0 draws a drawable
 * resource through t1_2.b, and any other kind draws a string resource in a theme colour through
 * h4_2.b. Apart from kind, neither branch reads any instance state, so the two shared instances
 * CONTENT and PREVIEW can be reused. ComposeLambdaConstants wraps them once in a_2 as LambdaB and
 * LambdaE.
 */
package app.zentenia;

import U.h4_2;
import U.t1_2;
import theme.BulletSpanKt;
import io.sentry.config.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int kind;

    /**
     * Both are built once in the static block. Since each carries only its kind, sharing them
     * across calls holds no per-call state.
     */
    public static final ScreenContentLambda CONTENT;
    public static final ScreenContentLambda PREVIEW;

    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }

    static {
        CONTENT = new ScreenContentLambda(0);
        PREVIEW = new ScreenContentLambda(1);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // Only 0 is matched explicitly. PREVIEW's kind 1, and any other value passed to the public
        // constructor, runs the default branch.
        switch (this.kind) {

            case 0: {
                // --- CONTENT KIND ---

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();

                // A mask whose low two bits equal 2, with a skipping composer, means the group is
                // skipped. Masks with low bits of 0, 1 or 3, such as 1 or 3, always draw.
                if ((flags & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // Nothing changed: skip this group
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Draws the drawable resource 2131231127 with an empty content description.
                    t1_2.b(
                            a_2.E0(composer, 2131231127),
                            "",               // contentDescription
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                }

                return Unit.INSTANCE;
            }

            default: {
                // --- PREVIEW KIND ---

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();

                // Same skip rule as the CONTENT branch. The text and colour are resolved only when
                // the body runs, so a skipped call does no resource lookup.
                if ((flags & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Renders a simple text component
                    // Text value: string resource “2132018403”
                    // Text color: color resource “2131100618”
                    h4_2.b(
                            androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018403, composer, 0),                 // text
                            null,
                            BulletSpanKt.getColorFromTheme(composer, 2131100618), // color
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131066
                    );
                }

                // Both branches return Unit whether they skipped or drew.
                return Unit.INSTANCE;
            }
        }
    }
}
