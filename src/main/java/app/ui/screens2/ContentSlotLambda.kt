/*
 * Acts as a three-argument composable slot: it receives a content lambda, a composer and change
 * flags, and renders a field box from its captured title, flags, slot lambdas, typography and
 * colors. It first completes the change flags from the composer's own instance check, then either
 * skips the group or renders. Kind 0 also builds a ContainerSlotLambda through
 * ComposableLambdaFactory and calls Defaults.decorationBox, while any other kind calls
 * Defaults.containerBox without it.
 */
package app.ui.screens2

import composable.ComposableLambdaFactory
import graphics.Typography
import input.TextStyleHolder
import paging.flow.ModifierChain
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import runtime.ComposerImpl

class ContentSlotLambda(
    val title: String,
    val enabled: Boolean,
    val visible: Boolean,
    val state: TextStyleHolder,
    val modifier: ModifierChain,
    val checked: Boolean,
    val header: Function2<*, *, *>,
    val body: Function2<*, *, *>,
    val footer: Function2<*, *, *>,
    val actions: Function2<*, *, *>,
    val typography: Typography,
    val colors: ColorScheme,
    val kind: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val content = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Work out whether the content slot changed when the caller left it open.
                if ((changed and 6) == 0) {
                    // The content is marked 4 when it is a different instance and 2 when it is the
                    // same, so the skip test can read it; for example, unchanged content with an
                    // incoming 16 becomes 18.
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 4 else 2
                }
                // Nothing changed and the composer may skip this group.
                if ((changed and 19) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val snapshot = ComposableLambdaFactory.create(1757478222, ContainerSlotLambda(enabled, checked, modifier, colors, typography), composer)
                    // Here changed shl 3 and 112 moves the content's low bits into bits 4–6, so 2
                    // becomes 16 and 4 becomes 32.
                    Defaults.decorationBox(title, content, enabled, visible, state, modifier, checked, header, body, footer, actions, typography, colors, null, snapshot, composer, changed shl 3 and 112, 221184, 8192)
                }
                return Unit
            }
            else -> {
                val content = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 4 else 2
                }
                if ((changed and 19) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    Defaults.containerBox(title, content, enabled, visible, state, modifier, checked, header, body, footer, actions, typography, colors, null, composer, changed shl 3 and 112, 24576)
                }
                return Unit
            }
        }
    }
}
