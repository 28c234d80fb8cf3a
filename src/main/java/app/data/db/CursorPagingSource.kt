/*
 * Serves pages of course rows to the Paging library by running a SQL query and turning each cursor
 * row into a BasicCourseImpl. load runs the companion's createFlow through
 * CoroutineLauncher.runOn. createFlow asks RoomPagingLoader.loadPagingResult for the page, with
 * convertRows as the row converter, and then refreshes the database's invalidation tracker. If
 * this source has been invalidated meanwhile, it returns RoomPagingLoader.factory instead of the
 * page. Invalidation comes from an observer that is registered at construction on the given tables
 * and calls invalidate(). convertRows picks its column layout by queryType and reads the cursor
 * twice: first to collect owner ids for mapper.bindMembers, then to build items that carry the
 * owner stored under each id.
 */
package app.data.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.paging.RoomPagingLoader
import app.tasks.InvalidationObserver
import app.tasks.RoomSqlQuery
import app.util.CursorUtils.getColumnIndexOrThrow
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import course.BasicCourseImpl
import java.util.concurrent.atomic.AtomicInteger
import runner.CoroutineLauncher

/**
 * Each instance pages one query, source, over database. The tables argument is used only to build
 * the observer, so it is not kept as a property. queryType is fixed for the life of the instance
 * and decides in convertRows whether columns are found by name (0) or read at fixed positions (any
 * other value). mapper supplies the value conversions and the owner binding used for every row.
 */
