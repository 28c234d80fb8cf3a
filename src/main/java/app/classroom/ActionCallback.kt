/*
 * Dispatches a two-argument callback by kind, casting the untyped arguments and target for that
 * kind, so a wrong type throws ClassCastException. Kind 0 stores an expanded flag per id in a
 * state map. Kinds 1, 3 and any unlisted value act on the loading member of the target fragment's
 * view model. Kinds 2 and 4 forward comment ids.
 */
package app.classroom

import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import com.belvalia.belvalia.ui.questionbeforebuy.QuestionBeforeBuyFragment
import com.belvalia.belvalia.ui.review.ReviewFragment
import app.weldelio.WeldeLioSettingsCallback

class ActionCallback(val kind: Int, val target: Any) : Function2<Any?, Any?, Unit> {

    override fun invoke(o1: Any?, o2: Any?) {
        when (kind) {
            0 -> {
                val id = o1 as String
                val expanded = o2 as Boolean
                (target as MutableState<Map<String, Boolean>>).run {
                    // Assigning a new map, rather than editing the old one, is what changes the
                    // state's value; e.g. {a=false} with ("a", true) becomes {a=true}.
                    value = value.toMutableMap().apply { put(id, expanded) }
                }
            }

            1 -> {
                // These casts only check the argument types; the values are unused.
                o1 as String
                o2 as Bundle
                (target as ZenteNiaFragment).run { viewModel.loading.l(true) }
            }
            2 -> (target as WeldeLioSettingsCallback).invoke((o1 as CommentResponse).id, (o2 as CommentResponse?)?.id)
            3 -> {
                o1 as String
                o2 as Bundle
                (target as QuestionBeforeBuyFragment).viewModel.value.run { loading.value = true }
            }
            4 -> (target as (String?, String?) -> Unit).invoke((o1 as CommentResponse).id, (o2 as CommentResponse?)?.id)
            else -> {
                o1 as String
                o2 as Bundle
                (target as ReviewFragment).run { viewModel.loading.value = true }
            }
        }
    }
}
