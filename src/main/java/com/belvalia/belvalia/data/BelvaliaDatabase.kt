package com.belvalia.belvalia.data

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import dao.ArticleDao
import app.data.db.ArticleExtDao
import dao.AssignmentCreationDao
import dao.BoughtCourseDao
import dao.BoughtCourseStatsDao
import app.data.db.CategoryCoursesRefDao
import app.data.db.CategoryDao
import dao.ChapterDao
import dao.CourseDao
import dao.CourseExtDao
import dao.CourseRemoteKeysDao
import dao.HahowUserDao
import app.data.db.LearningMetricDao
import dao.LectureDao
import dao.LiveDao
import dao.LiveExtDao
import dao.ModuleItemDao
import dao.NoteDao
import dao.QuizDao
import dao.SubtitleDao
import app.data.db.UserInfoDao
import dao.VideoChunkDao
import dao.VideoDao
import app.data.db.VideoPlaybackDao

/**
 * Each DAO is reached only through an abstract accessor, and the generated subclass
 * (BelvaliaDatabase_Impl) supplies the instances. Adding one means declaring another abstract
 * method here with its exact return type.
 */
abstract class BelvaliaDatabase : RoomDatabase() {
    abstract fun getUserInfoDao(): UserInfoDao
    abstract fun getCourseDao(): CourseDao
    abstract fun getCourseExtDao(): CourseExtDao
    abstract fun getCourseRemoteKeysDao(): CourseRemoteKeysDao
    abstract fun getZenteNiaDao(): BoughtCourseDao
    abstract fun getBelvaliaUserDao(): HahowUserDao
    abstract fun getChapterDao(): ChapterDao
    abstract fun getModuleItemDao(): ModuleItemDao
    abstract fun getLectureDao(): LectureDao
    abstract fun getAssignmentCreationDao(): AssignmentCreationDao
    abstract fun getVideoDao(): VideoDao
    abstract fun getSubtitleDao(): SubtitleDao
    abstract fun getVideoChunkDao(): VideoChunkDao
    abstract fun getVideoPlaybackDao(): VideoPlaybackDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getArticleDao(): ArticleDao
    abstract fun getArticleExtDao(): ArticleExtDao
    abstract fun getLiveDao(): LiveDao
    abstract fun getLiveExtDao(): LiveExtDao
    abstract fun getCategoryCoursesRefDao(): CategoryCoursesRefDao
    abstract fun getZenteNiaStatsDao(): BoughtCourseStatsDao
    abstract fun getLearningMetricDao(): LearningMetricDao
    abstract fun getNoteDao(): NoteDao
    abstract fun getQuizDao(): QuizDao

    /** The user table's DAO, as the repositories name it. */
    fun userInfoDao(): UserInfoDao = getUserInfoDao()

    /** The lecture notes' DAO, as LearningRepository names it. */
    fun noteDao(): NoteDao = getNoteDao()

    /** The learning metrics' DAO, as LearningRepository and MetricsInterceptor name it. */
    fun metricsDao(): LearningMetricDao = getLearningMetricDao()
    fun learningMetricsDao(): LearningMetricDao = getLearningMetricDao()

    /** The bought courses' stats and the module items, as LearningRepository names them. */
    fun zenteNiaStatsDao(): BoughtCourseStatsDao = getZenteNiaStatsDao()
    fun moduleItemDao(): ModuleItemDao = getModuleItemDao()

    /** The bought-course records, as the learning tab names them. */
    fun courseBoughtRecordDao(): BoughtCourseDao = getZenteNiaDao()

    /** The categories, courses and lectures, as LearningRepository names them. */
    fun categoryDao(): CategoryDao = getCategoryDao()
    fun courseDao(): CourseDao = getCourseDao()
    fun lectureDao(): LectureDao = getLectureDao()

    /** The builder's callbacks, which the open callback runs. */
    val callbacks: List<Callback>? get() = mCallbacks

    /** Public so that the open callback (app.util.compose.OpenCallback) can start the tracker. */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        super.internalInitInvalidationTracker(db)
    }
}
