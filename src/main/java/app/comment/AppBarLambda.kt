/*
 * Composes one of two app bar action buttons, with the kind fixed at construction. Each invocation
 * either skips the whole group or composes it. Composing remembers a click handler built from
 * onBack and works out the enabled flag, then passes both to a5.i_2.u. With them go colors and the
 * actionContent singleton for that kind. The two branches differ in their replace-group key, in
 * the second argument given to eb.g_2, and in which actionContent singleton they pass.
 */
package app.comment

import androidx.compose.runtime.Composer
import app.compose2.ReviewAppBarSingletons
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * App bar action: an icon button that is enabled while [enabled] is set and
 * [enableOnlyOneLoading] is not. The kind picks the remembered click handler and the icon.
 */
class AppBarLambda private constructor(
    private val kind: Int,
    private val onBack: Function0<Unit>,
    private val enabled: Boolean,
    private val enableOnlyOneLoading: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Argument order selects the kind: onBack first builds kind 1, whose content comes from
     * ReviewAppBarSingletons.
     */
    constructor(onBack: Function0<Unit>, enabled: Boolean, enableOnlyOneLoading: Boolean) :
        this(1, onBack, enabled, enableOnlyOneLoading)

    /**
     * Enabled first and onBack last builds kind 0, whose content comes from
     * CommentAppBarSingletons.
     */
    constructor(enabled: Boolean, enableOnlyOneLoading: Boolean, onBack: Function0<Unit>) :
        this(0, onBack, enabled, enableOnlyOneLoading)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p2 as Composer
                // When p3 masked with 17 equals 16 and composer.skipping is set, the group is
                // skipped; e.g. p3 = 16 can skip, while p3 = 17 or 0 always composes.
                if (((p3 as Number).toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = U.S_2.d(
                        d5.l_2.t(composer, 2131100548),
                        d5.l_2.t(composer, 2131100631),
                        composer,
                        1
                    )
                    // Loading overrides enabled: enabled = true with enableOnlyOneLoading = true
                    // gives false.
                    val buttonEnabled = enabled && !enableOnlyOneLoading
                    composer.startReplaceGroup(1515901106)
                    // The handler is rebuilt only when onBack changed or nothing was remembered
                    // yet (Composer.Empty); otherwise the stored one is reused. startReplaceGroup
                    // and endReplaceGroup must stay paired around this read.
                    val changed = composer.changed(onBack)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = eb.g_2(onBack, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    a5.i_2.u(
                        onClickAction, null,
                        buttonEnabled, null, null,
                        colors,
                        null, CommentAppBarSingletons.actionContent, composer, 805306368, 378
                    )
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(2079494294)
                    val changed = composer.changed(onBack)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // Same remember pattern as kind 0, but under its own group key and with 8
                        // instead of 5 passed to eb.g_2.
                        onClick = eb.g_2(onBack, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    a5.i_2.u(
                        onClickAction, null,
                        enabled && !enableOnlyOneLoading, null, null,
                        U.S_2.d(
                            d5.l_2.t(composer, 2131100548),
                            d5.l_2.t(composer, 2131100631),
                            composer,
                            1
                        ),
                        null, ReviewAppBarSingletons.actionContent, composer, 805306368, 378
                    )
                }
                Unit
            }
        }
    }
}
