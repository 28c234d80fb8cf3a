/*
 * Binds one course card to a CourseViewHolder, reading six LiveData values from the holder and
 * applying them to the card's rows, image and title. setViewHolder stores the holder, and
 * executeBindings later reads from it. All methods share one bitmask, dirtyFlags. Each LiveData
 * change callback sets its own low bit, setViewHolder sets 0x40 and invalidateAll sets 0x80.
 * executeBindings copies and clears the mask under a lock, then recomputes only the view groups
 * whose mask overlaps the copied bits. Clicks on the root card go through mCallback3 to
 * _internalCallbackOnClick, which hands the current course to the holder's listener.
 */
package com.belvalia.belvalia.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.A0_2
import androidx.lifecycle.LiveData
import bindings.BindingAdapters
import callback.ClickCallbackListener
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.belvalia.belvalia.BR
import app.course2.CourseViewHolder
import imageloader.ImageLoaderProvider
import coil.RealImageLoader
import imagerequest.ImageRequestBuilder
import listener.ClassroomClickListener

/**
 * The 6 passed to the superclass matches the six observed LiveData slots, 0 to 5, used by
 * updateLiveDataRegistration and onFieldChange.
 */
class ListBasicCourseBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListBasicCourseBinding(
    bindingComponent,
    root,
    6,
    bindings[28] as AppCompatImageView?,
    bindings[20] as ConstraintLayout?,
    bindings[21] as AppCompatImageView?,
    bindings[22] as AppCompatTextView?,
    bindings[17] as ConstraintLayout?,
    bindings[19] as ProgressBar?,
    bindings[18] as AppCompatTextView?,
    bindings[9] as Guideline?,
    bindings[25] as AppCompatImageView?,
    bindings[7] as FlexboxLayout?,
    bindings[3] as FlexboxLayout?,
    bindings[1] as ShapeableImageView?,
    bindings[10] as Barrier?,
    bindings[23] as FlexboxLayout?,
    bindings[27] as AppCompatTextView?,
    bindings[6] as ConstraintLayout?,
    bindings[15] as AppCompatImageView?,
    bindings[16] as AppCompatTextView?,
    bindings[12] as AppCompatTextView?,
    bindings[4] as ConstraintLayout?,
    bindings[11] as AppCompatImageView?,
    bindings[8] as AppCompatTextView?,
    bindings[26] as AppCompatTextView?,
    bindings[24] as ConstraintLayout?,
    bindings[5] as ConstraintLayout?,
    bindings[13] as AppCompatImageView?,
    bindings[2] as AppCompatTextView?,
    bindings[14] as AppCompatTextView?
), ClickCallbackListener {

    /**
     * mapBindings fills an array of 29 view slots from the inflated root, and slot 0 is the root
     * MaterialCardView.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds)
    )

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        // Each entry maps a view id to its slot in the bindings array, covering slots 8 through
        // 28.
        private val sViewsWithIds = SparseIntArray().apply {
            put(2131362772, 8)
            put(2131362252, 9)
            put(2131362430, 10)
            put(2131362656, 11)
            put(2131362654, 12)
            put(2131362827, 13)
            put(2131362874, 14)
            put(2131362625, 15)
            put(2131362650, 16)
            put(2131362230, 17)
            put(2131362235, 18)
            put(2131362233, 19)
            put(2131362060, 20)
            put(2131362061, 21)
            put(2131362062, 22)
            put(2131362431, 23)
            put(2131362779, 24)
            put(2131362274, 25)
            put(2131362778, 26)
            put(2131362602, 27)
            put(2131361951, 28)
        }
    }

    /**
     * Bits: 0x1 fundraising, 0x2 video time, 0x4 purchased count, 0x8 course, 0x10 rating, 0x20
     * image URI, 0x40 new view holder, 0x80 full invalidate. The starting value of -1 is replaced
     * with 0x80 when init calls invalidateAll.
     */
    private var dirtyFlags = -1L
    private val boundView0: MaterialCardView
    private val mCallback3: View.OnClickListener

    init {
        incubatingRow.setTag(null)
        infoRow.setTag(null)
        ivCourse.setTag(null)
        boundView0 = bindings[0] as MaterialCardView
        boundView0.setTag(null)
        peopleContainer.setTag(null)
        ratingContainer.setTag(null)
        timerContainer.setTag(null)
        tvTitle.setTag(null)
        setRootTag(root)
        // The listener is built around this binding and is attached to the root card only when the
        // 0x80 bit is set.
        mCallback3 = ClassroomClickListener(this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewHolder = this.mViewHolder
        val viewHolderStatusVisible: Int
        val viewHolderShowPurchasedCountVisible: Int
        val viewHolderTitle: String?
        val viewHolderImageUri: Uri?
        var viewHolderShowRatingVisible: Int
        val viewHolderShowVideoTimeVisible: Int
        val viewHolderFundraisingInfoVisible: Int
        // 0xff covers all eight bits. When none are set, every derived value falls back to the
        // defaults at the end of this if/else, and no view is touched.
        if (dirtyFlags and 0xffL != 0L) {
            // 0xc1 is 0x80 | 0x40 | 0x1, so the fundraising state is re-read on full invalidation,
            // on a new holder, or on its own LiveData change.
            val showFundraisingInfoFlags = dirtyFlags and 0xc1L
            // Rating defaults to 8 (GONE) and becomes 0 (VISIBLE) only when showRating unboxes to
            // true.
            viewHolderShowRatingVisible = 8
            if (showFundraisingInfoFlags != 0L) {
                val viewHolderShowFundraisingInfo = viewHolder?.showFundraisingInfo
                // Registering slot 0 routes later changes to onFieldChange(0, …), which sets bit
                // 0x1. A null holder yields null here, which drops any earlier observation in that
                // slot.
                updateLiveDataRegistration(0, viewHolderShowFundraisingInfo)
                // safeUnbox turns a null value into false, so a missing holder or unset value
                // shows infoRow and hides incubatingRow.
                val showFundraisingInfo = ViewDataBinding.safeUnbox(viewHolderShowFundraisingInfo?.value)
                if (showFundraisingInfoFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showFundraisingInfo) 34816L else 17408L)
                }
                // Example: a true value gives infoRow 8 (GONE) and incubatingRow 0 (VISIBLE). The
                // two rows always take opposite visibilities here.
                viewHolderStatusVisible = if (showFundraisingInfo) 8 else 0
                viewHolderFundraisingInfoVisible = if (showFundraisingInfo) 0 else 8
            } else {
                // These zeros are only a placeholder, because when the 0xc1 bits are clear the row
                // visibilities are never written.
                viewHolderStatusVisible = 0
                viewHolderFundraisingInfoVisible = 0
            }
            val showVideoTimeFlags = dirtyFlags and 0xc2L
            if (showVideoTimeFlags != 0L) {
                val viewHolderShowVideoTime = viewHolder?.showVideoTime
                updateLiveDataRegistration(1, viewHolderShowVideoTime)
                val showVideoTime = ViewDataBinding.safeUnbox(viewHolderShowVideoTime?.value)
                if (showVideoTimeFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showVideoTime) 8192L else 4096L)
                }
                // The value is inverted: false gives 8 (GONE), and true or nothing else gives 0
                // (VISIBLE) for the timer container.
                viewHolderShowVideoTimeVisible = if (!showVideoTime) 8 else 0
            } else {
                viewHolderShowVideoTimeVisible = 0
            }
            val showPurchasedCountFlags = dirtyFlags and 0xc4L
            if (showPurchasedCountFlags != 0L) {
                val viewHolderShowPurchasedCount = viewHolder?.showPurchasedCount
                updateLiveDataRegistration(2, viewHolderShowPurchasedCount)
                val showPurchasedCount = ViewDataBinding.safeUnbox(viewHolderShowPurchasedCount?.value)
                if (showPurchasedCountFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showPurchasedCount) 131072L else 65536L)
                }
                // A false or missing showPurchasedCount hides peopleContainer.
                viewHolderShowPurchasedCountVisible = if (!showPurchasedCount) 8 else 0
            } else {
                viewHolderShowPurchasedCountVisible = 0
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val viewHolderCourse = viewHolder?.course
                updateLiveDataRegistration(3, viewHolderCourse)
                val courseSummary = viewHolderCourse?.value
                // The title is null when the holder, its course LiveData or that LiveData's value
                // is null.
                viewHolderTitle = courseSummary?.title
            } else {
                viewHolderTitle = null
            }
            val showRatingFlags = dirtyFlags and 0xd0L
            if (showRatingFlags != 0L) {
                val viewHolderShowRating = viewHolder?.showRating
                updateLiveDataRegistration(4, viewHolderShowRating)
                val showRating = ViewDataBinding.safeUnbox(viewHolderShowRating?.value)
                if (showRatingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showRating) 512L else 256L)
                }
                if (showRating) {
                    viewHolderShowRatingVisible = 0
                }
            } else {
                viewHolderShowRatingVisible = 0
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, so the image is re-requested on full invalidation, on a
            // new holder or on a change to the image-URI LiveData registered in slot 5.
            if (dirtyFlags and 0xe0L != 0L) {
                // The course image is derived from the course on every rebind
                val viewHolderImageUriLiveData = if (viewHolder != null) {
                    A0_2.r(viewHolder.course) { course -> course?.imageUrl?.let(Uri::parse) }
                } else {
                    null
                }
                // Slot 5 observes the derived URI LiveData, so its changes set bit 0x20 through
                // onChangeViewHolderImageUri.
                updateLiveDataRegistration(5, viewHolderImageUriLiveData)
                viewHolderImageUri = viewHolderImageUriLiveData?.value as Uri?
            } else {
                viewHolderImageUri = null
            }
        } else {
            viewHolderShowRatingVisible = 0
            viewHolderStatusVisible = 0
            viewHolderFundraisingInfoVisible = 0
            viewHolderShowVideoTimeVisible = 0
            viewHolderImageUri = null
            viewHolderShowPurchasedCountVisible = 0
            viewHolderTitle = null
        }
        if (dirtyFlags and 0xc1L != 0L) {
            incubatingRow.visibility = viewHolderFundraisingInfoVisible
            infoRow.visibility = viewHolderStatusVisible
        }
        // A request is built and enqueued on every pass that hits these bits, even when
        // viewHolderImageUri is null.
        if (dirtyFlags and 0xe0L != 0L) {
            val ivCourse = this.ivCourse
            val imageLoader = ImageLoaderProvider.imageLoader(ivCourse.context)
            val requestBuilder = ImageRequestBuilder(ivCourse.context)
            requestBuilder.data = viewHolderImageUri
            requestBuilder.target(ivCourse)
            val request = requestBuilder.build()
            (imageLoader as RealImageLoader).enqueue(request)
        }
        // The click callback reads the holder at click time, so it only needs attaching once, on
        // full invalidation, and not again when the holder changes.
        if (dirtyFlags and 0x80L != 0L) {
            boundView0.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            peopleContainer.visibility = viewHolderShowPurchasedCountVisible
        }
        if (dirtyFlags and 0xd0L != 0L) {
            ratingContainer.visibility = viewHolderShowRatingVisible
        }
        if (dirtyFlags and 0xc2L != 0L) {
            timerContainer.visibility = viewHolderShowVideoTimeVisible
        }
        // The title bits are 0x80 | 0x40 | 0x8, so the text is refreshed when the course changes.
        if (dirtyFlags and 0xc8L != 0L) {
            BindingAdapters.setTextIfChanged(tvTitle, viewHolderTitle)
        }
    }

    /**
     * This assigns 0x80 rather than ORing it in. Bit 0x80 is part of every mask in
     * executeBindings, so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number that was passed to updateLiveDataRegistration. Returning
     * true asks the binding to schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewHolderShowFundraisingInfo(obj as LiveData<*>?, fieldId)
            1 -> onChangeViewHolderShowVideoTime(obj as LiveData<*>?, fieldId)
            2 -> onChangeViewHolderShowPurchasedCount(obj as LiveData<*>?, fieldId)
            3 -> onChangeViewHolderCourse(obj as LiveData<*>?, fieldId)
            4 -> onChangeViewHolderShowRating(obj as LiveData<*>?, fieldId)
            5 -> onChangeViewHolderImageUri(obj as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the course dirty. Any other field id is ignored
     * and returns false.
     */
    private fun onChangeViewHolderCourse(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderImageUri(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderShowFundraisingInfo(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderShowPurchasedCount(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderShowRating(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderShowVideoTime(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            true
        } else {
            false
        }
    }

    /**
     * Only variable id 1 is accepted. Any other id returns false and leaves the binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            1 -> {
                setViewHolder(variable as CourseViewHolder?)
                true
            }
            else -> false
        }
    }

    /**
     * The holder is stored before bit 0x40 is set, so the rebind that requestRebind schedules
     * reads the new holder. 0x40 appears in every value mask, so all LiveData registrations are
     * redone against it.
     */
    override fun setViewHolder(viewHolder: CourseViewHolder?) {
        this.mViewHolder = viewHolder
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Nothing happens if the holder, its click listener or its course LiveData is null. Otherwise
     * the listener receives the course value as it is at click time, which may itself be null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val viewHolder = this.mViewHolder
        if (viewHolder != null) {
            val callbackListener = viewHolder.courseCardClickListener
            if (callbackListener != null) {
                val viewHolderCourse = viewHolder.course
                if (viewHolderCourse != null) {
                    callbackListener.onItemSelected(viewHolderCourse.value)
                }
            }
        }
    }
}
