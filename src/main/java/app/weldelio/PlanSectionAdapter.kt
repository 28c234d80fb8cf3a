/*
 * Shows at most one Compose item, rendering a course detail with its list of items. The composable
 * receives a ReviewViewHolder that carries the user id source and the buy, subscribe, plan, retry
 * and help callbacks. The item exists only while showSection is true.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding

class PlanSectionAdapter(
    private val userIdLiveData: MediatorLiveData<String>,
    private val onBuyClick: ReviewedListener,
    private val onSubscribeClick: CourseCallback,
    private val onPlanClick: ReviewedListener,
    private val onRetryClick: CourseCallback,
    private val onHelpClick: ReviewedListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showSection = false
        set(value) {
            // The equality check avoids a full refresh when the same value is set again.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }


    /**
     * Setting contentData or items does not notify the adapter; new values appear only on the next
     * bind.
     */
    var contentData: CourseDetail? = null
    var items: List<Any>? = null


    override fun getItemCount(): Int = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReviewViewHolder
        // If either value is still null, the bind returns and leaves the previous compose content
        // in place.
        val course = contentData ?: return
        val itemsList = items ?: return
        val content = Pair(course, itemsList)
        viewHolder.composeView.setContent {
            SearchFieldContent(content, viewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReviewViewHolder(
            composeView = binding.composeView,
            onSubscribeClick = onSubscribeClick,
            userIdLiveData = userIdLiveData,
            onBuyClick = onBuyClick,
            onPlanClick = onPlanClick,
            onRetryClick = onRetryClick,
            onHelpClick = onHelpClick
        )
    }
}
