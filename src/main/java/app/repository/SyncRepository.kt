/*
 * Mirrors the home-page sections between remote APIs and local storage. Each sync method fetches
 * one section from homeApi and passes it to a database save extension, except banners, which go to
 * shared preferences as JSON. The read methods run raw SQL over Room tables and views and map each
 * cursor row to an entity. Each read is wrapped in reading() or mapped from the same counter, so a
 * list emits again when its tables are invalidated or when bannerLoaded.call() bumps that counter.
 */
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
import com.belvalia.belvalia.data.apiresponses.GroupResponse
import android.database.Cursor
import androidx.room.CoroutinesRoom
import app.data.db.Converters
import app.db.entity.ArticleEntity
import app.db.entity.CategoryEntity
import app.db.entity.LiveEntity
import com.belvalia.belvalia.data.apiresponses.Banner
import course.BasicCourseImpl
import course2.CourseSummary
import course2.toStatus
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Pulls each home-page section from the API and stores it in the local database
 * (banners go to shared preferences).
 */
class SyncRepository(
    internal val sessionManager: TokenStore,
    private val database: BelvaliaDatabase,
    private val articleApi: CourseApi2,
    internal val homeApi: HomepageApi,
    internal val recommendedApi: CatalogApi,
    private val listApi: ProductSearchApi,
    private val preferences: PreferenceStore,
) {

    suspend fun syncContinueList() {
        // Without a token the API is skipped, but an empty list is still passed to
        // saveContinueProductRows.
        val continueList = if (sessionManager.hasToken()) {
            homeApi.getContinueCourses().dataList
        } else {
            emptyList()
        }
        database.saveContinueProductRows(continueList)
    }

    suspend fun syncBanners() {
        val latest = homeApi.getHomepageBanners()
        preferences.sharedPreferences.edit {
            // getBanners reads this same key with the same Banners adapter, so the two must change
            // together.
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
        // A null staffPickArticles field is saved as an empty list.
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

    // The read side of the same sections, for the explore tab (app.explore.ExploreViewModel).
    // Each course list follows its index column in course_exts as the sync above stored it, and
    // emits again whenever those tables change.

    /**
     * call() makes getBanners() and the lists below read the stores again (after a sync or a
     * login); between calls the lists also follow the tables' invalidations.
     */
    val bannerLoaded = BannerReload()

    /**
     * Each call() raises count by one. StateFlow emits only changed values, so the increment is
     * what wakes getBanners and every reading() flow.
     */
    class BannerReload {
        val count = MutableStateFlow(0)
        fun call() { count.value++ }
    }

    /**
     * StateFlow hands its current value to each new collector, so collecting reads preferences at
     * once; a missing key or a null parse result gives an empty list.
     */
    fun getBanners(): Flow<List<Banner>> = bannerLoaded.count.map {
        val json = preferences.sharedPreferences.getString("homepage.banners", null)
        json?.let { preferences.jsonParser.adapter(Banners::class.java).fromJson(it)?.list }.orEmpty()
    }

    /**
     * Each section is one index column of course_exts; courseSection accepts only these five.
     */
    fun getContinueCourses() = courseSection("continueIndex")
    fun getPopularCourses() = courseSection("popularIndex")
    fun getNewCourses() = courseSection("latestIncubatingIndex")
    fun getFeaturedCourses() = courseSection("staffPickIndex")
    fun getRecommendedCourses() = courseSection("recommendedIndex")

    fun getArticles(): Flow<List<ArticleEntity>> = reading(arrayOf("articles", "article_exts"), Callable {
        // The LEFT JOIN keeps every article, but the WHERE on recommendedIndex drops unranked
        // ones, leaving ranked articles in ascending rank.
        database.query("SELECT article_view.* FROM article_view LEFT JOIN article_exts ON id = article_exts.articleId WHERE recommendedIndex IS NOT NULL ORDER BY recommendedIndex ASC", null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // A null id makes the !! throw, and a result without a viewCount column makes
                // getColumnIndexOrThrow throw; other missing text becomes an empty string.
                ArticleEntity(it.text("id")!!, it.text("title").orEmpty(), it.text("previewDescription").orEmpty(), it.text("coverImage").orEmpty(),
                    it.getInt(it.getColumnIndexOrThrow("viewCount")), it.text("creatorId"))
            }.toList()
        }
    })

    fun getLiveEvents(): Flow<List<LiveEntity>> = reading(arrayOf("lives", "live_exts"), Callable {
        database.query("SELECT lives.* FROM lives LEFT JOIN live_exts ON id = live_exts.liveId WHERE recommendedIndex IS NOT NULL ORDER BY recommendedIndex ASC", null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // Missing or null timestamps become Date(0) through the date helper, not null.
                LiveEntity(it.text("id")!!, it.text("title").orEmpty(), it.text("coverImage").orEmpty(), it.date("displayStartAt"), it.date("startAt"), it.date("endAt"))
            }.toList()
        }
    })

    /**
     * Observes all four tables behind basic_course_view, so changes to purchase or stats rows also
     * trigger a re-read.
     */
    private fun courseSection(indexColumn: String): Flow<List<CourseSummary>> {
        // Only these columns name a section; the name is never taken from input.
        require(indexColumn in setOf("continueIndex", "popularIndex", "latestIncubatingIndex", "staffPickIndex", "recommendedIndex"))
        // The column name is spliced into the SQL text, because SQLite binds values, not
        // identifiers; the require check above keeps it to the fixed set and throws
        // IllegalArgumentException otherwise.
        val sql = "SELECT basic_course_view.* FROM basic_course_view LEFT JOIN course_exts ON id = course_exts.courseId " +
            "WHERE course_exts.$indexColumn IS NOT NULL ORDER BY course_exts.$indexColumn ASC"
        return reading(arrayOf("courses", "course_exts", "bought_course_ext", "bought_course_stats_ext"), Callable {
            // Rows are mapped while the cursor is open; use closes it even if mapping throws.
            database.query(sql, null).use { c -> generateSequence { if (c.moveToNext()) c else null }.map { it.toCourse() }.toList() }
        })
    }

    /**
     * flatMapLatest cancels the previous Room flow on each counter change and starts a new one,
     * which queries at once. Between changes, Room re-runs read whenever a listed table is
     * invalidated. The false argument means read is not run inside a transaction.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> reading(tables: Array<String>, read: Callable<T>): Flow<T> =
        bannerLoaded.count.flatMapLatest { CoroutinesRoom.createFlow(database, false, tables, read) }

    /**
     * getColumnIndex returns -1 for a column absent from the result; both that and SQL NULL yield
     * null.
     */
    private fun Cursor.text(column: String): String? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }
    private fun Cursor.number(column: String): Long? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getLong(it) }
    /**
     * Falls back to Date(0), the epoch, when the value is absent or the converter returns null.
     */
    private fun Cursor.date(column: String): Date = Converters.fromTimestamp(number(column)) ?: Date(0)
    /**
     * An absent or null value is read as the string 0 before conversion.
     */
    private fun Cursor.decimal(column: String) = Converters.toBigDecimal(text(column) ?: "0")

    /**
     * Flags such as isBriefRatingLevel0 and ext_bookmarked are true only for exactly 1, so null
     * means false. ext_is_bought and ext_is_reviewed stay null when absent and are true for any
     * non-zero value. averageRating must be a column or the lookup throws.
     * ext_lectureVideoProgress is stored as text and parsed, with null giving 0.0.
     */
    private fun Cursor.toCourse() = BasicCourseImpl(
        text("id")!!, text("title").orEmpty(), text("coverImageUrl").orEmpty(), text("squareCoverImageUrl").orEmpty(),
        toStatus(text("status")), decimal("price"), decimal("preOrderedPrice"), text("currencyCode").orEmpty(),
        getDouble(getColumnIndexOrThrow("averageRating")), (number("numRating") ?: 0).toInt(),
        (number("totalVideoLengthInSeconds") ?: 0).toInt(), (number("purchasedCount") ?: 0).toInt(), (number("threshold") ?: 0).toInt(),
        date("proposalDueTime"), date("estimatedCourseStartTime"), number("isBriefRatingLevel0") == 1L, number("isContentRatingLevel0") == 1L,
        Converters().toStringList(text("tags")) ?: emptyList<String>(), Converters.fromTimestamp(number("defaultSortTime")),
        Converters.fromTimestamp(number("viewTime")), Converters.fromTimestamp(number("paidTime")), Converters.fromTimestamp(number("incubateTime")),
        text("externalClassroomUrl"), text("ownerId").orEmpty(), number("ext_is_bought")?.let { it != 0L }, number("ext_is_reviewed")?.let { it != 0L },
        text("ext_lectureVideoProgress")?.toDouble() ?: 0.0, number("ext_bookmarked") == 1L, text("ext_uniqueCategory"), text("ext_uniqueSubcategory"),
        null, text("limitedTimePrice")?.let { Converters.toBigDecimal(it) }, Converters.fromTimestamp(number("ext_defaultSortTime")),
        Converters.fromTimestamp(number("ext_viewTime")), Converters.fromTimestamp(number("ext_paidTime")), number("ext_feedbackSent") == 1L
    )

    /** Replaces the stored categories by the fetched groups. */
    suspend fun saveCategories(groups: List<GroupResponse>) = database.categoryDao().saveGroups(groups)

    /** The top-level categories that the category sync stored, in their sort order. */
    fun getCategories(): Flow<List<CategoryEntity>> = reading(arrayOf("categories"), Callable {
        // Only rows without a parent are returned. SQLite sorts NULL first in ascending order, so
        // a null sort row leads, and the entity stores 0 for it.
        database.query("SELECT * FROM categories WHERE parentId IS NULL ORDER BY sort ASC", null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                CategoryEntity(it.text("id")!!, (it.number("sort") ?: 0).toInt(), it.text("title").orEmpty(), it.text("uniqueName").orEmpty(), null)
            }.toList()
        }
    })

    /** The stored courses of one category. */
    fun getCategoryCourses(uniqueName: String): Flow<List<CourseSummary>> =
        reading(arrayOf("courses", "course_exts", "bought_course_ext", "bought_course_stats_ext"), Callable {
            // The category name is bound as an argument, not spliced in. There is no ORDER BY, so
            // row order is whatever the view yields.
            database.query("SELECT * FROM basic_course_view WHERE ext_uniqueCategory = ?", arrayOf<Any?>(uniqueName)).use { c ->
                generateSequence { if (c.moveToNext()) c else null }.map { it.toCourse() }.toList()
            }
        })
}
