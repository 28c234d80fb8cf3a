/*
 * Holds a flag, a source, a modifier, content and change bits, and on invocation with a composer
 * calls one of two screen renderers, setting bit 0 of changedBits before ComposerKt.changedBits.
 * Kind 0 treats source as an ImageAsset and content as a ScreenModel for ToggleRow.show. Any other
 * kind treats source as a one-argument function and content as a ComposableLambda for
 * ScreenBody.show.
 */
package app.ui.screens2

import composable.ComposableLambda
import image.ImageAsset
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import runtime.ComposerKt
import screen.ScreenBody

class ScreenContentLambda(
    val checked: Boolean,
    val source: Any?,
    val modifier: Modifier,
    val content: Any?,
    val changedBits: Int,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.changedBits(changedBits or 1)
                val model = content as ScreenModel
                ToggleRow.show(checked, source as ImageAsset, modifier, model, composer, flags)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.changedBits(changedBits or 1)
                val body = content as ComposableLambda
                ScreenBody.show(checked, source as Function1<*, *>, modifier, body, composer, flags)
                return Unit
            }
        }
    }
}
