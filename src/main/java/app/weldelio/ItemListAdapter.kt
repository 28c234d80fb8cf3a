/*
 * Shows at most one Compose row that draws PopularMenuLayoutContainer from a CourseDetail header,
 * a list of NavDestination items and the shared PlaylistViewModel. The row count follows
 * showSection, and each assignment to it calls notifyDataSetChanged, so header and items should be
 * set before it is switched on.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding
import course2.CourseDetail
import kotlin.properties.Delegates

class ItemListAdapter(
    private val viewModel: PlaylistViewModel
) : RecyclerView.Adapter<ViewModelComposeViewHolder>() {
    var showSection by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    var header: CourseDetail? = null
    var items: List<NavDestination>? = null
    override fun getItemCount() = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: ViewModelComposeViewHolder, position: Int) {
        // Both header and items must be non-null; if either is null, the holder's content is left
        // as it was.
        header?.let { courseDetail ->
            items?.let { navDestinations ->
                holder.composeView.setContent {
                    PopularMenuLayoutContainer(
                        courseDetail = courseDetail,
                        viewModel = viewModel,
                        relatedCourses = navDestinations
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModelComposeViewHolder {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewModelComposeViewHolder(binding.composeView, viewModel)
    }
}
