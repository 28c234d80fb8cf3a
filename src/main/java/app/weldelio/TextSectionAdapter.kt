/*
 * Shows at most one Compose item with a title and subtitle, rendered by VideoTimeline6, while
 * showSection is true.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding

class TextSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing title or subtitle does not notify the adapter; it takes effect on the next bind.
     */
    var title: String? = null
    var subtitle: String? = null
    var showSection = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ComposeViewHolder6
        // Both strings are needed: if either is null, the bind returns and the view keeps whatever
        // it showed before.
        val currentTitle = title ?: return
        val currentSubtitle = subtitle ?: return
        val content = currentTitle to currentSubtitle
        viewHolder.composeView.setContent {
            VideoTimeline6(content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ComposeViewHolder6(composeView = binding.composeView )
    }
}
