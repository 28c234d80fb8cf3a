/*
 * Supplies at most one section-picker row, present while showSection is true; any assignment to
 * that flag redraws the list.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding
import kotlin.properties.Delegates

class SectionAdapter2 (
    private val onClickSection: (position: Int) -> Unit
) : RecyclerView.Adapter<SectionViewHolder>() {
    var showSection by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (showSection) 1 else 0

    /**
     * Nothing is bound here, because SectionViewHolder sets its Compose content once, when it is
     * created.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // onClickSection goes to the holder, which passes it on to WeldeLioContent as
        // selectSection.
        return SectionViewHolder(binding, onClickSection)
    }
}
