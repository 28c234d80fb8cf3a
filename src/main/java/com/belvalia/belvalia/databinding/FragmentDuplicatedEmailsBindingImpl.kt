/*
 * Binds an AuthViewModel to the duplicated-emails screen. It observes five LiveData fields,
 * records which ones changed as bits in _dirtyFlags, and in executeBindings recomputes only the
 * texts and visibilities that depend on those bits. LiveData changes reach onFieldChange by local
 * id: 0 is accounts, 1 the target provider, 2 account-not-found visibility, 3 the total and 4
 * forced-signup visibility. These set bits 0x1 to 0x10. setViewModel sets 0x20 and invalidateAll
 * sets 0x40, and either one refreshes every view. The title and description are built from the
 * account list, the total and the login provider.
 */
package com.belvalia.belvalia.databinding

import app.compose.util2.AppHelpers
import app.api.AuthProvider
import androidx.core.text.HtmlCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import com.belvalia.belvalia.BR
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount
import app.login.callbacks.AuthViewModel
import app.core2.NullSafeDefaults

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * The superclass receives the views that mapBindings placed at fixed slots. The 5 is the number of
 * observable LiveData slots, matching local ids 0 to 4.
 */
class FragmentDuplicatedEmailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentDuplicatedEmailsBinding(
    bindingComponent,
    root,
    5,
    bindings[5] as Button, bindings[7] as ScrollView, bindings[3] as ImageView,
    bindings[8] as RecyclerView, bindings[6] as Toolbar, bindings[4] as TextView,
    bindings[2] as TextView, bindings[1] as TextView
) {
    /**
     * Starts with every bit set, and init replaces it with 0x40 through invalidateAll. Every read
     * and write happens inside synchronized(this).
     */
    private var _dirtyFlags: Long = -1L
    private val _root: ConstraintLayout

    /**
     * mapBindings walks the root into a 9-slot array, and the ids listed in sViewsWithIds land in
     * slots 6 to 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    init {
        // Clears the tags mapBindings used to find these views, then registers the root and
        // schedules the first full bind.
        btnForceSignup.setTag(null)
        ivMore.setTag(null)
        _root = bindings[0] as ConstraintLayout
        _root.setTag(null)
        tvContactCs.setTag(null)
        tvDescription.setTag(null)
        tvTitle.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x40, so this rebuilds all views.
            _dirtyFlags = 64
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 2 is accepted; any other id returns false, meaning it was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        2 -> {
            setViewModel(variable as AuthViewModel?)
            true
        }

        else -> false
    }

    override fun setViewModel(viewModel: AuthViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // 0x20 appears in the same masks as 0x40, so a new view model refreshes every view and
            // re-registers all of its LiveData.
            _dirtyFlags = _dirtyFlags or 0x20L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings. A true
     * result marks the binding dirty so that a rebind is scheduled.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> {
            onChangeViewModelAccounts(`object` as LiveData<List<DuplicatedAccount>>?, fieldId)
        }

        1 -> {
            onChangeViewModelTargetLoginProvider(`object` as LiveData<AuthProvider>?, fieldId)
        }

        2 -> {
            onChangeViewModelIsAccountNotFoundVisible(`object` as LiveData<Boolean>?, fieldId)
        }

        3 -> {
            onChangeViewModelTotalDuplicatedAccounts(`object` as LiveData<Int>?, fieldId)
        }

        4 -> {
            onChangeViewModelIsForcedSignUpVisible(`object` as LiveData<Boolean>?, fieldId)
        }

        else -> false
    }

    private fun onChangeViewModelAccounts(viewModelAccounts: LiveData<List<DuplicatedAccount>>?, fieldId: Int): Boolean {
        // Only a BR._all notification sets the bit, and the handlers below do the same with bits
        // 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTargetLoginProvider(viewModelTargetLoginProvider: LiveData<AuthProvider>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsAccountNotFoundVisible(viewModelIsAccountNotFoundVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTotalDuplicatedAccounts(viewModelTotalDuplicatedAccounts: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsForcedSignUpVisible(viewModelIsForcedSignUpVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Reads and clears the flags in one synchronized step. A change that arrives during the
        // bind therefore sets fresh bits for another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this._dirtyFlags
            this._dirtyFlags = 0
            flags
        }
        val viewModel = this.mViewModel
        var movementMethod: MovementMethod? = null
        var titleText: String? = null
        var descriptionText: String? = null
        var viewModelIsAccountNotFoundVisibleAGetD = false
        var viewModelIsForcedSignUpVisibleAGetD = false
        if ((dirtyFlags and 0x7fL) != 0L) {

            // 0x6b covers accounts, target provider, total, view model and full refresh. This
            // block re-registers slots 0, 1 and 3 and computes the description and the movement
            // method.
            if ((dirtyFlags and 0x6bL) != 0L) {
                // Whatever repository holds becomes the movement method for both HTML texts, and
                // null falls back to LinkMovementMethod.
                movementMethod = viewModel?.repository
                val viewModelAccounts = viewModel?.accounts
                val viewModelTargetLoginProvider = viewModel?.targetLoginProvider
                val viewModelTotalDuplicatedAccounts = viewModel?.totalDuplicatedAccounts

                // Registration ties each LiveData to its local id so that later changes come back
                // through onFieldChange.
                updateLiveDataRegistration(0, viewModelAccounts)
                updateLiveDataRegistration(1, viewModelTargetLoginProvider)
                updateLiveDataRegistration(3, viewModelTotalDuplicatedAccounts)

                val accounts = viewModelAccounts?.value
                val targetLoginProvider = viewModelTargetLoginProvider?.value
                // safeUnbox turns a null total into 0, which the title and description both reject
                // with IllegalArgumentException, so the total must be at least 1.
                val total = ViewDataBinding.safeUnbox(viewModelTotalDuplicatedAccounts?.value)

                // 0x69 leaves out the target-provider bit because the title does not use it.
                if ((dirtyFlags and 0x69L) != 0L) {
                    val context = root.context
                    // Title by total: 1 names the first account's provider, 2 to 6 use the some
                    // title, and 7 or more format the total into the many title. Each case uses an
                    // unverified title instead when no account has a verified email. Example:
                    // total 9 with one verified account gives duplicated_emails_title_many with 9.
                    val duplicatedAccounts = accounts!!
                    // title depends on the number of duplicated accounts and whether any email is verified
                    titleText = when (total) {
                        in Int.MIN_VALUE..0 -> throw IllegalArgumentException()

                        1 -> {
                            val account = duplicatedAccounts.first()
                            if (duplicatedAccounts.any { it.emailVerified }) {
                                val authProvider = account.authProvider
                                // BELVALIA shows a resource string, other providers show
                                // providerName, and a null provider shows an empty name.
                                val providerName = if (NullSafeDefaults.orFalse(authProvider?.let { it == AuthProvider.BELVALIA })) {
                                    context.getString(R.string.duplicated_emails_belvalia_account)
                                } else {
                                    authProvider?.providerName ?: ""
                                }
                                context.getString(R.string.duplicated_emails_title_one, providerName)
                            } else {
                                context.getString(R.string.duplicated_emails_title_unverified)
                            }
                        }

                        in 2..6 -> {
                            if (duplicatedAccounts.any { it.emailVerified }) {
                                context.getString(R.string.duplicated_emails_title_some)
                            } else {
                                context.getString(R.string.duplicated_emails_title_unverified)
                            }
                        }

                        else -> {
                            if (duplicatedAccounts.any { it.emailVerified }) {
                                context.getString(R.string.duplicated_emails_title_many, total)
                            } else {
                                context.getString(R.string.duplicated_emails_title_many_unverified, total)
                            }
                        }
                    }
                }

                val context = root.context
                // The description needs both the target provider and the account list, and both
                // must be non-null whenever this block runs.
                val originProvider = targetLoginProvider!!
                val duplicatedAccounts = accounts!!
                // Uses the same total ranges as the title. With any verified account, a BELVALIA
                // origin gets its own string, and any other origin has its name inserted. Example:
                // total 3, one verified account and a non-BELVALIA origin give
                // duplicated_emails_desc_some with that provider's providerName.
                val isOriginBelvalia = originProvider == AuthProvider.BELVALIA
                // description also depends on the provider the user tried to log in with
                descriptionText = when (total) {
                    in Int.MIN_VALUE..0 -> throw IllegalArgumentException()

                    // A single verified account names its own provider and the provider the user
                    // came from, unless that origin is BELVALIA.
                    1 -> {
                        val account = duplicatedAccounts.first()
                        if (duplicatedAccounts.any { it.emailVerified }) {
                            if (isOriginBelvalia) {
                                context.getString(R.string.duplicated_emails_desc_one_belvalia)
                            } else {
                                context.getString(
                                    R.string.duplicated_emails_desc_one,
                                    account.authProvider?.displayName ?: "",
                                    originProvider.displayName
                                )
                            }
                        } else {
                            context.getString(R.string.duplicated_emails_desc_unverified)
                        }
                    }

                    in 2..6 -> {
                        if (duplicatedAccounts.any { it.emailVerified }) {
                            if (isOriginBelvalia) {
                                context.getString(R.string.duplicated_emails_desc_some_belvalia)
                            } else {
                                val originName = if (originProvider == AuthProvider.BELVALIA) {
                                    context.getString(R.string.duplicated_emails_belvalia_account)
                                } else {
                                    originProvider.providerName
                                }
                                context.getString(R.string.duplicated_emails_desc_some, originName)
                            }
                        } else {
                            context.getString(R.string.duplicated_emails_desc_unverified)
                        }
                    }

                    else -> {
                        if (duplicatedAccounts.any { it.emailVerified }) {
                            if (isOriginBelvalia) {
                                context.getString(R.string.duplicated_emails_desc_many_belvalia)
                            } else {
                                val originName = if (originProvider == AuthProvider.BELVALIA) {
                                    context.getString(R.string.duplicated_emails_belvalia_account)
                                } else {
                                    originProvider.providerName
                                }
                                context.getString(R.string.duplicated_emails_desc_many, total, originName)
                            }
                        } else {
                            context.getString(R.string.duplicated_emails_desc_many_unverified)
                        }
                    }
                }
            }

            // 0x64 re-registers slot 2 on a change to that LiveData, a new view model or a full
            // refresh, and a null value unboxes to false.
            if ((dirtyFlags and 0x64L) != 0L) {
                val viewModelIsAccountNotFoundVisible = viewModel?.isAccountNotFoundVisible

                updateLiveDataRegistration(
                    2, viewModelIsAccountNotFoundVisible
                )

                viewModelIsAccountNotFoundVisibleAGetD = ViewDataBinding.safeUnbox(
                    viewModelIsAccountNotFoundVisible?.value
                )
            }

            // 0x70 does the same for the forced-signup LiveData in slot 4.
            if ((dirtyFlags and 0x70L) != 0L) {
                val viewModelIsForcedSignUpVisible = viewModel?.isForcedSignUpVisible

                updateLiveDataRegistration(
                    4, viewModelIsForcedSignUpVisible
                )

                viewModelIsForcedSignUpVisibleAGetD = ViewDataBinding.safeUnbox(
                    viewModelIsForcedSignUpVisible?.value
                )
            }
        }
        // These updates sit outside the 0x7f block but test the same masks, so they always use
        // values computed earlier in this pass.
        if ((dirtyFlags and 0x70L) != 0L) {
            AppHelpers.setVisibleOrGone(
                this.btnForceSignup,
                viewModelIsForcedSignUpVisibleAGetD
            )
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            AppHelpers.setVisibleOrGone(
                this.ivMore,
                viewModelIsAccountNotFoundVisibleAGetD
            )
            AppHelpers.setVisibleOrGone(
                tvContactCs,
                viewModelIsAccountNotFoundVisibleAGetD
            )
        }
        // 0x60 is set only by a new view model or a full refresh, and either one also triggers the
        // 0x6b block, so movementMethod is current here.
        if ((dirtyFlags and 0x60L) != 0L) {
            val contactText = tvContactCs.resources.getString(R.string.duplicated_emails_contact_us)
            tvContactCs.text = HtmlCompat.fromHtml(contactText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvContactCs.setMovementMethod(
                movementMethod ?: LinkMovementMethod.getInstance()
            )
        }
        if ((dirtyFlags and 0x6bL) != 0L) {
            // Parsed as legacy-mode HTML, and the movement method lets links in the text respond
            // to taps.
            tvDescription.text = HtmlCompat.fromHtml(descriptionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvDescription.setMovementMethod(
                movementMethod ?: LinkMovementMethod.getInstance()
            )
        }
        if ((dirtyFlags and 0x69L) != 0L) {
            TextViewBindingAdapter.setText(
                tvTitle,
                titleText
            )
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the toolbar, scroll view and account list ids to slots 6, 7 and 8, which the
         * primary constructor casts to their view types.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.scrollView, 7)
            sViewsWithIds.put(R.id.rvAccounts, 8)
        }
    }

}
