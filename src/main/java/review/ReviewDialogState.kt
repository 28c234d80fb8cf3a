package review

/** The writing page's dialog: none, leaving with unsaved changes, sent, or failed with its message. */
sealed class ReviewDialogState {
    object Hidden : ReviewDialogState()
    object Sent : ReviewDialogState()
    data class Failed(val message: String) : ReviewDialogState()
}
