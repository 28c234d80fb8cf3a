/*
 * Room-style database implementation that ties a fixed set of SQLite tables and views to their DAO
 * objects. During setup, createOpenHelper builds the SQLite helper from the supplied
 * configuration, and createInvalidationTracker registers which tables and views change
 * notifications cover. After that, each getter hands out one DAO per type, built on first request
 * under the instance lock and reused for every later call. clearAllTables empties all 24 tables in
 * one transaction and then shrinks the file. The migration list, the empty spec set and the
 * converter map are what Room asks for when it opens or upgrades the file.
 */
package com.belvalia.belvalia.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.util.compose.OpenCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.belvalia.CourseDbMigration;

import dao.ArticleDao;
import app.data.db.ArticleExtDao;
import dao.AssignmentCreationDao;
import dao.BoughtCourseDao;
import dao.BoughtCourseStatsDao;
import app.data.db.CategoryCoursesRefDao;
import app.data.db.CategoryDao;
import dao.ChapterDao;
import dao.CourseDao;
import dao.CourseExtDao;
import dao.CourseRemoteKeysDao;
import dao.HahowUserDao;
import app.data.db.LearningMetricDao;
import dao.LectureDao;
import dao.LiveDao;
import dao.LiveExtDao;
import dao.ModuleItemDao;
import dao.NoteDao;
import dao.QuizDao;
import dao.SubtitleDao;
import app.data.db.UserInfoDao;
import dao.VideoChunkDao;
import dao.VideoDao;
import app.data.db.VideoPlaybackDao;

/**
 * Generated database class holding one lazily built DAO per field. The 24 table names passed in
 * createInvalidationTracker(), the DELETE statements in clearAllTables() and the DAO keys in
 * getRequiredTypeConverters() cover the same set, so a table added
 * in one place must be added in all three.
 */
public final class BelvaliaDatabase_Impl extends BelvaliaDatabase {
  /**
   * Each DAO field stays null until its getter first runs. Because the field is volatile, the
   * getter's unlocked fast-path read sees either null or a fully built DAO, never a
   * half-initialised one.
   */
  public volatile UserInfoDao userInfoDao;

  public volatile CourseDao courseDao;

  public volatile CourseRemoteKeysDao courseRemoteKeysDao;

  /**
   * Holds a BoughtCourseDao under this name; getZenteNiaDao fills it lazily like every other field
   * here.
   */
  public volatile BoughtCourseDao zenteNiaDao;

  public volatile HahowUserDao belvaliaUserDao;

  public volatile ChapterDao chapterDao;

  public volatile LectureDao lectureDao;

  public volatile VideoDao videoDao;

  public volatile SubtitleDao subtitleDao;

  public volatile VideoChunkDao videoChunkDao;

  public volatile VideoPlaybackDao videoPlaybackDao;

  public volatile CategoryDao categoryDao;

  public volatile ArticleDao articleDao;

  public volatile ArticleExtDao articleExtDao;

  public volatile LiveExtDao liveExtDao;

  public volatile LiveDao liveDao;

  public volatile CategoryCoursesRefDao categoryCoursesRefDao;

  public volatile BoughtCourseStatsDao zenteNiaStatsDao;

  public volatile CourseExtDao courseExtDao;

  public volatile LearningMetricDao learningMetricDao;

  public volatile NoteDao noteDao;

  public volatile QuizDao quizDao;

  public volatile AssignmentCreationDao assignmentCreationDao;

  public volatile ModuleItemDao moduleItemDao;

