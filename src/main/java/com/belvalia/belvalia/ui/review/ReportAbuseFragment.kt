/*
 * Hosts the report-abuse screen as Compose content inside a ComposeView layout, passing it the
 * navigation arguments and a fragment-scoped ReportAbuseViewModel. The fragment watches the view
 * model's reported value: null is ignored, true and false each show a toast, and only true also
 * sets a result for the previous screen and navigates up.
 */
package com.belvalia.belvalia.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import reviewui.ReportAbuseArgs
import reviewui.ReportAbuseFragmentContent

class ReportAbuseFragment : Fragment(R.layout.compose_view) {
    private lateinit var binding: ComposeViewBinding

    /**
     * Scoped to this fragment rather than to its view, so the same instance serves the content
     * each time the view is recreated.
     */
    val reportViewModel by viewModels<ReportAbuseViewModel>()

    /**
     * Read lazily from the fragment's arguments on first access, which throws if the fragment has
     * no arguments.
     */
    private val reportAbuseArgs: ReportAbuseArgs by navArgs()

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // A fresh binding is made for each view; the lateinit field holds the latest one.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view is handed to the content along with the arguments and the view model.
        binding.composeView.setContent {
            ReportAbuseFragmentContent(
                viewModel = reportViewModel,
                args = reportAbuseArgs,
                view = view
            )
        }
        // Observed with viewLifecycleOwner, so the observer goes away with the view and is not
        // stacked when the view is recreated. Sent: the reviews reload and the page closes.
        reportViewModel.reported.observe(viewLifecycleOwner) { reported ->
            if (reported == null) return@observe
            // Both outcomes show a toast, and only a successful report goes on to the steps below.
            Toast.makeText(requireContext(), if (reported) R.string.report_abuse_sent else R.string.report_abuse_failed, Toast.LENGTH_SHORT).show()
            if (reported) {
                // The bundle is empty, so the key alone carries the signal.
                setFragmentResult("REVIEWS_NEED_REFRESH", Bundle())
                findNavController().navigateUp()
            }
        }
    }
}
