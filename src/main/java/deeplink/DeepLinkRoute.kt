package deeplink

/** A screen of the app that a page or link asks for (NavigationController.navTo). */
sealed class DeepLinkRoute {
    /** A course's page, by the id or unique name in its link. */
    data class CourseDetail(val slug: String) : DeepLinkRoute()
}
