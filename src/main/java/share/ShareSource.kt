package share

/** Where a share of a course starts. */
enum class ShareSource { COURSE_DETAIL, CLASSROOM }
