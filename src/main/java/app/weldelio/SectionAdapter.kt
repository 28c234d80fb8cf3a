/*
 * Drives a RecyclerView that shows at most one row. showSection switches the row on and off, and
 * the row's Compose content is drawn from sectionData when it is bound.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import course2.CourseDetail
import com.belvalia.belvalia.databinding.ComposeViewBinding

class SectionAdapter(
    private val onClickMoreInfo: CourseCallback
) : RecyclerView.Adapter<MoreInfoViewHolder>() {

    var sectionData: CourseDetail? = null
    /**
     * getItemCount reads this flag and returns 1 when it is true and 0 otherwise.
     */
    var showSection: Boolean by ShowSectionDelegate(this)

    override fun getItemCount(): Int = if (showSection) 1 else 0

    /**
     * The view is inflated with attachToParent false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MoreInfoViewHolder {
        val composeView = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).composeView
        return MoreInfoViewHolder(
            view = composeView,
            onClickMoreInfo = onClickMoreInfo
        )
    }

    /**
     * A null sectionData skips setContent, so the view keeps whatever content it already had.
     */
    override fun onBindViewHolder(holder: MoreInfoViewHolder, i: Int) {
        val data = sectionData
        data?.let {
            holder.view.setContent {
                MoreInfoSection(it, holder)
            }
        }
    }
}