  /**
   * What Room's generated onOpen does first: keeps the open database, which the invalidation tracker
   * checks before it installs its triggers (without it no observed query hears of a write).
   */
  public void setOpenDatabase(SupportSQLiteDatabase db) {
    // A plain assignment with no lock or null check, so a later call replaces the database an
    // earlier call stored.
    mDatabase = db;
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two hex strings are passed to RoomOpenHelper unchanged as its identity and legacy
    // hashes, which it checks against an existing file when opening; they must stay in step with
    // the schema they were generated from. OpenCallback receives this instance and the value 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this, 1), "abd1dea65b0e3e434c234210175b4016", "4cb729f4d9e10b2a36b3f3afd80262e3");
    final Context context = config.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
    // The factory carried by the configuration decides which SQLite implementation backs the
    // helper; this method only wires the callback and file name into it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Empty, so no table is treated as a shadow of another when changes are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    // Maps each view to the tables it reads. A write to any listed table also invalidates queries
    // on that view. For example, an insert into bought_course_ext notifies observers of
    // basic_course_view but not of full_course_view, which lists only courses and course_exts.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(6);
    HashSet<String> _columnsbasic_course_view = new HashSet<String>(4);
    _columnsbasic_course_view.add("courses");
    _columnsbasic_course_view.add("course_exts");
    _columnsbasic_course_view.add("bought_course_ext");
    _columnsbasic_course_view.add("bought_course_stats_ext");
    _viewTables.put("basic_course_view", _columnsbasic_course_view);
    HashSet<String> _columnsfull_course_view = new HashSet<String>(2);
    _columnsfull_course_view.add("courses");
    _columnsfull_course_view.add("course_exts");
    _viewTables.put("full_course_view", _columnsfull_course_view);
    HashSet<String> _columnsfull_video_info_view = new HashSet<String>(1);
    _columnsfull_video_info_view.add("videos");
    _viewTables.put("full_video_info_view", _columnsfull_video_info_view);
    HashSet<String> _columnsmodule_item_with_lecture_view = new HashSet<String>(1);
    _columnsmodule_item_with_lecture_view.add("module_items");
    _viewTables.put("module_item_with_lecture_view", _columnsmodule_item_with_lecture_view);
    // staff_pick_course_view depends only on course_exts, so writes to courses alone do not
    // invalidate it.
    HashSet<String> _columnsstaff_pick_course_view = new HashSet<String>(1);
    _columnsstaff_pick_course_view.add("course_exts");
    _viewTables.put("staff_pick_course_view", _columnsstaff_pick_course_view);
    HashSet<String> _columnsarticle_view = new HashSet<String>(1);
    _columnsarticle_view.add("articles");
    _viewTables.put("article_view", _columnsarticle_view);
    // The same 24 table names, in the same order, that clearAllTables() deletes from. "video_chucks" is the
    // table's real name and must not be corrected here alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","courses","course_exts","course_remote_keys","bought_course_ext","belvalia_users","chapters","module_items","lectures","assignment_creations","videos","subtitles","video_chucks","video_playback_progresses","categories","articles","article_exts","lives","live_exts","categoryCoursesRef","bought_course_stats_ext","learning_metrics","notes","quiz");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // so a full wipe cannot block the UI.
    super.assertNotMainThread();
    // Taken before the try block. If opening the database fails, no transaction has begun and the
    // finally block (checkpoint and VACUUM) never runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the deletes below can run in any order. By
      // commit time every table is empty, so no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `courses`");
      _db.execSQL("DELETE FROM `course_exts`");
      _db.execSQL("DELETE FROM `course_remote_keys`");
      _db.execSQL("DELETE FROM `bought_course_ext`");
      _db.execSQL("DELETE FROM `belvalia_users`");
      _db.execSQL("DELETE FROM `chapters`");
      _db.execSQL("DELETE FROM `module_items`");
      _db.execSQL("DELETE FROM `lectures`");
      _db.execSQL("DELETE FROM `assignment_creations`");
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `subtitles`");
      _db.execSQL("DELETE FROM `video_chucks`");
      _db.execSQL("DELETE FROM `video_playback_progresses`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `articles`");
      _db.execSQL("DELETE FROM `article_exts`");
      _db.execSQL("DELETE FROM `lives`");
      _db.execSQL("DELETE FROM `live_exts`");
      _db.execSQL("DELETE FROM `categoryCoursesRef`");
      _db.execSQL("DELETE FROM `bought_course_stats_ext`");
      _db.execSQL("DELETE FROM `learning_metrics`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `quiz`");
      // Reached only if all 24 deletes succeed. If any execSQL throws, this is skipped and
      // endTransaction rolls back every delete, leaving the tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to give back the space freed by the deletes. It runs only when
      // the database is not inside a transaction.
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
        // around this call, the rows are gone but the file keeps its size.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final UserInfoDao getUserInfoDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking. Otherwise the
    // check is repeated under the instance lock, so two threads racing here still create only one
    // UserInfoDao and both get the same object.
    if (this.userInfoDao != null) {
      return this.userInfoDao;
    } else {
      synchronized(this) {
        if(this.userInfoDao == null) {
          this.userInfoDao = new UserInfoDao(this);
        }
        return this.userInfoDao;
      }
    }
  }

