/*
 * Shows at most one Compose row that draws SummaryLayout from the Creator held in summary. The row
 * exists only while showSection is true, and each assignment to that flag calls
 * notifyDataSetChanged.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding
import course2.Creator
import kotlin.properties.Delegates

class SummaryAdapter : RecyclerView.Adapter<ComposeViewHolder2>() {
    var showSection by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    var summary: Creator? = null

   override fun getItemCount() = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: ComposeViewHolder2, position: Int) {
        // A null summary skips setContent, so the recycled ComposeView keeps whatever it showed
        // before.
        summary?.let { creator ->
            holder.composeView.setContent {
                SummaryLayout(summary = creator)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder2 {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ComposeViewHolder2(binding.composeView)
    }
}
