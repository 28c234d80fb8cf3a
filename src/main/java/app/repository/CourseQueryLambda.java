/*
 * Builds, on each invoke call, either one of ten database queries keyed by courseId or a
 * CoursePagingSource, chosen by queryKind. Each query case takes a DAO from the repository's
 * database and creates a query with one bound parameter. It wraps that query in a callable and
 * returns what i_2.B gives for a database object taken from that DAO, a list of table names and
 * the callable. Case 8 alone wraps that result again. All fields are final, so one instance
 * rebuilds the same query on every call.
 */
package app.repository;

import app.analytics.DatabaseCallable;
import app.course.CourseFlowWrapper;
import app.data.db.AppInfoBuilder;
import app.data.db.CategoryCoursesRefDao;
import app.data.db.CategoryDao;
import app.data.db.CourseQuery;
import app.data.db.CourseRelationLoader;
import app.data.db.CourseViewDao;
import app.data.db.CursorQueryCallable;
import app.data.db.LearningMetricDao;
import app.data.db.ModuleItemRepository;
import app.data.db.NetworkMonitor;
import app.data.db.UserDao;
import app.data.db.UserQueryCallable;
import app.data.db.VideoPlaybackDao;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import app.ui3.i_2;
import app.util.compose.r_2;
import ld.Function0;
import Ge.m0_2;
import M3.RoomSQLiteQuery;

public final class CourseQueryLambda implements Function0 {
    public final String courseId;
    public final int queryKind;
    public final LearningRepository repository;

    /**
     * The two-argument form fixes queryKind at 10, which matches no case, so invoke always takes
     * the default branch. For example, new CourseQueryLambda("c1", repo).invoke() returns a
     * CoursePagingSource for "c1".
     */
    public CourseQueryLambda(String courseId, LearningRepository repository) {
        this.queryKind = 10;
        this.courseId = courseId;
        this.repository = repository;
    }

    /**
     * Here the kind is given explicitly. Values 0 to 9 select a query, and any other value,
     * negative ones included, yields the paging source.
     */
    public CourseQueryLambda(LearningRepository repository, String courseId, int queryKind) {
        this.queryKind = queryKind;
        this.repository = repository;
        this.courseId = courseId;
    }

