/*
 * Draws the host's content and then the given body, passing fixed flag values to each call.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import ui.ContentHost

class ContentLambda(
    val content: ContentHost,
    val body: ComposableLambda,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(composer: Composer, index: Int) {
        // Nothing to recompose when the inputs are unchanged
        if (((index and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // All three branches make the same two calls, so `kind` does not change what is drawn.
        if (kind != 0 && kind != 1) {
            if (kind != 2) {
                content.Content(composer, 8)
                body.invoke(composer, 6)
            } else {
                content.Content(composer, 8)
                body.invoke(composer, 6)
            }
        } else {
            content.Content(composer, 8)
            body.invoke(composer, 6)
        }
    }
}
