/*
 * Maps quiz state strings to constants and back; fromValue needs an exact match, so null or any
 * unmatched string gives Unknown.
 */
package course2

/** A lecture quiz's state for the user. */
enum class QuizStatus(val value: String) {
    Ongoing("ONGOING"), Completed("COMPLETED"), Unknown("UNKNOWN");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): QuizStatus = entries.firstOrNull { it.value == value } ?: Unknown

        @JvmStatic
        fun toValue(status: QuizStatus): String = status.value
    }
}
