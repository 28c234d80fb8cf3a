/*
 * Maps assignment status strings to constants and back; fromValue needs an exact, case-sensitive
 * match, so null or any other string gives Unknown.
 */
package course2

/** The state of an assignment creation. */
enum class AssignmentStatus(val value: String) {
    Draft("DRAFT"), Published("PUBLISHED"), Unknown("UNKNOWN");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AssignmentStatus = entries.firstOrNull { it.value == value } ?: Unknown

        @JvmStatic
        fun toValue(status: AssignmentStatus): String = status.value
    }
}
