/*
 * Converts one input value into the form that callback expects. The kind picks the cast and the
 * conversion, and callback receives the result once per call. Most kinds only cast the value and
 * pass it through unchanged, while kinds 0, 2, 5, 6 and 12 build a new value. If the argument has
 * the wrong type for its kind, the cast throws a ClassCastException before callback runs.
 */
package app.ui.compose

import actions.createCourseIntroAction
import app.classroom.Section
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import app.compose.ZenteNiaProps
import course2.ReviewDraft

/**
 * Convierte el valor recibido según [kind] y lo pasa a [callback].
 */
class InputTransformer(val callback: Function1<Any?, Unit>, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val s = p1 as String
                // An empty string maps to the shared SentToRequest.BLANK_VALUE. Any other text,
                // including whitespace such as " ", builds a new SentToRequest with fifth set to
                // that text.
                callback.invoke(if (s.isEmpty()) SentToRequest.BLANK_VALUE else SentToRequest(fifth = s))
            }
            1 -> {
                val v = p1 as String
                callback.invoke(v)
            }
            2 -> {
                val section = p1 as Section
                // Only the section's item is forwarded, not the Section itself.
                callback.invoke(section.item)
            }
            3 -> {
                val v = p1 as f1.B_2
                callback.invoke(v)
            }
            4 -> {
                val v = p1 as f1.B_2
                callback.invoke(v)
            }
            5 -> {
                val d = p1 as ZenteNiaProps
                // coverImage is converted to its string form before createCourseIntroAction
                // receives it.
                callback.invoke(createCourseIntroAction(d.courseId, d.title, d.coverImage.toString()))
            }
            6 -> {
                val v = p1 as w0.s_2
                // The value is cast to w0.t_2, and the result of its b() is forwarded instead of
                // the value itself.
                callback.invoke((v as w0.t_2).b())
            }
            7 -> {
                val v = p1 as f1.B_2
                callback.invoke(v)
            }
            8 -> {
                val v = p1 as String
                callback.invoke(v)
            }
            9 -> {
                val v = p1 as ReviewDraft
                callback.invoke(v)
            }
            10 -> {
                val v = p1 as String
                callback.invoke(v)
            }
            11 -> {
                val v = p1 as Float
                callback.invoke(v)
            }
            12 -> {
                val v = p1 as w0.s_2
                callback.invoke((v as w0.t_2).b())
            }
            13 -> {
                val v = p1 as String
                callback.invoke(v)
            }
            else -> {
                val v = p1 as String
                callback.invoke(v)
            }
        }
    }
}
