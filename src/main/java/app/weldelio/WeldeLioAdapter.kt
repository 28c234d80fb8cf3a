/*
 * Drives a RecyclerView that shows at most one card: the course video player, plus either a
 * product list or a fundraising summary. The item count is 1 only after course is assigned while
 * items is non-null, and each such assignment refreshes the whole list. The lifecycle owner is
 * taken from the RecyclerView on attach and given to each view holder. Binding reads course and
 * items fresh, so the holder does not capture either.
 */
package app.weldelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.belvalia.belvalia.databinding.WeldeLioCardBinding
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import course2.CourseDetail
import course2.ProductStatus
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates

class WeldeLioAdapter(
    private val viewModel: WeldeLioViewModel,
    private val onMainSettingShow: WeldeLioSettingsCallback,
    private val onSubtitleSettingShow: WeldeLioSettingsCallback,
    private val onQualitySettingShow: WeldeLioSettingsCallback,
    private val onSpeedSettingShow: WeldeLioSettingsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var items: List<Any>? = null
    set(value) {
      field = value
    }

  var course: CourseDetail? = null
    set(value) {
      field = value
      // Only this setter recomputes the flag, so set items before course: with items still null
      // this gives false, and a later items assignment leaves the card hidden.
      showSection = field != null && items != null
    }

  /**
   * The observer calls notifyDataSetChanged on every assignment, even one that leaves the value
   * unchanged.
   */
  private var showSection: Boolean by Delegates.observable(false) { _, _, _ -> notifyDataSetChanged() }
  private var lifecycleOwner: LifecycleOwner? = null

  override fun getItemCount(): Int = if (showSection) 1 else 0

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // findViewTreeLifecycleOwner returns null when the view tree has no owner, and the !! in
    // onCreateViewHolder then throws.
    lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast holds because onCreateViewHolder only ever creates WeldeLioViewHolder.
    val vh = holder as WeldeLioViewHolder
    val item = course
    val itemList = items

    if (item != null && itemList != null) {
      // Membership in the fragment's sample course ids picks between two pairs of string resource
      // ids for the incubating and success status texts.
      val isSampleCourse = WeldeLioFragment.sampleCourseIds.contains(item.id)
      val fundraisingStatusText =
        if (isSampleCourse) 2132017261 else 2132017413
      val fundraisingStatusSuccessText =
        if (isSampleCourse) 2132017262 else 2132017415

      val cover = item.coverImageUrl
      val isPlaying = vh.viewModel.isPlaying
      val onCoverClicked = { vh.viewModel.playOrPause() }
      val binding = vh.binding
      vh.bindPlayer(binding.videoPlayerContainer, vh.lifecycleOwner, true)

      binding.videoPlayerContainer.run {
        controlView.setOnFullScreenModeChangedListener(null)

        customFullscreen.setOnClickListener { controlView.toggleFullScreenMode() }
        minimalFullscreen.setOnClickListener { controlView.toggleFullScreenMode() }

        // The adapter observes with the holder's owner, and each emission calls
        // toggleFullScreenMode with false.
        vh.viewModel.showFullScreen.observe(vh.lifecycleOwner, Observer {
          controlView.toggleFullScreenMode(false)
        })
      }
      binding.videoPlayerContainer.controlView.g()

      binding.ivVideoPreview.load(cover)

      // The cover is shown when not playing, but this bind does not hide it while playing.
      if (!isPlaying) {
        binding.coverGroup.isVisible = true
      }
      binding.ivVideoPreview.setOnClickListener {
        onCoverClicked()
      }

      // PUBLISHED shows the Compose product list built from course and items. INCUBATING and
      // SUCCESS show the fundraising group. Any other status leaves visibility as the layout or an
      // earlier bind set it.
      when (item.status) {
        ProductStatus.PUBLISHED -> {
          binding.run {
            fundraisingViewGroup.isVisible = false
            composeView.isVisible = true
            composeView.setContent { WeldeLioProducts(item, itemList) }
          }
        }
        ProductStatus.INCUBATING -> {
          binding.run {
            fundraisingViewGroup.isVisible = true
            composeView.isVisible = false

            fundraisingStatus.text = vh.itemView.resources.getString(fundraisingStatusText)
            publishTime.text = vh.itemView.resources.getString(
              2132017519,
              SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(item.estimatedCourseStartTime)
            )
            // Above the threshold only the threshold is shown. Otherwise the text shows count and
            // threshold, so 37 of 120 gives "37 / 120", and 120 of 120 also takes this branch.
            if (item.purchasedCount > item.threshold) {
              fundraisingGoal.text =
                vh.itemView.resources.getString(2132017523, item.threshold.toString())
            } else {
              fundraisingGoal.text = vh.itemView.resources.getString(
                2132017523,
                "${item.purchasedCount} / ${item.threshold}"
              )
            }
          }
        }
        ProductStatus.SUCCESS -> {
          binding.run {
            fundraisingViewGroup.isVisible = true
            composeView.isVisible = false

            fundraisingStatus.text = vh.itemView.resources.getString(fundraisingStatusSuccessText)

            publishTime.text =
              vh.itemView.resources.getString(2132017543)

            fundraisingGoal.text = vh.itemView.resources.getString(
              2132017523,
              item.threshold.toString()
            )
          }
        }
        else -> {
        }
      }

      // The percentage is truncated, not rounded: 37 of 120 gives 3700 / 120 = 30.83, shown as
      // "30%". A zero threshold skips the division and shows "-1%". Counts above the threshold
      // give values over 100.
      val progress =
        if (item.threshold != 0) {
          (item.purchasedCount.toDouble() * 100 / item.threshold.toDouble()).toInt()
        } else {
          -1
        }
      binding.fundraisingPercentage.text = progress.toString() + "%"

      // The bar uses the raw threshold as max and the raw purchase count as progress, not the
      // percentage.
      binding.fundraisingProgress.max = item.threshold
      binding.fundraisingProgress.progress = item.purchasedCount
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder =
    WeldeLioViewHolder(
      binding = WeldeLioCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      viewModel = viewModel,
      lifecycleOwner = lifecycleOwner!!,
      onMainSettingShow = onMainSettingShow,
      onSubtitleSettingShow = onSubtitleSettingShow,
      onQualitySettingShow = onQualitySettingShow,
      onSpeedSettingShow = onSpeedSettingShow
    )

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Once this is cleared, a view holder created before reattachment would throw at the !! in
    // onCreateViewHolder.
    lifecycleOwner = null
  }
}
