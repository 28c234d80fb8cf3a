/*
 * A Room Migration that holds nine schema steps for the course database and runs one of them per
 * call, chosen by variant. Through the one-argument constructor, variants 0 to 8 cover versions 11
 * up to 20, one version per step. Each step in migrate follows the same order: drop all six views,
 * then change tables, then create the six views again. A table change adds columns, creates
 * tables, or rebuilds a table by creating a copy, filling it, dropping the old one and renaming
 * the copy. A rebuilt table that has foreign keys is also re-indexed and then checked. The DROP
 * VIEW statements have no IF EXISTS, so all six views must exist when any step begins; the private
 * execSQL helper only batches statements, and the order across its calls and the direct
 * database.execSQL calls is what counts.
 */
package app.belvalia;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;

// One schema migration step; the variant picks which step's SQL runs.
public final class CourseDbMigration extends Migration {
	/**
	 * Chooses the branch that migrate runs and is read nowhere else in this class; with the
	 * three-argument constructor it need not agree with the start and end versions passed to the
	 * superclass.
	 */
	public final int variant;

	/**
	 * Maps a variant to the schema version its step starts from. Example: variant 3 gives 14 and
	 * variant 8 gives 19; variant 0 starts at 11.
	 */
	private static int startVersion(int variant) {
		// Variants 1 to 8 give 11 plus the variant; every other value, including negatives and
		// anything above 8, falls to the default and gives 11.
		switch(variant) {
			case 1:
				return 12;
			case 2:
				return 13;
			case 3:
				return 14;
			case 4:
				return 15;
			case 5:
				return 16;
			case 6:
				return 17;
			case 7:
				return 18;
			case 8:
				return 19;
			default:
				return 11;
		}
	}

	/**
	 * Stores variant without checking it against the versions, so the SQL that runs and the
	 * versions Room matches this step against are chosen separately; a caller must pair them so
	 * the branch's SQL turns the start schema into the end schema.
	 */
	public CourseDbMigration(int startVersion, int endVersion, int variant) {
		super(startVersion, endVersion);
		this.variant = variant;
	}

	/**
	 * Derives both versions from the variant, always exactly one apart, by calling the pure
	 * mapping twice. Example: variant 5 gives startVersion 16 and endVersion 17; variant 0 gives
	 * 11 to 12; variant 8 gives 19 to 20.
	 */
	public CourseDbMigration(int variant) {
		super(startVersion(variant), startVersion(variant) + 1);
		this.variant = variant;
	}

