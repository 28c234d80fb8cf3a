package review

/**
 * A review being written, kept on the device per course until it is sent: its rating (null
 * before one is chosen), and whether its rating, title and content have been filled in.
 */
data class ReviewDraft(
    val rating: Float?,
    val hasRating: Boolean,
    val hasTitle: Boolean,
    val hasContent: Boolean,
    val title: String = "",
    val content: String = ""
)
