package app.repository

import app.api.InteractionApi
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apirequest.InteractionsBody
import com.belvalia.belvalia.data.apirequest.InteractionsBodyData
import com.belvalia.belvalia.data.apirequest.InteractionsSearch
import com.belvalia.belvalia.data.apirequest.InteractionsType
import timber.log.Timber

/**
 * Records the user's search queries to the interaction API.
 * Failures are logged and otherwise ignored.
 */
class SearchRecorder(
    private val searchApi: InteractionApi,
    private val database: BelvaliaDatabase
) {
    // User info DAO, created on first use
    private val searchHistoryStore = lazy { database.userInfoDao() }

    /**
     * Records a search query for the current user.
     * Silently ignored when no user is logged in.
     */
    suspend fun recordSearch(searchKeyword: String) {
        // Any failure from the DAO lookup or the API call is logged here, so callers never see an
        // exception.
        runCatching {
            // This return leaves recordSearch entirely, so nothing is posted when no user is
            // stored.
            val userId = searchHistoryStore.value.fetchUserInfo()?.id ?: return
            // The search keyword travels in the search entry of one interaction.
            searchApi.postInteractions(
                InteractionsBody(
                    listOf(InteractionsBodyData(userId, InteractionsType.SEARCH.value, InteractionsSearch(searchKeyword)))
                )
            )
        }.onFailure { e ->
            Timber.e(e)
        }
    }

}
