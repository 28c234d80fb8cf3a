package com.belvalia.belvalia.data

import M3.v_2

import app.data.db.AppInfoBuilder
import app.data.db.ModuleItemRepository
import app.data.db.LiveRepository
import app.data.db.ArticleExtDao
import app.data.db.RequestTargetHolder
import app.data.db.ModuleItemRepository2
import app.data.db.NetworkMonitor
import app.data.db.DaoRegistry
import app.data.db.AnalyticsBridge
import app.data.db.CourseRepository
import app.data.db.UserInfoDao
import app.data.db.ValueHolder
import app.data.db.CourseRelationLoader
import app.data.db.BidiLayoutHelper
import app.data.db.TopicQueueStore
import app.data.db.MultiHolder
import app.data.db.CategoryCoursesRefDao
import app.data.db.LearningMetricDao
import app.data.db.LearningMetricsDaoImpl
import dao.ChapterDao
import app.data.db.VideoPlaybackDao
import app.data.db.CategoryDao
import app.data.db.CourseProgressDao
import app.data.db.UserDao

/**
 * Each DAO or helper is reached only through an abstract accessor, and a concrete subclass of this
 * abstract class supplies the instances. Adding one means declaring another abstract method here
 * with its exact return type.
 */
abstract class BelvaliaDatabase : v_2() {
    abstract fun appInfoBuilder(): AppInfoBuilder
    abstract fun categoryDao(): CategoryDao
    abstract fun chapterDao(): ChapterDao
    abstract fun courseProgressDao(): CourseProgressDao
    abstract fun courseRelationLoader(): CourseRelationLoader
    abstract fun courseRepository(): CourseRepository
    abstract fun liveRepository(): LiveRepository
    abstract fun articleExtDao(): ArticleExtDao
    abstract fun userDao(): UserDao
    abstract fun userInfoDao(): UserInfoDao
    abstract fun videoPlaybackDao(): VideoPlaybackDao
    abstract fun learningMetricDao(): LearningMetricDao
    abstract fun categoryCoursesRefDao(): CategoryCoursesRefDao
    abstract fun learningMetricsDaoImpl(): LearningMetricsDaoImpl
    abstract fun daoRegistry(): DaoRegistry

    abstract fun moduleItemRepository(): ModuleItemRepository
    abstract fun moduleItemRepository2(): ModuleItemRepository2
    abstract fun valueHolder(): ValueHolder
    abstract fun multiHolder(): MultiHolder
    abstract fun requestTargetHolder(): RequestTargetHolder
    abstract fun topicQueueStore(): TopicQueueStore

    abstract fun bidiLayoutHelper(): BidiLayoutHelper
    abstract fun networkMonitor(): NetworkMonitor
    abstract fun analyticsBridge(): AnalyticsBridge
}
