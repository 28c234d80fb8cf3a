/*
 * Holds a composable's arguments and two flag words so the call can be run again later. Invoking
 * it passes every stored value, plus the given Composer, to app.lambdas.G1_2.a.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ForwardingLambda(
    val content: Function2<Composer, Int, Unit>,
    val leadingIcon: m0.a_2,
    val trailingIcon: m0.a_2,
    val title: m0.a_2,
    val subtitle: m0.a_2,
    val prefix: m0.a_2,
    val suffix: m0.a_2,
    val enabled: Boolean,
    val fraction: Float,
    val labelColor: m0.a_2,
    val borderColor: m0.a_2,
    val shape: H.q0_2,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed to invoke is not used. The stored changed flags are OR-ed with
        // 1 before going through e0.d_2.a0, and the default flags go through unchanged.
        app.lambdas.G1_2.a(
            content,
            leadingIcon,
            trailingIcon,
            title,
            subtitle,
            prefix,
            suffix,
            enabled,
            fraction,
            labelColor,
            borderColor,
            shape,
            composer,
            e0.d_2.a0(changedFlags or 1),
            e0.d_2.a0(defaultFlags)
        )
    }
}
