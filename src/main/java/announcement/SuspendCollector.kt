/*
 * Supplies two-argument suspend functions that combine flow values. invoke casts both inputs by
 * kind and returns a pair, a boolean, a quality list or a LoadState. Kinds 2 and 4 read a video
 * source flag from the captured view model, so they need the primary constructor, since the
 * kind-only constructor leaves captured null.
 */
package announcement

import app.db.entity.UserInfo
import androidx.lifecycle.G0_2
import classroom.ClassroomViewModel
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory
import com.belvalia.belvalia.util.video.settings.extractQualities
import com.belvalia.belvalia.ui.weldelio.WeldeLioViewModel
import course2.CourseVideo
import model.LectureDetail
import course2.ReviewDraft
import app.belvalia.LoadState
import state.LoadStatus

/** Suspend lambda shell for two-argument flow combinators. Dispatches on [kind]. */
class SuspendCollector(
    val captured: G0_2?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    constructor(kind: Int) : this(null, kind)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val s = first as String?
                val b = second as Boolean?
                return Pair(s, b)
            }
            1 -> {
                val a = first as LoadState
                val b = second as LoadState
                // True only while a load is ongoing and data is missing. Example: a LOADING with
                // data and b SUCCESS with data gives false.
                return if ((a.status != LoadStatus.LOADING && b.status != LoadStatus.LOADING) ||
                    (a.data != null && b.data != null)) false else true
            }
            2 -> {
                val lecture = first as LectureDetail?
                return lecture?.video
                    ?.getCurrVideos((captured as ClassroomViewModel).videoSourceFlag)
                    ?.extractQualities()
            }
            3 -> {
                val s = first as String?
                val state = second as LoadState
                // Yields the string and data only on SUCCESS with a non-empty string; anything
                // else gives null.
                return if (state.status == LoadStatus.SUCCESS && s!!.isNotEmpty()) Pair(s, state.data) else null
            }
            4 -> {
                val video = first as CourseVideo?
                val videoSourceFlag = (captured as WeldeLioViewModel).videoSourceFlag
                return video?.getCurrVideos(videoSourceFlag).extractQualities()
            }
            5 -> {
                val firstValue = first as f1.B_2
                val secondValue = second as f1.B_2
                return if (firstValue.a.X.length <= 0 || secondValue.a.X.length <= 0) false else true
            }
            6 -> {
                val draft = first as ReviewDraft?
                val s = second as String
                // Valid when the text has 1 to 500 characters and a draft exists; 501 characters
                // gives false.
                return s.length > 0 && s.length <= 500 && draft != null
            }
            else -> {
                val user = first as UserInfo?
                val list = second as List<*>
                // Without a user, history is filtered by the fixed visitor key instead of a user
                // id.
                val userId = user?.userId ?: "VISITOR_HISTORY_ID"
                val list2 = list.filter { (it as MyHistory).userId == userId }
                    .map { (it as MyHistory).keyword }
                return LoadState(LoadStatus.SUCCESS, list2, null)
            }
        }
    }
}
