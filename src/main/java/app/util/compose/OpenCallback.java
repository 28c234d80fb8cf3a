/*
 * Implements Room's open-helper delegate from two string arrays. TABLES and VIEWS are the single
 * schema source that creation, dropping and validation all read. Creation runs every statement and
 * stamps room_master_table. Dropping derives each DROP from the CREATE text through NAME, and
 * validation reparses the same text with NAME and COLUMN and compares it with what SQLite reports.
 * The open and create hooks pass the database to the builder's callbacks through runCallbacks.
 * Editing a statement therefore changes create, drop and validation together, but not the hash
 * literal that createAllTables writes.
 */
package app.util.compose;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The database's open callback (RoomOpenHelper.Delegate) at schema version 20: it creates the 24
 * tables and 6 views of a fresh database, drops them for a destructive migration, switches foreign
 * keys on at every open and checks a migrated database against the same schema. kind 1 is the
 * BelvaliaDatabase_Impl callback, the only one there is.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
  /**
   * The Delegate passes this to the open helper as the schema version, so a file at a lower
   * version goes through migrations up to it.
   */
  public static final int VERSION = 20;

  /** The version-20 tables and indices, in the order the Impl names the tables. */
  public static final String[] TABLES = {
    "CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `role` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `email` TEXT NOT NULL, `emailVerified` INTEGER NOT NULL, `authMethods` TEXT NOT NULL, `totalPoints` INTEGER NOT NULL, `pointsLastUpdateTime` TEXT NOT NULL, `numTaughtCourse` INTEGER NOT NULL, `numZenteNia` INTEGER NOT NULL, `numBookmarkedCourse` INTEGER NOT NULL, `numCreation` INTEGER NOT NULL, `membershipLevel` INTEGER DEFAULT NULL, `userDetailsComplete` INTEGER NOT NULL DEFAULT false, `numCoupon` INTEGER NOT NULL DEFAULT 0, `isShowTaughtCourses` INTEGER, `isShowBoughtCourses` INTEGER, `isShowBookmarkedCourses` INTEGER, `isShowCreations` INTEGER, `isShowCertificates` INTEGER, `acknowledgedContractRenewal2019` TEXT NOT NULL, `teacherTypeLock` INTEGER NOT NULL, `haveNotifiedStudyPlanFeature` INTEGER NOT NULL, `facebook_profileImage` TEXT, `facebook_name` TEXT, `google_profileImage` TEXT, `google_name` TEXT, `line_profileImage` TEXT, `line_name` TEXT, `apple_profileImage` TEXT, `apple_name` TEXT, `moneyPoint_moneyPoints` TEXT NOT NULL, `moneyPoint_bonusPoints` TEXT NOT NULL, `moneyPoint_updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `squareCoverImageUrl` TEXT NOT NULL DEFAULT '', `status` TEXT NOT NULL, `price` TEXT NOT NULL, `preOrderedPrice` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `averageRating` REAL NOT NULL, `numRating` INTEGER NOT NULL, `totalVideoLengthInSeconds` INTEGER NOT NULL, `purchasedCount` INTEGER NOT NULL, `threshold` INTEGER NOT NULL, `proposalDueTime` INTEGER NOT NULL, `estimatedCourseStartTime` INTEGER NOT NULL, `isBriefRatingLevel0` INTEGER NOT NULL, `isContentRatingLevel0` INTEGER NOT NULL, `tags` TEXT NOT NULL, `ownerId` TEXT, `externalClassroomUrl` TEXT, `willLearn` TEXT, `targetGroup` TEXT, `requiredTools` TEXT, `recommendedBackground` TEXT, `estimatedCourseVideoLengthInMinutes` INTEGER, `videoId` TEXT, `defaultSortTime` INTEGER, `viewTime` INTEGER, `paidTime` INTEGER, `incubateTime` INTEGER, `limitedTimePrice` TEXT, `metaDescription` TEXT, `descriptionContentBlocks` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`ownerId`) REFERENCES `belvalia_users`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
    "CREATE INDEX IF NOT EXISTS `index_courses_ownerId` ON `courses` (`ownerId`)",
    "CREATE INDEX IF NOT EXISTS `index_courses_videoId` ON `courses` (`videoId`)",
    "CREATE TABLE IF NOT EXISTS `course_exts` (`courseId` TEXT NOT NULL, `isBought` INTEGER NOT NULL, `isReviewed` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `lectureVideoProgress` REAL NOT NULL, `uniqueCategory` TEXT, `uniqueSubcategory` TEXT, `staffPickReason` TEXT, `staffPickCallToAction` TEXT, `staffPickIndex` INTEGER, `continueIndex` INTEGER, `latestIncubatingIndex` INTEGER, `popularIndex` INTEGER, `recommendedIndex` INTEGER, PRIMARY KEY(`courseId`))",
    "CREATE TABLE IF NOT EXISTS `course_remote_keys` (`courseId` TEXT NOT NULL, `publishedCoursesSortDefaultPagedIndex` INTEGER, `boughtCoursesSortDefaultPage` INTEGER, `boughtCoursesSortViewTimePage` INTEGER, `boughtCoursesSortPaidTimePage` INTEGER, PRIMARY KEY(`courseId`))",
    "CREATE TABLE IF NOT EXISTS `bought_course_ext` (`courseId` TEXT NOT NULL, `defaultSortTime` INTEGER, `viewTime` INTEGER, `paidTime` INTEGER, PRIMARY KEY(`courseId`), FOREIGN KEY(`courseId`) REFERENCES `courses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `belvalia_users` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `metaDescription` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `chapters` (`courseId` TEXT NOT NULL, `listIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `chapterNumber` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `module_items` (`id` TEXT NOT NULL, `listIndex` INTEGER NOT NULL, `chapterId` TEXT, `courseId` TEXT, `relatedModuleContentId` TEXT, `relatedAssets` TEXT, `relatedDescriptionContentBlocks` TEXT, `permission` TEXT, `lectureVideoLengthInSeconds` INTEGER NOT NULL, `type` TEXT NOT NULL, `chapterNumber` TEXT NOT NULL, `title` TEXT NOT NULL, `preview_image_dimensionW300` TEXT NOT NULL, `preview_image_dimensionW600` TEXT NOT NULL, `preview_image_dimensionW1000` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chapterId`) REFERENCES `chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_module_items_chapterId` ON `module_items` (`chapterId`)",
    "CREATE INDEX IF NOT EXISTS `index_module_items_type` ON `module_items` (`type`)",
    "CREATE INDEX IF NOT EXISTS `index_module_items_relatedModuleContentId` ON `module_items` (`relatedModuleContentId`)",
    "CREATE TABLE IF NOT EXISTS `lectures` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `title` TEXT NOT NULL, `permission` TEXT, `videoId` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `assignment_creations` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `assignmentId` TEXT NOT NULL, `courseId` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `videos` (`id` TEXT NOT NULL, `videoLengthInSeconds` INTEGER NOT NULL, `videoThumbnailId` TEXT NOT NULL, `preview_image_dimensionW300` TEXT NOT NULL, `preview_image_dimensionW600` TEXT NOT NULL, `preview_image_dimensionW1000` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `subtitles` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `link` TEXT NOT NULL, `language` TEXT NOT NULL, FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_subtitles_videoId` ON `subtitles` (`videoId`)",
    "CREATE TABLE IF NOT EXISTS `video_chucks` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `size` INTEGER NOT NULL, `link` TEXT NOT NULL, `label` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '', `sourceType` TEXT NOT NULL DEFAULT 'Unknown', `quality` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_video_chucks_videoId` ON `video_chucks` (`videoId`)",
    "CREATE TABLE IF NOT EXISTS `video_playback_progresses` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `lectureId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `progressInSeconds` REAL NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `sort` INTEGER NOT NULL, `title` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `parentId` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `previewDescription` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `creatorId` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `article_exts` (`articleId` TEXT NOT NULL, `recommendedIndex` INTEGER, PRIMARY KEY(`articleId`))",
    "CREATE TABLE IF NOT EXISTS `lives` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `displayStartAt` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `live_exts` (`liveId` TEXT NOT NULL, `recommendedIndex` INTEGER, PRIMARY KEY(`liveId`))",
    "CREATE TABLE IF NOT EXISTS `categoryCoursesRef` (`uniqueName` TEXT NOT NULL, `courseId` TEXT NOT NULL, PRIMARY KEY(`uniqueName`, `courseId`))",
    "CREATE TABLE IF NOT EXISTS `bought_course_stats_ext` (`courseId` TEXT NOT NULL, `feedbackSent` INTEGER, `certificateAcquired` INTEGER, `lecturesVideoProgress` REAL, `creationsProgress` REAL, PRIMARY KEY(`courseId`), FOREIGN KEY(`courseId`) REFERENCES `courses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `learning_metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `type` TEXT NOT NULL, `courseId` TEXT, `lectureId` TEXT, `resourceId` TEXT, `startTime` TEXT, `endTime` TEXT, `videoProgressSeconds` INTEGER, `totalDurationOfVideo` INTEGER, `playbackRate` REAL, `pauseCount` INTEGER, `seekCount` INTEGER, `sessionEndReason` TEXT)",
    "CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `lectureNumber` TEXT NOT NULL, `moduleItemId` TEXT NOT NULL, `note` TEXT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `quiz` (`quizId` TEXT NOT NULL, `id` TEXT NOT NULL, `userId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `isPassed` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`quizId`))",
    "CREATE INDEX IF NOT EXISTS `index_quiz_quizId` ON `quiz` (`quizId`)",
    "CREATE INDEX IF NOT EXISTS `index_quiz_courseId` ON `quiz` (`courseId`)",
  };

  /** The six views as migration 19-20 leaves them (app.belvalia.CourseDbMigration). */
  public static final String[] VIEWS = {
    "CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId",
    "CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId",
    "CREATE VIEW `full_video_info_view` AS SELECT * FROM videos",
    "CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items",
    "CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts",
    "CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles",
  };

  /**
   * Group 2 is the object's name, e.g. courses from "CREATE TABLE IF NOT EXISTS `courses` (...".
   * CREATE INDEX statements don't match, so every loop below skips them.
   */
  private static final Pattern NAME = Pattern.compile("^CREATE (TABLE IF NOT EXISTS|VIEW) `(\\w+)`");
  /**
   * Finds column definitions: an opening parenthesis or a comma, a space, a backticked name, a
   * space and a type. "(`id` TEXT NOT NULL" yields id, while "PRIMARY KEY(`id`)" and
   * "KEY(`uniqueName`, `courseId`)" yield nothing because no type follows; a column of any other
   * type would not be found.
   */
  private static final Pattern COLUMN = Pattern.compile("[(,] `(\\w+)` (TEXT|INTEGER|REAL)");

  public final int kind;
  /**
   * The Room instance that onOpen hands the connection and invalidation tracker to, and whose
   * builder callbacks runCallbacks calls.
   */
  public final BelvaliaDatabase_Impl database;

  public OpenCallback(BelvaliaDatabase_Impl database, int kind) {
    super(VERSION);
    this.database = database;
    this.kind = kind;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // Tables are created in array order. courses names videos and belvalia_users in foreign keys
    // before those tables exist, which SQLite accepts because it checks foreign keys only when
    // rows change.
    for (String sql : TABLES) db.execSQL(sql);
    // Views are created after the tables they select from.
    for (String sql : VIEWS) db.execSQL(sql);
    // Room's bookkeeping table; later opens compare the hash stored here with the hash the open
    // helper expects.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row even if this runs again on a file that already has one.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abd1dea65b0e3e434c234210175b4016')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    for (String sql : TABLES) {
      Matcher m = NAME.matcher(sql);
      // Each CREATE TABLE becomes DROP TABLE IF EXISTS of the same name, e.g. `user_info`. Indices
      // go with their tables, and IF EXISTS lets a partly built file drop without error.
      if (m.find()) db.execSQL("DROP TABLE IF EXISTS `" + m.group(2) + "`");
    }
    for (String sql : VIEWS) {
      Matcher m = NAME.matcher(sql);
      // Views are matched by the same pattern and dropped with DROP VIEW, after the tables.
      if (m.find()) db.execSQL("DROP VIEW IF EXISTS `" + m.group(2) + "`");
    }
    // Event 2 lets the builder's onDestructiveMigration callbacks see the emptied file before the
    // open helper rebuilds the schema through createAllTables.
    runCallbacks(db, 2);
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // Event 0 runs after the open helper has called createAllTables, so the callbacks find the
    // full schema.
    runCallbacks(db, 0);
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The connection goes to the Room instance first, so its queries and the tracker below use
    // this open database.
    database.setOpenDatabase(db);
    // SQLite enforces foreign keys per connection and has them off by default, so this runs at
    // every open; without it the CASCADE and SET NULL clauses in TABLES do nothing.
    db.execSQL("PRAGMA foreign_keys = ON");
    database.internalInitInvalidationTracker(db);
    // Event 1 comes last, so the builder's onOpen callbacks see foreign keys enforced and the
    // tracker in place.
    runCallbacks(db, 1);
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    // Drops any FTS content-sync triggers Room added, before the migration steps change the tables
    // those triggers watch.
    androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Every table holds at least the columns of its version-20 statement, and every view exists.
   * The first table or view that does not is reported as Room reports a failed migration.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // The loop stops at the first table missing a column, so one failure is reported, and Room
    // throws with its message.
    for (String sql : TABLES) {
      Matcher m = NAME.matcher(sql);
      // CREATE INDEX statements fail NAME and are skipped, so indices are never checked.
      if (!m.find()) continue;
      String table = m.group(2);
      // TableInfo.read reads SQLite's table info for the name; a table that doesn't exist comes
      // back with no columns, so its first expected column fails.
      TableInfo found = TableInfo.read(db, table);
      Matcher c = COLUMN.matcher(sql);
      // Only column names are compared: types, NOT NULL, defaults, keys and indices may differ,
      // and extra columns pass. For example, a user_info that lacks numCoupon fails on that name.
      while (c.find()) {
        if (!found.columns.containsKey(c.group(1))) {
          // The message names the table, the first missing column and TableInfo's full listing of
          // what was found.
          return new RoomOpenHelper.ValidationResult(false, table + "(app.db.entity).\n Expected column:\n" + c.group(1) + "\n Found:\n" + found);
        }
      }
    }
    for (String sql : VIEWS) {
      Matcher m = NAME.matcher(sql);
      if (!m.find()) continue;
      // ViewInfo.read looks the name up in sqlite_master, and an absent view comes back with null
      // sql.
      ViewInfo found = ViewInfo.read(db, m.group(2));
      // Only existence counts, so a view whose SELECT differs from the one in VIEWS still passes.
      if (found.sql == null) {
        return new RoomOpenHelper.ValidationResult(false, m.group(2) + ".\n Expected:\n" + sql + "\n Found:\n" + found);
      }
    }
    // Reached only when every table has its columns and every view exists.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /** Hands the database to the builder's callbacks: 0 onCreate, 1 onOpen, 2 onDestructiveMigration. */
  private void runCallbacks(SupportSQLiteDatabase db, int event) {
    List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
    // A null list means no builder callbacks were registered, and the event then does nothing.
    if (callbacks == null) return;
    for (RoomDatabase.Callback callback : callbacks) {
      // Any event other than 0 or 1 counts as a destructive migration, so 2 and any unknown value
      // both reach onDestructiveMigration.
      if (event == 0) callback.onCreate(db);
      else if (event == 1) callback.onOpen(db);
      else callback.onDestructiveMigration(db);
    }
  }
}
