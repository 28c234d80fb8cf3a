package com.belvalia.belvalia.ui.explore

import home.CourseListViewModel
import repository.CourseRepository
import repository.HomepageRepository
import analytics.AnalyticsManager
import account.SessionManager

/**
 * Course list loaded through homepageRepository.getRecommendedCourses. Everything else comes from
 * CourseListViewModel.
 */
class RecommendedCourseViewModel(
    sessionManager: SessionManager,
    homepageRepository: HomepageRepository,
    courseRepository: CourseRepository,
    analyticsManager: AnalyticsManager
) :
    CourseListViewModel(
        sessionManager,
        courseRepository,
        analyticsManager,
        homepageRepository::getRecommendedCourses
    )