  @Override
  public final CategoryDao getCategoryDao() {
    if (this.categoryDao != null) {
      return this.categoryDao;
    } else {
      // Every getter locks the same monitor (this), so first-time creation of different DAOs is
      // serialised too, not only creation of the same one.
      synchronized(this) {
        if(this.categoryDao == null) {
          this.categoryDao = new CategoryDao(this);
        }
        return this.categoryDao;
      }
    }
  }

  @Override
  public final LiveExtDao getLiveExtDao() {
    if (this.liveExtDao != null) {
      return this.liveExtDao;
    } else {
      synchronized(this) {
        if(this.liveExtDao == null) {
          this.liveExtDao = new LiveExtDao(this);
        }
        return this.liveExtDao;
      }
    }
  }

  @Override
  public final ArticleExtDao getArticleExtDao() {
    // The null test outside the lock is only a shortcut. Correctness comes from the second test
    // inside synchronized, which sees any assignment made by another thread that held the lock
    // first.
    if (this.articleExtDao != null) {
      return this.articleExtDao;
    } else {
      synchronized(this) {
        if(this.articleExtDao == null) {
          this.articleExtDao = new ArticleExtDao(this);
        }
        return this.articleExtDao;
      }
    }
  }

  @Override
  public final ArticleDao getArticleDao() {
    if (this.articleDao != null) {
      return this.articleDao;
    } else {
      synchronized(this) {
        if(this.articleDao == null) {
          this.articleDao = new ArticleDao(this);
        }
        return this.articleDao;
      }
    }
  }

  @Override
  public final CourseDao getCourseDao() {
    if (this.courseDao != null) {
      return this.courseDao;
    } else {
      synchronized(this) {
        if(this.courseDao == null) {
          this.courseDao = new CourseDao(this);
        }
        return this.courseDao;
      }
    }
  }

  @Override
  public final CourseRemoteKeysDao getCourseRemoteKeysDao() {
    if (this.courseRemoteKeysDao != null) {
      return this.courseRemoteKeysDao;
    } else {
      synchronized(this) {
        if(this.courseRemoteKeysDao == null) {
          this.courseRemoteKeysDao = new CourseRemoteKeysDao(this);
        }
        return this.courseRemoteKeysDao;
      }
    }
  }

  @Override
  public final BoughtCourseDao getZenteNiaDao() {
    // The method and field names differ from the returned type. Callers asking for a
    // BoughtCourseDao go through this getter.
    if (this.zenteNiaDao != null) {
      return this.zenteNiaDao;
    } else {
      synchronized(this) {
        if(this.zenteNiaDao == null) {
          this.zenteNiaDao = new BoughtCourseDao(this);
        }
        return this.zenteNiaDao;
      }
    }
  }

