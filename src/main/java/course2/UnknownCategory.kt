package course2

/** A category string that the app does not know, kept as sent. */
data class UnknownCategory(val value: String?) : Category()
