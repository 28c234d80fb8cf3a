/*
 * Writes homepage API responses to the database with compiled SQL, each section saver running
 * inside one Room transaction so that an exception rolls back the whole list. Section savers clear
 * their position column through a CourseStatements kind, save each item, and then stamp it with
 * its position in the response. saveCourse is the shared path for one course: it fills the user,
 * the video, the course and the course_exts rows, with saveMember writing people. runStatement
 * acquires a CourseStatements statement, binds and runs it, and always releases it, so a single
 * instance serves every loop iteration. Raw statements are compiled for each item and closed by
 * use.
 */
package app.data.db

import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.ArticleResponse
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.LiveResponse
import com.belvalia.belvalia.data.apiresponses.StaffPickCourseResponse
import com.belvalia.belvalia.data.classroom.ContentBlockItem
import com.squareup.moshi.Types
import course2.ImageWidth
import network.RetrofitClient
import org.json.JSONArray

/*
 * The homepage sections (SyncRepository): each list is written in one transaction, its index column
 * first cleared, then every item saved with its list position, which the explore tab orders by.
 */

/** Continue learning: course_exts.continueIndex. */
suspend fun BelvaliaDatabase.saveContinueProductRows(list: List<CourseResponse>) = saveCourseIndex(list, 3, 8)

/** Latest incubating courses: course_exts.latestIncubatingIndex. */
suspend fun BelvaliaDatabase.saveColumns(list: List<CourseResponse>) = saveCourseIndex(list, 4, 9)

/** Popular courses: course_exts.popularIndex. */
suspend fun BelvaliaDatabase.saveLivestreamEntries(list: List<CourseResponse>) = saveCourseIndex(list, 5, 10)

/** Recommended courses: course_exts.recommendedIndex. */
suspend fun BelvaliaDatabase.savePlaylistEntries(list: List<CourseResponse>) = saveCourseIndex(list, 6, 11)

/** Staff picks: course_exts.staffPickIndex with the pick's reason and call to action; a pick without a course keeps its index unused. */
suspend fun BelvaliaDatabase.saveGalleryEntries(list: List<StaffPickCourseResponse>) = withTransaction {
    // Clearing first means a course that has left the list keeps no stale position. The clear
    // statement runs with nothing bound.
    runStatement(CourseStatements(this, 2)) {}
    // Created once and acquired and released for each item inside runStatement.
    val update = CourseStatements(this, 7)
    // index is the position in the response, not among saved picks: with [A, a pick without a
    // course, C], A gets 0 and C gets 2.
    list.forEachIndexed { index, pick ->
        val course = pick.course ?: return@forEachIndexed
        // saveCourse runs first because its INSERT OR IGNORE makes sure the course_exts row exists
        // for the update below to change.
        saveCourse(course)
        // Parameters follow the statement's placeholders: position, reason, call to action, then
        // the course id that selects the row.
        runStatement(update) {
            it.bindLong(1, index.toLong())
            it.bindNullable(2, pick.reason)
            it.bindNullable(3, pick.callToAction)
            it.bindString(4, course.id)
        }
    }
}

/** Recommended articles: articles and article_exts.recommendedIndex. */
suspend fun BelvaliaDatabase.saveCategoryArticles(list: List<ArticleResponse>) = withTransaction {
    // Every article loses its recommended position before the new list is written, so only
    // articles in this response end up with one.
    compileStatement("UPDATE article_exts SET recommendedIndex = NULL").use { it.executeUpdateDelete() }
    list.forEachIndexed { index, article ->
        article.creator?.let { saveMember(it.id, it.name, it.username, it.profileImageUrl, it.metaDescription) }
        // INSERT OR REPLACE makes the article row exactly this response. The creator has just been
        // saved, so creatorId can refer to a stored user.
        compileStatement("INSERT OR REPLACE INTO `articles` (`id`,`title`,`previewDescription`,`coverImage`,`viewCount`,`creatorId`) VALUES (?,?,?,?,?,?)").use {
            it.bindString(1, article.id)
            it.bindString(2, article.title)
            it.bindString(3, article.previewDescription)
            it.bindString(4, article.coverImage)
            it.bindLong(5, article.viewCount.toLong())
            it.bindNullable(6, article.creator?.id)
            it.executeInsert()
        }
        // Each article's exts row gets its position in this response; for example, the third
        // article gets 2.
        compileStatement("INSERT OR REPLACE INTO `article_exts` (`articleId`,`recommendedIndex`) VALUES (?,?)").use {
            it.bindString(1, article.id)
            it.bindLong(2, index.toLong())
            it.executeInsert()
        }
    }
}