  @Override
  public final CategoryCoursesRefDao getCategoryCoursesRefDao() {
    if (this.categoryCoursesRefDao != null) {
      return this.categoryCoursesRefDao;
    } else {
      synchronized(this) {
        if(this.categoryCoursesRefDao == null) {
          this.categoryCoursesRefDao = new CategoryCoursesRefDao(this);
        }
        return this.categoryCoursesRefDao;
      }
    }
  }

  @Override
  public final HahowUserDao getBelvaliaUserDao() {
    if (this.belvaliaUserDao != null) {
      return this.belvaliaUserDao;
    } else {
      synchronized(this) {
        if(this.belvaliaUserDao == null) {
          // Builds the DAO in a local first and then publishes it with one volatile write, so
          // another thread's fast path never reads a partly set field.
          final HahowUserDao _dao = new HahowUserDao(this);
          this.belvaliaUserDao = _dao;
        }
        return this.belvaliaUserDao;
      }
    }
  }

  @Override
  public final LiveDao getLiveDao() {
    if (this.liveDao != null) {
      return this.liveDao;
    } else {
      synchronized(this) {
        if(this.liveDao == null) {
          this.liveDao = new LiveDao(this);
        }
        return this.liveDao;
      }
    }
  }

  @Override
  public final BoughtCourseStatsDao getZenteNiaStatsDao() {
    // Returns the cached BoughtCourseStatsDao; like the others it is created once and shared by
    // every caller for the life of this instance.
    if (this.zenteNiaStatsDao != null) {
      return this.zenteNiaStatsDao;
    } else {
      synchronized(this) {
        if(this.zenteNiaStatsDao == null) {
          this.zenteNiaStatsDao = new BoughtCourseStatsDao(this);
        }
        return this.zenteNiaStatsDao;
      }
    }
  }

  @Override
  public final CourseExtDao getCourseExtDao() {
    if (this.courseExtDao != null) {
      return this.courseExtDao;
    } else {
      synchronized(this) {
        if(this.courseExtDao == null) {
          this.courseExtDao = new CourseExtDao(this);
        }
        return this.courseExtDao;
      }
    }
  }

  @Override
  public final LearningMetricDao getLearningMetricDao() {
    if (this.learningMetricDao != null) {
      return this.learningMetricDao;
    } else {
      synchronized(this) {
        if(this.learningMetricDao == null) {
          this.learningMetricDao = new LearningMetricDao(this);
        }
        return this.learningMetricDao;
      }
    }
  }

  @Override
  public final NoteDao getNoteDao() {
    if (this.noteDao != null) {
      return this.noteDao;
    } else {
      synchronized(this) {
        // Each DAO is constructed with this database instance, so all DAOs share its open helper
        // and invalidation tracker rather than holding their own connections.
        if(this.noteDao == null) {
          this.noteDao = new NoteDao(this);
        }
        return this.noteDao;
      }
    }
  }

  @Override
  public final ModuleItemDao getModuleItemDao() {
    if (this.moduleItemDao != null) {
      return this.moduleItemDao;
    } else {
      synchronized(this) {
        if(this.moduleItemDao == null) {
          this.moduleItemDao = new ModuleItemDao(this);
        }
        return this.moduleItemDao;
      }
    }
  }

  @Override
  public final ChapterDao getChapterDao() {
    if (this.chapterDao != null) {
      return this.chapterDao;
    } else {
      synchronized(this) {
        if(this.chapterDao == null) {
          this.chapterDao = new ChapterDao(this);
        }
        return this.chapterDao;
      }
    }
  }

  @Override
  public final LectureDao getLectureDao() {
    if (this.lectureDao != null) {
      return this.lectureDao;
    } else {
      synchronized(this) {
        if(this.lectureDao == null) {
          // Once set, the field is never reset to null anywhere in this class, so the locked
          // branch runs at most once per DAO per instance, even across clearAllTables.
          this.lectureDao = new LectureDao(this);
        }
        return this.lectureDao;
      }
    }
  }

