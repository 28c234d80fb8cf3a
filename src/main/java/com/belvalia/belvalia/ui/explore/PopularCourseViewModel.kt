package com.belvalia.belvalia.ui.explore

import home.CourseListViewModel
import repository.CourseRepository
import repository.HomepageRepository
import analytics.AnalyticsManager
import account.SessionManager

/**
 * Course list loaded through homepageRepository.getPopularCourses. Everything else comes from
 * CourseListViewModel.
 */
class PopularCourseViewModel(
    sessionManager: SessionManager,
    homepageRepository: HomepageRepository,
    courseRepository: CourseRepository,
    analyticsManager: AnalyticsManager
) :
    CourseListViewModel(
        sessionManager,
        courseRepository,
        analyticsManager,
        homepageRepository::getPopularCourses
    )