class CursorPagingSource(
    val mapper: ConverterHolder,
    val source: RoomSqlQuery,
    val database: BelvaliaDatabase_Impl,
    tables: Array<String>,
    val queryType: Int
) : PagingSource<Int, BasicCourseImpl>() {

    /**
     * Starts at -1. On every call, load reads its current value and passes it to
     * RoomPagingLoader.loadPagingResult as the limit. Because it is atomic, a value set on another
     * thread is seen by the next load without extra locking. This class only reads it.
     */
    val keyCounter = AtomicInteger(-1)

    /**
     * Built from tables so that a change to any of those tables calls invalidate() on this source,
     * which is the Paging library's signal to replace it with a new one. This field holds a strong
     * reference. The tracker receives the observer through addWeakObserver and holds it only
     * weakly, so without this field the observer could be collected and table changes would stop
     * reaching the source.
     */
    val invalidationObserver = InvalidationObserver(tables) {
        // Runs on whatever thread the tracker notifies from. Repeated calls are harmless, because
        // the Paging library acts on a source's invalidation only once.
        invalidate()
    }

    init {
        // Kotlin runs property initializers and init blocks in the order they are written, so
        // invalidationObserver is already built when it is handed over here. Moving this block
        // above that property would read the property before it is set. Because registration
        // happens at construction, the source is watching its tables before its first load.
        database.invalidationTracker.addWeakObserver(invalidationObserver)
    }

    // Query type 0 looks its columns up by name; the other query types read them at fixed positions.
    fun convertRows(cursor: Cursor): List<BasicCourseImpl> {
        // queryType 0 takes the named-lookup branch, 1 and 2 take their own branches, and every
        // other value, such as 3 or -1, falls to the else branch. The cursor must sit before its
        // first row on entry, because each pass starts with moveToNext. The method leaves the
        // cursor after the last row and does not close it. An empty cursor gives an empty list,
        // and bindMembers is still called, with no ids.
        return when (queryType) {
            0 -> {
                // Every index is looked up once, by column name, before any row is read. The query
                // may therefore list these 35 columns in any order. Names with the ext_ prefix are
                // separate columns from their plain counterparts: defaultSortTime and
                // ext_defaultSortTime, for example, are read into two different fields of the
                // item.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
                val _cursorIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(cursor, "coverImageUrl")
                val _cursorIndexOfSquareCoverImageUrl: Int = getColumnIndexOrThrow(cursor, "squareCoverImageUrl")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
                val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(cursor, "price")
                val _cursorIndexOfPreOrderedPrice: Int = getColumnIndexOrThrow(cursor, "preOrderedPrice")
                val _cursorIndexOfCurrencyCode: Int = getColumnIndexOrThrow(cursor, "currencyCode")
                val _cursorIndexOfAverageRating: Int = getColumnIndexOrThrow(cursor, "averageRating")
                val _cursorIndexOfNumRating: Int = getColumnIndexOrThrow(cursor, "numRating")
                val _cursorIndexOfTotalVideoLengthInSeconds: Int = getColumnIndexOrThrow(cursor, "totalVideoLengthInSeconds")
                val _cursorIndexOfPurchasedCount: Int = getColumnIndexOrThrow(cursor, "purchasedCount")
                val _cursorIndexOfThreshold: Int = getColumnIndexOrThrow(cursor, "threshold")
                val _cursorIndexOfProposalDueTime: Int = getColumnIndexOrThrow(cursor, "proposalDueTime")
                val _cursorIndexOfEstimatedCourseStartTime: Int = getColumnIndexOrThrow(cursor, "estimatedCourseStartTime")
                val _cursorIndexOfIsBriefRatingLevel0: Int = getColumnIndexOrThrow(cursor, "isBriefRatingLevel0")
                val _cursorIndexOfIsContentRatingLevel0: Int = getColumnIndexOrThrow(cursor, "isContentRatingLevel0")
                val _cursorIndexOfTags: Int = getColumnIndexOrThrow(cursor, "tags")
                val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(cursor, "ownerId")
                val _cursorIndexOfExternalClassroomUrl: Int = getColumnIndexOrThrow(cursor, "externalClassroomUrl")
                val _cursorIndexOfDefaultSortTime: Int = getColumnIndexOrThrow(cursor, "defaultSortTime")
                val _cursorIndexOfViewTime: Int = getColumnIndexOrThrow(cursor, "viewTime")
                val _cursorIndexOfPaidTime: Int = getColumnIndexOrThrow(cursor, "paidTime")
                val _cursorIndexOfIncubateTime: Int = getColumnIndexOrThrow(cursor, "incubateTime")
                val _cursorIndexOfLimitedTimePrice: Int = getColumnIndexOrThrow(cursor, "limitedTimePrice")
                val _cursorIndexOfIsBought: Int = getColumnIndexOrThrow(cursor, "ext_is_bought")
                val _cursorIndexOfIsReviewed: Int = getColumnIndexOrThrow(cursor, "ext_is_reviewed")
                val _cursorIndexOfLectureVideoProgress: Int = getColumnIndexOrThrow(cursor, "ext_lectureVideoProgress")
                val _cursorIndexOfBookmarked: Int = getColumnIndexOrThrow(cursor, "ext_bookmarked")
                val _cursorIndexOfUniqueCategory: Int = getColumnIndexOrThrow(cursor, "ext_uniqueCategory")
                val _cursorIndexOfUniqueSubcategory: Int = getColumnIndexOrThrow(cursor, "ext_uniqueSubcategory")
                val _cursorIndexOfExtDefaultSortTime: Int = getColumnIndexOrThrow(cursor, "ext_defaultSortTime")
                val _cursorIndexOfExtViewTime: Int = getColumnIndexOrThrow(cursor, "ext_viewTime")
                val _cursorIndexOfExtPaidTime: Int = getColumnIndexOrThrow(cursor, "ext_paidTime")
                val _cursorIndexOfExtFeedbackSent: Int = getColumnIndexOrThrow(cursor, "ext_feedbackSent")
                // Collect all owner ids first so their members can be fetched in one pass.
                val _collectionOwner: v.e_2<String, app.db.entity.MemberEntity?> = v.e_2<String, app.db.entity.MemberEntity?>(0)
                // First pass: only the owner id column is read. Each row's id is written in as a
                // key with the value null. The values are filled later, if at all, by bindMembers.
                while (cursor.moveToNext()) {
                    val _tmpKey: String = cursor.getString(_cursorIndexOfOwnerId)
                    _collectionOwner[_tmpKey] = null
                }
                // Rewinds to before the first row so that the second loop starts at row 0 again.
                // Without this, the first pass would leave the cursor after the last row, the
                // second loop would add nothing, and the method would return an empty list.
                cursor.moveToPosition(-1)
                // Must run after the first pass and before the second. It receives every owner id
                // on this page, and the second pass only looks owners up. Whatever bindMembers
                // leaves under an id is what each item with that owner gets, and an id left null
                // gives a null owner.
                mapper.bindMembers(_collectionOwner)
                // Sized to the row count so that adding one item per row never grows the list. A
                // 20-row page, for example, allocates room for 20 items up front.
                val _result: MutableList<course.BasicCourseImpl> = ArrayList<BasicCourseImpl>(cursor.getCount())
                // Second pass: builds one BasicCourseImpl per row, in cursor order. An exception
                // thrown while reading any row ends the whole method, so no partial list is ever
                // returned.
                while (cursor.moveToNext()) {
                    val _item: course.BasicCourseImpl
                    val _tmpId: String
                    // id, title, coverImageUrl and squareCoverImageUrl are read into non-null
                    // String locals with no NULL check. The query must never yield NULL in these
                    // columns for a row to convert.
                    _tmpId = cursor.getString(_cursorIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    val _tmpCoverImageUrl: String
                    _tmpCoverImageUrl = cursor.getString(_cursorIndexOfCoverImageUrl)
                    val _tmpSquareCoverImageUrl: String
                    _tmpSquareCoverImageUrl = cursor.getString(_cursorIndexOfSquareCoverImageUrl)
                    val _tmpStatus: course2.StatusBase
                    // A NULL status is kept as null and passed to D0 as it is. D0's result is
                    // stored as the item's status with no null check here.
                    val _tmp: String?
                    if (cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfStatus)
                    }
                    _tmpStatus = io.sentry.config.a_2.D0(_tmp)
                    val _tmpPrice: java.math.BigDecimal
                    // price is read as text and passed to mapper.converters.D, and the field is
                    // required. When D returns null for any reason, the row fails with
                    // IllegalStateException, and with it the whole page.
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfPrice)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfPrice)
                    }
                    _tmpPrice = mapper.converters.D(_tmp_1)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpPreOrderedPrice: java.math.BigDecimal
                    // Required in the same way as price: a null from D throws the same
                    // IllegalStateException.
                    val _tmp_2: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderedPrice)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfPreOrderedPrice)
                    }
                    _tmpPreOrderedPrice = mapper.converters.D(_tmp_2)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpCurrencyCode: String
                    _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode)
                    val _tmpAverageRating: Double
                    // The rating, length, count and threshold columns are read with getDouble and
                    // getInt directly, with no NULL test, so these locals are never null.
                    _tmpAverageRating = cursor.getDouble(_cursorIndexOfAverageRating)
                    val _tmpNumRating: Int
                    _tmpNumRating = cursor.getInt(_cursorIndexOfNumRating)
                    val _tmpTotalVideoLengthInSeconds: Int
                    _tmpTotalVideoLengthInSeconds = cursor.getInt(_cursorIndexOfTotalVideoLengthInSeconds)
                    val _tmpPurchasedCount: Int
                    _tmpPurchasedCount = cursor.getInt(_cursorIndexOfPurchasedCount)
                    val _tmpThreshold: Int
                    _tmpThreshold = cursor.getInt(_cursorIndexOfThreshold)
                    val _tmpProposalDueTime: java.util.Date
                    // proposalDueTime and estimatedCourseStartTime are read as numbers and passed
                    // to mapper.converters.x. Both are required, so a null from x throws
                    // IllegalStateException. The four dates read after ownerId accept null
                    // instead.
                    val _tmpProposalDueTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfProposalDueTime)) {
                        _tmpProposalDueTimeMillis = null
                    } else {
                        _tmpProposalDueTimeMillis = cursor.getLong(_cursorIndexOfProposalDueTime)
                    }
                    _tmpProposalDueTime = mapper.converters.x(_tmpProposalDueTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpEstimatedCourseStartTime: java.util.Date
                    val _tmpEstimatedCourseStartTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfEstimatedCourseStartTime)) {
                        _tmpEstimatedCourseStartTimeMillis = null
                    } else {
                        _tmpEstimatedCourseStartTimeMillis = cursor.getLong(_cursorIndexOfEstimatedCourseStartTime)
                    }
                    _tmpEstimatedCourseStartTime = mapper.converters.x(_tmpEstimatedCourseStartTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpIsBriefRatingLevel0: Boolean
                    val _tmp_3: Int
                    // Stored as integers, where any non-zero value means true: 1 or 2 give true,
                    // and 0 gives false. The same rule applies to the content rating flag below.
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsBriefRatingLevel0)
                    _tmpIsBriefRatingLevel0 = _tmp_3 != 0
                    val _tmpIsContentRatingLevel0: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsContentRatingLevel0)
                    _tmpIsContentRatingLevel0 = _tmp_4 != 0
                    val _tmpTags: kotlin.collections.List<String>
                    val _tmp_5: String
                    // tags is read as a single text value with no NULL check and passed to l. l's
                    // result must not be null; if it is, the row throws before the item is built.
                    _tmp_5 = cursor.getString(_cursorIndexOfTags)
                    _tmpTags = mapper.converters.l(_tmp_5)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                    val _tmpOwnerId: String
                    // Read here for the item's own ownerId field. The lookup key further down is
                    // read again from the same column.
                    _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId)
                    val _tmpExternalClassroomUrl: String?
                    if (cursor.isNull(_cursorIndexOfExternalClassroomUrl)) {
                        _tmpExternalClassroomUrl = null
                    } else {
                        _tmpExternalClassroomUrl = cursor.getString(_cursorIndexOfExternalClassroomUrl)
                    }
                    // These four dates are optional. A NULL column becomes a null millis value,
                    // which is still passed to x, and x's result is kept even when it is null.
                    val _tmpDefaultSortTime: java.util.Date?
                    val _tmp_6: Long?
                    if (cursor.isNull(_cursorIndexOfDefaultSortTime)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = cursor.getLong(_cursorIndexOfDefaultSortTime)
                    }
                    _tmpDefaultSortTime = mapper.converters.x(_tmp_6)
                    val _tmpViewTime: java.util.Date?
                    val _tmp_7: Long?
                    if (cursor.isNull(_cursorIndexOfViewTime)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getLong(_cursorIndexOfViewTime)
                    }
                    _tmpViewTime = mapper.converters.x(_tmp_7)
                    val _tmpPaidTime: java.util.Date?
                    val _tmp_8: Long?
                    if (cursor.isNull(_cursorIndexOfPaidTime)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = cursor.getLong(_cursorIndexOfPaidTime)
                    }
                    _tmpPaidTime = mapper.converters.x(_tmp_8)
                    val _tmpIncubateTime: java.util.Date?
                    val _tmp_9: Long?
                    if (cursor.isNull(_cursorIndexOfIncubateTime)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = cursor.getLong(_cursorIndexOfIncubateTime)
                    }
                    _tmpIncubateTime = mapper.converters.x(_tmp_9)
                    // Unlike price and preOrderedPrice, a null from D is kept. A NULL
                    // limitedTimePrice therefore produces an item with no limited-time price
                    // rather than an exception.
                    val _tmpLimitedTimePrice: java.math.BigDecimal?
                    val _tmp_10: String?
                    if (cursor.isNull(_cursorIndexOfLimitedTimePrice)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = cursor.getString(_cursorIndexOfLimitedTimePrice)
                    }
                    _tmpLimitedTimePrice = mapper.converters.D(_tmp_10)
                    // ext_is_bought and ext_is_reviewed have three states: NULL gives null, 0
                    // gives false, and any other integer gives true (5, for example, gives true).
                    val _tmpIsBought: Boolean?
                    val _tmp_11: Int?
                    if (cursor.isNull(_cursorIndexOfIsBought)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = cursor.getInt(_cursorIndexOfIsBought)
                    }
                    _tmpIsBought = _tmp_11?.toInt()?.let {  it != 0 }
                    val _tmpIsReviewed: Boolean?
                    val _tmp_12: Int?
                    if (cursor.isNull(_cursorIndexOfIsReviewed)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = cursor.getInt(_cursorIndexOfIsReviewed)
                    }
                    _tmpIsReviewed = _tmp_12?.toInt()?.let {  it != 0 }
                    // ext_lectureVideoProgress is read with getDouble and no NULL test.
                    // ext_bookmarked below becomes a plain, non-null Boolean under the non-zero
                    // rule.
                    val _tmpLectureVideoProgress: Double
                    _tmpLectureVideoProgress = cursor.getDouble(_cursorIndexOfLectureVideoProgress)
                    val _tmpBookmarked: Boolean
                    val _tmp_13: Int
                    _tmp_13 = cursor.getInt(_cursorIndexOfBookmarked)
                    _tmpBookmarked = _tmp_13 != 0
                    // Both unique category columns keep NULL as null, with no conversion.
                    val _tmpUniqueCategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueCategory)) {
                        _tmpUniqueCategory = null
                    } else {
                        _tmpUniqueCategory = cursor.getString(_cursorIndexOfUniqueCategory)
                    }
                    val _tmpUniqueSubcategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueSubcategory)) {
                        _tmpUniqueSubcategory = null
                    } else {
                        _tmpUniqueSubcategory = cursor.getString(_cursorIndexOfUniqueSubcategory)
                    }
                    val _tmpOwner: app.db.entity.MemberEntity?
                    val _tmpKey_1: String
                    // Looks up the owner collected in the first pass by this row's owner id. Both
                    // passes read the same cursor, so every id looked up here was added as a key
                    // before bindMembers ran.
                    _tmpKey_1 = cursor.getString(_cursorIndexOfOwnerId)
                    _tmpOwner = _collectionOwner.get(_tmpKey_1)
                    // The ext_ dates follow the same optional-date rule and are kept separate from
                    // the defaultSortTime, viewTime and paidTime values read above.
                    val _tmpExtDefaultSortTime: java.util.Date?
                    val _tmp_14: Long?
                    if (cursor.isNull(_cursorIndexOfExtDefaultSortTime)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = cursor.getLong(_cursorIndexOfExtDefaultSortTime)
                    }
                    _tmpExtDefaultSortTime = mapper.converters.x(_tmp_14)
                    val _tmpExtViewTime: java.util.Date?
                    val _tmp_15: Long?
                    if (cursor.isNull(_cursorIndexOfExtViewTime)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = cursor.getLong(_cursorIndexOfExtViewTime)
                    }
                    _tmpExtViewTime = mapper.converters.x(_tmp_15)
                    val _tmpExtPaidTime: java.util.Date?
                    val _tmp_16: Long?
                    if (cursor.isNull(_cursorIndexOfExtPaidTime)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = cursor.getLong(_cursorIndexOfExtPaidTime)
                    }
                    _tmpExtPaidTime = mapper.converters.x(_tmp_16)
                    val _tmpExtFeedbackSent: Boolean
                    val _tmp_17: Int
                    // ext_feedbackSent is read with no NULL test and becomes a non-null Boolean,
                    // where any non-zero value means true.
                    _tmp_17 = cursor.getInt(_cursorIndexOfExtFeedbackSent)
                    _tmpExtFeedbackSent = _tmp_17 != 0
                    // Arguments follow the constructor's parameter order, not the order in which
                    // values were read. externalClassroomUrl goes before ownerId, and owner and
                    // limitedTimePrice come after the unique categories. Adding or moving a column
                    // means changing this call and the matching reads in all four branches.
                    _item = BasicCourseImpl(_tmpId,_tmpTitle,_tmpCoverImageUrl,_tmpSquareCoverImageUrl,_tmpStatus,_tmpPrice,_tmpPreOrderedPrice,_tmpCurrencyCode,_tmpAverageRating,_tmpNumRating,_tmpTotalVideoLengthInSeconds,_tmpPurchasedCount,_tmpThreshold,_tmpProposalDueTime,_tmpEstimatedCourseStartTime,_tmpIsBriefRatingLevel0,_tmpIsContentRatingLevel0,_tmpTags,_tmpDefaultSortTime,_tmpViewTime,_tmpPaidTime,_tmpIncubateTime,_tmpExternalClassroomUrl,_tmpOwnerId,_tmpIsBought,_tmpIsReviewed,_tmpLectureVideoProgress,_tmpBookmarked,_tmpUniqueCategory,_tmpUniqueSubcategory,_tmpOwner,_tmpLimitedTimePrice,_tmpExtDefaultSortTime,_tmpExtViewTime,_tmpExtPaidTime,_tmpExtFeedbackSent)
                    _result.add(_item)
                }
                // One item per row, in cursor order. The cursor is left after its last row and is
                // not closed here.
                _result
            }
            1 -> {
                // With fixed positions, the query must return the columns in exactly this order,
                // 35 of them at positions 0 to 34. No name lookup happens, so whatever sits at a
                // position is read as the field assigned to it.
                val _cursorIndexOfId: Int = 0
                val _cursorIndexOfTitle: Int = 1
                val _cursorIndexOfCoverImageUrl: Int = 2
                val _cursorIndexOfSquareCoverImageUrl: Int = 3
                val _cursorIndexOfStatus: Int = 4
                val _cursorIndexOfPrice: Int = 5
                val _cursorIndexOfPreOrderedPrice: Int = 6
                val _cursorIndexOfCurrencyCode: Int = 7
                val _cursorIndexOfAverageRating: Int = 8
                val _cursorIndexOfNumRating: Int = 9
                val _cursorIndexOfTotalVideoLengthInSeconds: Int = 10
                val _cursorIndexOfPurchasedCount: Int = 11
                val _cursorIndexOfThreshold: Int = 12
                val _cursorIndexOfProposalDueTime: Int = 13
                val _cursorIndexOfEstimatedCourseStartTime: Int = 14
                val _cursorIndexOfIsBriefRatingLevel0: Int = 15
                val _cursorIndexOfIsContentRatingLevel0: Int = 16
                val _cursorIndexOfTags: Int = 17
                // Position 18 is skipped in this list: it holds the owner id, which this branch
                // reads with the literal 18 wherever it needs it. Tags at 17 is therefore followed
                // by externalClassroomUrl at 19.
                val _cursorIndexOfExternalClassroomUrl: Int = 19
                val _cursorIndexOfDefaultSortTime: Int = 20
                val _cursorIndexOfViewTime: Int = 21
                val _cursorIndexOfPaidTime: Int = 22
                val _cursorIndexOfIncubateTime: Int = 23
                val _cursorIndexOfLimitedTimePrice: Int = 24
                val _cursorIndexOfIsBought: Int = 25
                val _cursorIndexOfIsReviewed: Int = 26
                val _cursorIndexOfLectureVideoProgress: Int = 27
                val _cursorIndexOfBookmarked: Int = 28
                val _cursorIndexOfUniqueCategory: Int = 29
                val _cursorIndexOfUniqueSubcategory: Int = 30
                val _cursorIndexOfExtDefaultSortTime: Int = 31
                val _cursorIndexOfExtViewTime: Int = 32
                val _cursorIndexOfExtPaidTime: Int = 33
                val _cursorIndexOfExtFeedbackSent: Int = 34
                val _collectionOwner: v.e_2<String, app.db.entity.MemberEntity?> = v.e_2<String, app.db.entity.MemberEntity?>(0)
                // The first pass reads only position 18 on every row, collecting each owner id as
                // a key for bindMembers.
                while (cursor.moveToNext()) {
                    val _tmpKey: String = cursor.getString(18)
                    _collectionOwner[_tmpKey] = null
                }
                // Same rewind as in branch 0. Without it, the second pass would start after the
                // last row and build nothing.
                cursor.moveToPosition(-1)
                mapper.bindMembers(_collectionOwner)
                val _result: MutableList<course.BasicCourseImpl> = ArrayList<BasicCourseImpl>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: course.BasicCourseImpl
                    val _tmpId: String
                    // Each read below uses a fixed position, so title is always column 1, whereas
                    // branch 0 uses the index found for the name title. Nullability rules and
                    // converters match branch 0 field for field.
                    _tmpId = cursor.getString(_cursorIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    val _tmpCoverImageUrl: String
                    _tmpCoverImageUrl = cursor.getString(_cursorIndexOfCoverImageUrl)
                    val _tmpSquareCoverImageUrl: String
                    _tmpSquareCoverImageUrl = cursor.getString(_cursorIndexOfSquareCoverImageUrl)
                    val _tmpStatus: course2.StatusBase
                    val _tmp: String?
                    if (cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfStatus)
                    }
                    _tmpStatus = io.sentry.config.a_2.D0(_tmp)
                    val _tmpPrice: java.math.BigDecimal
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfPrice)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfPrice)
                    }
                    // Required, as in branch 0. One row with a null result from D makes the whole
                    // page fail with IllegalStateException.
                    _tmpPrice = mapper.converters.D(_tmp_1)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpPreOrderedPrice: java.math.BigDecimal
                    val _tmp_2: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderedPrice)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfPreOrderedPrice)
                    }
                    _tmpPreOrderedPrice = mapper.converters.D(_tmp_2)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpCurrencyCode: String
                    _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode)
                    val _tmpAverageRating: Double
                    _tmpAverageRating = cursor.getDouble(_cursorIndexOfAverageRating)
                    val _tmpNumRating: Int
                    _tmpNumRating = cursor.getInt(_cursorIndexOfNumRating)
                    val _tmpTotalVideoLengthInSeconds: Int
                    _tmpTotalVideoLengthInSeconds = cursor.getInt(_cursorIndexOfTotalVideoLengthInSeconds)
                    val _tmpPurchasedCount: Int
                    _tmpPurchasedCount = cursor.getInt(_cursorIndexOfPurchasedCount)
                    val _tmpThreshold: Int
                    _tmpThreshold = cursor.getInt(_cursorIndexOfThreshold)
                    val _tmpProposalDueTime: java.util.Date
                    val _tmpProposalDueTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfProposalDueTime)) {
                        _tmpProposalDueTimeMillis = null
                    } else {
                        _tmpProposalDueTimeMillis = cursor.getLong(_cursorIndexOfProposalDueTime)
                    }
                    _tmpProposalDueTime = mapper.converters.x(_tmpProposalDueTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpEstimatedCourseStartTime: java.util.Date
                    val _tmpEstimatedCourseStartTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfEstimatedCourseStartTime)) {
                        _tmpEstimatedCourseStartTimeMillis = null
                    } else {
                        _tmpEstimatedCourseStartTimeMillis = cursor.getLong(_cursorIndexOfEstimatedCourseStartTime)
                    }
                    _tmpEstimatedCourseStartTime = mapper.converters.x(_tmpEstimatedCourseStartTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpIsBriefRatingLevel0: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsBriefRatingLevel0)
                    _tmpIsBriefRatingLevel0 = _tmp_3 != 0
                    val _tmpIsContentRatingLevel0: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsContentRatingLevel0)
                    _tmpIsContentRatingLevel0 = _tmp_4 != 0
                    val _tmpTags: kotlin.collections.List<String>
                    val _tmp_5: String
                    _tmp_5 = cursor.getString(_cursorIndexOfTags)
                    _tmpTags = mapper.converters.l(_tmp_5)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                    val _tmpOwnerId: String
                    // The owner id comes from position 18 here and again for the owner lookup
                    // below. Changing that position in this branch means editing three places: the
                    // first pass, this read, and the lookup.
                    _tmpOwnerId = cursor.getString(18)
                    val _tmpExternalClassroomUrl: String?
                    if (cursor.isNull(_cursorIndexOfExternalClassroomUrl)) {
                        _tmpExternalClassroomUrl = null
                    } else {
                        _tmpExternalClassroomUrl = cursor.getString(_cursorIndexOfExternalClassroomUrl)
                    }
                    val _tmpDefaultSortTime: java.util.Date?
                    val _tmp_6: Long?
                    if (cursor.isNull(_cursorIndexOfDefaultSortTime)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = cursor.getLong(_cursorIndexOfDefaultSortTime)
                    }
                    _tmpDefaultSortTime = mapper.converters.x(_tmp_6)
                    val _tmpViewTime: java.util.Date?
                    val _tmp_7: Long?
                    if (cursor.isNull(_cursorIndexOfViewTime)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getLong(_cursorIndexOfViewTime)
                    }
                    _tmpViewTime = mapper.converters.x(_tmp_7)
                    val _tmpPaidTime: java.util.Date?
                    val _tmp_8: Long?
                    if (cursor.isNull(_cursorIndexOfPaidTime)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = cursor.getLong(_cursorIndexOfPaidTime)
                    }
                    _tmpPaidTime = mapper.converters.x(_tmp_8)
                    val _tmpIncubateTime: java.util.Date?
                    val _tmp_9: Long?
                    if (cursor.isNull(_cursorIndexOfIncubateTime)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = cursor.getLong(_cursorIndexOfIncubateTime)
                    }
                    _tmpIncubateTime = mapper.converters.x(_tmp_9)
                    val _tmpLimitedTimePrice: java.math.BigDecimal?
                    val _tmp_10: String?
                    if (cursor.isNull(_cursorIndexOfLimitedTimePrice)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = cursor.getString(_cursorIndexOfLimitedTimePrice)
                    }
                    _tmpLimitedTimePrice = mapper.converters.D(_tmp_10)
                    val _tmpIsBought: Boolean?
                    val _tmp_11: Int?
                    if (cursor.isNull(_cursorIndexOfIsBought)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = cursor.getInt(_cursorIndexOfIsBought)
                    }
                    // Three states, as in branch 0: NULL at position 25 or 26 gives null, 0 gives
                    // false, and other values give true.
                    _tmpIsBought = _tmp_11?.toInt()?.let {  it != 0 }
                    val _tmpIsReviewed: Boolean?
                    val _tmp_12: Int?
                    if (cursor.isNull(_cursorIndexOfIsReviewed)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = cursor.getInt(_cursorIndexOfIsReviewed)
                    }
                    _tmpIsReviewed = _tmp_12?.toInt()?.let {  it != 0 }
                    val _tmpLectureVideoProgress: Double
                    _tmpLectureVideoProgress = cursor.getDouble(_cursorIndexOfLectureVideoProgress)
                    val _tmpBookmarked: Boolean
                    val _tmp_13: Int
                    _tmp_13 = cursor.getInt(_cursorIndexOfBookmarked)
                    _tmpBookmarked = _tmp_13 != 0
                    val _tmpUniqueCategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueCategory)) {
                        _tmpUniqueCategory = null
                    } else {
                        _tmpUniqueCategory = cursor.getString(_cursorIndexOfUniqueCategory)
                    }
                    val _tmpUniqueSubcategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueSubcategory)) {
                        _tmpUniqueSubcategory = null
                    } else {
                        _tmpUniqueSubcategory = cursor.getString(_cursorIndexOfUniqueSubcategory)
                    }
                    // Reads position 18 afresh and looks up the owner stored under it after
                    // bindMembers. An id that bindMembers left null gives the item a null owner.
                    val _tmpOwner: app.db.entity.MemberEntity?
                    _tmpOwner = _collectionOwner.get(cursor.getString(18))
                    val _tmpExtDefaultSortTime: java.util.Date?
                    val _tmp_14: Long?
                    if (cursor.isNull(_cursorIndexOfExtDefaultSortTime)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = cursor.getLong(_cursorIndexOfExtDefaultSortTime)
                    }
                    _tmpExtDefaultSortTime = mapper.converters.x(_tmp_14)
                    val _tmpExtViewTime: java.util.Date?
                    val _tmp_15: Long?
                    if (cursor.isNull(_cursorIndexOfExtViewTime)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = cursor.getLong(_cursorIndexOfExtViewTime)
                    }
                    _tmpExtViewTime = mapper.converters.x(_tmp_15)
                    val _tmpExtPaidTime: java.util.Date?
                    val _tmp_16: Long?
                    if (cursor.isNull(_cursorIndexOfExtPaidTime)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = cursor.getLong(_cursorIndexOfExtPaidTime)
                    }
                    _tmpExtPaidTime = mapper.converters.x(_tmp_16)
                    val _tmpExtFeedbackSent: Boolean
                    val _tmp_17: Int
                    _tmp_17 = cursor.getInt(_cursorIndexOfExtFeedbackSent)
                    _tmpExtFeedbackSent = _tmp_17 != 0
                    // Same constructor argument order as in branch 0, so branches 0 and 1 build
                    // equal items from equal row data, whichever way they locate the columns.
                    _item = BasicCourseImpl(_tmpId,_tmpTitle,_tmpCoverImageUrl,_tmpSquareCoverImageUrl,_tmpStatus,_tmpPrice,_tmpPreOrderedPrice,_tmpCurrencyCode,_tmpAverageRating,_tmpNumRating,_tmpTotalVideoLengthInSeconds,_tmpPurchasedCount,_tmpThreshold,_tmpProposalDueTime,_tmpEstimatedCourseStartTime,_tmpIsBriefRatingLevel0,_tmpIsContentRatingLevel0,_tmpTags,_tmpDefaultSortTime,_tmpViewTime,_tmpPaidTime,_tmpIncubateTime,_tmpExternalClassroomUrl,_tmpOwnerId,_tmpIsBought,_tmpIsReviewed,_tmpLectureVideoProgress,_tmpBookmarked,_tmpUniqueCategory,_tmpUniqueSubcategory,_tmpOwner,_tmpLimitedTimePrice,_tmpExtDefaultSortTime,_tmpExtViewTime,_tmpExtPaidTime,_tmpExtFeedbackSent)
                    _result.add(_item)
                }
                _result
            }
            2 -> {
                // Branch 2 uses the same fixed layout as branch 1: positions 0 to 17, the owner id
                // at 18, then 19 to 34. A query used with queryType 2 must project its columns in
                // that order.
                val _cursorIndexOfId: Int = 0
                val _cursorIndexOfTitle: Int = 1
                val _cursorIndexOfCoverImageUrl: Int = 2
                val _cursorIndexOfSquareCoverImageUrl: Int = 3
                val _cursorIndexOfStatus: Int = 4
                val _cursorIndexOfPrice: Int = 5
                val _cursorIndexOfPreOrderedPrice: Int = 6
                val _cursorIndexOfCurrencyCode: Int = 7
                val _cursorIndexOfAverageRating: Int = 8
                val _cursorIndexOfNumRating: Int = 9
                val _cursorIndexOfTotalVideoLengthInSeconds: Int = 10
                val _cursorIndexOfPurchasedCount: Int = 11
                val _cursorIndexOfThreshold: Int = 12
                val _cursorIndexOfProposalDueTime: Int = 13
                val _cursorIndexOfEstimatedCourseStartTime: Int = 14
                val _cursorIndexOfIsBriefRatingLevel0: Int = 15
                val _cursorIndexOfIsContentRatingLevel0: Int = 16
                val _cursorIndexOfTags: Int = 17
                val _cursorIndexOfExternalClassroomUrl: Int = 19
                val _cursorIndexOfDefaultSortTime: Int = 20
                val _cursorIndexOfViewTime: Int = 21
                val _cursorIndexOfPaidTime: Int = 22
                val _cursorIndexOfIncubateTime: Int = 23
                val _cursorIndexOfLimitedTimePrice: Int = 24
                val _cursorIndexOfIsBought: Int = 25
                val _cursorIndexOfIsReviewed: Int = 26
                val _cursorIndexOfLectureVideoProgress: Int = 27
                val _cursorIndexOfBookmarked: Int = 28
                val _cursorIndexOfUniqueCategory: Int = 29
                val _cursorIndexOfUniqueSubcategory: Int = 30
                val _cursorIndexOfExtDefaultSortTime: Int = 31
                val _cursorIndexOfExtViewTime: Int = 32
                val _cursorIndexOfExtPaidTime: Int = 33
                val _cursorIndexOfExtFeedbackSent: Int = 34
                // The owner collection is created fresh on every call, so owners bound for one
                // page are not carried over to the next.
                val _collectionOwner: v.e_2<String, app.db.entity.MemberEntity?> = v.e_2<String, app.db.entity.MemberEntity?>(0)
                while (cursor.moveToNext()) {
                    val _tmpKey: String = cursor.getString(18)
                    _collectionOwner[_tmpKey] = null
                }
                cursor.moveToPosition(-1)
                // Runs once per call, after every owner id on the page has been gathered, however
                // many rows share an owner.
                mapper.bindMembers(_collectionOwner)
                val _result: MutableList<course.BasicCourseImpl> = ArrayList<BasicCourseImpl>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: course.BasicCourseImpl
                    val _tmpId: String
                    _tmpId = cursor.getString(_cursorIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    val _tmpCoverImageUrl: String
                    _tmpCoverImageUrl = cursor.getString(_cursorIndexOfCoverImageUrl)
                    val _tmpSquareCoverImageUrl: String
                    _tmpSquareCoverImageUrl = cursor.getString(_cursorIndexOfSquareCoverImageUrl)
                    val _tmpStatus: course2.StatusBase
                    val _tmp: String?
                    if (cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfStatus)
                    }
                    _tmpStatus = io.sentry.config.a_2.D0(_tmp)
                    val _tmpPrice: java.math.BigDecimal
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfPrice)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfPrice)
                    }
                    // A null from D on position 5 throws, and the page is lost. The same applies
                    // to position 6 below.
                    _tmpPrice = mapper.converters.D(_tmp_1)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpPreOrderedPrice: java.math.BigDecimal
                    val _tmp_2: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderedPrice)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfPreOrderedPrice)
                    }
                    _tmpPreOrderedPrice = mapper.converters.D(_tmp_2)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpCurrencyCode: String
                    _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode)
                    val _tmpAverageRating: Double
                    _tmpAverageRating = cursor.getDouble(_cursorIndexOfAverageRating)
                    val _tmpNumRating: Int
                    _tmpNumRating = cursor.getInt(_cursorIndexOfNumRating)
                    val _tmpTotalVideoLengthInSeconds: Int
                    _tmpTotalVideoLengthInSeconds = cursor.getInt(_cursorIndexOfTotalVideoLengthInSeconds)
                    val _tmpPurchasedCount: Int
                    _tmpPurchasedCount = cursor.getInt(_cursorIndexOfPurchasedCount)
                    val _tmpThreshold: Int
                    _tmpThreshold = cursor.getInt(_cursorIndexOfThreshold)
                    val _tmpProposalDueTime: java.util.Date
                    val _tmpProposalDueTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfProposalDueTime)) {
                        _tmpProposalDueTimeMillis = null
                    } else {
                        _tmpProposalDueTimeMillis = cursor.getLong(_cursorIndexOfProposalDueTime)
                    }
                    _tmpProposalDueTime = mapper.converters.x(_tmpProposalDueTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpEstimatedCourseStartTime: java.util.Date
                    val _tmpEstimatedCourseStartTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfEstimatedCourseStartTime)) {
                        _tmpEstimatedCourseStartTimeMillis = null
                    } else {
                        _tmpEstimatedCourseStartTimeMillis = cursor.getLong(_cursorIndexOfEstimatedCourseStartTime)
                    }
                    _tmpEstimatedCourseStartTime = mapper.converters.x(_tmpEstimatedCourseStartTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpIsBriefRatingLevel0: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsBriefRatingLevel0)
                    _tmpIsBriefRatingLevel0 = _tmp_3 != 0
                    val _tmpIsContentRatingLevel0: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsContentRatingLevel0)
                    _tmpIsContentRatingLevel0 = _tmp_4 != 0
                    val _tmpTags: kotlin.collections.List<String>
                    val _tmp_5: String
                    _tmp_5 = cursor.getString(_cursorIndexOfTags)
                    // Position 17 is read with no NULL check and must give a non-null list from l,
                    // or the row throws.
                    _tmpTags = mapper.converters.l(_tmp_5)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                    val _tmpOwnerId: String
                    _tmpOwnerId = cursor.getString(18)
                    val _tmpExternalClassroomUrl: String?
                    if (cursor.isNull(_cursorIndexOfExternalClassroomUrl)) {
                        _tmpExternalClassroomUrl = null
                    } else {
                        _tmpExternalClassroomUrl = cursor.getString(_cursorIndexOfExternalClassroomUrl)
                    }
                    val _tmpDefaultSortTime: java.util.Date?
                    val _tmp_6: Long?
                    if (cursor.isNull(_cursorIndexOfDefaultSortTime)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = cursor.getLong(_cursorIndexOfDefaultSortTime)
                    }
                    _tmpDefaultSortTime = mapper.converters.x(_tmp_6)
                    val _tmpViewTime: java.util.Date?
                    val _tmp_7: Long?
                    if (cursor.isNull(_cursorIndexOfViewTime)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getLong(_cursorIndexOfViewTime)
                    }
                    _tmpViewTime = mapper.converters.x(_tmp_7)
                    val _tmpPaidTime: java.util.Date?
                    val _tmp_8: Long?
                    if (cursor.isNull(_cursorIndexOfPaidTime)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = cursor.getLong(_cursorIndexOfPaidTime)
                    }
                    _tmpPaidTime = mapper.converters.x(_tmp_8)
                    val _tmpIncubateTime: java.util.Date?
                    val _tmp_9: Long?
                    if (cursor.isNull(_cursorIndexOfIncubateTime)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = cursor.getLong(_cursorIndexOfIncubateTime)
                    }
                    _tmpIncubateTime = mapper.converters.x(_tmp_9)
                    val _tmpLimitedTimePrice: java.math.BigDecimal?
                    val _tmp_10: String?
                    if (cursor.isNull(_cursorIndexOfLimitedTimePrice)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = cursor.getString(_cursorIndexOfLimitedTimePrice)
                    }
                    _tmpLimitedTimePrice = mapper.converters.D(_tmp_10)
                    val _tmpIsBought: Boolean?
                    val _tmp_11: Int?
                    if (cursor.isNull(_cursorIndexOfIsBought)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = cursor.getInt(_cursorIndexOfIsBought)
                    }
                    // NULL at position 25 stays null instead of becoming false, so callers can
                    // tell an unknown value from a false one.
                    _tmpIsBought = _tmp_11?.toInt()?.let {  it != 0 }
                    val _tmpIsReviewed: Boolean?
                    val _tmp_12: Int?
                    if (cursor.isNull(_cursorIndexOfIsReviewed)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = cursor.getInt(_cursorIndexOfIsReviewed)
                    }
                    _tmpIsReviewed = _tmp_12?.toInt()?.let {  it != 0 }
                    val _tmpLectureVideoProgress: Double
                    _tmpLectureVideoProgress = cursor.getDouble(_cursorIndexOfLectureVideoProgress)
                    val _tmpBookmarked: Boolean
                    val _tmp_13: Int
                    _tmp_13 = cursor.getInt(_cursorIndexOfBookmarked)
                    _tmpBookmarked = _tmp_13 != 0
                    val _tmpUniqueCategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueCategory)) {
                        _tmpUniqueCategory = null
                    } else {
                        _tmpUniqueCategory = cursor.getString(_cursorIndexOfUniqueCategory)
                    }
                    val _tmpUniqueSubcategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueSubcategory)) {
                        _tmpUniqueSubcategory = null
                    } else {
                        _tmpUniqueSubcategory = cursor.getString(_cursorIndexOfUniqueSubcategory)
                    }
                    val _tmpOwner: app.db.entity.MemberEntity?
                    _tmpOwner = _collectionOwner.get(cursor.getString(18))
                    val _tmpExtDefaultSortTime: java.util.Date?
                    val _tmp_14: Long?
                    if (cursor.isNull(_cursorIndexOfExtDefaultSortTime)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = cursor.getLong(_cursorIndexOfExtDefaultSortTime)
                    }
                    _tmpExtDefaultSortTime = mapper.converters.x(_tmp_14)
                    val _tmpExtViewTime: java.util.Date?
                    val _tmp_15: Long?
                    if (cursor.isNull(_cursorIndexOfExtViewTime)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = cursor.getLong(_cursorIndexOfExtViewTime)
                    }
                    _tmpExtViewTime = mapper.converters.x(_tmp_15)
                    val _tmpExtPaidTime: java.util.Date?
                    val _tmp_16: Long?
                    if (cursor.isNull(_cursorIndexOfExtPaidTime)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = cursor.getLong(_cursorIndexOfExtPaidTime)
                    }
                    _tmpExtPaidTime = mapper.converters.x(_tmp_16)
                    val _tmpExtFeedbackSent: Boolean
                    val _tmp_17: Int
                    _tmp_17 = cursor.getInt(_cursorIndexOfExtFeedbackSent)
                    _tmpExtFeedbackSent = _tmp_17 != 0
                    // Each completed item is added in row order. The argument order is the same as
                    // in the other branches.
                    _item = BasicCourseImpl(_tmpId,_tmpTitle,_tmpCoverImageUrl,_tmpSquareCoverImageUrl,_tmpStatus,_tmpPrice,_tmpPreOrderedPrice,_tmpCurrencyCode,_tmpAverageRating,_tmpNumRating,_tmpTotalVideoLengthInSeconds,_tmpPurchasedCount,_tmpThreshold,_tmpProposalDueTime,_tmpEstimatedCourseStartTime,_tmpIsBriefRatingLevel0,_tmpIsContentRatingLevel0,_tmpTags,_tmpDefaultSortTime,_tmpViewTime,_tmpPaidTime,_tmpIncubateTime,_tmpExternalClassroomUrl,_tmpOwnerId,_tmpIsBought,_tmpIsReviewed,_tmpLectureVideoProgress,_tmpBookmarked,_tmpUniqueCategory,_tmpUniqueSubcategory,_tmpOwner,_tmpLimitedTimePrice,_tmpExtDefaultSortTime,_tmpExtViewTime,_tmpExtPaidTime,_tmpExtFeedbackSent)
                    _result.add(_item)
                }
                _result
            }
            else -> {
                // Any queryType other than 0, 1 or 2 ends up here and is read with the same fixed
                // 35-column layout. An unrecognised value therefore does not throw; it assumes
                // that column order.
                val _cursorIndexOfId: Int = 0
                val _cursorIndexOfTitle: Int = 1
                val _cursorIndexOfCoverImageUrl: Int = 2
                val _cursorIndexOfSquareCoverImageUrl: Int = 3
                val _cursorIndexOfStatus: Int = 4
                val _cursorIndexOfPrice: Int = 5
                val _cursorIndexOfPreOrderedPrice: Int = 6
                val _cursorIndexOfCurrencyCode: Int = 7
                val _cursorIndexOfAverageRating: Int = 8
                val _cursorIndexOfNumRating: Int = 9
                val _cursorIndexOfTotalVideoLengthInSeconds: Int = 10
                val _cursorIndexOfPurchasedCount: Int = 11
                val _cursorIndexOfThreshold: Int = 12
                val _cursorIndexOfProposalDueTime: Int = 13
                val _cursorIndexOfEstimatedCourseStartTime: Int = 14
                val _cursorIndexOfIsBriefRatingLevel0: Int = 15
                val _cursorIndexOfIsContentRatingLevel0: Int = 16
                val _cursorIndexOfTags: Int = 17
                val _cursorIndexOfExternalClassroomUrl: Int = 19
                val _cursorIndexOfDefaultSortTime: Int = 20
                val _cursorIndexOfViewTime: Int = 21
                val _cursorIndexOfPaidTime: Int = 22
                val _cursorIndexOfIncubateTime: Int = 23
                val _cursorIndexOfLimitedTimePrice: Int = 24
                val _cursorIndexOfIsBought: Int = 25
                val _cursorIndexOfIsReviewed: Int = 26
                val _cursorIndexOfLectureVideoProgress: Int = 27
                val _cursorIndexOfBookmarked: Int = 28
                val _cursorIndexOfUniqueCategory: Int = 29
                val _cursorIndexOfUniqueSubcategory: Int = 30
                val _cursorIndexOfExtDefaultSortTime: Int = 31
                val _cursorIndexOfExtViewTime: Int = 32
                val _cursorIndexOfExtPaidTime: Int = 33
                val _cursorIndexOfExtFeedbackSent: Int = 34
                val _collectionOwner: v.e_2<String, app.db.entity.MemberEntity?> = v.e_2<String, app.db.entity.MemberEntity?>(0)
                // Collects position 18 from every row before any item is built, so the following
                // bindMembers call sees the page's full set of owner ids.
                while (cursor.moveToNext()) {
                    val _tmpKey: String = cursor.getString(18)
                    _collectionOwner[_tmpKey] = null
                }
                // Without this rewind, the cursor would stay after its last row, and the loop
                // below would return an empty list despite the rows collected above.
                cursor.moveToPosition(-1)
                // Receives the ids gathered above. The owners it leaves in the collection are what
                // the lookups at position 18 below return.
                mapper.bindMembers(_collectionOwner)
                val _result: MutableList<course.BasicCourseImpl> = ArrayList<BasicCourseImpl>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: course.BasicCourseImpl
                    val _tmpId: String
                    _tmpId = cursor.getString(_cursorIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    val _tmpCoverImageUrl: String
                    _tmpCoverImageUrl = cursor.getString(_cursorIndexOfCoverImageUrl)
                    val _tmpSquareCoverImageUrl: String
                    _tmpSquareCoverImageUrl = cursor.getString(_cursorIndexOfSquareCoverImageUrl)
                    val _tmpStatus: course2.StatusBase
                    val _tmp: String?
                    if (cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfStatus)
                    }
                    _tmpStatus = io.sentry.config.a_2.D0(_tmp)
                    val _tmpPrice: java.math.BigDecimal
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfPrice)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfPrice)
                    }
                    _tmpPrice = mapper.converters.D(_tmp_1)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpPreOrderedPrice: java.math.BigDecimal
                    val _tmp_2: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderedPrice)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfPreOrderedPrice)
                    }
                    _tmpPreOrderedPrice = mapper.converters.D(_tmp_2)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    val _tmpCurrencyCode: String
                    _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode)
                    val _tmpAverageRating: Double
                    _tmpAverageRating = cursor.getDouble(_cursorIndexOfAverageRating)
                    val _tmpNumRating: Int
                    _tmpNumRating = cursor.getInt(_cursorIndexOfNumRating)
                    val _tmpTotalVideoLengthInSeconds: Int
                    _tmpTotalVideoLengthInSeconds = cursor.getInt(_cursorIndexOfTotalVideoLengthInSeconds)
                    val _tmpPurchasedCount: Int
                    _tmpPurchasedCount = cursor.getInt(_cursorIndexOfPurchasedCount)
                    val _tmpThreshold: Int
                    // Position 12 is read as an int with no NULL test. Positions 13 and 14 below
                    // are the two required dates, which throw when x gives null.
                    _tmpThreshold = cursor.getInt(_cursorIndexOfThreshold)
                    val _tmpProposalDueTime: java.util.Date
                    val _tmpProposalDueTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfProposalDueTime)) {
                        _tmpProposalDueTimeMillis = null
                    } else {
                        _tmpProposalDueTimeMillis = cursor.getLong(_cursorIndexOfProposalDueTime)
                    }
                    _tmpProposalDueTime = mapper.converters.x(_tmpProposalDueTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpEstimatedCourseStartTime: java.util.Date
                    val _tmpEstimatedCourseStartTimeMillis: Long?
                    if (cursor.isNull(_cursorIndexOfEstimatedCourseStartTime)) {
                        _tmpEstimatedCourseStartTimeMillis = null
                    } else {
                        _tmpEstimatedCourseStartTimeMillis = cursor.getLong(_cursorIndexOfEstimatedCourseStartTime)
                    }
                    _tmpEstimatedCourseStartTime = mapper.converters.x(_tmpEstimatedCourseStartTimeMillis)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpIsBriefRatingLevel0: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsBriefRatingLevel0)
                    _tmpIsBriefRatingLevel0 = _tmp_3 != 0
                    val _tmpIsContentRatingLevel0: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsContentRatingLevel0)
                    _tmpIsContentRatingLevel0 = _tmp_4 != 0
                    val _tmpTags: kotlin.collections.List<String>
                    val _tmp_5: String
                    _tmp_5 = cursor.getString(_cursorIndexOfTags)
                    _tmpTags = mapper.converters.l(_tmp_5)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                    val _tmpOwnerId: String
                    _tmpOwnerId = cursor.getString(18)
                    val _tmpExternalClassroomUrl: String?
                    if (cursor.isNull(_cursorIndexOfExternalClassroomUrl)) {
                        _tmpExternalClassroomUrl = null
                    } else {
                        _tmpExternalClassroomUrl = cursor.getString(_cursorIndexOfExternalClassroomUrl)
                    }
                    val _tmpDefaultSortTime: java.util.Date?
                    val _tmp_6: Long?
                    if (cursor.isNull(_cursorIndexOfDefaultSortTime)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = cursor.getLong(_cursorIndexOfDefaultSortTime)
                    }
                    _tmpDefaultSortTime = mapper.converters.x(_tmp_6)
                    val _tmpViewTime: java.util.Date?
                    val _tmp_7: Long?
                    if (cursor.isNull(_cursorIndexOfViewTime)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getLong(_cursorIndexOfViewTime)
                    }
                    _tmpViewTime = mapper.converters.x(_tmp_7)
                    val _tmpPaidTime: java.util.Date?
                    val _tmp_8: Long?
                    if (cursor.isNull(_cursorIndexOfPaidTime)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = cursor.getLong(_cursorIndexOfPaidTime)
                    }
                    _tmpPaidTime = mapper.converters.x(_tmp_8)
                    val _tmpIncubateTime: java.util.Date?
                    val _tmp_9: Long?
                    if (cursor.isNull(_cursorIndexOfIncubateTime)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = cursor.getLong(_cursorIndexOfIncubateTime)
                    }
                    _tmpIncubateTime = mapper.converters.x(_tmp_9)
                    val _tmpLimitedTimePrice: java.math.BigDecimal?
                    val _tmp_10: String?
                    if (cursor.isNull(_cursorIndexOfLimitedTimePrice)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = cursor.getString(_cursorIndexOfLimitedTimePrice)
                    }
                    // Position 24 may convert to null without error, unlike positions 5 and 6.
                    _tmpLimitedTimePrice = mapper.converters.D(_tmp_10)
                    val _tmpIsBought: Boolean?
                    val _tmp_11: Int?
                    if (cursor.isNull(_cursorIndexOfIsBought)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = cursor.getInt(_cursorIndexOfIsBought)
                    }
                    _tmpIsBought = _tmp_11?.toInt()?.let {  it != 0 }
                    val _tmpIsReviewed: Boolean?
                    val _tmp_12: Int?
                    if (cursor.isNull(_cursorIndexOfIsReviewed)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = cursor.getInt(_cursorIndexOfIsReviewed)
                    }
                    _tmpIsReviewed = _tmp_12?.toInt()?.let {  it != 0 }
                    val _tmpLectureVideoProgress: Double
                    _tmpLectureVideoProgress = cursor.getDouble(_cursorIndexOfLectureVideoProgress)
                    val _tmpBookmarked: Boolean
                    val _tmp_13: Int
                    _tmp_13 = cursor.getInt(_cursorIndexOfBookmarked)
                    _tmpBookmarked = _tmp_13 != 0
                    val _tmpUniqueCategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueCategory)) {
                        _tmpUniqueCategory = null
                    } else {
                        _tmpUniqueCategory = cursor.getString(_cursorIndexOfUniqueCategory)
                    }
                    val _tmpUniqueSubcategory: String?
                    if (cursor.isNull(_cursorIndexOfUniqueSubcategory)) {
                        _tmpUniqueSubcategory = null
                    } else {
                        _tmpUniqueSubcategory = cursor.getString(_cursorIndexOfUniqueSubcategory)
                    }
                    val _tmpOwner: app.db.entity.MemberEntity?
                    _tmpOwner = _collectionOwner.get(cursor.getString(18))
                    val _tmpExtDefaultSortTime: java.util.Date?
                    val _tmp_14: Long?
                    if (cursor.isNull(_cursorIndexOfExtDefaultSortTime)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = cursor.getLong(_cursorIndexOfExtDefaultSortTime)
                    }
                    _tmpExtDefaultSortTime = mapper.converters.x(_tmp_14)
                    val _tmpExtViewTime: java.util.Date?
                    val _tmp_15: Long?
                    if (cursor.isNull(_cursorIndexOfExtViewTime)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = cursor.getLong(_cursorIndexOfExtViewTime)
                    }
                    _tmpExtViewTime = mapper.converters.x(_tmp_15)
                    val _tmpExtPaidTime: java.util.Date?
                    val _tmp_16: Long?
                    if (cursor.isNull(_cursorIndexOfExtPaidTime)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = cursor.getLong(_cursorIndexOfExtPaidTime)
                    }
                    _tmpExtPaidTime = mapper.converters.x(_tmp_16)
                    val _tmpExtFeedbackSent: Boolean
                    val _tmp_17: Int
                    _tmp_17 = cursor.getInt(_cursorIndexOfExtFeedbackSent)
                    _tmpExtFeedbackSent = _tmp_17 != 0
                    // All 36 values are passed positionally; a new field needs a matching read and
                    // argument here as well as in branches 0, 1 and 2.
                    _item = BasicCourseImpl(_tmpId,_tmpTitle,_tmpCoverImageUrl,_tmpSquareCoverImageUrl,_tmpStatus,_tmpPrice,_tmpPreOrderedPrice,_tmpCurrencyCode,_tmpAverageRating,_tmpNumRating,_tmpTotalVideoLengthInSeconds,_tmpPurchasedCount,_tmpThreshold,_tmpProposalDueTime,_tmpEstimatedCourseStartTime,_tmpIsBriefRatingLevel0,_tmpIsContentRatingLevel0,_tmpTags,_tmpDefaultSortTime,_tmpViewTime,_tmpPaidTime,_tmpIncubateTime,_tmpExternalClassroomUrl,_tmpOwnerId,_tmpIsBought,_tmpIsReviewed,_tmpLectureVideoProgress,_tmpBookmarked,_tmpUniqueCategory,_tmpUniqueSubcategory,_tmpOwner,_tmpLimitedTimePrice,_tmpExtDefaultSortTime,_tmpExtViewTime,_tmpExtPaidTime,_tmpExtFeedbackSent)
                    _result.add(_item)
                }
                // Returns one item per cursor row, in cursor order: a 3-row cursor gives 3 items.
                _result
            }
        }
    }

    /**
     * Gives the key to reload from after invalidation. It moves the anchor position back by half
     * the initial load size and clamps at 0, so the refreshed page roughly centres on the anchor.
     * For example, anchor 37 with initialLoadSize 30 gives 37 - 15 = 22, and anchor 5 gives max(0,
     * -10) = 0. Integer division drops the half, so 31 also subtracts 15. With no anchor yet, the
     * result is null and Paging falls back to its own initial key.
     */
    override fun getRefreshKey(state: PagingState<Int, BasicCourseImpl>): Int? {
        return state.anchorPosition?.let { i ->
            maxOf(0, i - (state.config.initialLoadSize / 2))
        }
    }

    /**
     * Each load reads keyCounter at the moment it runs, so the limit follows that counter's
     * current value. The work is passed to CoroutineLauncher.runOn with a value obtained from the
     * database through J, and whatever createFlow returns becomes this load's result.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BasicCourseImpl> {
        return CoroutineLauncher.runOn(android.support.v4.media.a_2.J(database)) {
            // createFlow receives this source itself, so the query, the conversion and the
            // validity check all use this instance's fields.
            createFlow(
                pagingSource = this@CursorPagingSource,
                params = params,
                limit = keyCounter.get()
            )
        }
    }

    /**
     * Returning true lets the Paging library load at an arbitrary key when the user scrolls far
     * past the loaded data, instead of only appending or prepending. getRefreshKey treats keys as
     * item positions, so such a jump is just a new starting position.
     */
    override fun getJumpingSupported(): Boolean {
        return true
    }

    companion object {
        /**
         * Works only through the fields of the source it is given, and does the query, the
         * conversion and the validity check in one call. It returns either the loaded result or
         * RoomPagingLoader.factory.
         */
        fun createFlow(
            pagingSource: CursorPagingSource,
            params: LoadParams<Int>,
            limit: Int
        ): LoadResult<Int, BasicCourseImpl> {
            // Gets the query, the database, the limit and convertRows as the converter.
            // convertRows runs on the cursor produced here, so an IllegalStateException from any
            // row surfaces from this call, before the validity check.
            val loadResult = RoomPagingLoader.loadPagingResult(
                params = params,
                sourceQuery = pagingSource.source,
                database = pagingSource.database,
                limit = limit,
                conversion = pagingSource::convertRows
            )

            // Bring the invalidation state up to date before deciding whether the page is still valid.
            pagingSource.database.invalidationTracker.syncTriggers()
            // Runs the tracker's refresh on this thread instead of waiting for it to be scheduled,
            // so a table change made before or during the query is delivered to
            // invalidationObserver now. syncTriggers runs first so that the triggers are current
            // before this refresh.
            pagingSource.database.invalidationTracker.refreshRunnable.run()

            // Checked only after both the load and the refresh. A page read while its tables were
            // changing is therefore dropped: if a row is inserted during the query, the observer's
            // invalidate() sets invalid, and this branch is taken.
            if (pagingSource.invalid) {
                // Returned in place of the page, which is discarded even though its query
                // succeeded.
                return  RoomPagingLoader.factory
            }
            // Reached only when no invalidation was seen, so the returned page comes from a source
            // that was still valid after the load.
            return loadResult
        }
    }

}
