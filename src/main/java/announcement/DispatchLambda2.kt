/*
 * Runs one of many small actions chosen by kind, on a target cast to the type that case expects.
 * Most cases act on a fragment, such as popping its back stack, reloading or navigating, and
 * return Unit. Others build and return a value such as a LiveData, a paged flow, a Compose state
 * or a list size. A kind of 29 or more, or any negative kind, falls to the else branch and wraps a
 * player view in PlayerViewCallback. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package announcement

import Ge.r0_2
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.A0_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.navigation.fragment.findNavController
import androidx.paging.cachedIn
import catalog.CatalogViewModel
import app.classroom.MappedFlow
import catalog.TransformLambda
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.ui.announcement.AnnouncementDetailFragment
import com.belvalia.belvalia.ui.announcement.AnnouncementsFragment
import com.belvalia.belvalia.ui.classroom.ClassroomAssetsFragment
import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import com.belvalia.belvalia.ui.weldelio.MoneyPointDescriptionFragment
import com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount
import com.belvalia.belvalia.ui.explore.CategoryListFragment
import com.belvalia.belvalia.ui.hahowise.HahowiseSettingFragment
import com.belvalia.belvalia.ui.login.RequireEmailFragment
import com.belvalia.belvalia.ui.login.forgotlogin.AccountResetCompleteFragment
import com.belvalia.belvalia.ui.login.forgotlogin.PasswordResetCompleteFragment
import com.belvalia.belvalia.ui.modifypassword.ModifyPasswordFragment
import com.belvalia.belvalia.util.ui.ContentBlockWebView
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.ui.PlayerViewCallback
import common.PlayerSettingsDialog
import content.ContentBlockLoadJob
import course.CourseListHolder
import course.ReloadEvent
import feed.FeedViewModel
import app.ui.helpers.AuthProviderFactory
import intro.IntroCallback
import intro.IntroChildFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import login.LoginViewModel
import navigation.navigateSafely
import repository.RepositoryFetch
import repository.RepositoryLambda
import repository.RepositoryStore
import resource.networkBoundResource
import util.ValueMapper

/**
 * Both kind and target are fixed at construction, so each invoke repeats the same action on the
 * same object.
 */
class DispatchLambda2(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = target as AnnouncementDetailFragment
            val webView: View = fragment.binding.webView
            // The web view is made visible again, undoing the GONE that ObserveStateLambda sets
            // when a load fails.
            webView.visibility = View.VISIBLE
            // Both the shared main title and the detail title are blanked and the old detail is
            // dropped, so stale content is cleared while load fetches the announcement named by
            // the courseId, announcementId and type args.
            fragment.mainViewModel.title.value = ""
            val viewModel = fragment.viewModel
            viewModel.title.value = ""
            viewModel.detail.value = null
            fragment.viewModel.load(fragment.args.courseId, fragment.args.announcementId, fragment.args.type)
            Unit
        }
        1 -> {
            (target as AnnouncementsFragment).findNavController().popBackStack()
            Unit
        }
        2 -> {
            val viewModel = target as CatalogViewModel
            val repository = viewModel.repository
            // A null keyword becomes an empty string before it reaches the repository.
            val keyword = viewModel.keyword ?: ""
            // The resource is built from four pieces bound to the same repository; its flow is
            // wrapped by MappedFlow kind 0, passed through r0_2.n and exposed as LiveData.
            val resource = networkBoundResource(
                RepositoryLambda(repository, keyword, 6),
                ValueMapper(25),
                RepositoryFetch(repository),
                RepositoryStore(repository)
            )
            r0_2.n(MappedFlow(resource, 0)).asLiveData()
        }
        // Returns the download manager's index and performs no action.
        3 -> (target as DownloadManager).downloadIndex
        4 -> {
            (target as ClassroomAssetsFragment).findNavController().popBackStack()
            Unit
        }
        // Reads the current value of a Compose State, which must hold a List, and returns its
        // element count.
        5 -> ((target as State<*>).value as List<*>).size
        6 -> {
            (target as PlayerSettingsDialog).dismiss()
            Unit
        }
        // Cases 7 to 9 each wrap the given player setting in a new mutableStateOf, so Compose can
        // track later changes to it.
        7 -> mutableStateOf(target as MyVideoQuality)
        8 -> mutableStateOf(target as TextTrack)
        9 -> mutableStateOf(target as PlaybackSpeedInfo)
        10 -> {
            val viewModel = target as FeedViewModel
            // TransformLambda kind 1 turns feed repository changes into paging data, and
            // transformLatest drops work for superseded changes; cachedIn lets collectors share
            // one stream within the view model scope.
            r0_2.n(viewModel.repository.observeChanges())
                .transformLatest(TransformLambda(1, viewModel))
                .cachedIn(viewModel.viewModelScope)
        }
        11 -> {
            val fragment = target as ContentBlockFragment
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // The load job runs on the main dispatcher in the view lifecycle scope, so it is
            // cancelled when the fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = ContentBlockLoadJob(fragment))
            Unit
        }
        12 -> {
            (target as ZenteNiaFragment).viewModel.navigationEvent.value = ReloadEvent
            Unit
        }
        // Returns whatever load on the holder's source returns.
        13 -> (target as CourseListHolder).source.load()
        14 -> {
            (target as IntroCallback).invoke()
            Unit
        }
        // Returns the parent fragment; requireParentFragment throws if this fragment is not nested
        // in another.
        15 -> (target as IntroChildFragment).requireParentFragment()
        16 -> {
            (target as MoneyPointDescriptionFragment).findNavController().popBackStack()
            Unit
        }
        17 -> {
            (target as IntroCallback).invoke()
            Unit
        }
        18 -> {
            (target as CreateBelvaliaAccount).findNavController().popBackStack()
            Unit
        }
        19 -> {
            (target as CategoryListFragment).findNavController().popBackStack()
            Unit
        }
        20 -> {
            (target as Fragment).findNavController().popBackStack()
            Unit
        }
        21 -> {
            (target as HahowiseSettingFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
        22 -> {
            val provider = (target as RequireEmailFragment).args.provider
            // The lookup result is forced non-null, so a provider value that fromValue does not
            // recognise throws NullPointerException.
            AuthProviderFactory.fromValue(provider)!!
        }
        23 -> {
            val viewModel = target as LoginViewModel
            // Derives a value from the login state through MappingLambda kind 23.
            A0_2.r(viewModel.state, MappingLambda(23, viewModel))
        }
        24 -> {
            // Cases 24 and 25 both navigate to the same destination id through navigateSafely.
            navigateSafely(2131361854, (target as AccountResetCompleteFragment).findNavController())
            Unit
        }
        25 -> {
            navigateSafely(2131361854, (target as PasswordResetCompleteFragment).findNavController())
            Unit
        }
        26 -> {
            (target as ModifyPasswordFragment).findNavController().popBackStack()
            Unit
        }
        27 -> {
            (target as FocusManager).moveFocus(FocusDirection.Down)
            Unit
        }
        28 -> {
            (target as ContentBlockWebView).reload()
            Unit
        }
        else -> PlayerViewCallback(target as BelvaliaPlayerView)
    }
}
