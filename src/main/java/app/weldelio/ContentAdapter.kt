/*
 * Shows at most one Compose row with the course content drawn from header, a CourseDetail. The row
 * exists only while showSection is true, and each assignment to that flag redraws the adapter.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding
import course2.CourseDetail
import kotlin.properties.Delegates

class ContentAdapter : RecyclerView.Adapter<ComposeViewHolder5>() {
    var showSection by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    var header: CourseDetail? = null
    override fun getItemCount() = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: ComposeViewHolder5, position: Int) {
        // A null header skips setContent, so the recycled view keeps any earlier content.
        header?.let { courseDetail ->
            holder.composeView.setContent {
                CourseContent(courseDetail = courseDetail)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder5 {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ComposeViewHolder5(binding.composeView)
    }
}
