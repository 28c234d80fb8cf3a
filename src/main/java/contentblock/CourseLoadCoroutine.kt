package contentblock

import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment
import kotlinx.coroutines.CoroutineScope
import app.di.ActionToWeldeLio

/**
 * Only courseId varies; the other four ActionToWeldeLio arguments are always the same
 * constants.
 */
fun CoroutineScope.loadCourse(fragment: ContentBlockFragment, courseId: String) = fragment.findNavController().navigate(
        ActionToWeldeLio(
            courseId,
            "",
            "",
            "",
            false
        )
    )