	/**
	 * Dispatches on variant, and every branch ends in return, so exactly one step's SQL runs per
	 * call. A failing statement throws out of this method, and the statements after it in the
	 * branch never run.
	 */
	@Override
	public final void migrate(SupportSQLiteDatabase database) {
		switch(this.variant) {
	      // Step from 11: adds bought_course_ext and rebuilds user_info. The views go first so
	      // none still reads a table while it is dropped and its copy renamed; every later branch
	      // keeps this drop-first order.
	      case 0:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// bought_course_ext is keyed by courseId with a foreign key to courses that cascades
	      	// on update and delete, so a course has at most one row here, and that row follows its
	      	// course. _new_user_info is the replacement user_info; because of IF NOT EXISTS, a
	      	// table already bearing that name is kept as it is.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
		        "CREATE TABLE IF NOT EXISTS `bought_course_ext` (`courseId` TEXT NOT NULL, `defaultSortTime` INTEGER, `viewTime` INTEGER, `paidTime` INTEGER, `feedbackSent` INTEGER NOT NULL, PRIMARY KEY(`courseId`), FOREIGN KEY(`courseId`) REFERENCES `courses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
		        "CREATE TABLE IF NOT EXISTS `_new_user_info` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `role` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `email` TEXT NOT NULL, `emailVerified` INTEGER NOT NULL, `authMethods` TEXT NOT NULL, `totalPoints` INTEGER NOT NULL, `pointsLastUpdateTime` TEXT NOT NULL, `numTaughtCourse` INTEGER NOT NULL, `numZenteNia` INTEGER NOT NULL, `numBookmarkedCourse` INTEGER NOT NULL, `numCreation` INTEGER NOT NULL, `isShowTaughtCourses` INTEGER, `isShowBoughtCourses` INTEGER, `isShowBookmarkedCourses` INTEGER, `isShowCreations` INTEGER, `isShowCertificates` INTEGER, `acknowledgedContractRenewal2019` TEXT NOT NULL, `teacherTypeLock` INTEGER NOT NULL, `haveNotifiedStudyPlanFeature` INTEGER NOT NULL, `facebook_profileImage` TEXT, `facebook_name` TEXT, `google_profileImage` TEXT, `google_name` TEXT, `line_profileImage` TEXT, `line_name` TEXT, `apple_profileImage` TEXT, `apple_name` TEXT, `moneyPoint_moneyPoints` TEXT NOT NULL, `moneyPoint_bonusPoints` TEXT NOT NULL, `moneyPoint_updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
		   	);

		  	// Copy user_info into the new table, then recreate views:
		  	execSQL(
		  		database,
		   		"INSERT INTO `_new_user_info` (`id`,`name`,`username`,`role`,`profileImageUrl`,`email`,`emailVerified`,`authMethods`,`totalPoints`,`pointsLastUpdateTime`,`numTaughtCourse`,`numZenteNia`,`numBookmarkedCourse`,`numCreation`,`isShowTaughtCourses`,`isShowBoughtCourses`,`isShowBookmarkedCourses`,`isShowCreations`,`isShowCertificates`,`acknowledgedContractRenewal2019`,`teacherTypeLock`,`haveNotifiedStudyPlanFeature`,`facebook_profileImage`,`facebook_name`,`google_profileImage`,`google_name`,`line_profileImage`,`line_name`,`apple_profileImage`,`apple_name`,`moneyPoint_moneyPoints`,`moneyPoint_bonusPoints`,`moneyPoint_updatedAt`) SELECT `id`,`name`,`username`,`role`,`profileImageUrl`,`email`,`emailVerified`,`authMethods`,`totalPoints`,`pointsLastUpdateTime`,`numTaughtCourse`,`numZenteNia`,`numBookmarkedCourse`,`numCreation`,`isShowTaughtCourses`,`isShowBoughtCourses`,`isShowBookmarkedCourses`,`isShowCreations`,`isShowCertificates`,`acknowledgedContractRenewal2019`,`teacherTypeLock`,`haveNotifiedStudyPlanFeature`,`facebook_profileImage`,`facebook_name`,`google_profileImage`,`google_name`,`line_profileImage`,`line_name`,`apple_profileImage`,`apple_name`,`moneyPoint_moneyPoints`,`moneyPoint_bonusPoints`,`moneyPoint_updatedAt` FROM `user_info`",
			  	"DROP TABLE `user_info`",
			  	"ALTER TABLE `_new_user_info` RENAME TO `user_info`",
		  		"CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId"
		  	);

		  	// The two course views alias extension columns with an ext_ prefix, which keeps them
		  	// apart from the courses.* columns in the same row. basic_course_view above already
		  	// joins the bought_course_ext table created earlier in this step, and a course with no
		  	// row there reads NULL in those columns.
		  	execSQL(
		  		database,
		  		"CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId",
		  		"CREATE VIEW `full_video_info_view` AS SELECT * FROM videos",
		  		"CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items",
		  		"CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts"
			);
			
			// article_view selects only from articles, which no step here alters, yet it is
			// dropped and recreated in every branch, so the same six views exist after each step.
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");
	        // Without this return, control would fall into case 1 and run the next step's SQL in
	        // the same call.
	        return;
	      // Step from 12: two new courses columns and the categoryCoursesRef table.
	      case 1:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// A NOT NULL column can only be added with a non-null default, so existing courses
	      	// rows get '' for squareCoverImageUrl; metaDescription starts as NULL.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
				"ALTER TABLE `courses` ADD COLUMN `squareCoverImageUrl` TEXT NOT NULL DEFAULT ''",
				"ALTER TABLE `courses` ADD COLUMN `metaDescription` TEXT DEFAULT NULL"
			);

		   	// categoryCoursesRef has a two-column primary key, so each uniqueName and courseId
		   	// pair can appear once, while one course may sit under many names and the reverse. It
		   	// has no foreign key, so its rows stay when a course is deleted.
		   	execSQL(
		   		database,
			    "CREATE TABLE IF NOT EXISTS `categoryCoursesRef` (`uniqueName` TEXT NOT NULL, `courseId` TEXT NOT NULL, PRIMARY KEY(`uniqueName`, `courseId`))",

			    "CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId",
			    "CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId",
			    "CREATE VIEW `full_video_info_view` AS SELECT * FROM videos"
			);
			
