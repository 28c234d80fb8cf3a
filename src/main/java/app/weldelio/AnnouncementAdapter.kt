/*
 * Shows one Compose announcement row in a RecyclerView while showSection is true. Each assignment
 * to that flag redraws the list. On bind, the row renders AnnouncementLayoutContainer from the
 * announcement set beforehand and passes the show-all callback through.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.databinding.ComposeViewBinding
import kotlin.properties.Delegates

class AnnouncementAdapter(
    private val onShowAllClickListener: () -> Unit
) : RecyclerView.Adapter<ComposeViewHolder3>() {
    /**
     * Any assignment calls notifyDataSetChanged, even one that keeps the same value, so set
     * announcement before switching this on.
     */
    var showSection by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    var announcement: AnnouncementProps? = null
    override fun getItemCount() = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: ComposeViewHolder3, position: Int) {
        // If announcement is null, setContent is skipped and the recycled ComposeView keeps its
        // earlier content.
        announcement?.let {
            holder.binding.composeView.setContent {
                AnnouncementLayoutContainer(announcement = it, onShowAllClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder3 {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ComposeViewHolder3(binding)
    }

}
