/*
 * Keeps the full-screen classroom screen in step with a ClassroomViewModel: it shows or hides the
 * player, the preview image and mask, titles, the action button and an included countdown layout,
 * and sets their texts. Each observed LiveData and the view model itself owns one bit in
 * mDirtyFlags. The onChange handlers set that bit when a value changes, and executeBindings later
 * reads the bits to decide which views to refresh. A click on the play image can fall back to
 * selecting the first lecture when none is selected.
 */
package com.belvalia.belvalia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import bindingadapters.setTextIfChanged
import callback.ClickCallbackListener
import classroom.ClassroomLabels
import app.classroom.ClassroomViewModel
import com.belvalia.belvalia.BR
import com.belvalia.belvalia.R
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import course2.Lecture
import app.core2.loadImageInto
import listener.ClassroomClickListener
import viewutils.setVisibleOrGone

open class LayoutClassroomFullscreenBindingImpl : LayoutClassroomFullscreenBinding, ClickCallbackListener {
    /**
     * Passes the owner on to the included countdown binding too, so its LiveData observations
     * follow the same lifecycle as this screen.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        countdownContainer.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reports pending work when any bit of this binding is set or when the included countdown
     * binding has its own pending work. The flags are read under the same lock that writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (countdownContainer.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Replaces all flags with bit 0x1000, which every mask in executeBindings includes. The next
     * pass therefore refreshes every view, and it is the only bit that attaches the click
     * listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        countdownContainer.invalidateAll()
        requestRebind()
    }

    /**
     * Maps each local field id (0 to 10) to its handler, which marks one dirty bit. Id 0 is the
     * included countdown binding and ids 1 to 10 are the view model's LiveData fields registered
     * in executeBindings. An unknown id returns false, so no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeCountdownContainer(`object` as LayoutVideoChangedCountBinding, fieldId)
            1 -> onChangeViewModelPreviewUrl(`object` as LiveData<String?>?, fieldId)
            2 -> onChangeViewModelIsFakePlayVisible(`object` as LiveData<kotlin.Boolean>?, fieldId)
            3 -> onChangeViewModelIsActionButtonVisible(`object` as LiveData<kotlin.Boolean>?, fieldId)
            4 -> onChangeViewModelIsBought(`object` as LiveData<kotlin.Boolean>?, fieldId)
            5 -> onChangeViewModelIsPreviewBgVisible(`object` as LiveData<kotlin.Boolean>?, fieldId)
            6 -> onChangeViewModelIsActionTitleVisible(`object` as LiveData<kotlin.Boolean>?, fieldId)
            7 -> onChangeViewModelIsPreviewTitleVisible(`object` as LiveData<kotlin.Boolean>?, fieldId)
            8 -> onChangeViewModelIsNextVideoCounting(`object` as LiveData<kotlin.Boolean>?, fieldId)
            9 -> onChangeViewModelCurrentModuleItem(`object` as LiveData<Lecture>?, fieldId)
            10 -> onChangeViewModelIsPlayerVisible(`object` as LiveData<kotlin.Boolean>?, fieldId)
            else -> false
        }
    }

    /**
     * Each handler below reacts only to a whole-object change (BR._all) and ORs in its own bit:
     * countdown 0x1, previewUrl 0x2, isFakePlayVisible 0x4, isActionButtonVisible 0x8, isBought
     * 0x10, isPreviewBgVisible 0x20, isActionTitleVisible 0x40, isPreviewTitleVisible 0x80,
     * isNextVideoCounting 0x100, currentModuleItem 0x200, isPlayerVisible 0x400. Any other fieldId
     * returns false.
     */
    private fun onChangeCountdownContainer(CountdownContainer: LayoutVideoChangedCountBinding, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelPreviewUrl(ViewModelPreviewUrl: LiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsFakePlayVisible(ViewModelIsFakePlayVisible: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsActionButtonVisible(ViewModelIsActionButtonVisible: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsBought(ViewModelIsBought: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsPreviewBgVisible(ViewModelIsPreviewBgVisible: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsActionTitleVisible(ViewModelIsActionTitleVisible: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsPreviewTitleVisible(ViewModelIsPreviewTitleVisible: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsNextVideoCounting(ViewModelIsNextVideoCounting: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCurrentModuleItem(ViewModelCurrentModuleItem: LiveData<Lecture>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsPlayerVisible(ViewModelIsPlayerVisible: LiveData<kotlin.Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR.viewModel and returns false for every other id. A non-null value of another
     * type would fail the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ClassroomViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the model before raising bit 0x800. That bit is in every refresh mask except the
     * click-listener one, so swapping models re-reads all LiveData and re-registers observers but
     * keeps the existing listener.
     */
    override fun setViewModel(ViewModel: ClassroomViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives while views are being
     * updated sets fresh bits for the next pass instead of being lost. With a null view model
     * every value stays at its default of null or false: the views that use setVisibleOrGone are
     * passed false, and the preview image is left as it was.
     */
    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewModelPreviewUrlValue: String? = null
        var viewModelIsFakePlayVisibleValue = false
        var viewModelIsActionButtonVisibleValue = false
        var viewModelCurrentModuleItemGetModuleLabelViewModelIsBoughtValue: String? = null
        var viewModelCurrentModuleItemGetLectureLabelViewModelCurrentModuleItemValue: String? = null
        var viewModelCurrentModuleItemGetTypeLabelViewModelIsBoughtValue: String? = null
        var viewModelIsPreviewBgVisibleValue = false
        var viewModelIsActionTitleVisibleValue = false
        var viewModelIsPreviewTitleVisibleValue = false
        var viewModelIsNextVideoCountingGetValue = false
        var viewModelIsPlayerVisible = false
        // 0x1FFE is every bit except the countdown bit 0x1. When only the included layout changed,
        // nothing is read from the view model and the pass just rebinds the countdown.
        if (dirtyFlags and 0x1FFEL != 0L) {
            // Each block tests its own bit plus 0x800 (view model) and 0x1000 (full invalidate).
            // For example, a new preview URL sets 0x2, and 0x2 and 0x1802 is non-zero, so only
            // this block and the image load below run.
            if (dirtyFlags and 0x1802L != 0L) {
                val viewModelPreviewUrl = viewModel?.previewUrl
                // Re-registering under the field id moves the observer to whichever LiveData the
                // current model exposes. That is how onFieldChange later receives id 1 for it.
                updateLiveDataRegistration(1, viewModelPreviewUrl)
                viewModelPreviewUrlValue = viewModelPreviewUrl?.value
            }
            if (dirtyFlags and 0x1804L != 0L) {
                val viewModelIsFakePlayVisible = viewModel?.isFakePlayVisible
                updateLiveDataRegistration(2, viewModelIsFakePlayVisible)
                // safeUnbox turns a null LiveData or a null value into false.
                viewModelIsFakePlayVisibleValue = ViewDataBinding.safeUnbox(viewModelIsFakePlayVisible?.value)
            }
            if (dirtyFlags and 0x1808L != 0L) {
                val viewModelIsActionButtonVisible = viewModel?.isActionButtonVisible
                updateLiveDataRegistration(3, viewModelIsActionButtonVisible)
                viewModelIsActionButtonVisibleValue = ViewDataBinding.safeUnbox(viewModelIsActionButtonVisible?.value)
            }
            // The action button text depends on both isBought and the current lecture, so either
            // bit 0x10 or 0x200 triggers it. Example: only isBought changes, giving 0x10; 0x10 and
            // 0x1A10 is non-zero, so the module label is recomputed, while the inner 0x1A00 test
            // fails and the two title labels are left alone.
            if (dirtyFlags and 0x1A10L != 0L) {
                val viewModelIsBought = viewModel?.isBought
                val viewModelCurrentModuleItem = viewModel?.currentModuleItem
                updateLiveDataRegistration(4, viewModelIsBought)
                updateLiveDataRegistration(9, viewModelCurrentModuleItem)
                val viewModelIsBoughtValue = viewModelIsBought?.value
                val viewModelCurrentModuleItemGetValue: Lecture? = viewModelCurrentModuleItem?.value
                viewModelCurrentModuleItemGetModuleLabelViewModelIsBoughtValue = ClassroomViewModel.getModuleLabel(root.context, viewModelCurrentModuleItemGetValue, viewModelIsBoughtValue)
                // The lecture and type labels take only the lecture, so they are recomputed only
                // when the lecture bit, the view model bit or a full invalidate is set.
                if (dirtyFlags and 0x1A00L != 0L) {
                    viewModelCurrentModuleItemGetLectureLabelViewModelCurrentModuleItemValue = ClassroomLabels.getLectureLabel(root.context, viewModelCurrentModuleItemGetValue)
                    viewModelCurrentModuleItemGetTypeLabelViewModelIsBoughtValue = ClassroomViewModel.getTypeLabel(root.context, viewModelCurrentModuleItemGetValue)
                }
            }
            if (dirtyFlags and 0x1820L != 0L) {
                val viewModelIsPreviewBgVisible = viewModel?.isPreviewBgVisible
                updateLiveDataRegistration(5, viewModelIsPreviewBgVisible)
                viewModelIsPreviewBgVisibleValue = ViewDataBinding.safeUnbox(viewModelIsPreviewBgVisible?.value)
            }
            if (dirtyFlags and 0x1840L != 0L) {
                val viewModelIsActionTitleVisible = viewModel?.isActionTitleVisible
                updateLiveDataRegistration(6, viewModelIsActionTitleVisible)
                viewModelIsActionTitleVisibleValue = ViewDataBinding.safeUnbox(viewModelIsActionTitleVisible?.value)
            }
            if (dirtyFlags and 0x1880L != 0L) {
                val viewModelIsPreviewTitleVisible = viewModel?.isPreviewTitleVisible
                updateLiveDataRegistration(7, viewModelIsPreviewTitleVisible)
                viewModelIsPreviewTitleVisibleValue = ViewDataBinding.safeUnbox(viewModelIsPreviewTitleVisible?.value)
            }
            if (dirtyFlags and 0x1900L != 0L) {
                val viewModelIsNextVideoCounting = viewModel?.isNextVideoCounting
                updateLiveDataRegistration(8, viewModelIsNextVideoCounting)
                viewModelIsNextVideoCountingGetValue = ViewDataBinding.safeUnbox(viewModelIsNextVideoCounting?.value)
            }
            if (dirtyFlags and 0x1C00L != 0L) {
                val viewModelIsPlayerVisibleData = viewModel?.isPlayerVisible
                updateLiveDataRegistration(10, viewModelIsPlayerVisibleData)
                viewModelIsPlayerVisible = ViewDataBinding.safeUnbox(viewModelIsPlayerVisibleData?.value)
            }
        }
        // The view-update steps below repeat the masks used above. Each view is touched only when
        // its value was just computed, so views whose inputs did not change keep their state.
        if (dirtyFlags and 0x1A10L != 0L) {
            btnAction.setTextIfChanged(viewModelCurrentModuleItemGetModuleLabelViewModelIsBoughtValue)
        }
        if (dirtyFlags and 0x1808L != 0L) {
            btnAction.setVisibleOrGone(viewModelIsActionButtonVisibleValue)
        }
        if (dirtyFlags and 0x1900L != 0L) {
            countdownContainer.root.setVisibleOrGone(viewModelIsNextVideoCountingGetValue)
        }
        // Only a full invalidate attaches the listener. A later view model swap keeps the same
        // listener, which reads mViewModel when clicked.
        if (dirtyFlags and 0x1000L != 0L) {
            ivVideoPlay.setOnClickListener(mCallback4)
        }
        if (dirtyFlags and 0x1804L != 0L) {
            ivVideoPlay.setVisibleOrGone(viewModelIsFakePlayVisibleValue)
        }
        if (dirtyFlags and 0x1820L != 0L) {
            ivVideoPreview.setVisibleOrGone(viewModelIsPreviewBgVisibleValue)
            ivVideoPreviewMask.setVisibleOrGone(viewModelIsPreviewBgVisibleValue)
        }
        if (dirtyFlags and 0x1802L != 0L) {
            // A null URL skips loading, so whatever image the view already shows stays.
            viewModelPreviewUrlValue?.let { ivVideoPreview.loadImageInto(it, null, null) }
        }
        if (dirtyFlags and 0x1C00L != 0L) {
            // Hidden player keeps its layout space
            this.playerViewContainer.visibility = if (viewModelIsPlayerVisible) View.VISIBLE else View.INVISIBLE
        }
        if (dirtyFlags and 0x1A00L != 0L) {
            tvActionTitle.setTextIfChanged(viewModelCurrentModuleItemGetTypeLabelViewModelIsBoughtValue)
            tvPreviewTitle.setTextIfChanged(viewModelCurrentModuleItemGetLectureLabelViewModelCurrentModuleItemValue)
        }
        if (dirtyFlags and 0x1840L != 0L) {
            tvActionTitle.setVisibleOrGone(viewModelIsActionTitleVisibleValue)
        }
        if (dirtyFlags and 0x1880L != 0L) {
            tvPreviewTitle.setVisibleOrGone(viewModelIsPreviewTitleVisibleValue)
        }
        // Runs on every pass, whatever the flags, so that pending changes inside the included
        // countdown layout are applied.
        executeBindingsOn(countdownContainer)
    }

    /**
     * sourceId is ignored, so every click routed here behaves the same. Nothing happens without a
     * view model.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            // The value is cast to CharSequence. The first lecture is selected only when the id is
            // null or has zero length; otherwise the click does nothing.
            val selectedLectureId = viewModel.selectedLectureId.value as CharSequence?
            if (selectedLectureId == null || selectedLectureId.isEmpty()) {
                viewModel.selectFirstLecture(false)
            }
        }
    }

    companion object {
        /**
         * Describes the 10-slot bindings array: slot 0, the root, includes
         * layout_video_changed_count, whose binding is stored in slot 8.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_video_changed_count"),
                intArrayOf(8),
                intArrayOf(R.layout.layout_video_changed_count)
            )
            // The title group has no tag-based binding, so it is looked up by id and put into slot
            // 9.
            sViewsWithIds.put(R.id.title_group, 9)
        }
    }

    /**
     * Built once in the constructor with this binding as its argument, and attached to ivVideoPlay
     * during a full-invalidate pass.
     */
    private val mCallback4: View.OnClickListener

    private val mboundView0: ConstraintLayout

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1000
     * before any binding pass runs.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings fills the 10 slots from the view tree using the include and id tables above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)) {}

    /**
     * The 11 passed to the parent matches the local field ids 0 to 10 used in onFieldChange. The
     * slots map as follows: 7 action button, 8 countdown, 4 play image, 3 preview image, 2 preview
     * mask, 1 player container, 9 title group, 6 action title, 5 preview title.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 11,
        bindings[7] as Button?, bindings[8] as LayoutVideoChangedCountBinding?, bindings[4] as ImageView?,
        bindings[3] as ImageView?, bindings[2] as View?, bindings[1] as BelvaliaPlayerView?, bindings[9] as LinearLayoutCompat?,
        bindings[6] as TextView?, bindings[5] as TextView?
    ) {
        // Tags are cleared once the views have been found. The countdown binding is registered as
        // contained so its changes and lifecycle are tied to this binding.
        btnAction.setTag(null)
        this.setContainedBinding(countdownContainer)
        ivVideoPlay.setTag(null)
        ivVideoPreview.setTag(null)
        ivVideoPreviewMask.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        playerViewContainer.setTag(null)
        tvActionTitle.setTag(null)
        tvPreviewTitle.setTag(null)
        this.setRootTag(root)
        // listeners
        mCallback4 = ClassroomClickListener(this)
        // Schedules the first full binding pass, which reads every LiveData and attaches the click
        // listener.
        invalidateAll()
    }
}
