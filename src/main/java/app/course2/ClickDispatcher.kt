/*
 * Routes one View click to one of three handlers chosen by the kind code fixed at construction.
 * The three untyped fields are cast only inside the matching branch, so each creator must pass the
 * types that branch expects, or the click throws ClassCastException.
 */
package app.course2

import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import com.google.android.material.timepicker.j_2

import io.intercom.android.sdk.blocks.VideoFile
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt

import model.Course

class ClickDispatcher(
    val target: Any,
    val payload: Any,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 is the bookmark click: target is the CourseViewHolder, payload its Course,
            // extra the course id. Without a token the listener gets onDismiss and no bookmark
            // state is read.
            0 -> {
                val c = this.target as CourseViewHolder
                if (c.sessionManager.hasToken()) {
                    // This is RecyclerView.NO_POSITION (-1) if the holder is no longer laid out in
                    // the adapter.
                    val bookmarkClickPosition = c.absoluteAdapterPosition
                    val isBookmarked = c.bookmarkedMap[this.extra as String]!!
                    val course = this.payload as Course
                    c.courseCardClickListener.onItemChanged(course, bookmarkClickPosition, isBookmarked)
                } else {
                    c.courseCardClickListener.onDismiss()
                }
            }

            1 -> {
                val target: ImageView = this.target as ImageView
                val payload: WebView = this.payload as WebView
                val extra: String = this.extra as String
                VideoFile.a(target, payload, extra, view)
            }

            else -> {
                val target: j_2 = this.target as j_2
                val payload: Answer = this.payload as Answer
                @Suppress("UNCHECKED_CAST")
                val extra: (Answer) -> Unit = this.extra as (Answer) -> Unit
                DatePickerQuestionKt.b(target, payload, extra, view)
            }
        }
    }

}