			// These views are created after the ALTERs, so basic_course_view and full_course_view,
			// which select courses.*, read a courses table that already has the two new columns.
			database.execSQL("CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items");
			database.execSQL("CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts");
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	      // Step from 13: gives video_chucks a label column, then rebuilds the table with a new
	      // definition.
	      case 2:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// The ADD COLUMN puts label on the old table, but that table is dropped below; the
	      	// rebuilt table declares label itself with the same default.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
				"ALTER TABLE `video_chucks` ADD COLUMN `label` TEXT NOT NULL DEFAULT ''",

				// Also edit table
		   		"CREATE TABLE IF NOT EXISTS `_new_video_chucks` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `size` INTEGER NOT NULL, `link` TEXT NOT NULL, `label` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
		   	);
		   	
		   	// The copy names six columns and leaves out label, so every copied row takes the
		   	// default ''. autoId is copied, so each chunk keeps its id, and AUTOINCREMENT carries
		   	// on above the largest copied value. Dropping video_chucks removes any index on it,
		   	// hence the CREATE INDEX after the rename.
		   	execSQL(
		   		database,
			    "INSERT INTO `_new_video_chucks` (`autoId`,`videoId`,`width`,`height`,`size`,`link`) SELECT `autoId`,`videoId`,`width`,`height`,`size`,`link` FROM `video_chucks`",
			    "DROP TABLE `video_chucks`",
			    "ALTER TABLE `_new_video_chucks` RENAME TO `video_chucks`",
			    "CREATE INDEX IF NOT EXISTS `index_video_chucks_videoId` ON `video_chucks` (`videoId`)"
		   	);

		   	// Runs SQLite's foreign key check on the rebuilt table and throws if any videoId names
		   	// no videos row; a NULL videoId passes because the column is nullable.
		   	DBUtil.foreignKeyCheck(
		   		database,
		   		"video_chucks"
			);
			
			// The views are recreated only after the check, once video_chucks has its final form.
			database.execSQL("CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId");
			database.execSQL("CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId");
			database.execSQL("CREATE VIEW `full_video_info_view` AS SELECT * FROM videos");
		    database.execSQL("CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items");
		   	database.execSQL("CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts");
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	      // Step from 14: content-block columns, the bought_course_stats_ext table, and
	      // bought_course_ext rebuilt without feedbackSent.
	      case 3:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// Both new columns default to NULL, so existing courses and module_items rows only
	      	// gain empty values.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
				"ALTER TABLE `courses` ADD COLUMN `descriptionContentBlocks` TEXT DEFAULT NULL",
				"ALTER TABLE `module_items` ADD COLUMN `relatedAssets` TEXT DEFAULT NULL"
			);
		   	
		   	// The INSERT copies only courseId and the three time columns. feedbackSent is not
		   	// carried into bought_course_stats_ext, which starts empty.
		   	execSQL(
		   		database,
		        "ALTER TABLE `module_items` ADD COLUMN `relatedDescriptionContentBlocks` TEXT DEFAULT NULL",
		        "CREATE TABLE IF NOT EXISTS `bought_course_stats_ext` (`courseId` TEXT NOT NULL, `feedbackSent` INTEGER, `certificateAcquired` INTEGER, `lecturesVideoProgress` REAL, `creationsProgress` REAL, PRIMARY KEY(`courseId`), FOREIGN KEY(`courseId`) REFERENCES `courses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
			    
			    "CREATE TABLE IF NOT EXISTS `_new_bought_course_ext` (`courseId` TEXT NOT NULL, `defaultSortTime` INTEGER, `viewTime` INTEGER, `paidTime` INTEGER, PRIMARY KEY(`courseId`), FOREIGN KEY(`courseId`) REFERENCES `courses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
			    "INSERT INTO `_new_bought_course_ext` (`courseId`,`defaultSortTime`,`viewTime`,`paidTime`) SELECT `courseId`,`defaultSortTime`,`viewTime`,`paidTime` FROM `bought_course_ext`"
			);
			
			// The old table is dropped only after the copy has read its rows, and the rename below
			// needs the name bought_course_ext to be free.
			database.execSQL("DROP TABLE `bought_course_ext`");
			database.execSQL("ALTER TABLE `_new_bought_course_ext` RENAME TO `bought_course_ext`");

			// Throws if any copied courseId names no courses row.
			DBUtil.foreignKeyCheck(
		   		database,
		   		"bought_course_ext"
			);

			// Recreate views:
		  	execSQL(
		  		database,
		  		"CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId",
		  		"CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId",
		  		"CREATE VIEW `full_video_info_view` AS SELECT * FROM videos",
		  		"CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items"
			);
			
		   	// basic_course_view, recreated above, now reads ext_feedbackSent from
		   	// bought_course_stats_ext through a third LEFT JOIN, so a course with no stats row
		   	// shows NULL there; later steps keep this definition.
		   	database.execSQL("CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts");
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	      // Step from 15: three user_info columns and the learning_metrics table.
	      case 4:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// Existing users take membershipLevel NULL and userDetailsComplete false; the NOT NULL
	      	// column can only be added because it carries a default.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
				"ALTER TABLE `user_info` ADD COLUMN `membershipLevel` INTEGER DEFAULT NULL",
				"ALTER TABLE `user_info` ADD COLUMN `userDetailsComplete` INTEGER NOT NULL DEFAULT false"
			);
		   	
		   	// numCoupon starts at 0 for existing users. learning_metrics has no foreign keys, so
		   	// its courseId, lectureId and resourceId are not tied to rows in other tables, and its
		   	// id comes from AUTOINCREMENT.
		   	execSQL(
		   		database,
		        "ALTER TABLE `user_info` ADD COLUMN `numCoupon` INTEGER NOT NULL DEFAULT 0",
		        "CREATE TABLE IF NOT EXISTS `learning_metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `type` TEXT NOT NULL, `courseId` TEXT, `lectureId` TEXT, `resourceId` TEXT, `startTime` TEXT, `endTime` TEXT, `videoProgressSeconds` INTEGER, `totalDurationOfVideo` INTEGER, `playbackRate` REAL, `pauseCount` INTEGER, `seekCount` INTEGER, `sessionEndReason` TEXT)",

				// Recreate views:
		  		"CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId",
		  		"CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId"
		    );

		   	// This step rebuilds no table, so it runs no foreign key check before the views are
		   	// created again.
		   	execSQL(
		   		database,
		   		"CREATE VIEW `full_video_info_view` AS SELECT * FROM videos",
		  		"CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items",
		  		"CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts",
				"CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles"
			);

	        return;
	      // Step from 16: adds only the notes table.
	      case 5:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// notes is keyed by id alone and has no foreign keys; courseId and moduleItemId are
	      	// plain text, so deleting a course or module item leaves its notes in place.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
				"CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `lectureNumber` TEXT NOT NULL, `moduleItemId` TEXT NOT NULL, `note` TEXT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",

				// Recreate views:
		  		"CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId"
			);

		   	execSQL(
		   		database,
		  		"CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId",
		   		"CREATE VIEW `full_video_info_view` AS SELECT * FROM videos",
		  		"CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items",
		  		"CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts"
			);
			
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	      // Step from 17: the quiz table, and a module_items rebuild that renames relatedLectureId
	      // to relatedModuleContentId.
	      case 6:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// quizId is the primary key, so there is one row per quizId; id, userId and courseId
	      	// may repeat.
	      	execSQL(
		   		database,
		   		"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
				"CREATE TABLE IF NOT EXISTS `quiz` (`quizId` TEXT NOT NULL, `id` TEXT NOT NULL, `userId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `isPassed` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`quizId`))",
				"CREATE INDEX IF NOT EXISTS `index_quiz_quizId` ON `quiz` (`quizId`)"
			);
		   	
		   	// The SELECT reads relatedLectureId and writes it into relatedModuleContentId, the
		   	// only column whose name changes; every other column keeps its name. The old table
		   	// must still have relatedLectureId, or the INSERT fails. Example: a row whose
		   	// relatedLectureId was L1 comes out with relatedModuleContentId L1.
		   	execSQL(
		   		database,
		        "CREATE INDEX IF NOT EXISTS `index_quiz_courseId` ON `quiz` (`courseId`)",

		        // Edit table
		        "CREATE TABLE IF NOT EXISTS `_new_module_items` (`id` TEXT NOT NULL, `listIndex` INTEGER NOT NULL, `chapterId` TEXT, `courseId` TEXT, `relatedModuleContentId` TEXT, `relatedAssets` TEXT, `relatedDescriptionContentBlocks` TEXT, `permission` TEXT, `lectureVideoLengthInSeconds` INTEGER NOT NULL, `type` TEXT NOT NULL, `chapterNumber` TEXT NOT NULL, `title` TEXT NOT NULL, `preview_image_dimensionW300` TEXT NOT NULL, `preview_image_dimensionW600` TEXT NOT NULL, `preview_image_dimensionW1000` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chapterId`) REFERENCES `chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
		        "INSERT INTO `_new_module_items` (`id`,`listIndex`,`chapterId`,`courseId`,`relatedModuleContentId`,`relatedAssets`,`relatedDescriptionContentBlocks`,`permission`,`lectureVideoLengthInSeconds`,`type`,`chapterNumber`,`title`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000`) SELECT `id`,`listIndex`,`chapterId`,`courseId`,`relatedLectureId`,`relatedAssets`,`relatedDescriptionContentBlocks`,`permission`,`lectureVideoLengthInSeconds`,`type`,`chapterNumber`,`title`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000` FROM `module_items`",
		        "DROP TABLE `module_items`"
			);
			
		   	// Dropping module_items removes any index on it, so all three are created on the
		   	// renamed table; the third index is keyed on the renamed column.
		   	execSQL(
		   		database,
		        "ALTER TABLE `_new_module_items` RENAME TO `module_items`",
		        "CREATE INDEX IF NOT EXISTS `index_module_items_chapterId` ON `module_items` (`chapterId`)",
		        "CREATE INDEX IF NOT EXISTS `index_module_items_type` ON `module_items` (`type`)",
		        "CREATE INDEX IF NOT EXISTS `index_module_items_relatedModuleContentId` ON `module_items` (`relatedModuleContentId`)"
		   	);

		   	// Throws if any copied chapterId names no chapters row; a NULL chapterId passes.
		   	DBUtil.foreignKeyCheck(
		   		database,
		   		"module_items"
			);
			
			database.execSQL("CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId");
			database.execSQL("CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId");
			database.execSQL("CREATE VIEW `full_video_info_view` AS SELECT * FROM videos");
		    // This view selects * from module_items, and it is recreated after the rename, so it
		    // reads the rebuilt table with relatedModuleContentId in place of relatedLectureId.
		    database.execSQL("CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items");
		   	database.execSQL("CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts");
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	      // Step from 18: three text columns on video_chucks, with no rebuild.
	      case 7:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// Each new column is NOT NULL with a default, so existing chunks get type '' and
	      	// sourceType 'Unknown'.
	      	execSQL(
		   		database,
			   	"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
		        "ALTER TABLE `video_chucks` ADD COLUMN `type` TEXT NOT NULL DEFAULT ''",
				"ALTER TABLE `video_chucks` ADD COLUMN `sourceType` TEXT NOT NULL DEFAULT 'Unknown'"
			);
			
		   	// quality also starts as '' for each existing chunk; since no table was rebuilt, the
		   	// views follow straight after.
		   	execSQL(
		   		database,
				"ALTER TABLE `video_chucks` ADD COLUMN `quality` TEXT NOT NULL DEFAULT ''",
				"CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId",
				"CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId",
				"CREATE VIEW `full_video_info_view` AS SELECT * FROM videos"
			);
		   	
		    database.execSQL("CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items");
		   	database.execSQL("CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts");
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	      // Variant 8, which starts at 19 through the one-argument constructor, and any value
	      // outside 0 to 7 land here to rebuild courses.
	      default:
	      	// Drop views
	      	execSQL(
		   		database,
		   		"DROP VIEW basic_course_view",
				"DROP VIEW full_course_view",
				"DROP VIEW full_video_info_view",
				"DROP VIEW module_item_with_lecture_view"
			);
			
	      	// The INSERT copies every column of courses one to one, by name. The new table adds
	      	// foreign keys: videoId becomes NULL when its video is deleted, and ownerId becomes
	      	// NULL when its belvalia_users row is deleted. Existing courses rows must already satisfy
	      	// both keys.
	      	execSQL(
		   		database,
			   	"DROP VIEW staff_pick_course_view",
				"DROP VIEW article_view",
		   		"CREATE TABLE IF NOT EXISTS `_new_courses` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `squareCoverImageUrl` TEXT NOT NULL DEFAULT '', `status` TEXT NOT NULL, `price` TEXT NOT NULL, `preOrderedPrice` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `averageRating` REAL NOT NULL, `numRating` INTEGER NOT NULL, `totalVideoLengthInSeconds` INTEGER NOT NULL, `purchasedCount` INTEGER NOT NULL, `threshold` INTEGER NOT NULL, `proposalDueTime` INTEGER NOT NULL, `estimatedCourseStartTime` INTEGER NOT NULL, `isBriefRatingLevel0` INTEGER NOT NULL, `isContentRatingLevel0` INTEGER NOT NULL, `tags` TEXT NOT NULL, `ownerId` TEXT, `externalClassroomUrl` TEXT, `willLearn` TEXT, `targetGroup` TEXT, `requiredTools` TEXT, `recommendedBackground` TEXT, `estimatedCourseVideoLengthInMinutes` INTEGER, `videoId` TEXT, `defaultSortTime` INTEGER, `viewTime` INTEGER, `paidTime` INTEGER, `incubateTime` INTEGER, `limitedTimePrice` TEXT, `metaDescription` TEXT, `descriptionContentBlocks` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`ownerId`) REFERENCES `belvalia_users`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )",
	         	"INSERT INTO `_new_courses` (`id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`ownerId`,`externalClassroomUrl`,`willLearn`,`targetGroup`,`requiredTools`,`recommendedBackground`,`estimatedCourseVideoLengthInMinutes`,`videoId`,`defaultSortTime`,`viewTime`,`paidTime`,`incubateTime`,`limitedTimePrice`,`metaDescription`,`descriptionContentBlocks`) SELECT `id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`ownerId`,`externalClassroomUrl`,`willLearn`,`targetGroup`,`requiredTools`,`recommendedBackground`,`estimatedCourseVideoLengthInMinutes`,`videoId`,`defaultSortTime`,`viewTime`,`paidTime`,`incubateTime`,`limitedTimePrice`,`metaDescription`,`descriptionContentBlocks` FROM `courses`"
		  	);

		  	// DROP TABLE must come after the INSERT that reads courses, and the rename needs the
		  	// name courses free. Dropping courses removes any index on it, so the ownerId and
		  	// videoId indexes are created on the renamed table.
		  	execSQL(
		  		database,
			    "DROP TABLE `courses`",
			    "ALTER TABLE `_new_courses` RENAME TO `courses`",
			    "CREATE INDEX IF NOT EXISTS `index_courses_ownerId` ON `courses` (`ownerId`)",
			    "CREATE INDEX IF NOT EXISTS `index_courses_videoId` ON `courses` (`videoId`)"
		   	);

		   	// Throws if any videoId or ownerId names no videos or belvalia_users row; NULL values
		   	// pass because both columns are nullable.
		   	DBUtil.foreignKeyCheck(
		   		database,
		   		"courses"
			);
			
			// The views are created after the rename, so the two that select courses.* read the
			// rebuilt table.
			database.execSQL("CREATE VIEW `basic_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory,\n    bought_course_ext.defaultSortTime AS ext_defaultSortTime, bought_course_ext.viewTime AS ext_viewTime,\n    bought_course_ext.paidTime AS ext_paidTime, bought_course_stats_ext.feedbackSent AS ext_feedbackSent\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId\n    LEFT JOIN bought_course_ext ON id = bought_course_ext.courseId\n    LEFT JOIN bought_course_stats_ext ON id = bought_course_stats_ext.courseId");
			database.execSQL("CREATE VIEW `full_course_view` AS SELECT courses.*, course_exts.isBought AS ext_is_bought, course_exts.isReviewed AS ext_is_reviewed,\n    course_exts.lectureVideoProgress AS ext_lectureVideoProgress, course_exts.bookmarked AS ext_bookmarked,\n    course_exts.uniqueCategory AS ext_uniqueCategory, course_exts.uniqueSubcategory AS ext_uniqueSubcategory\n    FROM courses\n    LEFT JOIN course_exts ON id = course_exts.courseId");
			database.execSQL("CREATE VIEW `full_video_info_view` AS SELECT * FROM videos");
		    database.execSQL("CREATE VIEW `module_item_with_lecture_view` AS SELECT * FROM module_items");
		   	database.execSQL("CREATE VIEW `staff_pick_course_view` AS SELECT * FROM course_exts");
			database.execSQL("CREATE VIEW `article_view` AS SELECT articles.*\n    FROM articles");

	        return;
	    }
	}

	/** Runs the statements in order. */
	private static void execSQL(SupportSQLiteDatabase database, String... statements) {
		// Statements run one at a time in array order. If one throws, the loop stops and the rest
		// never run, while the statements already run remain applied unless an enclosing
		// transaction is rolled back.
		for (String sql : statements) {
			database.execSQL(sql);
		}
	}
}
