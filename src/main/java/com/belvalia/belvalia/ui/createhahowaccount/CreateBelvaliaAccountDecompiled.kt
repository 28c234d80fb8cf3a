/*
 * Builds the account creation screen as a Hilt-style fragment whose Compose content is emitted
 * directly through a ComposerImpl. The fragment resolves a generated component once, on attach,
 * and wraps its context and layout inflater in a FragmentContextWrapper. Its view model is held by
 * a ViewModelHolder, whose store, extras and factory producers all share one owner. onCreateView
 * inflates the binding, and onViewCreated hands the ComposeView a lambda. renderContent emits a
 * top bar, a spacer and a scrollable column of four labeled text fields; the fields' state and
 * callbacks are remembered in the composer's slots.
 */
package com.belvalia.belvalia.ui.createhahowaccount

import accountcreation.AccountScreenLambda
import account.AccountViewModel
import accountcreation.CreateHahowAccountEntryPoint
import accountcreation.FocusChangeLambda
import actions.FocusKeyboardAction
import actions.FocusMoveAction
import actions.PairValueChangeAction
import actions.ValueChangeAction
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callbacks.RestartLambda
import com.facebook.login.r_2
import com.belvalia.belvalia.databinding.FragmentCreateBelvaliaAccountBinding
import components.GeneratedComponentManager
import composables.ComposableLambda
import composables.ComposableLambdas
import billing.CoreUtils
import factories.ViewModelFactories
import fields.LabeledTextFields
import focus.FocusController
import functions.ValueCallback
import graphics.Shapes
import groups.ComposerGroups
import handlers.TopBarActionLambda
import helpers.StateChecks
import holders.ViewModelHolder
import app.weldelio.DelegatingInvoker
import app.weldelio.ViewModelOwnerLambda
import keyboard.KeyboardActionsConfig
import layout.Arrangements
import layout.ColumnPolicies
import layout.Spacers
import lazyvalues.ThreadSafetyMode
import app.di.hilt.FragmentComponentManager
import app.di.hilt.FragmentContextWrapper
import nodes.ComposeNodeCompanion
import nodes.ComposeNodeHolder
import owners.FactoryProducerLambda
import platform.CompositeKeys
import platform.CompositionLocals
import platform.KeyboardController
import resources.ResourceComposables
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.Updater
import runtime.ValueState
import scrolling.ScrollModifiers
import textinput.TextFieldState
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion

/**
 * The component manager, context wrapper and injected flag below are created lazily and shared by
 * both onAttach overloads, getContext, onGetLayoutInflater and generatedComponent.
 */
class CreateBelvaliaAccount : Fragment(2131558484), GeneratedComponentManager {

    /**
     * Stays null until initializeComponentContext first runs; after that it is reused for the
     * fragment's life and returned by getContext.
     */
    var contextWrapper: FragmentContextWrapper? = null

    /**
     * Starts false and is only set inside initializeComponentContext, so a getContext call made
     * before that point sees false.
     */
    var getContextFixDisabled = false

    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: FragmentCreateBelvaliaAccountBinding

    val componentManagerLock = Any()

    /**
     * Set by whichever onAttach overload runs first, so the component is resolved at most once per
     * instance even though both overloads can run during a single attach.
     */
    var injected = false

    /**
     * Assigned once in init; every producer passed to it reads the same owner, so the store, the
     * creation extras and the factory all come from one source.
     */
    val viewModel: ViewModelHolder

