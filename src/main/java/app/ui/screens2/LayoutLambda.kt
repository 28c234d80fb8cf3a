/*
 * Captures a layout renderer with its config, start and end offsets, motion spec, enabled flag and
 * content. On invocation it passes them, with the composer, to layout.render. The incoming int is
 * read and ignored, and changedBits is sent with bit 0 set.
 */
package app.ui.screens2

import composable.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import runtime.ComposerKt

class LayoutLambda(
    val layout: LayoutRenderer,
    val config: LayoutConfig,
    val startOffset: Long,
    val endOffset: Long,
    val motion: MotionSpec,
    val enabled: Boolean,
    val content: ComposableLambda,
    val changedBits: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        layout.render(
            config,
            startOffset,
            endOffset,
            motion,
            enabled,
            content,
            composer,
            ComposerKt.changedBits(changedBits or 1),
        )
        return Unit
    }
}
