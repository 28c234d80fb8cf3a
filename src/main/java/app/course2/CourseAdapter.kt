/*
 * Shows a paged list of Course cards in a RecyclerView, reading items through the differ built at
 * construction and binding each to a CourseViewHolder. Item lookups and the item count both prefer
 * the differ's snapshot when one is set and otherwise use its presenter. Holders can be created
 * only while attached, since attaching supplies the inflater and lifecycle owner and detaching
 * clears them. One bookmarkedMap is shared by the adapter and every holder, and each bookmark
 * button gets a kind-0 ClickDispatcher.
 */
package app.course2

import Ad.q_2

import De.N_2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

import Ie.n_2

import J3.W0_2
import J3.c1_2
import J3.d1_2
import J3.l_2
import J3.x_2
import J3.y1_2

import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy

import com.belvalia.belvalia.R

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

import listener.CourseCardClickListener

import model.Course
import model.CourseStatusType

import pricing.toDecimalFormat
import pricing.toPriceDecimal

import schedule.remainingUntilOpen

import app.auth.TokenStore
class CourseAdapter(
    val clickListener: CourseCardClickListener,
    val sessionManager: TokenStore
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Becomes true only through the overriding setter; init calls the super setter directly, so
     * the PREVENT policy set there leaves it false.
     */
    var restorationPolicySet = false
    var inflater: LayoutInflater? = null
    var lifecycleOwner: LifecycleOwner? = null
    val differ = l_2(AdapterListUpdateCallback(this), n_2.a, N_2.a)
    /**
     * Keyed by course id. Entries are added only when missing, so a value written after a course's
     * first bind survives later rebinds of that course.
     */
    val bookmarkedMap = LinkedHashMap<String, Boolean>()
    val pageFlow: Flow<*>

    init {
        // With PREVENT, RecyclerView holds back restoring saved layout state until the policy is
        // changed.
        super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT)

        registerAdapterDataObserver(c1_2(0, this))

        // Goes through the same path as outside callers, so this first call also installs the
        // differ's internal listener.
        addLoadStateListener(d1_2(this))

        pageFlow = differ.i as Flow<*>
    }

    /**
     * Appends listener to the differ's load-state listener list. On the first call it also
     * installs the differ's internal listener in the presenter's list and, if the presenter's
     * state flow already holds a load state, feeds it that value at once so it starts from the
     * current state. Duplicates are not filtered.
     */
    fun addLoadStateListener(listener: (x_2) -> Unit) {
        val differ = this.differ
        val parentListener = differ.f as AtomicReference<Any?>
        // The differ's own load state listener is registered only once, before any child listener
        if (parentListener.get() == null) {
            val internalListener = differ.k_2 as q_2
            parentListener.set(internalListener)
            val presenter = differ.g as J3.h_2
            val loadStates = presenter.e
            (loadStates.X as CopyOnWriteArrayList<Any?>).add(internalListener)
            val value = (loadStates.Y as MutableStateFlow<*>).value as x_2?
            if (value != null) {
                internalListener.invoke(value)
            }
        }
        (differ.j as CopyOnWriteArrayList<Any?>).add(listener)
    }

    /**
     * Reads from the snapshot if one is held, else from the presenter, with the differ's flag true
     * and its index field set to position during the read. The finally block resets the flag even
     * when the read throws.
     */
    fun getItem(position: Int): Any? {
        val differ = this.differ
        val inGetItem = differ.d as MutableStateFlow<Boolean>
        try {
            // Retries until compareAndSet accepts the change to true.
            do {
                val current = inGetItem.value
            } while (!inGetItem.compareAndSet(current, true))
            differ.a = position
            val snapshot = (differ.e as AtomicReference<*>).get() as y1_2?
            return if (snapshot != null) J3.K_2.b(snapshot, position) else (differ.g as J3.h_2).b(position)
        } finally {
            do {
                val current = inGetItem.value
            } while (!inGetItem.compareAndSet(current, false))
        }
    }

    /**
     * Uses the same snapshot-or-presenter choice as getItem, so the count and the items come from
     * one source.
     */
    override fun getItemCount(): Int {
        val differ = this.differ
        val snapshot = (differ.e as AtomicReference<*>).get() as y1_2?
        return if (snapshot != null) (snapshot as W0_2).c() else (differ.g as J3.h_2).d.c()
    }

    /**
     * Needs the adapter attached: inflater is null before onAttachedToRecyclerView and after
     * detach, and the !! then throws. lifecycleOwner may be null when the view tree has no owner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CourseViewHolder(
        inflater = inflater!!,
        parent = parent,
        lifecycleOwner = lifecycleOwner,
        courseCardClickListener = clickListener,
        sessionManager = sessionManager,
        bookmarkedMap = bookmarkedMap
    )

    /**
     * Seeds the bookmark entry, picks the status tag and section flags from course.status, then
     * fills prices, rating, counts and the bookmark icon. Section texts are set only when the
     * status branch above set their flag to true, so the two blocks must run in this order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val c = holder as CourseViewHolder

        (getItem(position)!! as Course).let { course ->
            c.videoTimeVisible.value = course

            val courseId = course.id

            if (!c.bookmarkedMap.containsKey(courseId)) {
                c.bookmarkedMap[courseId] = course.bookmarked
            }

            when (course.status) {
                CourseStatusType.PREORDER -> {
                    c.binding.statusTag.run {
                        text = c.itemView.resources.getString(R.string.status_label_preorder)
                        background.setTint(H1.b_2.a(c.itemView.context, R.color.red))
                    }
                    c.binding.countdownText.run {
                        val pre = context.getString(R.string.card_label_open_date)
                        // inWholeDays truncates: 2 days 20 hours left shows 2.
                        val days = course.remainingUntilOpen().inWholeDays
                        text = String.format(
                            "%s %d %s",
                            pre,
                            days,
                            context.getString(R.string.card_label_days_left)
                        )
                    }
                    c.statusVisible.value = false
                    c.countdownVisible.value = false
                    c.purchasedCountVisible.value = false
                    c.fundraisingVisible.value = true
                }
                CourseStatusType.FUNDRAISING -> {
                    c.binding.statusTag.run {
                        text = c.itemView.resources.getString(R.string.status_label_thousand_preorder)
                        background.setTint(H1.b_2.a(c.itemView.context, R.color.red))
                    }
                    c.binding.countdownText.run {
                        text = c.itemView.resources.getString(R.string.card_label_thousand_open_date)
                    }
                    c.statusVisible.value = false
                    c.countdownVisible.value = false
                    c.purchasedCountVisible.value = false
                    c.fundraisingVisible.value = true
                }
                CourseStatusType.ON_SALE -> {
                    c.binding.statusTag.run {
                        text = c.itemView.resources.getString(R.string.status_label_sell)
                        background.setTint(H1.b_2.a(c.itemView.context, R.color.urlBlue))
                    }
                    // The status section shows only for courses with at least one rating.
                    c.statusVisible.value = course.numRating != 0
                    c.countdownVisible.value = true
                    c.purchasedCountVisible.value = true
                    c.fundraisingVisible.value = false
                }
                else -> c.binding.statusTag.visibility = View.GONE
            }

            c.run {
                val context = itemView.context
                val price = course.price.toPriceDecimal()
                // When the suggested price differs from the parsed price, the original price is
                // shown struck through next to it.
                val getDiscount = (course.suggestPrice != price)
                val discountColor = if (getDiscount) 2131099804 else R.color.red_300

                val pointParams = binding.icMoneyPoint.layoutParams
                // 14sp is turned into pixels with the current display metrics and rounded; at a
                // scaledDensity of 3.0 that is 42px.
                pointParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, context.resources.displayMetrics).roundToInt()
                pointParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, context.resources.displayMetrics).roundToInt()

                binding.suggestPrice.run {
                    setTextColor(H1.b_2.a(context, discountColor))
                    text = context.getString(R.string.card_label_course_price, course.suggestPrice.toDecimalFormat())
                }
                binding.originalPrice.run {
                    visibility = if (getDiscount) View.VISIBLE else View.GONE
                    // OR-ing the flag keeps repeated binds of a recycled view from changing
                    // anything.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = price.toDecimalFormat()
                }
                if (course.numRating != 0) {
                    binding.rating.text = "${course.averageRating}(${course.numRating})"
                }
                if (c.countdownVisible.value == true) {
                    binding.videoTime.run {
                        text = itemView.resources.getString(
                            R.string.card_label_course_info_progress,
                            course.totalVideoLengthInSeconds.seconds.inWholeMinutes
                        )
                    }
                }
                if (c.purchasedCountVisible.value == true) {
                    binding.purchasedCount.text = course.purchasedCount.toString()
                }
                if (c.fundraisingVisible.value == true) {
                    // The bar is pinned at 100 and the text shows purchases as an integer
                    // percentage of threshold: 1500 of 1000 gives 150. A threshold of 0 gives -1
                    // in place of dividing by zero.
                    if (course.isReachThreshold) {
                        binding.fundraisingText.text = context.getString(
                            R.string.card_label_thousand_fundraising,
                            if (course.threshold != 0) (course.purchasedCount * 100 / course.threshold) else -1
                        )
                        binding.fundraisingProgress.progress = 100
                    } else {
                        binding.fundraisingText.text = "${course.purchasedCount} / ${course.threshold} ${itemView.resources.getString(R.string.card_label_thousand_fundraising_goal)}"
                        // The bar's max is the threshold, so progress is the raw count: 250 of
                        // 1000 fills a quarter.
                        binding.fundraisingProgress.max = course.threshold
                        binding.fundraisingProgress.progress = course.purchasedCount
                    }
                }

                // The entry exists here because this bind seeded it above if it was missing.
                c.bookmarkedMap[courseId]!!.let { isBookmark ->
                    binding.bookmark.run {
                        setImageDrawable(
                            if (isBookmark) H1.a_2.b(
                                context,
                                R.drawable.ic_bookmark_primary
                            )
                            else H1.a_2.b(context, R.drawable.ic_bookmark_outline)
                        )
                        setColorFilter(
                            if (isBookmark) H1.b_2.a(context, 2131100548)
                            else H1.b_2.a(context, R.color.icon_gray)
                        )
                    }
                }

                // A new dispatcher on every bind makes the click carry the course this holder
                // shows now.
                binding.bookmark.setOnClickListener(ClickDispatcher(c, course, courseId, 0))
            }
        }
    }

    override fun setStateRestorationPolicy(strategy: StateRestorationPolicy) {
        restorationPolicySet = true
        super.setStateRestorationPolicy(strategy)
    }

    /**
     * Throws for either argument, so stable ids can never be enabled.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        throw UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Looked up from the view tree on attach and handed to each holder created while attached.
        lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
        inflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing both drops references to the detached RecyclerView's tree and context; holders
        // cannot be created again until the next attach.
        lifecycleOwner = null
        inflater = null
    }
}
