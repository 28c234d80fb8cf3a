/*
 * Shows a course's reviews in a Compose screen hosted by this fragment's layout: a summary card
 * with per-star bars, an optional write button for buyers, and a paged review list. ReviewScreen
 * reads ReviewViewModel's flows and draws nothing until the overview and rating details have both
 * arrived. A fragment result with key "REVIEWS_NEED_REFRESH" or a delete event sets the model's
 * needRefresh flag. A LaunchedEffect then reloads the paged list, scrolls to the top and clears
 * the flag. onCreateView must run before onViewCreated, because the binding it sets is used there.
 */
package com.belvalia.belvalia.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import com.belvalia.belvalia.R
import app.compose2.NavigateToWritingReviewAction
import app.compose2.ReportAbuseAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse
import com.belvalia.belvalia.databinding.FragmentReviewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import model.ReviewOverview
import overview.ReviewOverviewCard
import rating.RatingStars
import app.compose2.ReviewFragmentArgs
import review.ReviewItem
import review.ReviewTopBar
import com.belvalia.belvalia.ui.review.ReviewViewModel

class ReviewFragment : Fragment(R.layout.fragment_review) {

    /**
     * Set in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: FragmentReviewBinding

    val args: ReviewFragmentArgs by navArgs()
    val viewModel: ReviewViewModel by viewModels()

    // goToWritingPage leads to the writing page once; back from it shows the reviews.
    private var wentToWritingPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here (false), because the fragment manager adds the returned
        // view itself.
        binding = FragmentReviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs again on every resume, and a new listener for the same key replaces the old
        // one. The result bundle is ignored; receiving the key only flags a refresh.
        setFragmentResultListener("REVIEWS_NEED_REFRESH") { _, _ ->
            viewModel.setNeedRefresh(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            ReviewScreen()
        }
        // Returning from the writing page rebuilds this view with a null savedInstanceState on the
        // same fragment instance. Without the flag, that would open the writing page again in a
        // loop. The null check stops a reopen after the fragment is recreated from saved state.
        if (savedInstanceState == null && args.goToWritingPage && !wentToWritingPage) {
            wentToWritingPage = true
            openWritingPage()
        }

        // A delete only sets the flag; ReviewScreen's LaunchedEffect does the reload.
        viewModel.deleteReviewEvent.observe(this) {
            viewModel.setNeedRefresh(true)
        }
    }

    /** One row per star level, from the highest level down, with the share of ratings at that level. */
    @Composable
    fun RatingDistribution(response: RatingDetailResponse) {
        // The stars shown are size - index over the reversed list, so the list is read lowest star
        // first. For example, [1,0,2,3,4] with ratingCount 10 gives a top row of 5 stars at 4/10 =
        // 0.4.
        val ratingCountList = response.ratingCountList
        ratingCountList.reversed().forEachIndexed { index, count ->
            val progress = if (response.ratingCount == 0) 0f else count.toFloat() / response.ratingCount
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .weight(1f, true)
                        .height(18.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    color = colorResource(id = R.color.review_rating_bar),
                    backgroundColor = colorResource(id = R.color.divider_light),
                )
                Spacer(modifier = Modifier.width(8.dp))
                RatingStars(Modifier.height(12.dp), (ratingCountList.size - index).toFloat())
            }
            // Spacing goes only between rows, not after the last one.
            if (index < ratingCountList.size - 1) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    @Composable
    fun ReviewSummary(overview: ReviewOverview, response: RatingDetailResponse) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            ReviewOverviewCard(overview)
            Spacer(modifier = Modifier.height(16.dp))
            RatingDistribution(response)
        }
    }

    @Composable
    fun ReviewScreen() {
        // A null initial value lets the early return below hold the screen empty until the first
        // emissions.
        val overview = viewModel.uiState.collectAsState(initial = null)
        val ratingDetail = viewModel.ratingDetailCollectionState.collectAsState(initial = null)
        val reviews = viewModel.reviews.collectAsLazyPagingItems()
        val needRefresh = viewModel.needRefresh.collectAsState(initial = false)
        val listState = rememberLazyListState()
        // Nothing is shown until both the overview and the rating details have arrived.
        if (overview.value == null || ratingDetail.value == null) {
            return
        }
        // The effect is keyed on the flag, so it restarts whenever the flag flips. Setting the
        // flag back to false restarts it once more, but the if then does nothing.
        LaunchedEffect(needRefresh.value) {
            if (needRefresh.value) {
                reviews.refresh()
                listState.scrollToItem(0)
                viewModel.setNeedRefresh(false)
            }
        }
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.review_background), RectangleShape),
            topBar = {
                ReviewTopBar(
                    overview = overview.value,
                    onBackClick = { findNavController().navigateUp() },
                )
            },
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                state = listState,
            ) {
                item {
                    // State.value cannot be smart-cast, so the elvis returns skip this item if
                    // either value is null.
                    ReviewSummary(overview.value ?: return@item, ratingDetail.value ?: return@item)
                }
                // A student of the course writes a review, or updates the one written before.
                if (args.isBought) item {
                    TextButton(onClick = { openWritingPage() }) { Text(stringResource(R.string.review_write)) }
                }
                // Reading reviews[index] is what triggers loading of further pages; null
                // placeholders draw nothing.
                items(count = reviews.itemCount) { index ->
                    reviews[index]?.let { review -> ReviewItem(review = review, onReport = { report(review.id) }) }
                }
            }
        }
    }

    /** The writing page of this course (goToWritingPage opens it once, on the first creation). */
    fun openWritingPage() {
        // The second argument is true only when the model holds the user's own review
        // (myReviewValue non-null).
        findNavController().navigate(NavigateToWritingReviewAction(args.courseId, viewModel.myReviewValue != null))
    }

    /** Reporting a review needs login, as the course page checks. */
    fun report(reviewId: String) {
        // With no session token, the login dialog opens instead of the report page.
        if (viewModel.sessionManager.hasToken()) findNavController().navigate(ReportAbuseAction(reviewId))
        else findNavController().navigate(R.id.loginMainDialog)
    }

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
}
