/*
 * Provides three composable slot bodies, selected by kind and shared through the companion
 * instances. Each invoke reads the Composer from p2 and an int of change flags from p3. It then
 * either composes its content or calls skipToGroupEnd. Kind 0 also takes the inner text field as
 * p1 and emits a layout node that hosts it.
 */
package app.comment

import U.h4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvalia.belvalia.R
import kotlin.jvm.functions.Function3

/**
 * Slot contents picked by kind: 0 wraps the inner text field of an input, 1 is the text of a
 * TextButton, any other kind is the content of a lazy list item.
 */
class ComposeSlotLambda(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {


    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Box with padding around the inner text field.
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When neither bit of 0x6 is set, the flags are filled in here: 4 if
                // innerTextField is a different instance, 2 if it is the same.
                if ((intValue and 0x6) == 0) {
                    intValue = intValue or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // Composes unless the masked flags equal 0x12 while skipping: p3 = 16 with an
                // unchanged field gives 18, and 18 and 0x13 is 18, so it skips; p3 = 0 gives 2 and
                // composes.
                if (intValue and 0x13 != 0x12 || !composer.skipping) {
                    val contentAlignment = r0.b_2.k0
                    val modifier = androidx.compose.foundation.layout.a_2.m(Modifier, 14, 12)
                    val measurePolicy = H.s_2.e(contentAlignment, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = r0.a_2.d(composer, modifier)
                    val factory = Q0.j_2.b
                    // The node is created when inserting and reused otherwise; endNode below must
                    // close it after the inner field is composed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    e0.d_2.W(composer, measurePolicy, Q0.j_2.g)
                    e0.d_2.W(composer, localMap, Q0.j_2.f)
                    val setCompositeKeyHash = Q0.j_2.i
                    // The key-hash call runs only on first insertion or when the remembered value
                    // no longer matches compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        R0.N_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    e0.d_2.W(composer, materializedModifier, Q0.j_2.d)
                    @Suppress("UNCHECKED_CAST")
                    val function2 = innerTextField as Function2<Composer, Int, Unit>
                    // Only bits 0xe of the flags are passed on; e.g. 18 and 0xe gives 2.
                    function2.invoke(composer, (intValue and 0xe))
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Text inside a TextButton.
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) != 0x10 || !composer.skipping) {
                    h4_2.b(
                        g5.f_2.u0(composer, R.string.common_submit), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, Ja.b_2.n(e4.r_2.F(composer), composer), composer, 0, 0, 65534
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Content of a lazy list item.
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) != 0x10 || !composer.skipping) {
                    k5.b_2.h(0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Shared instances for each kind; any kind other than 0 or 1 behaves like ITEM.
     */
    companion object {
        @JvmField val TEXT_FIELD = ComposeSlotLambda(0)
        @JvmField val TEXT_BUTTON = ComposeSlotLambda(1)
        @JvmField val ITEM = ComposeSlotLambda(2)
    }
}
