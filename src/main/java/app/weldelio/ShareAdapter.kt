/*
 * Shows at most one Compose action row, passing onShareClickEvent to ActionContent as
 * sectionClick. Whether the row appears follows showSection, and each assignment to that flag
 * redraws the list.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding
import kotlin.properties.Delegates

@Suppress("SpellCheckingInspection")
class ShareAdapter(private val onShareClickEvent: () -> Unit) : RecyclerView.Adapter<ComposeViewHolder4>() {
    var showSection by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }
    override fun getItemCount() = if (showSection) 1 else 0


    override fun onBindViewHolder(holder: ComposeViewHolder4, position: Int) {

        // The row depends on no model, so its content is set on every bind without a null check.
        holder.binding.composeView.setContent {
            ActionContent(sectionClick = onShareClickEvent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder4 {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ComposeViewHolder4(binding)
    }

}
