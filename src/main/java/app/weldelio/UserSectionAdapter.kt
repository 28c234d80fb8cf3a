/*
 * Shows at most one Compose item that renders a course detail with its list of items through
 * CourseListContent. The composable receives a CommentViewHolder that carries the user id source
 * and the buy, subscribe, plan, retry and help callbacks. Whether the item exists depends only on
 * showSection.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding

class UserSectionAdapter(
    private val userIdLiveData: MediatorLiveData<String>,
    private val onBuyClick: ConnectionErrorState,
    private val onSubscribeClick: CourseCallback,
    private val onPlanClick: ReviewedListener,
    private val onRetryClick: CourseCallback,
    private val onHelpClick: WeldeLioSettingsCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showSection = false
        set(value) {
            // Only a real change triggers notifyDataSetChanged, which adds or removes the single
            // item.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * These have no setter hooks, so updates show only when the item is rebound.
     */
    var contentData: CourseDetail? = null
    var items: List<Any>? = null

    override fun getItemCount(): Int = if (showSection) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CommentViewHolder
        // A missing course or item list skips the bind, leaving the previous composition on
        // screen.
        val course = contentData ?: return
        val itemsList = items ?: return
        val content = Pair(course, itemsList)
        viewHolder.composeView.setContent {
            CourseListContent(content, viewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComposeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommentViewHolder(
            composeView = binding.composeView,
            userIdLiveData = userIdLiveData,
            onBuyClick = onBuyClick,
            onSubscribeClick = onSubscribeClick,
            onPlanClick = onPlanClick,
            onRetryClick = onRetryClick,
            onHelpClick = onHelpClick
        )
    }
}
