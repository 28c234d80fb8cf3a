/*
 * Shows the notification list as Compose content and mirrors the view model's unread count onto
 * the notification tab badge of MainActivity's bottom navigation. The badge observer is tied to
 * the view lifecycle, so it stops when the view is destroyed, and it is registered before the
 * Compose content is set. The screen's back action navigates up.
 */
package com.belvalia.belvalia.ui.notificationlist

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import com.belvalia.belvalia.MainActivity
import app.auth.signup.LoginViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation3.UrlOpener
import app.navigation.NotificationViewModel

@AndroidEntryPoint
class NotificationListFragment : Fragment(R.layout.compose_view) {
    private lateinit var binding: ComposeViewBinding
    /**
     * This view model is scoped to this fragment by viewModels(), yet it is built with the
     * activity's factory through the override below.
     */
    private val viewModel by viewModels<NotificationViewModel>()

    // Shared with the hosting activity
    private val memberViewModel by activityViewModels<LoginViewModel>()

    @Inject
    lateinit var memberRepository: AnalyticsTracker

    @Inject
    lateinit var preferences: UrlOpener

    /** The view models come from the app's Hilt factory, as the hosting activity's do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unread count is the badge of the notification tab.
        viewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            (activity as? MainActivity)?.binding?.navView?.getOrCreateBadge(R.id.notificationFragment)?.apply {
                // The badge shows the count and is visible only when the count is positive: a
                // count of 0 hides it, and a count of 3 shows 3. If the host is not MainActivity,
                // or any link in the chain is null, the update is skipped.
                number = count
                isVisible = count > 0
            }
        }
        binding.composeView.setContent {
            NotificationListScreen(viewModel) {
                findNavController().navigateUp()
            }

        }
    }
}
