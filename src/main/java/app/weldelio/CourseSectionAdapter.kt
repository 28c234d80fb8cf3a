/*
 * A RecyclerView adapter that shows the course section as at most one Compose row. Callers set
 * sectionState and items and then assign showSection, and that assignment triggers a full refresh.
 * The row renders CourseSectionList only when both values are non-null.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.belvalia.databinding.ComposeViewBinding
import course2.CourseDetail
import kotlin.properties.Delegates

class CourseSectionAdapter : RecyclerView.Adapter<ComposeViewHolder>() {
  /**
   * Assigning this alone doesn't refresh the list; the list updates only once showSection is
   * assigned or the adapter is notified some other way.
   */
  public var sectionState: CourseDetail? = null

  public var showSection: Boolean by Delegates.observable(false) { prop, old, new ->
    notifyDataSetChanged()
  }

  public var items: List<*>? = null

  /**
   * One row when showSection is true and none otherwise, so the position passed to
   * onBindViewHolder is always 0 and is never read.
   */
  public override fun getItemCount(): Int = if (this@CourseSectionAdapter.showSection)
      1 else 0

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {
    val binding = ComposeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val composeView = binding.composeView
    return ComposeViewHolder(composeView)
  }

  /**
   * If sectionState or items is null, setContent isn't called and the holder keeps whatever
   * content it showed before.
   */
  public override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
    val sectionState = this@CourseSectionAdapter.sectionState
    if (sectionState != null) {
      val items = this@CourseSectionAdapter.items
      if (items != null) {
        holder.composeView.setContent {
          CourseSectionList(sectionState, items)
        }
      }
    }
  }
}
