/*
 * Serves four small composable bodies from one class, chosen by kind and invoked with a composer
 * and an int of change flags; each one either skips to the group end or renders. The Long field
 * and the untyped item and label are cast differently for each kind. Kinds 0 and 2 remember a
 * click callback in the composer and rebuild it only when its holder changes or the slot is still
 * empty.
 */
package app.ui.screens2

import composable.ComposableLambdaFactory
import graphics.ColorValues
import app.course.ui.CourseUiHelpers
import kotlin.jvm.internal.Lambda
import layout.ScreenPadding
import app.lambdas.FormData
import material.FormDataAction
import app.lambdas.FormScaffold
import app.lambdas.FormStateHolder
import app.lambdas.FormStateLocal
import app.lambdas.ThemeDefaults
import app.lambdas.ThemeLocal
import app.lambdas.ThemeValues
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import runtime.EmptyComposerSlot
import style.ContentStyle
import androidx.compose.ui.text.TextStyle
import app.ui3.UiHelpers

/**
 * Because item and label are cast according to kind, building this with a mismatched kind fails
 * with a ClassCastException when it is invoked, not when it is constructed.
 */
class ScreenSectionLambda(
    val kind: Int,
    val padding: Long,
    val item: Any?,
    val label: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once up front; kinds 0 and 2 compare the remembered value against it to detect a
        // slot that was never written.
        val empty = EmptyComposerSlot.empty
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skip only when nothing changed and the composer allows it.
                if ((((p2 as Number).toInt()) and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // The Long field goes through ScreenPaths.resolve with 0L, and the result
                    // fills the text button's sixth argument.
                    val contentPadding = ScreenPaths.resolve(padding, 0L, composer, 5)
                    val composerImpl = composer as ComposerImpl
                    val dismissState = item as DismissState
                    // The holder check comes before the read, and the read comes before the
                    // update, because both refer to the same remembered slot; the empty marker
                    // also triggers building the DismissAction.
                    val changed = composerImpl.changedInstance(dismissState)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = DismissAction(dismissState, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    UiHelpers.textButton(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        contentPadding,
                        null,
                        ComposableLambdaFactory.create(-929149933, LabelLambda(label as String, 0), composerImpl),
                        composerImpl,
                        805306368,
                        382,
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt()) and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Takes the textStyle of the current FormStateHolder from FormStateLocal and
                    // hands it to provideStyle along with the Long field.
                    val titleStyle = ((composer as ComposerImpl).consume(FormStateLocal.local) as FormStateHolder).textStyle
                    // The inner content is a LoadChapterAction built from item and label, wrapped
                    // by ComposableLambdaFactory so that it composes inside the provided style.
                    CourseUiHelpers.provideStyle(
                        padding,
                        titleStyle,
                        ComposableLambdaFactory.create(1327513942, LoadChapterAction(item as ScreenPadding, label as Function3<*, *, *>, 2), composer),
                        composer,
                        384,
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt()) and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val color = ColorValues.defaultColor
                    val composerImpl = composer as ComposerImpl
                    // Three color slots take ColorValues.defaultColor and the second takes the
                    // Long field, applied over the theme colors read from ThemeLocal.
                    val style = ThemeDefaults.colors(composerImpl.consume(ThemeLocal.local) as ThemeValues).withColors(
                        color,
                        padding,
                        color,
                        color,
                    )
                    val dataHolder = item as FormData
                    // Unlike kind 0, this uses changed rather than changedInstance, and it
                    // rebuilds the FormDataAction when that check reports a change or nothing is
                    // stored yet.
                    val changed = composerImpl.changed(dataHolder)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = FormDataAction(dataHolder, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    FormScaffold.button(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        style,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaFactory.create(521110564, LabelLambda(label as String, 1), composerImpl),
                        composerImpl,
                        805306368,
                        494,
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt()) and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Passes the Long field, item as a TextStyle and label as a two-argument
                    // content lambda straight through, with 0 as flags.
                    ContentStyle.provide(
                        padding,
                        item as TextStyle,
                        label as Function2<*, *, *>,
                        composer,
                        0,
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
