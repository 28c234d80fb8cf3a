/*
 * Builds the course intro page out of section adapters. Each holds one item that appears once the
 * view model's course has loaded, and its views are rebuilt in code on every bind. All sections
 * read state through the fragment's view model and act through the fragment: opening screens,
 * logging, reporting and showing the player settings dialog. The header wires the preview player
 * to the view model's controller. Every setting change goes back through the view model, and then
 * the fragment is asked to refresh so the summary line is redrawn.
 */
package com.belvalia.belvalia.ui.weldelio

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.video.setPlaybackSpeed
import app.video.setSubtitleTrack
import app.weldelio.ContentBlockAction
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CourseResponse

/**
 * One section of the course intro page: a single item, shown once the course has loaded, whose
 * lines and buttons [bind] fills from the page's view model.
 */
abstract class CourseIntroSectionAdapter(val fragment: WeldeLioFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A getter, so each read goes to the fragment's current vm rather than one captured when the
     * adapter was built.
     */
    private val vm get() = fragment.vm

    /**
     * The count moves from 0 to 1 only when the adapter is told its data changed; nothing here
     * observes course.
     */
    override fun getItemCount(): Int = if (vm.course.value != null) 1 else 0

    /**
     * Every section uses the same holder: an empty vertical LinearLayout that fills the width and
     * wraps its height, filled later by bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = holder.itemView as LinearLayout
        // A rebound or recycled holder still carries the previous bind's children; without this,
        // lines and buttons would pile up on each refresh.
        layout.removeAllViews()
        // Course is read again rather than taken from getItemCount; if it is null now, the item
        // stays blank.
        vm.course.value?.let { bind(layout, vm, it) }
    }

    abstract fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse)

    fun LinearLayout.line(text: CharSequence?) {
        // Null or empty text adds no view, so a missing field leaves no blank row. For example, an
        // empty tag list joins to an empty string and is skipped.
        if (text.isNullOrEmpty()) return
        addView(TextView(context).apply { this.text = text })
    }

    fun LinearLayout.button(text: String, onClick: (View) -> Unit) {
        addView(Button(context).apply { this.text = text; setOnClickListener(onClick) })
    }
}

/** Title, rating and the preview video with its quality, subtitle and speed settings. */
class CourseHeaderAdapter(fragment: WeldeLioFragment) : CourseIntroSectionAdapter(fragment) {
    override fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse) = with(layout) {
        val res = context.resources
        line(course.title)
        line(course.tags.joinToString(" "))
        line(res.getString(R.string.weldelio_rating, course.averageRating, course.numRating))
        // A course with a preview video shows it with its settings (chosen in the player settings
        // dialog) and fullscreen; a course without one shows neither.
        val qualities = vm.qualities.value.orEmpty()
        if (qualities.isNotEmpty()) {
            addView(BelvaliaPlayerView(context).also {
                // Height is 9/16 of the screen width in pixels, not of the parent's width. A
                // screen 1080 pixels wide gives 1080 * 9 / 16 = 607 after integer division.
                it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, res.displayMetrics.widthPixels * 9 / 16)
                it.setBackgroundColor(Color.BLACK)
                // A new player view is made on every bind, since the old one was removed above,
                // and it is handed to the view model's controller each time.
                vm.playerController.attachView(it)
                it.fullscreenButton.setOnClickListener { fragment.showFullscreenVideo() }
                // The player's settings: an item chosen there opens its choices, as its button below does.
                it.settingsButton.setOnClickListener { fragment.showPlayerSettings(PlayerSettingProps.toMain(listOf(
                    PlayerSettingsItem.Subtitle(vm.selectedTextTrack.value), PlayerSettingsItem.Quality(vm.selectedQuality.value),
                    PlayerSettingsItem.PlaybackSpeed(vm.playbackSpeed.value)), @JvmSerializableLambda { item -> showChoices(vm, item) })) }
                it.noteIcon.visibility = View.GONE // the course page keeps no notes
            })
            // The current quality name, subtitle track name and speed as a float go into the
            // resource's placeholders; any of them not chosen yet is passed as null.
            line(res.getString(R.string.weldelio_preview_settings, vm.selectedQuality.value?.name, vm.selectedTextTrack.value?.trackName,
                vm.playbackSpeed.value?.toFloatSpeed()))
            // Each of these buttons opens one setting's list directly. The null inside the item is
            // never read, because showChoices looks only at the item's type and takes the current
            // values from the view model.
            button(res.getString(R.string.video_settings_title_quality)) { showChoices(vm, PlayerSettingsItem.Quality(null)) }
            button(res.getString(R.string.video_settings_title_subtitle)) { showChoices(vm, PlayerSettingsItem.Subtitle(null)) }
            button(res.getString(R.string.video_settings_title_playback_speed)) { showChoices(vm, PlayerSettingsItem.PlaybackSpeed(null)) }
        }
    }

    /** A preview setting's choices, in the player settings dialog; a choice is applied and shown. */
    fun showChoices(vm: WeldeLioViewModel, item: PlayerSettingsItem) = fragment.showPlayerSettings(when (item) {
        is PlayerSettingsItem.Quality -> PlayerSettingProps.toQuality(vm.selectedQuality.value, vm.qualities.value.orEmpty(),
            @JvmSerializableLambda { vm.selectVideoQuality(it); fragment.refresh() })
        is PlayerSettingsItem.Subtitle -> PlayerSettingProps.toSubtitle(vm.selectedTextTrack.value, vm.subtitles.value.orEmpty(),
            @JvmSerializableLambda { vm.setSubtitleTrack(it); fragment.refresh() })
        is PlayerSettingsItem.PlaybackSpeed -> PlayerSettingProps.toPlaybackSpeed(vm.playbackSpeed.value, vm.speeds.value.orEmpty(),
            @JvmSerializableLambda { vm.setPlaybackSpeed(it); fragment.refresh() })
    })
}