/** Recommended live events: lives and live_exts.recommendedIndex. */
suspend fun BelvaliaDatabase.saveHubEntries(list: List<LiveResponse>) = withTransaction {
    // Clears every live's position first, with nothing bound.
    runStatement(CourseStatements(this, 21)) {}
    val update = CourseStatements(this, 22)
    list.forEachIndexed { index, live ->
        compileStatement("INSERT OR REPLACE INTO `lives` (`id`,`title`,`coverImage`,`displayStartAt`,`startAt`,`endAt`) VALUES (?,?,?,?,?,?)").use {
            it.bindString(1, live.id)
            it.bindString(2, live.title)
            it.bindString(3, live.coverImage)
            // The `!!` makes a missing date throw, which aborts the transaction, so nothing from
            // this list is saved.
            it.bindLong(4, Converters.dateToTimestamp(live.displayStartAt)!!)
            it.bindLong(5, Converters.dateToTimestamp(live.startAt)!!)
            it.bindLong(6, Converters.dateToTimestamp(live.endAt)!!)
            it.executeInsert()
        }
        // OR IGNORE leaves an existing live_exts row as it is. The insert only guarantees that a
        // row exists, because the update below changes rows but creates none.
        compileStatement("INSERT OR IGNORE INTO `live_exts` (`liveId`) VALUES (?)").use {
            it.bindString(1, live.id)
            it.executeInsert()
        }
        // Binds the position and then the live id, so the first live gets 0.
        runStatement(update) {
            it.bindLong(1, index.toLong())
            it.bindString(2, live.id)
        }
    }
}

/**
 * clear and set are CourseStatements kinds. clear runs with nothing bound, and set binds the list
 * position and then the course id.
 */
private suspend fun BelvaliaDatabase.saveCourseIndex(list: List<CourseResponse>, clear: Int, set: Int) = withTransaction {
    runStatement(CourseStatements(this, clear)) {}
    val update = CourseStatements(this, set)
    list.forEachIndexed { index, course ->
        saveCourse(course)
        // Runs after saveCourse, which creates the course_exts row when it is missing, so every
        // listed course receives its position.
        runStatement(update) {
            it.bindLong(1, index.toLong())
            it.bindString(2, course.id)
        }
    }
}

/**
 * Saves one course of a response: its owner into belvalia_users, its video into videos, the course
 * row into courses and the user's relation to it into course_exts (the list indexes stay as they are).
 */
fun BelvaliaDatabase.saveCourse(course: CourseResponse) {
    // The owner is written first, so courses.ownerId refers to a stored user whenever the owner's
    // id is not empty.
    course.owner?.let { saveMember(it.id, it.name, it.username, it.profileImageUrl, it.metaDescription) }
    val video = course.video
    // Only a video with an id is stored; otherwise videoId is bound as NULL below.
    if (video?.id != null) {
        // OR IGNORE keeps an already stored video, and its preview URLs, unchanged.
        compileStatement("INSERT OR IGNORE INTO `videos` (`id`,`videoLengthInSeconds`,`videoThumbnailId`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000`) VALUES (?,?,?,?,?,?)").use {
            it.bindString(1, video.id!!)
            it.bindLong(2, video.videoLengthInSeconds.toLong())
            it.bindString(3, video.videoThumbnailId)
            it.bindString(4, video.previewImageUrlWithWidth(ImageWidth.W300))
            it.bindString(5, video.previewImageUrlWithWidth(ImageWidth.W600))
            it.bindString(6, video.previewImageUrlWithWidth(ImageWidth.W1000))
            it.executeInsert()
        }
    }
    // INSERT OR REPLACE makes the course row exactly this response. The 33 parameters are bound in
    // the order of the column list.
    compileStatement("INSERT OR REPLACE INTO `courses` (`id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`ownerId`,`externalClassroomUrl`,`willLearn`,`targetGroup`,`requiredTools`,`recommendedBackground`,`estimatedCourseVideoLengthInMinutes`,`videoId`,`defaultSortTime`,`viewTime`,`paidTime`,`incubateTime`,`limitedTimePrice`,`metaDescription`,`descriptionContentBlocks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use {
        it.bindString(1, course.id)
        it.bindString(2, course.title)
        it.bindString(3, course.coverImageUrl)
        it.bindString(4, course.squareCoverImageUrl)
        // status is stored by its enum name.
        it.bindString(5, course.status.name)
        // Prices go in as plain decimal text through Converters, so toBigDecimal can read them
        // back.
        it.bindString(6, Converters.fromBigDecimal(course.price))
        it.bindString(7, Converters.fromBigDecimal(course.preOrderedPrice))
        it.bindString(8, course.currencyCode)
        it.bindDouble(9, course.averageRating)
        it.bindLong(10, course.numRating.toLong())
        it.bindLong(11, course.totalVideoLengthInSeconds.toLong())
        it.bindLong(12, course.purchasedCount.toLong())
        it.bindLong(13, course.threshold.toLong())
        it.bindLong(14, Converters.dateToTimestamp(course.proposalDueTime)!!)
        it.bindLong(15, Converters.dateToTimestamp(course.estimatedCourseStartTime)!!)
        it.bindLong(16, if (course.isBriefRatingLevel0) 1L else 0L)
        it.bindLong(17, if (course.isContentRatingLevel0) 1L else 0L)
        // Tags are stored as a JSON array of strings, the form that Converters.toStringList reads
        // back.
        it.bindString(18, JSONArray(course.tags).toString())
        it.bindNullable(19, course.owner?.id)
        it.bindNullable(20, course.externalClassroomUrl)
        it.bindString(21, course.willLearn)
        it.bindString(22, course.targetGroup)
        it.bindString(23, course.requiredTools)
        it.bindString(24, course.recommendedBackground)
        // A missing estimate is bound as NULL, not 0.
        course.estimatedCourseVideoLengthInMinutes?.let { m -> it.bindLong(25, m.toLong()) } ?: it.bindNull(25)
        it.bindNullable(26, video?.id)
        // bindTime stores epoch milliseconds, or NULL for a missing time.
        it.bindTime(27, course.defaultSortTime)
        it.bindTime(28, course.viewTime)
        it.bindTime(29, course.paidTime)
        it.bindTime(30, course.incubateTime)
        it.bindNullable(31, course.limitedTimePrice?.let(Converters::fromBigDecimal))
        it.bindString(32, course.metaDescription)
        // Content blocks are serialized to JSON by a Moshi adapter for List<ContentBlockItem>. The
        // adapter is built from a parameterized type because the element type would otherwise be
        // erased.
        it.bindString(33, RetrofitClient.get().adapter<List<ContentBlockItem>>(
            Types.newParameterizedType(List::class.java, ContentBlockItem::class.java)).toJson(course.descriptionContentBlocks))
        it.executeInsert()
    }
    // OR IGNORE writes the user's flags and progress only for a course seen for the first time. A
    // stored row keeps its values and its list indexes.
    compileStatement("INSERT OR IGNORE INTO `course_exts` (`courseId`,`isBought`,`isReviewed`,`bookmarked`,`lectureVideoProgress`) VALUES (?,?,?,?,?)").use {
        it.bindString(1, course.id)
        it.bindLong(2, if (course.isBought) 1L else 0L)
        it.bindLong(3, if (course.isReviewed) 1L else 0L)
        it.bindLong(4, if (course.bookmarked) 1L else 0L)
        it.bindDouble(5, course.lectureVideoProgress)
        it.executeInsert()
    }
    // Binds the current bookmark flag and then the course id, so the flag from this response
    // applies even when the insert above was ignored.
    runStatement(CourseStatements(this, 15)) {
        it.bindLong(1, if (course.bookmarked) 1L else 0L)
        it.bindString(2, course.id)
    }
    // Binds the category, the subcategory and then the course id of the row to change.
    runStatement(CourseStatements(this, 16)) {
        it.bindString(1, course.uniqueCategory)
        it.bindString(2, course.uniqueSubcategory)
        it.bindString(3, course.id)
    }
}

