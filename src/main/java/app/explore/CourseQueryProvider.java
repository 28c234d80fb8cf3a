/*
 * Builds the database queries and combined fetch flows behind the explore lists, chosen by the int
 * code given at construction. Codes 0 and 1 call CommonUtils.createFetchFlow with a nested
 * CourseQueryProvider (code 2 or 4) as the local-query supplier, a ModelMapper and a fetch and
 * save continuation. Codes 2 to 8 and the default each take a repository from the
 * ExploreRepository's database, prepare a SELECT and pass it with the table names it depends on.
 * Each invoke builds new objects, and nothing is cached between calls.
 */
package app.explore;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.TreeMap;

import app.analytics.DatabaseCallable;
import app.comment.ModelMapper;
import app.common.CommonUtils;
import app.data.db.CourseListCallable;
import app.data.db.CourseRelationLoader;
import app.data.db.CourseRepository;
import app.data.db.CursorPagingSource;
import app.data.db.CursorQueryCallable;
import app.data.db.LiveRepository;
import app.data.db.ValueHolder;
import app.repository.ExploreRepository;
import app.repository.FetchDataListContinuation;
import app.repository.FetchPageContinuation;
import app.repository.SaveItemListContinuation;
import app.repository.SaveRecommendedListContinuation;

public final class CourseQueryProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Dispatch code: 0 and 1 give fetch flows, 2 to 8 give single queries, and 9 or any other
     * value gives the continue-index query in the default branch.
     */
    public final int switching_field;
    /**
     * Source of the database whose repositories (course, relation, live, value holder) supply each
     * query.
     */
    public final ExploreRepository this_field;

    public CourseQueryProvider(ExploreRepository obj, int i10) {
        this.switching_field = i10;
        this.this_field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // The nested provider with code 2 is only a Function0 here, so its popular-index
                // query is built when that supplier is invoked, not when case 0 runs.
                return CommonUtils.createFetchFlow(new CourseQueryProvider(this.this_field, 2), new ModelMapper(25), new FetchPageContinuation(this.this_field, null), new SaveRecommendedListContinuation(this.this_field, null));
            case 1:
                // Same shape as case 0, but the local-query supplier is code 4 (recommended-index
                // courses), paired with FetchDataListContinuation and SaveItemListContinuation.
                return CommonUtils.createFetchFlow(new CourseQueryProvider(this.this_field, 4), new ModelMapper(25), new FetchDataListContinuation(this.this_field, null), new SaveItemListContinuation(this.this_field, null));
            case 2:
                final CourseRepository courseRepository = this.this_field.database.getCourseRepository();
                TreeMap queryPool = M3.A_2.p0;
                // Only courses whose popularIndex is not null are returned, in ascending order:
                // for indexes 3, null and 1, the rows come back as 1 then 3 and the null one is
                // dropped. The LEFT JOIN keeps courses that have no course_exts row.
                final M3.A_2 acquireStatement = e4.r_2.r(0, "SELECT `id`, `title`, `coverImageUrl`, `squareCoverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`, `ownerId`, `externalClassroomUrl`, `willLearn`, `targetGroup`, `requiredTools`, `recommendedBackground`, `estimatedCourseVideoLengthInMinutes`, `videoId`, `incubateTime`, `limitedTimePrice`, `metaDescription`, `descriptionContentBlocks`, `ext_is_bought`, `ext_is_reviewed`, `ext_lectureVideoProgress`, `ext_bookmarked`, `ext_uniqueCategory`, `ext_uniqueSubcategory` FROM (\n        SELECT full_course_view.* FROM full_course_view\n        LEFT JOIN course_exts ON id = course_exts.courseId\n        WHERE popularIndex IS NOT NULL\n        ORDER BY popularIndex ASC\n        )");
                // The name list goes beyond the FROM clause, adding video_chucks, subtitles,
                // full_video_info_view and belvalia_users. Any table the query comes to read belongs
                // here too.
                return a5.i_2.B((BelvaliaDatabase_Impl) courseRepository.database, true, new String[]{"video_chucks", "subtitles", "full_video_info_view", "belvalia_users", "full_course_view", "course_exts"}, new CourseListCallable(courseRepository, acquireStatement, 4));
            case 3:
                final CourseRepository courseRepository2 = this.this_field.database.getCourseRepository();
                TreeMap queryPool2 = M3.A_2.p0;
                // Orders by the paged index held in course_remote_keys instead of a course_exts
                // column, and selects the basic column set with sort, view and paid times instead
                // of the full description fields.
                final M3.A_2 acquireStatement2 = e4.r_2.r(0, "SELECT `id`, `title`, `coverImageUrl`, `squareCoverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`, `ownerId`, `externalClassroomUrl`, `defaultSortTime`, `viewTime`, `paidTime`, `incubateTime`, `limitedTimePrice`, `ext_is_bought`, `ext_is_reviewed`, `ext_lectureVideoProgress`, `ext_bookmarked`, `ext_uniqueCategory`, `ext_uniqueSubcategory`, `ext_defaultSortTime`, `ext_viewTime`, `ext_paidTime`, `ext_feedbackSent` FROM (\n        SELECT basic_course_view.* FROM basic_course_view\n        LEFT JOIN course_remote_keys ON id = course_remote_keys.courseId\n        WHERE course_remote_keys.publishedCoursesSortDefaultPagedIndex IS NOT NULL\n        ORDER BY course_remote_keys.publishedCoursesSortDefaultPagedIndex ASC\n        )");
                // Unlike the other query cases, this result is a CursorPagingSource given the
                // repository, statement, database and three table names, not the value of
                // a5.i_2.B.
                return new CursorPagingSource(courseRepository2, acquireStatement2, (BelvaliaDatabase_Impl) courseRepository2.database, new String[]{"belvalia_users", "basic_course_view", "course_remote_keys"}, 0);
            case 4:
                final CourseRepository courseRepository3 = this.this_field.database.getCourseRepository();
                TreeMap queryPool3 = M3.A_2.p0;
                // Same full-course columns and tables as case 2, but filtered and ordered by
                // recommendedIndex, so only courses with a non-null recommendedIndex appear.
                final M3.A_2 acquireStatement3 = e4.r_2.r(0, "SELECT `id`, `title`, `coverImageUrl`, `squareCoverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`, `ownerId`, `externalClassroomUrl`, `willLearn`, `targetGroup`, `requiredTools`, `recommendedBackground`, `estimatedCourseVideoLengthInMinutes`, `videoId`, `incubateTime`, `limitedTimePrice`, `metaDescription`, `descriptionContentBlocks`, `ext_is_bought`, `ext_is_reviewed`, `ext_lectureVideoProgress`, `ext_bookmarked`, `ext_uniqueCategory`, `ext_uniqueSubcategory` FROM (\n        SELECT full_course_view.* FROM full_course_view\n        LEFT JOIN course_exts ON id = course_exts.courseId\n        WHERE recommendedIndex IS NOT NULL\n        ORDER BY recommendedIndex ASC\n        )");
                return a5.i_2.B((BelvaliaDatabase_Impl) courseRepository3.database, true, new String[]{"video_chucks", "subtitles", "full_video_info_view", "belvalia_users", "full_course_view", "course_exts"}, new CourseListCallable(courseRepository3, acquireStatement3, 5));
            case 5:
                final ValueHolder valueHolder = this.this_field.database.getValueHolder();
                TreeMap queryPool4 = M3.A_2.p0;
                // Selects every article_view column with no explicit list, so the row shape
                // follows the view. Articles with a null recommendedIndex are left out.
                final M3.A_2 acquireStatement4 = e4.r_2.r(0, "\n        SELECT article_view.* FROM article_view\n        LEFT JOIN article_exts ON id = article_exts.articleId\n        WHERE recommendedIndex IS NOT NULL\n        ORDER BY recommendedIndex ASC\n        ");
                // The database comes from the ValueHolder's primary field, and DatabaseCallable is
                // given code 5 with the statement.
                return a5.i_2.B((BelvaliaDatabase_Impl) valueHolder.primary, true, new String[]{"belvalia_users", "article_view", "article_exts"}, new DatabaseCallable(valueHolder, 5, acquireStatement4));
            case 6:
                final CourseRepository courseRepository4 = this.this_field.database.getCourseRepository();
                TreeMap queryPool5 = M3.A_2.p0;
                // Basic course columns, keeping only courses with a non-null latestIncubatingIndex
                // in ascending order.
                final M3.A_2 acquireStatement5 = e4.r_2.r(0, "SELECT `id`, `title`, `coverImageUrl`, `squareCoverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`, `ownerId`, `externalClassroomUrl`, `defaultSortTime`, `viewTime`, `paidTime`, `incubateTime`, `limitedTimePrice`, `ext_is_bought`, `ext_is_reviewed`, `ext_lectureVideoProgress`, `ext_bookmarked`, `ext_uniqueCategory`, `ext_uniqueSubcategory`, `ext_defaultSortTime`, `ext_viewTime`, `ext_paidTime`, `ext_feedbackSent` FROM (\n        SELECT basic_course_view.* FROM basic_course_view\n        LEFT JOIN course_exts ON id = course_exts.courseId\n        WHERE latestIncubatingIndex IS NOT NULL\n        ORDER BY latestIncubatingIndex ASC\n        )");
                return a5.i_2.B((BelvaliaDatabase_Impl) courseRepository4.database, true, new String[]{"belvalia_users", "basic_course_view", "course_exts"}, new CourseListCallable(courseRepository4, acquireStatement5, 3));
            case 7:
                final CourseRelationLoader courseRelationLoader = this.this_field.database.getCourseRelationLoader();
                TreeMap queryPool6 = M3.A_2.p0;
                // Reads only the four staff-pick columns from staff_pick_course_view, ordered by
                // staffPickIndex, while the table list also names the full course and video
                // tables.
                final M3.A_2 acquireStatement6 = e4.r_2.r(0, "SELECT `courseId`, `staffPickReason`, `staffPickCallToAction`, `staffPickIndex` FROM (\n        SELECT * FROM staff_pick_course_view WHERE staffPickIndex IS NOT NULL\n        ORDER BY staffPickIndex ASC\n        )");
                return a5.i_2.B((BelvaliaDatabase_Impl) courseRelationLoader.database, true, new String[]{"video_chucks", "subtitles", "full_video_info_view", "belvalia_users", "full_course_view", "staff_pick_course_view"}, new CursorQueryCallable(courseRelationLoader, acquireStatement6, 1));
            case 8:
                final LiveRepository liveRepository = this.this_field.database.getLiveRepository();
                TreeMap queryPool7 = M3.A_2.p0;
                // Live rows with a null recommendedIndex are dropped. The LEFT JOIN keeps lives
                // that have no live_exts row.
                final M3.A_2 acquireStatement7 = e4.r_2.r(0, "\n        SELECT lives.* FROM lives\n        LEFT JOIN live_exts ON id = live_exts.liveId\n        WHERE recommendedIndex IS NOT NULL\n        ORDER BY recommendedIndex ASC\n        ");
                // DatabaseCallable here gets code 17 and the live repository.
                return a5.i_2.B((BelvaliaDatabase_Impl) liveRepository.database, true, new String[]{"lives", "live_exts"}, new DatabaseCallable(liveRepository, 17, acquireStatement7));
            default:
                // Reached for code 9 and any code not matched above. Selects basic courses with a
                // non-null continueIndex, in ascending order.
                final CourseRepository courseRepository5 = this.this_field.database.getCourseRepository();
                TreeMap queryPool8 = M3.A_2.p0;
                final M3.A_2 acquireStatement8 = e4.r_2.r(0, "SELECT `id`, `title`, `coverImageUrl`, `squareCoverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`, `ownerId`, `externalClassroomUrl`, `defaultSortTime`, `viewTime`, `paidTime`, `incubateTime`, `limitedTimePrice`, `ext_is_bought`, `ext_is_reviewed`, `ext_lectureVideoProgress`, `ext_bookmarked`, `ext_uniqueCategory`, `ext_uniqueSubcategory`, `ext_defaultSortTime`, `ext_viewTime`, `ext_paidTime`, `ext_feedbackSent` FROM (\n        SELECT basic_course_view.* FROM basic_course_view\n        LEFT JOIN course_exts ON id = course_exts.courseId\n        WHERE continueIndex IS NOT NULL\n        ORDER BY continueIndex ASC\n        )");
                return a5.i_2.B((BelvaliaDatabase_Impl) courseRepository5.database, true, new String[]{"belvalia_users", "basic_course_view", "course_exts"}, new CourseListCallable(courseRepository5, acquireStatement8, 2));
        }
    }
}
