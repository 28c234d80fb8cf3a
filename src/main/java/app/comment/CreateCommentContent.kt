/*
 * Builds the create-comment screen from the fragment's viewModel state and hands it, with three
 * remembered callbacks, to ef.d_2.d. Kind 0 reads commentText, submitTarget, isLoading and
 * isSubmitEnabled, and fetches three strings. It then remembers the back, submit and text-change
 * handlers, each in its own replace group, so each is rebuilt only when its keys change. The other
 * kind places a fresh kind-0 instance inside theme.AppTheme.
 */
package app.comment

import android.view.View
import androidx.compose.runtime.Composer
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment
import kotlin.jvm.functions.Function2

/**
 * Compose content of the create-comment screen: kind 0 is the screen itself, any other kind wraps
 * kind 0 in a composable lambda.
 */
class CreateCommentContent(
    private val fragment: CreateCommentFragment,
    private val view: View,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When p2 masked with 0x3 equals 0x2 while skipping, the screen is skipped; e.g.
                // p2 = 2 can skip, while p2 = 0 or 1 composes.
                if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
                    val commentText = a5.i_2.M(fragment.viewModel.commentText.value, "", composer, 48)
                    val submitTarget = e0.d_2.x(fragment.viewModel.submitTarget, composer, 0)
                    val isLoading = a5.i_2.M(fragment.viewModel.isLoading.value, false, composer, 48)
                    val isSubmitEnabled = a5.i_2.M(fragment.viewModel.isSubmitEnabled.value, false, composer, 48)
                    val title = g5.f_2.u0(composer, 2132017392)
                    val hint = g5.f_2.u0(composer, 2132017391)
                    val confirmText = g5.f_2.u0(composer, 2132017389)
                    // These casts need isLoading and isSubmitEnabled to hold Boolean values and
                    // commentText a String; any other type throws ClassCastException.
                    val booleanValue = isLoading.value as Boolean
                    val booleanValue1 = isSubmitEnabled.value as Boolean
                    val text = commentText.value as String

                    composer.startReplaceGroup(-586093503)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    // The back handler depends only on fragment, so it is rebuilt only when the
                    // fragment instance changes or nothing is remembered yet.
                    if (fragmentChanged || onBack === Composer.Empty) {
                        onBack = db.d_2(2, fragment)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackAction = onBack as () -> Unit
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-586090832)
                    // Using or rather than || runs all four checks on every pass, so each changed
                    // call happens in the same order. The submit handler is rebuilt when view,
                    // fragment, submitTarget or commentText changes.
                    val submitChanged = composer.changedInstance(view) or composer.changedInstance(fragment) or
                        composer.changed(submitTarget) or composer.changed(commentText)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit === Composer.Empty) {
                        onSubmit = Ea.Y0_2(view, fragment, submitTarget, commentText, 3)
                        composer.updateRememberedValue(onSubmit)
                    }
                    val onSubmitAction = onSubmit as () -> Unit
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-586080933)
                    val textFragmentChanged = composer.changedInstance(fragment)
                    var onTextChange = composer.rememberedValue()
                    if (textFragmentChanged || onTextChange === Composer.Empty) {
                        // The text-change handler is keyed on fragment alone, like the back
                        // handler.
                        onTextChange = Aa.t_2(27, fragment)
                        composer.updateRememberedValue(onTextChange)
                    }
                    val onTextChangeAction = onTextChange as (String) -> Unit
                    composer.endReplaceGroup()

                    // Argument order matters: loading flag, submit-enabled flag, back, submit,
                    // title, hint, current text, confirm text, then the text-change handler.
                    ef.d_2.d(
                        booleanValue,
                        booleanValue1,
                        onBackAction,
                        onSubmitAction,
                        title,
                        hint,
                        text,
                        confirmText,
                        onTextChangeAction,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
                    // Kind-0 content sharing this instance's fragment and view goes to
                    // theme.AppTheme, with false as its first argument.
                    theme.AppTheme(
                        false,
                        m0.b_2.c(-405571369, CreateCommentContent(fragment, view, 0), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
