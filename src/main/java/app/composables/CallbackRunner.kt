/*
 * Packs a target, an action number and an argument into a no-argument function object, so one
 * class can stand in for many different callbacks. When called, invoke switches on arity and casts
 * target and argument to the types that branch expects. Depending on the branch, it then calls
 * target as a one-argument function, registers a player listener, writes a Compose state, logs
 * analytics or starts view-model coroutines. A wrong type surfaces as a ClassCastException when
 * the callback runs, not when it is built. Several numbers share identical behaviour, such as 2
 * through 9.
 */
package app.composables

import account.AccountViewModel
import account.BindAccountCoroutine as AccountBindCoroutine
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.widget.d_2
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.c_2
import announcement.MultiActionLambda
import app.analytics2.CourseEvent
import app.analytics2.LoginTypeAction
import app.auth.LoginType
import app.auth.signup.LoginViewModel
import app.classroom.ClassroomViewModel
import app.classroom.LoadListContinuation
import app.classroom.Section
import app.classroom.player.PlayerController
import app.classroom.player.PlayerEventForwarder
import app.weldelio.ContentBlockHolder
import app.weldelio.CourseLoadCoroutine
import app.weldelio.ReviewClickHandler
import app.explore.EighthStepRunner
import app.explore.ExploreViewModel
import app.explore.FifthStepRunner
import app.explore.FinalStepRunner
import app.explore.FirstStepRunner
import app.explore.FourthStepRunner
import app.explore.LoadingIndicatorReset
import app.explore.SecondStepRunner
import app.explore.SeventhStepRunner
import app.explore.SixthStepRunner
import app.explore.ThirdStepRunner
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount
import course2.Chapter
import course2.Coupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import login.BindAccountCoroutine
import login.BindAccountViewModel

/**
 * Runs one of several captured callbacks, selected by [arity], on [target] and [argument].
 */