    @Override
    public Object invoke() {
        switch (this.queryKind) {
            case 0: {
                String string2 = this.courseId;
                LearningRepository learningRepository = this.repository;
                CourseViewDao courseViewDao = learningRepository.database.getUserInfoDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                // The select list names every column and reads from a subquery on
                // full_course_view. The leading 1 equals the single ? placeholder that
                // bindString(1, ...) fills, since SQLite parameter positions count from 1.
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT `id`, `title`, `coverImageUrl`, `squareCoverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`, `ownerId`, `externalClassroomUrl`, `willLearn`, `targetGroup`, `requiredTools`, `recommendedBackground`, `estimatedCourseVideoLengthInMinutes`, `videoId`, `incubateTime`, `limitedTimePrice`, `metaDescription`, `descriptionContentBlocks`, `ext_is_bought`, `ext_is_reviewed`, `ext_lectureVideoProgress`, `ext_bookmarked`, `ext_uniqueCategory`, `ext_uniqueSubcategory` FROM (SELECT * FROM full_course_view WHERE id = ?)");
                roomSqlQuery.bindString(1, string2);
                // The list goes beyond the tables in the SQL text: besides the view it names
                // video_chucks, subtitles, full_video_info_view and belvalia_users.
                String[] stringArray = new String[]{"video_chucks", "subtitles", "full_video_info_view", "belvalia_users", "full_course_view"};
                Callable callable = new CourseQuery(courseViewDao, roomSqlQuery, 0);
                // Cases 0, 1 and 8 pass true here and the others pass false. Those three are
                // exactly the cases whose table lists hold more than one name.
                return i_2.B((BelvaliaDatabase_Impl)courseViewDao.database, true, stringArray, callable);
            }
            case 1: {
                String string3 = this.courseId;
                LearningRepository learningRepository = this.repository;
                CategoryDao categoryDao = learningRepository.database.getCategoryDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM lectures WHERE id = ?");
                // courseId is bound as a lecture id here: this case looks up the lectures table by
                // its id column, not by course.
                roomSqlQuery.bindString(1, string3);
                String[] stringArray = new String[]{"video_chucks", "subtitles", "full_video_info_view", "lectures"};
                // Each DatabaseCallable gets its DAO, an int that differs from case to case, and
                // the bound query.
                Callable callable = new DatabaseCallable(categoryDao, 14, roomSqlQuery);
                return i_2.B((BelvaliaDatabase_Impl)categoryDao.database, true, stringArray, callable);
            }
            case 2: {
                String string4 = this.courseId;
                LearningRepository learningRepository = this.repository;
                VideoPlaybackDao videoPlaybackDao = learningRepository.database.getVideoPlaybackDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM bought_course_stats_ext WHERE courseId = ?");
                roomSqlQuery.bindString(1, string4);
                String[] stringArray = new String[]{"bought_course_stats_ext"};
                Callable callable = new DatabaseCallable(videoPlaybackDao, 8, roomSqlQuery);
                return i_2.B((BelvaliaDatabase_Impl)videoPlaybackDao.database, false, stringArray, callable);
            }
            case 3: {
                String string5 = this.courseId;
                LearningRepository learningRepository = this.repository;
                AppInfoBuilder appInfoBuilder = learningRepository.database.getQuizDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM notes WHERE courseId = ?");
                roomSqlQuery.bindString(1, string5);
                String[] stringArray = new String[]{"notes"};
                Callable callable = new DatabaseCallable(appInfoBuilder, 16, roomSqlQuery);
                // This case passes the DAO's sdkVersion field as the database argument. Case 5
                // likewise passes networkMonitor.owner.
                return i_2.B((BelvaliaDatabase_Impl)appInfoBuilder.sdkVersion, false, stringArray, callable);
            }
            case 4: {
                String string6 = this.courseId;
                LearningRepository learningRepository = this.repository;
                CourseRelationLoader courseRelationLoader = learningRepository.database.getBelvaliaUserDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                // Only the isBought column is selected, and the callable is a CursorQueryCallable
                // rather than a DatabaseCallable.
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT isBought FROM course_exts WHERE courseId = ?");
                roomSqlQuery.bindString(1, string6);
                String[] stringArray = new String[]{"course_exts"};
                Callable callable = new CursorQueryCallable(courseRelationLoader, roomSqlQuery, 0);
                return i_2.B((BelvaliaDatabase_Impl)courseRelationLoader.database, false, stringArray, callable);
            }
            case 5: {
                String string7 = this.courseId;
                LearningRepository learningRepository = this.repository;
                NetworkMonitor networkMonitor = learningRepository.database.getCourseDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM quiz WHERE courseId = ?");
                roomSqlQuery.bindString(1, string7);
                String[] stringArray = new String[]{"quiz"};
                Callable callable = new DatabaseCallable(networkMonitor, 20, roomSqlQuery);
                return i_2.B((BelvaliaDatabase_Impl)networkMonitor.owner, false, stringArray, callable);
            }
            case 6: {
                String string8 = this.courseId;
                LearningRepository learningRepository = this.repository;
                UserDao userDao = learningRepository.database.getUserDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                // courseId is bound here as a category uniqueName. The subquery finds that
                // category's id, and the outer query returns its child categories sorted by sort,
                // ascending. If no category has that name, the subquery yields NULL, and parentId
                // = NULL matches no rows.
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "\n        SELECT * FROM categories WHERE parentId = (\n            SELECT id FROM categories WHERE uniqueName = ?\n        ) ORDER BY sort ASC\n        ");
                roomSqlQuery.bindString(1, string8);
                String[] stringArray = new String[]{"categories"};
                Callable callable = new UserQueryCallable(userDao, roomSqlQuery, 0);
                return i_2.B((BelvaliaDatabase_Impl)userDao.database, false, stringArray, callable);
            }
            case 7: {
                String string9 = this.courseId;
                LearningRepository learningRepository = this.repository;
                CategoryCoursesRefDao categoryCoursesRefDao = learningRepository.database.getCategoryCoursesRefDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM assignment_creations WHERE courseId = ?");
                roomSqlQuery.bindString(1, string9);
                String[] stringArray = new String[]{"assignment_creations"};
                Callable callable = new DatabaseCallable(categoryCoursesRefDao, 6, roomSqlQuery);
                return i_2.B((BelvaliaDatabase_Impl)categoryCoursesRefDao.database, false, stringArray, callable);
            }
            case 8: {
                String string10 = this.courseId;
                LearningRepository learningRepository = this.repository;
                ModuleItemRepository moduleItemRepository = learningRepository.database.getZenteNiaStatsDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM chapters WHERE courseId = ?");
                roomSqlQuery.bindString(1, string10);
                // module_item_with_lecture_view is listed alongside chapters, although the SQL
                // reads only chapters.
                String[] stringArray = new String[]{"module_item_with_lecture_view", "chapters"};
                Callable callable = new DatabaseCallable(moduleItemRepository, 11, roomSqlQuery);
                m0_2 callableFlow = i_2.B((BelvaliaDatabase_Impl)moduleItemRepository.database, true, stringArray, callable);
                // This is the only case that wraps the result again, using CourseFlowWrapper with
                // the constant 12.
                return new CourseFlowWrapper(callableFlow, 12);
            }
            case 9: {
                String string11 = this.courseId;
                LearningRepository learningRepository = this.repository;
                LearningMetricDao learningMetricDao = learningRepository.database.getLearningMetricDao();
                TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomSqlQuery = r_2.r(1, "SELECT * FROM video_playback_progresses WHERE courseId = ?");
                roomSqlQuery.bindString(1, string11);
                String[] stringArray = new String[]{"video_playback_progresses"};
                Callable callable = new DatabaseCallable(learningMetricDao, 28, roomSqlQuery);
                return i_2.B((BelvaliaDatabase_Impl)learningMetricDao.database, false, stringArray, callable);
            }
            default:
                // This branch handles queryKind 10 from the two-argument constructor and any other
                // unmatched value. It builds no query and hands courseId and the repository's
                // courseApi to the paging source.
                return new CoursePagingSource(this.courseId, this.repository.courseApi);
        }
    }
}
