/*
 * Binds paged courses to rows and reports row clicks and bookmark toggles through the two
 * constructor callbacks. When a row is bound, any value stored in bookmarkStates takes the place
 * of the server's bookmarked flag.
 */
package collections.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CourseResponse

/**
 * The bookmarked courses: title and a bookmark toggle per row. bookmarkStates keeps a toggled
 * course's state across rebinds until the list is refreshed.
 */
class CourseListPagingAdapter(
    private val onCourseClick: (CourseResponse) -> Unit,
    private val onBookmarkToggle: (CourseResponse, position: Int, bookmarked: Boolean) -> Unit,
) : PagingDataAdapter<CourseResponse, CourseListPagingAdapter.Holder>(DIFF) {

    val bookmarkStates = HashMap<String, Boolean>()

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_bookmarked_course, parent, false)
    ) {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val bookmark: CheckBox = itemView.findViewById<CheckBox>(R.id.bookmark)!!
    }

    /**
     * peek reads a loaded item without the page-load trigger that getItem has.
     */
    fun itemAt(position: Int): CourseResponse? = peek(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val course = getItem(position) ?: return
        // A stored state wins over the course's own flag; for example, a course sent as bookmarked
        // but stored as false shows unchecked.
        val bookmarked = bookmarkStates[course.id] ?: course.bookmarked
        holder.title.text = course.title
        holder.itemView.setOnClickListener { onCourseClick(course) }
        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // does not call onBookmarkToggle.
        holder.bookmark.setOnCheckedChangeListener(null)
        holder.bookmark.isChecked = bookmarked
        // The callback gets the state as it was bound, not the box's new value, and the adapter
        // position at click time, which can differ from the bound position.
        holder.bookmark.setOnCheckedChangeListener { _, _ -> onBookmarkToggle(course, holder.bindingAdapterPosition, bookmarked) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<CourseResponse>() {
            override fun areItemsTheSame(oldItem: CourseResponse, newItem: CourseResponse) = oldItem.id == newItem.id
            // Contents are compared with equals, so a changed course with the same id redraws its
            // row instead of being replaced.
            override fun areContentsTheSame(oldItem: CourseResponse, newItem: CourseResponse) = oldItem == newItem
        }
    }
}
