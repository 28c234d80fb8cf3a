/*
 * A course list for popular courses: it passes its dependencies to CourseListViewModel along with
 * a reference to getPopularCourses bound to the given homepageRepository.
 */
package com.belvalia.belvalia.ui.explore

import home.CourseListViewModel
import app.repository.LearningRepository
import app.repository.SyncRepository
import app.analytics2.AnalyticsTracker
import app.auth.TokenStore
class PopularCourseViewModel(
    sessionManager: TokenStore,
    homepageRepository: SyncRepository,
    courseRepository: LearningRepository,
    analyticsManager: AnalyticsTracker
) :
    CourseListViewModel(
        sessionManager,
        courseRepository,
        analyticsManager,
        homepageRepository::getPopularCourses
    )
