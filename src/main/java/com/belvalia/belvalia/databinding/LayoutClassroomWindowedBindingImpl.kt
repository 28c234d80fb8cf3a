/*
 * Keeps a windowed classroom screen in step with a ClassroomViewModel by observing its LiveData
 * fields and pushing their values into buttons, images, titles and visibility states. Each
 * observed LiveData has a local field id, and a change to it sets the bit 1 shl id in mDirtyFlags;
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. setViewModel and invalidateAll set bits that every mask includes, so either one refreshes
 * the whole screen. The included countdown layout is a nested binding, and invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to it. A tap on the play icon reaches
 * _internalCallbackOnClick, which asks the view model to select its first lecture when none is
 * selected.
 */
package com.belvalia.belvalia.databinding

import app.classroom.ClassroomViewModel
import classroom.ClassroomLabels
import app.core2.loadImageInto
import app.compose.util2.AppHelpers
import text.TextAdapters
import listener.ClassroomClickListener
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.belvalia.belvalia.R
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import course2.Lecture
import callback.ClickCallbackListener

open class LayoutClassroomWindowedBindingImpl : LayoutClassroomWindowedBinding,
    ClickCallbackListener {
    /**
     * Root CoordinatorLayout; its context is used to resolve every label shown in executeBindings.
     */
    private val mboundView0: CoordinatorLayout

    // One bit per observed field (0x1..0x1000), 0x2000 for viewModel, 0x4000 for a full rebind
    private var mDirtyFlags: Long = -1

    /**
     * Built once in the constructor and attached to ivVideoPlay only on a pass that carries the
     * full-rebind bit 0x4000.
     */
    private val mCallback2: View.OnClickListener

    /**
     * Maps the 16 views of the layout into an array (indices 0 to 15) using the include and id
     * tables from the companion, then hands that array to the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds))

    /**
     * The literal 13 is the number of observed local fields, matching ids 0 to 12 in
     * onFieldChange; each array index must match the view property it is cast to, and index 11 is
     * the included countdown binding.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        13,
        bindings[14] as AppBarLayout,
        bindings[10] as Button,
        bindings[15] as ComposeView,
        bindings[11] as LayoutVideoChangedCountBinding,
        bindings[6] as ImageView,
        bindings[5] as ImageView,
        bindings[4] as View,
        bindings[13] as Guideline,
        bindings[2] as ConstraintLayout,
        bindings[3] as BelvaliaPlayerView,
        bindings[7] as LinearLayoutCompat,
        bindings[1] as MaterialToolbar,
        bindings[9] as TextView,
        bindings[8] as TextView,
        bindings[12] as ConstraintLayout
    ) {
        // Tags were only needed to locate views during mapping, so each bound view's tag is reset
        // here; setRootTag then lets the root view be traced back to this binding.
        btnAction.tag = null
        // Registers the included countdown layout as a child binding so it is rebound together
        // with this one.
        setContainedBinding(countdownContainer)
        ivVideoPlay.tag = null
        ivVideoPreview.tag = null
        ivVideoPreviewMask.tag = null
        mboundView0 = bindings[0] as CoordinatorLayout
        mboundView0.tag = null
        playerContainer.tag = null
        playerViewContainer.tag = null
        titleGroup.tag = null
        toolbar.tag = null
        tvActionTitle.tag = null
        tvPreviewTitle.tag = null
        setRootTag(view)
        // listeners
        mCallback2 = ClassroomClickListener(this)
        // Marks everything dirty so the first binding pass fills every view and attaches the click
        // listener.
        invalidateAll()
    }

    /**
     * Replaces rather than ORs the flags with 0x4000; because every mask in executeBindings
     * includes that bit, the next pass refreshes all views and re-attaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L
        }
        // The nested countdown binding is invalidated too, since its own flags are separate from
        // mDirtyFlags.
        countdownContainer.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any local bit is set or the nested countdown binding has its own
     * pending changes; the local check is done under the same lock that writers use.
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
     * Routes a change notification by local field id to a handler; each id matches the id passed
     * to updateLiveDataRegistration in executeBindings, for example id 6 is the title and sets bit
     * 0x40. Unknown ids return false, which means no rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeCountdownContainer(
                    `object` as LayoutVideoChangedCountBinding?,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelIsActionButtonVisible(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsBought(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsPreviewBgVisible(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelIsNextVideoCounting(`object` as LiveData<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelCurrentModuleItem(`object` as LiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeViewModelTitle(`object` as MediatorLiveData<*>?, fieldId)
            }
            7 -> {
                return onChangeViewModelIsPlayerVisible(`object` as LiveData<*>?, fieldId)
            }
            8 -> {
                return onChangeViewModelPreviewUrl(`object` as MediatorLiveData<*>?, fieldId)
            }
            9 -> {
                return onChangeViewModelIsFakePlayVisible(`object` as LiveData<*>?, fieldId)
            }
            10 -> {
                return onChangeViewModelIsActionTitleVisible(`object` as LiveData<*>?, fieldId)
            }
            11 -> {
                return onChangeViewModelIsTitleGroupVisible(`object` as LiveData<*>?, fieldId)
            }
            12 -> {
                return onChangeViewModelIsPreviewTitleVisible(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Every handler follows one rule: only fieldId 0 counts as a change, which sets that field's
     * bit and returns true; any other fieldId returns false and leaves the flags alone. Here bit
     * 0x1 is excluded from the view-model mask 0x7ffe, so it only leads to the nested binding
     * being executed.
     */
    private fun onChangeCountdownContainer(
        CountdownContainer: LayoutVideoChangedCountBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsActionButtonVisible(
        ViewModelIsActionButtonVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 feeds only the action button text, together with the current module item.
     */
    private fun onChangeViewModelIsBought(
        ViewModelIsBought: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPreviewBgVisible(
        ViewModelIsPreviewBgVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsNextVideoCounting(
        ViewModelIsNextVideoCounting: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 feeds three texts: the action button label and both the action and preview titles.
     */
    private fun onChangeViewModelCurrentModuleItem(
        ViewModelCurrentModuleItem: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 drives only the toolbar title.
     */
    private fun onChangeViewModelTitle(
        ViewModelTitle: MediatorLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPlayerVisible(
        ViewModelIsPlayerVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPreviewUrl(
        ViewModelPreviewUrl: MediatorLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsFakePlayVisible(
        ViewModelIsFakePlayVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsActionTitleVisible(
        ViewModelIsActionTitleVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsTitleGroupVisible(
        ViewModelIsTitleGroupVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPreviewTitleVisible(
        ViewModelIsPreviewTitleVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Passes the same owner to the countdown binding so its LiveData observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        countdownContainer.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 2, the view model, is accepted; any other id returns false so the caller
     * knows nothing was set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setViewModel(variable as ClassroomViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x2000, which every view mask includes, so the next pass re-registers all LiveData
     * against the new model. A null model leaves texts null and every visibility flag false.
     */
    override fun setViewModel(ViewModel: ClassroomViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Locals start at defaults (null text, false visibility) so a missing model or missing
     * LiveData value binds as empty or hidden.
     */
    public override fun executeBindings() {
        var viewModelIsActionButtonVisible = false
        var actionButtonText: String? = null
        var actionTitleText: String? = null
        var previewTitleText: String? = null
        var viewModelIsPreviewBgVisible = false
        var viewModelIsNextVideoCounting = false
        var viewModelTitle: String? = null
        var viewModelPreviewUrl: String? = null
        var viewModelIsPlayerVisible = false
        var viewModelIsFakePlayVisible = false
        var viewModelIsActionTitleVisible = false
        var viewModelIsTitleGroupVisible = false
        var viewModelIsPreviewTitleVisible = false
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val ViewModel = mViewModel
        // 0x7ffe covers every bit except 0x1, so a change only in the countdown binding skips
        // reading the view model.
        if ((dirtyFlags and 0x7ffeL) != 0L) {
            // 0x6002 combines full rebind (0x4000), new view model (0x2000) and field 1 (0x2);
            // this pattern repeats for each field below.
            if ((dirtyFlags and 0x6002L) != 0L) {
                val ViewModelIsActionButtonVisible: LiveData<*>? = ViewModel?.isActionButtonVisible
                // Moves the observer for id 1 to the current LiveData, so LiveData from a replaced
                // model stops triggering rebinds; safeUnbox turns a null value into false.
                updateLiveDataRegistration(1, ViewModelIsActionButtonVisible)
                viewModelIsActionButtonVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsActionButtonVisible?.value as Boolean?
                )
            }
            // Runs when either isBought (0x4) or the current item (0x20) changed, and re-registers
            // both because the button label needs both values.
            if ((dirtyFlags and 0x6024L) != 0L) {
                val ViewModelIsBought: LiveData<*>? = ViewModel?.isBought
                val ViewModelCurrentModuleItem: LiveData<*>? = ViewModel?.currentModuleItem
                updateLiveDataRegistration(2, ViewModelIsBought)
                updateLiveDataRegistration(5, ViewModelCurrentModuleItem)
                val viewModelIsBought = ViewModelIsBought?.value as Boolean?
                val currentLecture = ViewModelCurrentModuleItem?.value as Lecture?
                actionButtonText = ClassroomViewModel.getModuleLabel(
                    mboundView0.context,
                    currentLecture,
                    viewModelIsBought
                )
                // Narrower than the enclosing mask: a change only to isBought leaves both title
                // texts null, and the apply step at the end guards them with the same 0x6020 mask,
                // so they are not overwritten.
                if ((dirtyFlags and 0x6020L) != 0L) {
                    val context = mboundView0.context
                    previewTitleText = ClassroomLabels.getLectureLabel(context, currentLecture)
                    actionTitleText = ClassroomViewModel.getTypeLabel(mboundView0.context, currentLecture)
                }
            }
            // One flag drives two views, the preview image and its mask, which are applied
            // together below.
            if ((dirtyFlags and 0x6008L) != 0L) {
                val ViewModelIsPreviewBgVisible: LiveData<*>? = ViewModel?.isPreviewBgVisible
                updateLiveDataRegistration(3, ViewModelIsPreviewBgVisible)
                viewModelIsPreviewBgVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsPreviewBgVisible?.value as Boolean?
                )
            }
            if ((dirtyFlags and 0x6010L) != 0L) {
                val ViewModelIsNextVideoCounting: LiveData<*>? = ViewModel?.isNextVideoCounting
                updateLiveDataRegistration(4, ViewModelIsNextVideoCounting)
                viewModelIsNextVideoCounting = ViewDataBinding.safeUnbox(
                    ViewModelIsNextVideoCounting?.value as Boolean?
                )
            }
            // The title is a MediatorLiveData but is read through LiveData; a null value clears
            // the toolbar title.
            if ((dirtyFlags and 0x6040L) != 0L) {
                val Title: LiveData<*>? = ViewModel?.title
                updateLiveDataRegistration(6, Title)
                viewModelTitle = Title?.value as String?
            }
            if ((dirtyFlags and 0x6080L) != 0L) {
                val ViewModelIsPlayerVisible: LiveData<*>? = ViewModel?.isPlayerVisible
                updateLiveDataRegistration(7, ViewModelIsPlayerVisible)
                viewModelIsPlayerVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsPlayerVisible?.value as Boolean?
                )
            }
            if ((dirtyFlags and 0x6100L) != 0L) {
                val PreviewUrl: LiveData<*>? = ViewModel?.previewUrl
                updateLiveDataRegistration(8, PreviewUrl)
                viewModelPreviewUrl = PreviewUrl?.value as String?
            }
            if ((dirtyFlags and 0x6200L) != 0L) {
                val ViewModelIsFakePlayVisible: LiveData<*>? = ViewModel?.isFakePlayVisible
                updateLiveDataRegistration(9, ViewModelIsFakePlayVisible)
                viewModelIsFakePlayVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsFakePlayVisible?.value as Boolean?
                )
            }
            if ((dirtyFlags and 0x6400L) != 0L) {
                val ViewModelIsActionTitleVisible: LiveData<*>? = ViewModel?.isActionTitleVisible
                updateLiveDataRegistration(10, ViewModelIsActionTitleVisible)
                viewModelIsActionTitleVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsActionTitleVisible?.value as Boolean?
                )
            }
            if ((dirtyFlags and 0x6800L) != 0L) {
                val ViewModelIsTitleGroupVisible: LiveData<*>? = ViewModel?.isTitleGroupVisible
                updateLiveDataRegistration(11, ViewModelIsTitleGroupVisible)
                viewModelIsTitleGroupVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsTitleGroupVisible?.value as Boolean?
                )
            }
            // 0x7000 is field 12 (0x1000) plus the view model and full-rebind bits.
            if ((dirtyFlags and 0x7000L) != 0L) {
                val ViewModelIsPreviewTitleVisible: LiveData<*>? = ViewModel?.isPreviewTitleVisible
                updateLiveDataRegistration(12, ViewModelIsPreviewTitleVisible)
                viewModelIsPreviewTitleVisible = ViewDataBinding.safeUnbox(
                    ViewModelIsPreviewTitleVisible?.value as Boolean?
                )
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when
        // its value was recomputed in this pass.
        if ((dirtyFlags and 0x6024L) != 0L) {
            TextAdapters.setText(btnAction, actionButtonText)
        }
        if ((dirtyFlags and 0x6002L) != 0L) {
            AppHelpers.setVisibleOrGone(btnAction, viewModelIsActionButtonVisible)
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            AppHelpers.setVisibleOrGone(countdownContainer.root, viewModelIsNextVideoCounting)
        }
        // The listener is attached only on a full rebind, not on a view model change, because
        // mCallback2 never changes.
        if ((dirtyFlags and 0x4000L) != 0L) {
            ivVideoPlay.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0x6200L) != 0L) {
            AppHelpers.setVisibleOrGone(ivVideoPlay, viewModelIsFakePlayVisible)
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            AppHelpers.setVisibleOrGone(ivVideoPreview, viewModelIsPreviewBgVisible)
            AppHelpers.setVisibleOrGone(ivVideoPreviewMask, viewModelIsPreviewBgVisible)
        }
        if ((dirtyFlags and 0x6100L) != 0L) {
            // A null URL skips loading, so whatever image the view already holds stays in place.
            viewModelPreviewUrl?.let { ivVideoPreview.loadImageInto(it, null, null) }
        }
        if ((dirtyFlags and 0x6080L) != 0L) {
            // Uses INVISIBLE rather than GONE, so the player container keeps its place in the
            // layout while hidden.
            playerViewContainer.visibility = if (viewModelIsPlayerVisible) View.VISIBLE else View.INVISIBLE
        }
        if ((dirtyFlags and 0x6800L) != 0L) {
            AppHelpers.setVisibleOrGone(titleGroup, viewModelIsTitleGroupVisible)
        }
        if ((dirtyFlags and 0x6040L) != 0L) {
            toolbar.title = viewModelTitle
        }
        if ((dirtyFlags and 0x6020L) != 0L) {
            TextAdapters.setText(tvActionTitle, actionTitleText)
            TextAdapters.setText(tvPreviewTitle, previewTitleText)
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            AppHelpers.setVisibleOrGone(tvActionTitle, viewModelIsActionTitleVisible)
        }
        if ((dirtyFlags and 0x7000L) != 0L) {
            AppHelpers.setVisibleOrGone(tvPreviewTitle, viewModelIsPreviewTitleVisible)
        }
        // Runs on every pass, including one triggered only by bit 0x1, so the nested countdown
        // binding applies its own pending changes.
        ViewDataBinding.executeBindingsOn(countdownContainer)
    }

    // Listener Stub Implementations
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // sourceId is not checked. With no view model the tap does nothing; otherwise a null or
        // empty selected lecture id makes the model select its first lecture, passing false.
        val ViewModel = mViewModel
        if (ViewModel != null) {
            val currentLectureId = ViewModel.selectedLectureId.value as CharSequence?
            if (currentLectureId.isNullOrEmpty()) {
                ViewModel.selectFirstLecture(false)
            }
        }
    }

    /**
     * sIncludes is sized 16 to match the mapBindings count. The view at index 2 includes
     * layout_video_changed_count at index 11, and sViewsWithIds places four views found by id at
     * indices 12 to 15.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.layouts[2] = arrayOf("layout_video_changed_count")
            sIncludes.indexes[2] = intArrayOf(11)
            sIncludes.layoutIds[2] = intArrayOf(R.layout.layout_video_changed_count)
            sViewsWithIds.put(R.id.view25, 12)
            sViewsWithIds.put(R.id.pad_video_end, 13)
            sViewsWithIds.put(R.id.appBarLayout, 14)
            sViewsWithIds.put(R.id.compose_view_classroom, 15)
        }
    }
}
