package app.repository

import androidx.core.content.edit
import app.api.CatalogApi
import app.api.CourseApi2
import app.api.HomepageApi
import app.api.ProductSearchApi
import app.auth.TokenStore
import app.data.db.saveCategoryArticles
import app.data.db.saveColumns
import app.data.db.saveContinueProductRows
import app.data.db.saveGalleryEntries
import app.data.db.saveHubEntries
import app.data.db.saveLivestreamEntries
import app.data.db.savePlaylistEntries
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.Banners

/**
 * Pulls each home-page section from the API and stores it in the local database
 * (banners go to shared preferences).
 */
internal class SyncRepository(
    private val sessionManager: TokenStore,
    private val database: BelvaliaDatabase,
    private val articleApi: CourseApi2,
    private val homeApi: HomepageApi,
    private val recommendedApi: CatalogApi,
    private val listApi: ProductSearchApi,
    private val preferences: PreferenceStore,
) {

    suspend fun syncContinueList() {
        // Without a session the API is not called, but an empty list is still passed to the
        // database instead of skipping the save.
        val continueList = if (sessionManager.hasToken()) {
            homeApi.getContinueCourses().dataList
        } else {
            emptyList()
        }
        database.saveContinueProductRows(continueList)
    }

    suspend fun syncBanners() {
        val latest = homeApi.getHomepageBanners()
        // The edit block applies asynchronously; readers must parse this key with the same Banners
        // adapter used to write it.
        preferences.sharedPreferences.edit {
            putString("homepage.banners", preferences.jsonParser.adapter(Banners::class.java).toJson(latest))
        }
    }

    suspend fun syncHistoryList() {
        val latest = homeApi.getLatestIncubatingCourses()
        database.saveColumns(latest)
    }

    suspend fun syncHotList() {
        val latest = homeApi.getPopularCourses()
        database.saveLivestreamEntries(latest)
    }

    suspend fun syncRecommendedList() {
        // A missing staff-pick field is stored as an empty list rather than failing the sync.
        val staffPicks = homeApi.getRecommendedArticles().staffPickArticles ?: emptyList()
        database.saveCategoryArticles(staffPicks)
    }

    suspend fun syncArticleList() {
        val latest = homeApi.getRecommendedCourses().dataList
        database.savePlaylistEntries(latest)
    }

    suspend fun syncLiveCourseList() {
        val latest = homeApi.getLiveEventsRecommendation().dataList
        database.saveHubEntries(latest)
    }

    suspend fun syncStaffPicks() {
        val latest = homeApi.getStaffPicks().dataList
        database.saveGalleryEntries(latest)
    }
}