/** A teacher or writer into belvalia_users; an existing row is rewritten in place, so courses keep their owner. */
private fun BelvaliaDatabase.saveMember(id: String, name: String, username: String, profileImageUrl: String, metaDescription: String) {
    // An empty id writes no user at all.
    if (id.isEmpty()) return
    // The insert only creates a missing row, and the update below writes the fields in both cases.
    // A new user is therefore written twice with the same values.
    compileStatement("INSERT OR IGNORE INTO `belvalia_users` (`id`,`name`,`username`,`profileImageUrl`,`metaDescription`) VALUES (?,?,?,?,?)").use {
        it.bindString(1, id)
        it.bindString(2, name)
        it.bindString(3, username)
        it.bindString(4, profileImageUrl)
        it.bindString(5, metaDescription)
        it.executeInsert()
    }
    compileStatement("UPDATE belvalia_users SET name = ?, username = ?, profileImageUrl = ?, metaDescription = ? WHERE id = ?").use {
        it.bindString(1, name)
        it.bindString(2, username)
        it.bindString(3, profileImageUrl)
        it.bindString(4, metaDescription)
        it.bindString(5, id)
        it.executeUpdateDelete()
    }
}

private inline fun runStatement(statement: CourseStatements, bind: (SupportSQLiteStatement) -> Unit) {
    // release runs in finally, so the statement goes back to its CourseStatements even when
    // binding or executing throws, and the next call can acquire it.
    val s = statement.acquire()
    try {
        bind(s)
        // executeUpdateDelete runs every kind, including those with nothing bound.
        s.executeUpdateDelete()
    } finally {
        statement.release(s)
    }
}

/**
 * Android's SQLite statements reject a null in bindString, so nullable text goes through bindNull.
 */
private fun SupportSQLiteStatement.bindNullable(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/**
 * A null date binds NULL, and a date binds its epoch milliseconds; a Date 1,000 ms after the epoch
 * binds 1000.
 */
private fun SupportSQLiteStatement.bindTime(index: Int, value: java.util.Date?) =
    Converters.dateToTimestamp(value)?.let { bindLong(index, it) } ?: bindNull(index)