  @Override
  public final VideoDao getVideoDao() {
    if (this.videoDao != null) {
      return this.videoDao;
    } else {
      synchronized(this) {
        if(this.videoDao == null) {
          this.videoDao = new VideoDao(this);
        }
        return this.videoDao;
      }
    }
  }

  @Override
  public final SubtitleDao getSubtitleDao() {
    if (this.subtitleDao != null) {
      return this.subtitleDao;
    } else {
      synchronized(this) {
        if(this.subtitleDao == null) {
          // Same local-then-publish order as getBelvaliaUserDao; the result matches the
          // direct-assignment getters.
          final SubtitleDao _dao = new SubtitleDao(this);
          this.subtitleDao = _dao;
        }
        return this.subtitleDao;
      }
    }
  }

  @Override
  public final VideoChunkDao getVideoChunkDao() {
    if (this.videoChunkDao != null) {
      return this.videoChunkDao;
    } else {
      synchronized(this) {
        if(this.videoChunkDao == null) {
          this.videoChunkDao = new VideoChunkDao(this);
        }
        return this.videoChunkDao;
      }
    }
  }

  @Override
  public final VideoPlaybackDao getVideoPlaybackDao() {
    if (this.videoPlaybackDao != null) {
      return this.videoPlaybackDao;
    } else {
      synchronized(this) {
        if(this.videoPlaybackDao == null) {
          this.videoPlaybackDao = new VideoPlaybackDao(this);
        }
        return this.videoPlaybackDao;
      }
    }
  }

  @Override
  public final QuizDao getQuizDao() {
    if (this.quizDao != null) {
      return this.quizDao;
    } else {
      synchronized(this) {
        if(this.quizDao == null) {
          // After the first call the lock is never taken again for this DAO, because the volatile
          // read at the top returns the cached instance.
          this.quizDao = new QuizDao(this);
        }
        return this.quizDao;
      }
    }
  }

  @Override
  public final AssignmentCreationDao getAssignmentCreationDao() {
    if (this.assignmentCreationDao != null) {
      return this.assignmentCreationDao;
    } else {
      synchronized(this) {
        if(this.assignmentCreationDao == null) {
          // Like the other getters, this returns the same AssignmentCreationDao for the life of
          // this database instance.
          this.assignmentCreationDao = new AssignmentCreationDao(this);
        }
        return this.assignmentCreationDao;
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fresh list on every call, holding nine CourseDbMigration instances in a fixed order. Seven
    // take a single int and two take three ints. The autoMigrationSpecs argument is never read.
    final List<Migration> _autoMigrations = new ArrayList<>();
    _autoMigrations.add(new CourseDbMigration(0));
    _autoMigrations.add(new CourseDbMigration(1));
    _autoMigrations.add(new CourseDbMigration(2));
    _autoMigrations.add(new CourseDbMigration(3));
    _autoMigrations.add(new CourseDbMigration(4));
    _autoMigrations.add(new CourseDbMigration(16,17,5));
    _autoMigrations.add(new CourseDbMigration(6));
    _autoMigrations.add(new CourseDbMigration(18,19,7));
    _autoMigrations.add(new CourseDbMigration(8));
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, so no migration spec has to be supplied when the database is built; this
    // agrees with getAutoMigrations never reading its spec map.
    return new HashSet<>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Has one key for each of the 24 DAO types held in the fields above, each mapped to an empty
    // list, meaning no DAO here declares a required type converter. A new DAO getter would need
    // its own entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseExtDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseRemoteKeysDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BoughtCourseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HahowUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChapterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ModuleItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LectureDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssignmentCreationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SubtitleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoChunkDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoPlaybackDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleExtDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveExtDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryCoursesRefDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BoughtCourseStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LearningMetricDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(QuizDao.class, Collections.<Class<?>>emptyList());
    // Built anew on each call; callers get a mutable HashMap they can change without affecting
    // later calls.
    return _typeConvertersMap;
  }
}
