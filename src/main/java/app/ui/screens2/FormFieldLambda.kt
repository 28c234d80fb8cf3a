/*
 * Binds every argument of a text-field render call into one object so it can be invoked later as a
 * two-argument composable, with a composer and an int. On invocation it reads the int and discards
 * it. It then forwards all twenty captured values plus the composer to FilledTextField.render when
 * kind is 0, or to OutlinedTextField.render for any other kind, in the same argument order.
 */
package app.ui.screens2

import graphics.Typography
import input.TextStyleHolder
import paging.flow.ModifierChain
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import app.ui.Border
import app.ui.Insets
import androidx.compose.runtime.Composer
import runtime.ComposerKt
import androidx.compose.ui.text.TextStyle

/**
 * The three changed fields are stored flag words: changed and changed1 go through
 * ComposerKt.changedBits before reaching the renderer, while changed2 is passed as it is, and kind
 * only selects the renderer.
 */
class FormFieldLambda(
    val label: String,
    val onClick: Function1<*, *>,
    val host: Modifier,
    val enabled: Boolean,
    val checked: Boolean,
    val state: TextStyle,
    val leading: Function2<*, *, *>,
    val trailing: Function2<*, *, *>,
    val supporting: Function2<*, *, *>,
    val content: Function2<*, *, *>,
    val expanded: Boolean,
    val shape: TextStyleHolder,
    val insets: Insets,
    val border: Border,
    val clip: Boolean,
    val width: Int,
    val height: Int,
    val modifier: ModifierChain,
    val typography: Typography,
    val config: FieldColors,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                (p2 as Number).toInt()
                // Bit 0 of changed is forced on before conversion, so a stored 6 is passed on as 7
                // and a 7 stays 7; changed1 is converted without that bit.
                FilledTextField.render(
                    label,
                    onClick,
                    host,
                    enabled,
                    checked,
                    state,
                    leading,
                    trailing,
                    supporting,
                    content,
                    expanded,
                    shape,
                    insets,
                    border,
                    clip,
                    width,
                    height,
                    modifier,
                    typography,
                    config,
                    composer,
                    ComposerKt.changedBits(changed or 1),
                    ComposerKt.changedBits(changed1),
                    changed2,
                )
                return Unit
            }
            else -> {
                (p2 as Number).toInt()
                // Keeps the exact argument order of the filled branch, so a new field must be
                // added to both calls at the same position.
                OutlinedTextField.render(
                    label,
                    onClick,
                    host,
                    enabled,
                    checked,
                    state,
                    leading,
                    trailing,
                    supporting,
                    content,
                    expanded,
                    shape,
                    insets,
                    border,
                    clip,
                    width,
                    height,
                    modifier,
                    typography,
                    config,
                    composer,
                    ComposerKt.changedBits(changed or 1),
                    ComposerKt.changedBits(changed1),
                    changed2,
                )
                return Unit
            }
        }
    }
}
