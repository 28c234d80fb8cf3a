package com.belvalia.belvalia.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.analytics.AnalyticsManager
import com.belvalia.belvalia.auth.AuthManager
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ZenteNiaFragment :
    Fragment(R.layout.compose_view) {

    private lateinit var binding: ComposeViewBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var database: BelvaliaDatabase

    private val viewModel: ZenteNiaViewModel by viewModels()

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

        binding.composeView.setContent {
            BoughtCoveredScreen(viewModel = viewModel)
        }

        // A missing "needRefresh" entry reads as false, so only an explicit true triggers the
        // course re-check.
        setFragmentResultListener("BOUGHT_COURSES_NEED_REFRESH") { _, bundle->
            val needRefresh = bundle.getBoolean("needRefresh")

            if (needRefresh) {
                viewModel.ensureCourseExist()
            }
        }

        // The coroutine ends with the view; flowWithLifecycle also pauses collection whenever the
        // fragment's lifecycle falls below CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goToBoughtCoursesList()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    // Each emission navigates by deep-link URI rather than a generated direction.
                    findNavController().navigate("example://bought_courses_list".toUri())
                }
        }
    }

}
