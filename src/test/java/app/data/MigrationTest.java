/*
 * Runs the app's migration list on a real SQLite file that starts at schema version 11 and checks
 * the result at version 20. A first open helper at version 11 creates the file from VERSION_11 and
 * closes it; a second helper at version 20 on the same file finds the lower stored version and, in
 * onUpgrade, applies each migration in DataModule.MIGRATIONS whose start matches the version
 * reached so far. Queries then check that the user and course rows survived, that new columns
 * exist with their values, and that tables added by later steps are present. The helpers must run
 * in this order, and the first must close before the second opens.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database's migrations 11 to 20 on a real SQLite file: a version 11 file (the tables and
 * columns that the steps read, with one user and one course) is upgraded step by step.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    /**
     * Tables other than user_info, course_exts, courses, video_chucks and module_items hold only
     * an id column, and each view is a plain SELECT * over one table. The one user row and one
     * course row give the checks after the upgrade data to read.
     */
    private static final String[] VERSION_11 = {
        "CREATE TABLE `user_info` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `role` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `email` TEXT NOT NULL, `emailVerified` INTEGER NOT NULL, `authMethods` TEXT NOT NULL, `totalPoints` INTEGER NOT NULL, `pointsLastUpdateTime` TEXT NOT NULL, `numTaughtCourse` INTEGER NOT NULL, `numZenteNia` INTEGER NOT NULL, `numBookmarkedCourse` INTEGER NOT NULL, `numCreation` INTEGER NOT NULL, `isShowTaughtCourses` INTEGER, `isShowBoughtCourses` INTEGER, `isShowBookmarkedCourses` INTEGER, `isShowCreations` INTEGER, `isShowCertificates` INTEGER, `acknowledgedContractRenewal2019` TEXT NOT NULL, `teacherTypeLock` INTEGER NOT NULL, `haveNotifiedStudyPlanFeature` INTEGER NOT NULL, `facebook_profileImage` TEXT, `facebook_name` TEXT, `google_profileImage` TEXT, `google_name` TEXT, `line_profileImage` TEXT, `line_name` TEXT, `apple_profileImage` TEXT, `apple_name` TEXT, `moneyPoint_moneyPoints` TEXT NOT NULL, `moneyPoint_bonusPoints` TEXT NOT NULL, `moneyPoint_updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `belvalia_users` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `videos` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `chapters` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `articles` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `course_exts` (`courseId` TEXT NOT NULL, `isBought` INTEGER, `isReviewed` INTEGER, `lectureVideoProgress` REAL, `bookmarked` INTEGER, `uniqueCategory` TEXT, `uniqueSubcategory` TEXT, PRIMARY KEY(`courseId`))",
        "CREATE TABLE `courses` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, `preOrderedPrice` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `averageRating` REAL NOT NULL, `numRating` INTEGER NOT NULL, `totalVideoLengthInSeconds` INTEGER NOT NULL, `purchasedCount` INTEGER NOT NULL, `threshold` INTEGER NOT NULL, `proposalDueTime` INTEGER NOT NULL, `estimatedCourseStartTime` INTEGER NOT NULL, `isBriefRatingLevel0` INTEGER NOT NULL, `isContentRatingLevel0` INTEGER NOT NULL, `tags` TEXT NOT NULL, `ownerId` TEXT, `externalClassroomUrl` TEXT, `willLearn` TEXT, `targetGroup` TEXT, `requiredTools` TEXT, `recommendedBackground` TEXT, `estimatedCourseVideoLengthInMinutes` INTEGER, `videoId` TEXT, `defaultSortTime` INTEGER, `viewTime` INTEGER, `paidTime` INTEGER, `incubateTime` INTEGER, `limitedTimePrice` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE `video_chucks` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `size` INTEGER NOT NULL, `link` TEXT NOT NULL)",
        "CREATE TABLE `module_items` (`id` TEXT NOT NULL, `listIndex` INTEGER NOT NULL, `chapterId` TEXT, `courseId` TEXT, `relatedLectureId` TEXT, `permission` TEXT, `lectureVideoLengthInSeconds` INTEGER NOT NULL, `type` TEXT NOT NULL, `chapterNumber` TEXT NOT NULL, `title` TEXT NOT NULL, `preview_image_dimensionW300` TEXT NOT NULL, `preview_image_dimensionW600` TEXT NOT NULL, `preview_image_dimensionW1000` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE VIEW `basic_course_view` AS SELECT * FROM courses",
        "CREATE VIEW `full_course_view` AS SELECT * FROM courses",
        "CREATE VIEW `full_video_info_view` AS SELECT * FROM videos",
        "CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items",
        "CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts",
        "CREATE VIEW `article_view` AS SELECT * FROM articles",
        "INSERT INTO `user_info` VALUES ('u1', 'Alice', 'alice', 'user', '', 'alice@example.com', 1, '[]', 10, '', 0, 0, 0, 0, 1, 1, 1, 1, 1, '', 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '0', '0', 0)",
        "INSERT INTO `courses` (`id`, `title`, `coverImageUrl`, `status`, `price`, `preOrderedPrice`, `currencyCode`, `averageRating`, `numRating`, `totalVideoLengthInSeconds`, `purchasedCount`, `threshold`, `proposalDueTime`, `estimatedCourseStartTime`, `isBriefRatingLevel0`, `isContentRatingLevel0`, `tags`) VALUES ('c1', 'Course', '', 'PUBLISHED', '100', '80', 'TWD', 4.5, 2, 60, 3, 30, 0, 0, 0, 0, '[]')",
    };

    /**
     * Builds a framework open helper on the given file path. The version it opens at is the one
     * given to the callback's constructor, and the callback decides what happens on create and
     * upgrade.
     */
    private static SupportSQLiteOpenHelper open(Context context, File file, int version, SupportSQLiteOpenHelper.Callback callback) {
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(file.getPath()).callback(callback).build());
    }

    @Test
    public void migratesFrom11To20() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "migration-test.db");
        // A leftover file would already be at version 20, and opening it at 11 would be a
        // downgrade, not a create, so the file is removed first.
        file.delete();

        SupportSQLiteOpenHelper v11 = open(context, file, 11, new SupportSQLiteOpenHelper.Callback(11) {
            @Override public void onCreate(SupportSQLiteDatabase db) {
                for (String sql : VERSION_11) db.execSQL(sql);
            }
            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {}
        });
        // The helper does nothing until a database is asked for; this call creates the file and
        // runs onCreate.
        v11.getWritableDatabase();
        // Closing lets the version 20 helper open the file anew and read its stored version 11.
        v11.close();

        SupportSQLiteOpenHelper v20 = open(context, file, 20, new SupportSQLiteOpenHelper.Callback(20) {
            // The file already exists, so only onUpgrade runs, with oldVersion 11 and newVersion
            // 20.
            @Override public void onCreate(SupportSQLiteDatabase db) {}
            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                int version = oldVersion;
                // Steps run in list order and only when their start equals the version reached, so
                // the list must be sorted by start: 11→12 runs, moving the version to 12, then
                // 12→13 and so on. A step listed before the one it follows is skipped.
                for (Migration migration : DataModule.MIGRATIONS) {
                    if (migration.startVersion == version) {
                        migration.migrate(db);
                        version = migration.endVersion;
                    }
                }
                // Fails when the chain stops short; with no step starting at 15, for example, the
                // version stays at 15 and the assertion fails.
                assertEquals(newVersion, version);
            }
        });
        SupportSQLiteDatabase db = v20.getWritableDatabase();
        assertEquals(20, db.getVersion());
        // numCoupon and userDetailsComplete are not in version 11's user_info, so selecting them
        // shows the steps added them, and the existing row reads numCoupon as 0.
        try (Cursor c = db.query("SELECT username, numCoupon, userDetailsComplete FROM user_info")) {
            assertTrue(c.moveToFirst());
            assertEquals("alice", c.getString(0));
            assertEquals(0, c.getInt(1));
        }
        // squareCoverImageUrl and ext_is_bought are not in the version 11 view; the old title
        // survives and the new cover column reads an empty string.
        try (Cursor c = db.query("SELECT title, squareCoverImageUrl, ext_is_bought FROM basic_course_view")) {
            assertTrue(c.moveToFirst());
            assertEquals("Course", c.getString(0));
            assertEquals("", c.getString(1));
        }
        // None of these tables is in VERSION_11, so each must have been created by some step.
        for (String table : new String[] {"notes", "quiz", "learning_metrics", "categoryCoursesRef", "bought_course_stats_ext"}) {
            try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[] {table})) {
                // The table name is the failure message, so a failing run shows which table is
                // absent.
                assertTrue(table, c.moveToFirst());
            }
        }
        v20.close();
    }
}