    init {
        val ownerProducer = DelegatingInvoker(13, this)
        // Wraps ownerProducer so that one owner object is shared by the store, extras and factory
        // producers built on the following lines.
        val owner = r_2.T(ThreadSafetyMode.NONE, DelegatingInvoker(14, ownerProducer))
        val viewModelClass = AccountViewModel::class
        val storeProducer = ViewModelOwnerLambda(owner, 5)
        val extrasProducer = ViewModelOwnerLambda(owner, 6)
        val factoryProducer = FactoryProducerLambda(this, 13, owner)
        // The holder receives the AccountViewModel class and the three producers; nothing here
        // creates the view model itself.
        viewModel = ViewModelHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    // Creates the component manager once, guarded by double-checked locking.
    override fun generatedComponent(): Any {
        // The first check skips locking once the manager exists; the second check, under the lock,
        // stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds, because every path above leaves componentManager assigned.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment has no base context and the flag is still false; in
        // every other case it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    /**
     * Passes the superclass factory into ViewModelFactories together with this fragment, and the
     * result is what the ViewModelHolder's factory producer can pick up.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Composes the account creation form: a top bar, then a scrollable column of text fields.
     */
    fun renderContent(viewModel: AccountViewModel, composer: Composer, changed: Int) {
        // changed carries a two-bit state for viewModel (mask 6) and for this (mask 0x30); dirty
        // merges in the composer's own comparison wherever the caller left those bits at zero.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1025503338)
        val dirty: Int
        if ((changed and 6) == 0) {
            // If viewModel is the same instance as last time this adds 2, and if it differs it
            // adds 4. For example, changed=0 with the same view model gives dirty=2.
            dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Continuing the example: the same this adds 16, so 18 and 0x13 equals 18 and the body can
        // be skipped. A changed view model gives 4 or 16 = 20; 20 and 0x13 equals 16, so the body
        // recomposes.
        if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(this)) 32 else 16) else dirty) and 0x13) == 18 &&
            composerImpl.isSkipping()
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            // The four remember blocks below follow one pattern: the slot is compared with the
            // empty sentinel, and only on first composition is the view model's state stored.
            // After that the stored state is reused without reading the view model again.
            composerImpl.startReplaceGroup(-19533802)
            var topBarStateValue = composerImpl.rememberedValue()
            val empty = ComposerKeys.empty
            if (topBarStateValue === empty) {
                topBarStateValue = viewModel.topBarState
                composerImpl.updateRememberedValue(topBarStateValue)
            }
            val topBarState = topBarStateValue as ValueState
            // Closes the top bar group and opens the account group; its result is then tested
            // against empty just like a remembered value.
            var accountStateValue = ComposerGroups.endThenStartReplaceGroup(composerImpl, false, -19531596)
            if (accountStateValue === empty) {
                accountStateValue = viewModel.accountInput
                composerImpl.updateRememberedValue(accountStateValue)
            }
            val accountState = accountStateValue as ValueState
            composerImpl.endGroup(false)
            val accountField = accountState.currentValue() as TextFieldState
            // The setter is captured here so that the change callbacks further down can be rebuilt
            // whenever it changes.
            val setAccount = accountState.setter()
            composerImpl.startReplaceGroup(-19529387)
            var passwordStateValue = composerImpl.rememberedValue()
            if (passwordStateValue === empty) {
                passwordStateValue = viewModel.passwordInput
                composerImpl.updateRememberedValue(passwordStateValue)
            }
            val passwordState = passwordStateValue as ValueState
            composerImpl.endGroup(false)
            val passwordField = passwordState.currentValue() as TextFieldState
            val setPassword = passwordState.setter()
            composerImpl.startReplaceGroup(-19526692)
            var confirmStateValue = composerImpl.rememberedValue()
            if (confirmStateValue === empty) {
                confirmStateValue = viewModel.confirmPasswordInput
                composerImpl.updateRememberedValue(confirmStateValue)
            }
            val confirmState = confirmStateValue as ValueState
            composerImpl.endGroup(false)
            val confirmField = confirmState.currentValue() as TextFieldState
            val setConfirm = confirmState.setter()
            composerImpl.startReplaceGroup(-19524040)
            var extraStateValue = composerImpl.rememberedValue()
            if (extraStateValue === empty) {
                extraStateValue = viewModel.extraInput
                composerImpl.updateRememberedValue(extraStateValue)
            }
            val extraState = extraStateValue as ValueState
            composerImpl.endGroup(false)
            val extraField = extraState.currentValue() as TextFieldState
            val setExtra = extraState.setter()
            // The keyboard controller and the focus controller are read from composition locals,
            // so the focus and done actions act on whatever this composition supplies.
            val keyboardController = composerImpl.consume(CompositionLocals.localKeyboardController) as KeyboardController
            val focusController = composerImpl.consume(CompositionLocals.localFocusManager) as FocusController
            val modifier = ModifierCompanion.instance
            val backgroundColor = CoreUtils.colorResource(composerImpl, 2131099692)
            val rectangle = Shapes.rectangle
            val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, backgroundColor, rectangle)
            val top = Arrangements.top
            val start = Alignments.start
            // Outer column: the measure policy, the locals, the materialized modifier and the hash
            // must all be ready before the node is started, because Updater.set applies them to
            // the node that is current.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0)
            val compositeHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val materialized = ComposedModifiers.materialize(composerImpl, backgroundModifier)
            ComposeNodeHolder.companion.javaClass
            val constructor = ComposeNodeCompanion.constructor
            // On first composition (inserting) a new layout node is created from constructor; on
            // recomposition the existing node is reused.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
            Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setResolvedLocals = ComposeNodeCompanion.setResolvedLocals
            Updater.set(composerImpl, locals, setResolvedLocals)
            val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
            // The hash is written when the node is new, or when the stored value no longer equals
            // the current compound key hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeHash) {
                CompositeKeys.updateCompositeKeyHash(compositeHash, composerImpl, compositeHash, setCompositeKeyHash)
            }
            val setModifier = ComposeNodeCompanion.setModifier
            Updater.set(composerImpl, materialized, setModifier)
            // The top bar's action lambda captures topBarState, this fragment and viewModel, and
            // both lambdas are remembered under their own keys so they survive recomposition.
            ResourceComposables.topBar(
                ResourceComposables.stringResource(composerImpl, 2132017547), null,
                ComposableLambdas.rememberComposableLambda(-2122100292, AccountScreenLambda(this, 0), composerImpl),
                ComposableLambdas.rememberComposableLambda(
                    -1850328845, TopBarActionLambda(topBarState, this, viewModel, 2), composerImpl
                ),
                0L, 0.0f, 0L, composerImpl, 3456, 114
            )
            Spacers.spacer(
                composerImpl,
                androidx.compose.foundation.a_2.b(
                    c_2.d(c_2.c(modifier, 1.0f), 16f), CoreUtils.colorResource(composerImpl, 2131099688), rectangle
                )
            )
            val fillElement: FillElement = c_2.c
            val horizontalPadding = 32f
            // The scrolling column is built from fillElement with horizontalPadding; its scroll
            // state is remembered, so the scroll position persists across recompositions.
            val scrollModifier = ScrollModifiers.verticalScroll(
                androidx.compose.foundation.layout.a_2.n(fillElement, horizontalPadding, 0.0f, 2),
                ScrollModifiers.rememberScrollState(0, composerImpl, 0, 1),
                false, 14
            )
            val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0)
            val innerHash = composerImpl.compoundKeyHash
            val innerLocals = composerImpl.currentLocals()
            val innerModifier = ComposedModifiers.materialize(composerImpl, scrollModifier)
            // Inner column: the same node sequence as the outer column, nested inside it because
            // the outer node stays open until the endGroup calls at the end.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, innerColumnPolicy, setMeasurePolicy)
            Updater.set(composerImpl, innerLocals, setResolvedLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                CompositeKeys.updateCompositeKeyHash(innerHash, composerImpl, innerHash, setCompositeKeyHash)
            }
            Updater.set(composerImpl, innerModifier, setModifier)
            Spacers.spacer(composerImpl, c_2.j(modifier, horizontalPadding))
            val accountLabel = ResourceComposables.stringResource(composerImpl, 2132017396)
            val accountHint = ResourceComposables.stringResource(composerImpl, 2132018181)
            val accountInvalidState: ParcelableSnapshotMutableState<*> = viewModel.accountInvalid
            val accountInvalid = accountInvalidState.value as Boolean
            val accountUnavailableState: ParcelableSnapshotMutableState<*> = viewModel.accountUnavailable
            // The field shows an error when either flag is true. Its message prefers the invalid
            // text: with both flags true, the first branch below wins.
            val accountError = accountInvalid || accountUnavailableState.value as Boolean
            val accountMessage: String
            if (accountInvalidState.value as Boolean) {
                accountMessage = ComposerGroups.groupedStringResource(composerImpl, -234634587, 2132018181, composerImpl, false)
            } else if (accountUnavailableState.value as Boolean) {
                accountMessage = ComposerGroups.groupedStringResource(composerImpl, -234630193, 2132017397, composerImpl, false)
            } else {
                // The empty-message branch still opens and closes a replace group, so each of the
                // three branches leaves a group in the slot table at this position.
                composerImpl.startReplaceGroup(1316489098)
                composerImpl.endGroup(false)
                accountMessage = ""
            }
            composerImpl.startReplaceGroup(-234623529)
            val accountFocusChanged = composerImpl.changedInstance(focusController)
            var onAccountNextValue = composerImpl.rememberedValue()
            // Each callback below is rebuilt only when a value it captures reports a change, or
            // when its slot is still empty; otherwise the remembered instance is passed on and the
            // field sees a stable callback.
            if (accountFocusChanged || onAccountNextValue === empty) {
                onAccountNextValue = FocusMoveAction(focusController, 6)
                composerImpl.updateRememberedValue(onAccountNextValue)
            }
            val onAccountNext = onAccountNextValue as ValueCallback
            composerImpl.endGroup(false)
            // The account field gets only a next-style action, which moves focus through
            // FocusMoveAction; the password field below is built the same way.
            val accountKeyboardActions = KeyboardActionsConfig(null, onAccountNext, null, null, 59)
            composerImpl.startReplaceGroup(-234616755)
            val accountViewModelChanged = composerImpl.changedInstance(viewModel)
            var onAccountFocusValue = composerImpl.rememberedValue()
            if (accountViewModelChanged || onAccountFocusValue === empty) {
                onAccountFocusValue = FocusChangeLambda(viewModel, 0)
                composerImpl.updateRememberedValue(onAccountFocusValue)
            }
            val onAccountFocus = onAccountFocusValue as ValueCallback
            composerImpl.endGroup(false)
            val accountModifier = androidx.compose.ui.focus.a_2.b(modifier, onAccountFocus)
            composerImpl.startReplaceGroup(-234609281)
            // A change to the account field is given both setAccount and setExtra, so the
            // remembered callback is rebuilt if either setter changes.
            val accountSettersChanged = composerImpl.changed(setAccount) or composerImpl.changed(setExtra)
            var onAccountChangeValue = composerImpl.rememberedValue()
            if (accountSettersChanged || onAccountChangeValue === empty) {
                onAccountChangeValue = PairValueChangeAction(setAccount, setExtra, 1)
                composerImpl.updateRememberedValue(onAccountChangeValue)
            }
            val onAccountChange = onAccountChangeValue as ValueCallback
            composerImpl.endGroup(false)
            // Error state and message come from the view model flags read above, while the text
            // value comes from the remembered accountField.
            LabeledTextFields.labeledTextField(
                null, accountModifier, accountField, accountLabel, accountHint, accountError, false, false, 0, 6,
                accountMessage, accountKeyboardActions, onAccountChange, composerImpl, 805306368, 0, 449
            )
            val fieldSpacing = 12f
            Spacers.spacer(composerImpl, c_2.j(modifier, fieldSpacing))
            val passwordLabel = ResourceComposables.stringResource(composerImpl, 2132017422)
            val passwordHint = ResourceComposables.stringResource(composerImpl, 2132018203)
            val passwordInvalid = viewModel.passwordInvalid.value as Boolean
            // The password message is read from the string resource on every composition, whether
            // or not passwordInvalid is true.
            val passwordMessage = ResourceComposables.stringResource(composerImpl, 2132018203)
            composerImpl.startReplaceGroup(-234585225)
            val passwordFocusChanged = composerImpl.changedInstance(focusController)
            var onPasswordNextValue = composerImpl.rememberedValue()
            if (passwordFocusChanged || onPasswordNextValue === empty) {
                onPasswordNextValue = FocusMoveAction(focusController, 7)
                composerImpl.updateRememberedValue(onPasswordNextValue)
            }
            val onPasswordNext = onPasswordNextValue as ValueCallback
            composerImpl.endGroup(false)
            val passwordKeyboardActions = KeyboardActionsConfig(null, onPasswordNext, null, null, 59)
            composerImpl.startReplaceGroup(-234578450)
            val passwordViewModelChanged = composerImpl.changedInstance(viewModel)
            var onPasswordFocusValue = composerImpl.rememberedValue()
            if (passwordViewModelChanged || onPasswordFocusValue === empty) {
                onPasswordFocusValue = FocusChangeLambda(viewModel, 1)
                composerImpl.updateRememberedValue(onPasswordFocusValue)
            }
            val onPasswordFocus = onPasswordFocusValue as ValueCallback
            composerImpl.endGroup(false)
            val passwordModifier = androidx.compose.ui.focus.a_2.b(modifier, onPasswordFocus)
            composerImpl.startReplaceGroup(-234571029)
            val passwordSetterChanged = composerImpl.changed(setPassword)
            var onPasswordChangeValue = composerImpl.rememberedValue()
            if (passwordSetterChanged || onPasswordChangeValue === empty) {
                onPasswordChangeValue = ValueChangeAction(setPassword, 4)
                composerImpl.updateRememberedValue(onPasswordChangeValue)
            }
            val onPasswordChange = onPasswordChangeValue as ValueCallback
            composerImpl.endGroup(false)
            LabeledTextFields.labeledTextField(
                null, passwordModifier, passwordField, passwordLabel, passwordHint, passwordInvalid, false, false, 7, 6,
                passwordMessage, passwordKeyboardActions, onPasswordChange, composerImpl, 905969664, 0, 193
            )
            Spacers.spacer(composerImpl, c_2.j(modifier, fieldSpacing))
            val confirmLabel = ResourceComposables.stringResource(composerImpl, 2132017195)
            val confirmHint = ResourceComposables.stringResource(composerImpl, 2132017196)
            val confirmInvalid = viewModel.confirmPasswordInvalid.value as Boolean
            val confirmMessage = ResourceComposables.stringResource(composerImpl, 2132017423)
            composerImpl.startReplaceGroup(-234545924)
            // The done action depends on both controllers, so it is rebuilt if either the focus
            // controller or the keyboard controller changes.
            val confirmDoneChanged = composerImpl.changedInstance(focusController) or composerImpl.changed(keyboardController)
            var onConfirmDoneValue = composerImpl.rememberedValue()
            if (confirmDoneChanged || onConfirmDoneValue === empty) {
                onConfirmDoneValue = FocusKeyboardAction(focusController, keyboardController, 1)
                composerImpl.updateRememberedValue(onConfirmDoneValue)
            }
            val onConfirmDone = onConfirmDoneValue as ValueCallback
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(-234540489)
            val confirmFocusChanged = composerImpl.changedInstance(focusController)
            var onConfirmNextValue = composerImpl.rememberedValue()
            if (confirmFocusChanged || onConfirmNextValue === empty) {
                onConfirmNextValue = FocusMoveAction(focusController, 8)
                composerImpl.updateRememberedValue(onConfirmNextValue)
            }
            val onConfirmNext = onConfirmNextValue as ValueCallback
            composerImpl.endGroup(false)
            // Unlike the two earlier fields, the confirm field carries both a done action and a
            // next action.
            val confirmKeyboardActions = KeyboardActionsConfig(onConfirmDone, onConfirmNext, null, null, 58)
            composerImpl.startReplaceGroup(-234533675)
            val confirmViewModelChanged = composerImpl.changedInstance(viewModel)
            var onConfirmFocusValue = composerImpl.rememberedValue()
            if (confirmViewModelChanged || onConfirmFocusValue === empty) {
                onConfirmFocusValue = FocusChangeLambda(viewModel, 2)
                composerImpl.updateRememberedValue(onConfirmFocusValue)
            }
            val onConfirmFocus = onConfirmFocusValue as ValueCallback
            composerImpl.endGroup(false)
            val confirmModifier = androidx.compose.ui.focus.a_2.b(modifier, onConfirmFocus)
            composerImpl.startReplaceGroup(-234526030)
            val confirmSetterChanged = composerImpl.changed(setConfirm)
            var onConfirmChangeValue = composerImpl.rememberedValue()
            if (confirmSetterChanged || onConfirmChangeValue === empty) {
                onConfirmChangeValue = ValueChangeAction(setConfirm, 3)
                composerImpl.updateRememberedValue(onConfirmChangeValue)
            }
            val onConfirmChange = onConfirmChangeValue as ValueCallback
            composerImpl.endGroup(false)
            LabeledTextFields.labeledTextField(
                null, confirmModifier, confirmField, confirmLabel, confirmHint, confirmInvalid, false, false, 7, 7,
                confirmMessage, confirmKeyboardActions, onConfirmChange, composerImpl, 905969664, 0, 193
            )
            Spacers.spacer(composerImpl, c_2.j(modifier, fieldSpacing))
            // The last field receives no modifier, hint, message, keyboard actions or change
            // callback; its shown value is extraField, which the account field's change callback
            // can update through setExtra.
            LabeledTextFields.labeledTextField(
                null, null, extraField, ResourceComposables.stringResource(composerImpl, 2132017425), null, false, true,
                false, 0, 0, null, null, null, composerImpl, 14155776, 0, 7987
            )
            // The first call closes the inner column's node and the second closes the outer
            // column's node, mirroring the two startNode calls.
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        }
        // A scope is returned only when a restart is possible; the fragment then re-invokes
        // renderContent with the same viewModel and changed bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartLambda(this, viewModel, changed, 6)
        }
    }

    /**
     * A change made to the attach sequence must keep the injected guard, because this overload and
     * the Activity overload below can both run for the same attach.
     */
    override fun onAttach(context: Context) {
        // When the fragment is hosted by an activity, AndroidX's onAttach(Context) calls
        // onAttach(Activity), so the wrapper and the component are already set up by the time that
        // call returns.
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component is resolved.
            (generatedComponent() as CreateHahowAccountEntryPoint).javaClass
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateBelvaliaAccountBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this fragment's inflater get the FragmentContextWrapper as their
        // context instead of the plain host context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        val composeView: ComposeView = b.composeView
        // The binding is read here, so onCreateView must already have run. The content lambda
        // receives this fragment, from which it reaches renderContent and the view model.
        val screen = AccountScreenLambda(this, 2)
        composeView.setContent(ComposableLambda(screen, -1044625410, true))
    }

    /**
     * Idempotent: once contextWrapper is non-null, later calls change nothing, including the flag.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            // The flag is read from the same base context that was wrapped just above.
            getContextFixDisabled = CoreUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left over from an earlier attach must resolve to the very same activity; if it
        // resolves to a different one, checkState fails with the message shown.
        StateChecks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // On a first attach the wrapper is still null, so the check passes and the wrapper is
        // created here, before the component is resolved.
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component is resolved.
            (generatedComponent() as CreateHahowAccountEntryPoint).javaClass
        }
    }
}