class CallbackRunner(
    @JvmField val target: Any?,
    @JvmField val arity: Int,
    @JvmField val argument: Any?
) : () -> Unit {

    /**
     * Fixes arity at 28 and swaps the order: callback becomes target and the view model becomes
     * argument, matching the casts in branch 28.
     */
    constructor(viewModel: BindAccountViewModel, callback: (Any?) -> Any?) : this(callback, 28, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (arity) {
            // The plain forwarding branches pass argument through unchanged, including null;
            // branch 10 and the else branch unwrap it with !!, which throws NullPointerException
            // when argument is null.
            0 -> (target as (Any?) -> Any?).invoke(argument)
            1 -> (target as (Any?) -> Any?).invoke(argument)
            // Branches 2 to 9 all attach the forwarder to the controller's player; which of these
            // numbers is used does not change the effect.
            2 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            3 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            4 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            5 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            6 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            7 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            8 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            9 -> (target as PlayerController).player.addListener(argument as PlayerEventForwarder)
            10 -> (target as (Any?) -> Any?).invoke(argument!!)
            11 -> (target as (Any?) -> Any?).invoke(argument)
            // Forwards only the coupon's id, not the coupon itself; branches 15, 16 and 22 follow
            // the same pattern with other fields.
            12 -> (target as (Any?) -> Any?).invoke((argument as Coupon).id)
            // Here the roles flip: argument is the state holder and target is the value stored
            // into it.
            13 -> (argument as MutableState<Any?>).value = target
            14 -> {
                val state = argument as MutableState<Boolean>
                // The flag is raised before launching, and onLoaded is handed to the continuation
                // so it can lower it again; this work runs on Dispatchers.IO instead of the
                // scope's default dispatcher.
                state.value = true
                val onLoaded = { state.value = false }
                val viewModel = target as ClassroomViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadListContinuation(viewModel, onLoaded))
            }
            15 -> (target as (Any?) -> Any?).invoke((argument as Section).item)
            16 -> (target as (Any?) -> Any?).invoke((argument as Chapter).id)
            17 -> (target as (Any?) -> Any?).invoke(argument)
            18 -> {
                val tracker = (target as LoginViewModel).tracker
                val type = argument as LoginType
                val event = CourseEvent.LOGIN_SUCCESS
                // The same LOGIN_SUCCESS event goes to both trackers; only the second value given
                // to LoginTypeAction differs, 1 for the Firebase call and 2 for the AppsFlyer
                // call.
                tracker.logFirebaseEvent(event, LoginTypeAction(type, 1))
                tracker.logAppsFlyerEvent(event, LoginTypeAction(type, 2))
            }
            19 -> (target as (Any?) -> Any?).invoke(argument)
            20 -> {
                val holder = target as ContentBlockHolder
                // The description is put into its loading look, the error view hidden and the
                // read-more group shown before argument is invoked.
                holder.binding.wvDescription.setLoading(true)
                val binding = holder.binding
                val errorView = binding.errorView
                errorView.visibility = View.GONE
                val groupReadMore = binding.groupReadMore
                groupReadMore.visibility = View.VISIBLE
                (argument as () -> Any?).invoke()
            }
            21 -> {
                val fragment = target as WeldeLioFragment
                // A null course id becomes an empty string, so the runner built below always
                // receives a non-null String.
                val courseId = fragment.viewModel.courseId.d() ?: ""
                val viewModel = fragment.viewModel
                val onLoaded = ValueCallbackRunner(argument, 14, courseId)
                val action = MultiActionLambda(12, argument)
                // Launched on the view model's scope with its default dispatcher, receiving both
                // the action built from argument and the onLoaded runner.
                viewModel.viewModelScope.launch(block = CourseLoadCoroutine(viewModel, action, onLoaded))
            }
            22 -> (target as ReviewClickHandler).invoke((argument as ReviewResponse).id)
            23 -> {
                val account = target as CreateBelvaliaAccount
                val progressBar = account.binding.progressBar
                // The progress bar update is posted to the view's queue rather than run inline;
                // the account coroutine is then started with a callback built from account.
                progressBar.post(d_2(progressBar, 2))
                val onCreated = MultiActionLambda(14, account)
                val viewModel = argument as AccountViewModel
                viewModel.viewModelScope.launch(block = AccountBindCoroutine(viewModel, onCreated))
            }
            24 -> {
                val viewModel = target as ExploreViewModel
                // The order is fixed: raise loading, reset, pass every section source to
                // sectionData, clear the map, null the error and section data, clear the
                // repository cache, then start the loaders.
                viewModel.loading.l(true)
                viewModel.reset()
                val sources = viewModel.sectionSources
                // Each stored source is handed to sectionData().n before the map is cleared;
                // clearing first would leave nothing to iterate.
                for (entry in sources.entries) {
                    viewModel.sectionData().n(entry.value)
                }
                sources.clear()
                viewModel.errorMessage.l(null)
                viewModel.sectionData().l(null)
                viewModel.repository.clearCache()
                // The nine step runners are started with async and none is awaited, so they run
                // concurrently and their results are not used here.
                viewModel.viewModelScope.async(block = FirstStepRunner(viewModel))
                viewModel.viewModelScope.async(block = SecondStepRunner(viewModel))
                viewModel.viewModelScope.async(block = ThirdStepRunner(viewModel))
                viewModel.viewModelScope.async(block = FourthStepRunner(viewModel))
                viewModel.viewModelScope.async(block = FifthStepRunner(viewModel))
                viewModel.viewModelScope.async(block = SixthStepRunner(viewModel))
                viewModel.viewModelScope.async(block = SeventhStepRunner(viewModel))
                viewModel.viewModelScope.async(block = EighthStepRunner(viewModel))
                viewModel.viewModelScope.async(block = FinalStepRunner(viewModel))
                viewModel.viewModelScope.launch(block = LoadingIndicatorReset(viewModel))
                (argument as c_2<*>).f()
            }
            25 -> (target as (Any?) -> Any?).invoke(argument)
            26 -> (target as (Any?) -> Any?).invoke(argument)
            27 -> (target as (Any?) -> Any?).invoke(argument)
            28 -> {
                val viewModel = argument as BindAccountViewModel
                val callback = target as (Any?) -> Any?
                val loading = viewModel.loading
                // Loading is switched on before validation; validatePassword is called only when
                // validateEmail returns true, because && short-circuits.
                loading.j(true)
                if (viewModel.validateEmail() && viewModel.validatePassword()) {
                    viewModel.viewModelScope.launch(block = BindAccountCoroutine(viewModel, callback))
                } else {
                    loading.j(false)
                }
            }
            else -> (target as (Any?) -> Any?).invoke(argument!!)
        }
    }
}
