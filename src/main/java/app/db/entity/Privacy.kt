package app.db.entity

/** The user's privacy flags as stored in user_info (embedded; all null when the user has none). */
data class Privacy(
    val isShowTaughtCourses: Boolean,
    val isShowBoughtCourses: Boolean,
    val isShowBookmarkedCourses: Boolean,
    val isShowCreations: Boolean,
    val isShowCertificates: Boolean
)
