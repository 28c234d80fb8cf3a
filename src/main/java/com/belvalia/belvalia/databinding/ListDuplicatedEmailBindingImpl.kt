/*
 * Binds an account row to a DuplicatedEmailViewHolder, showing an avatar, the account name and a
 * provider label, and sending login-button clicks to the holder. The change callbacks,
 * setViewHolder and invalidateAll all OR bits into one dirtyFlags mask. executeBindings copies and
 * clears that mask under a lock, then updates only the views whose mask it hits. The avatar URL
 * and the default drawable are read and applied together, and the account LiveData drives both
 * text views.
 */
package com.belvalia.belvalia.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import app.core2.loadImageInto
import com.google.android.material.imageview.ShapeableImageView
import com.belvalia.belvalia.R
import com.belvalia.belvalia.BR
import app.login.callbacks.DuplicatedEmailViewHolder

/**
 * The 3 passed to the superclass matches the LiveData slots 0 to 2 observed in executeBindings.
 */
class ListDuplicatedEmailBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListDuplicatedEmailBinding(
    bindingComponent,
    root,
    3,
    bindings[4] as Button?,
    bindings[1] as ShapeableImageView?,
    bindings[2] as TextView?,
    bindings[3] as TextView?
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        // With no id map, mapBindings fills the five slots without any view-id lookup.
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Bits: 0x1 default drawable, 0x2 avatar, 0x4 account, 0x8 new view holder, 0x10 full
     * invalidate. init replaces the starting -1 with 0x10 through invalidateAll.
     */
    private var dirtyFlags = -1L
    private val boundView0: ConstraintLayout
    private val mCallback5: View.OnClickListener

    init {
        btnLogin.setTag(null)
        ivAvatar.setTag(null)
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.setTag(null)
        tvAccountName.setTag(null)
        tvProviderName.setTag(null)
        setRootTag(root)
        // The click listener forwards to _internalCallbackOnClick with source id 1 and the clicked
        // view.
        mCallback5 = View.OnClickListener { _internalCallbackOnClick(1, it) }
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared inside the lock, so changes made during binding set
        // fresh bits and cause another pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var viewHolderDefaultDrawable: Drawable? = null
        var viewHolderAvatar: String? = null
        var viewHolderViewModelTvAccountNameandroidTextString: String? = null
        var viewHolderViewModelTvProviderNameandroidTextString: String? = null
        val viewHolder = this.mViewHolder
        if (dirtyFlags and 0x1fL != 0L) {
            // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, so a change to either the avatar or the default
            // drawable re-reads and re-registers both.
            if (dirtyFlags and 0x1bL != 0L) {
                val viewHolderDefaultDrawableLiveData = viewHolder?.defaultDrawable
                val viewHolderAvatarLiveData = viewHolder?.avatar
                updateLiveDataRegistration(0, viewHolderDefaultDrawableLiveData)
                updateLiveDataRegistration(1, viewHolderAvatarLiveData)
                viewHolderDefaultDrawable = viewHolderDefaultDrawableLiveData?.value
                viewHolderAvatar = viewHolderAvatarLiveData?.value
            }
            // 0x1c is 0x10 | 0x8 | 0x4, so account changes refresh only the two text views.
            if (dirtyFlags and 0x1cL != 0L) {
                val viewHolderAccount = viewHolder?.account
                updateLiveDataRegistration(2, viewHolderAccount)
                val account = viewHolderAccount?.value
                val authProvider = account?.authProvider
                viewHolderViewModelTvAccountNameandroidTextString = account?.displayName
                val context = root.context
                // A missing provider becomes an empty string. For example, "P" gives "P " followed
                // by the account_label string, and null gives a leading space before that label.
                val providerName = authProvider?.providerName ?: ""
                viewHolderViewModelTvProviderNameandroidTextString =
                    providerName + " " + context.getString(R.string.account_label)
            }
        }
        // The login click callback reads the holder at click time, so it is attached only on full
        // invalidation.
        if (dirtyFlags and 0x10L != 0L) {
            btnLogin.setOnClickListener(mCallback5)
        }
        if (dirtyFlags and 0x1bL != 0L) {
            // A null avatar URL is passed as an empty string, and the same default drawable is
            // given for both drawable arguments.
            ivAvatar.loadImageInto(
                viewHolderAvatar ?: "",
                viewHolderDefaultDrawable,
                viewHolderDefaultDrawable
            )
        }
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(tvAccountName, viewHolderViewModelTvAccountNameandroidTextString)
            TextViewBindingAdapter.setText(tvProviderName, viewHolderViewModelTvProviderNameandroidTextString)
        }
    }

    /**
     * This assigns 0x10 rather than ORing it in. 0x10 is part of every mask used in
     * executeBindings, so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * The slot numbers match the order of the updateLiveDataRegistration calls in executeBindings.
     * A true result asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewHolderDefaultDrawable(obj as LiveData<*>?, fieldId)
            1 -> onChangeViewHolderAvatar(obj as LiveData<*>?, fieldId)
            2 -> onChangeViewHolderAccount(obj as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the drawable dirty. Other field ids return false.
     */
    private fun onChangeViewHolderDefaultDrawable(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderAvatar(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewHolderAccount(retval: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            true
        } else {
            false
        }
    }

    /**
     * Only variable id 1 is accepted. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            1 -> {
                setViewHolder(variable as DuplicatedEmailViewHolder?)
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x8 is part of both value masks, so a new holder re-registers all three LiveData slots
     * and refreshes the avatar and texts.
     */
    override fun setViewHolder(viewHolder: DuplicatedEmailViewHolder?) {
        this.mViewHolder = viewHolder
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Nothing happens if the holder, its onClick or its account LiveData is null. Otherwise
     * onClick receives the account value current at click time, which may be null.
     */
    fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val viewHolder = this.mViewHolder
        if (viewHolder != null) {
            val onClick = viewHolder.onClick
            if (onClick != null) {
                val viewHolderAccount = viewHolder.account
                if (viewHolderAccount != null) {
                    onClick.invoke(viewHolderAccount.value)
                }
            }
        }
    }
}
