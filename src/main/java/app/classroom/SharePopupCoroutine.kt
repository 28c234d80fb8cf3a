package app.classroom

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment as CourseUiHelpers
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

class SharePopupCoroutine(
    private val fragment: ClassroomFragment,
) : suspend (Int?) -> Unit {
    /**
     * Each branch handles one menu id (the item's title): share, course intro, contact us; unknown ids
     * do nothing.
     */
    override suspend fun invoke(menuId: Int?) {
        when (menuId) {
            2132018566 -> {
                // Without course detail nothing is shown. The link comes from the server, as on the
                // course page, and goes to the system's share sheet.
                val course = fragment.viewModel.courseState.value?.data ?: return
                fragment.shareViewModel.share(course.id.orEmpty()) { url ->
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_course_text, course.title.orEmpty(), url))
                    fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.share_course_button_title)))
                }
            }

            2132017713 -> {
                val bridge = CourseUiHelpers.findNavController(fragment)
                val args = fragment.args
                bridge.navigate(
                    ClassroomToWeldeLioAction(
                        args.courseId,
                        args.title,
                        args.previewUrl,
                        "",
                        true
                    )
                )
            }

            2132017318 -> {
                val message = fragment.getString(2132017323)
                fragment.intercom.openMessenger(message)
            }

            else -> return
        }
    }
}