/** The purchase plans on sale, with their prices. */
class CourseSummaryAdapter(fragment: WeldeLioFragment) : CourseIntroSectionAdapter(fragment) {
    override fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse) = with(layout) {
        // One line per plan; with no plans the item is still there but has no children.
        for (plan in vm.purchasePlans) {
            // The plan is named by its _type, falling back to its id, and its currency falls back
            // to the course's.
            line(context.getString(R.string.weldelio_plan, plan._type ?: plan.id, plan.price.toPlainString(), plan.currencyCode ?: course.currencyCode))
        }
    }
}

/** The description and what the course teaches. */
class CourseDescriptionAdapter(fragment: WeldeLioFragment) : CourseIntroSectionAdapter(fragment) {
    override fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse) = with(layout) {
        line(course.metaDescription)
        line(course.willLearn)
        // Expanding is logged; the description opens in full on the content block screen (an empty one opens nothing).
        button(context.getString(R.string.content_block_read_more)) {
            // Logged on every tap, even when the description is empty and nothing opens.
            fragment.analyticsManager.logCourseEvent(course, vm.isPurchased.value, "expandCourseDetail", null, null)
            if (course.metaDescription.isNotEmpty()) fragment.open(ContentBlockAction(course.metaDescription, context.getString(R.string.content_block_title)))
        }
    }
}

/** The outline: the course's chapters. */
class CourseOutlineAdapter(fragment: WeldeLioFragment) : CourseIntroSectionAdapter(fragment) {
    override fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse) = with(layout) {
        // Numbering starts at 1, so chapters a and b read "1. a" and "2. b"; null modules add
        // nothing.
        course.modules.orEmpty().forEachIndexed { i, chapter -> line("${i + 1}. $chapter") }
    }
}

/** The teacher. */
class CourseTeacherAdapter(fragment: WeldeLioFragment) : CourseIntroSectionAdapter(fragment) {
    override fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse) = with(layout) {
        line(context.getString(R.string.weldelio_teacher, course.owner?.name))
        // Skipped when there is no owner or when its description is null or empty.
        line(course.owner?.metaDescription)
    }
}

/** The rating distribution and the latest reviews, with the ways to reviews, announcements and questions. */
class CourseReviewAdapter(fragment: WeldeLioFragment) : CourseIntroSectionAdapter(fragment) {
    override fun bind(layout: LinearLayout, vm: WeldeLioViewModel, course: CourseResponse) = with(layout) {
        val ratings = vm.ratings.value
        if (ratings != null) {
            // Five rows from 5 stars down to 1, each showing the star and its count, such as 5★
            // 12; without ratings none are shown.
            for (star in 5 downTo 1) line("$star★ ${ratings.getStarCount(star)}")
        }
        for (review in vm.reviews.value.orEmpty()) {
            line("${review.reviewerName}: ${review.rating}★ ${review.title}")
            // Each review gets its own report button carrying that review's id.
            button(context.getString(R.string.review_report)) { fragment.reportReview(review.id) }
        }
        // A student writes a review (or updates the one written before) on the writing page.
        if (vm.isPurchased.value == true) button(context.getString(R.string.review_write)) { fragment.writeReview() }
        button(context.getString(R.string.weldelio_reviews)) { fragment.openReviews(false) }
        button(context.getString(R.string.weldelio_announcements)) { fragment.openAnnouncements() }
        button(context.getString(R.string.weldelio_questions)) { fragment.openQuestions() }
    }
}
