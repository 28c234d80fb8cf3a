/*
 * Maps the server's module item type strings to constants and back; fromValue needs an exact
 * match, so null or an unknown string becomes Unknown.
 */
package course2

/** The kind of a course module item, as the server names it. */
enum class ModuleItemType(val value: String) {
    Lecture("LECTURE"), Assignment("ASSIGNMENT"), Quiz("QUIZ"), Unknown("UNKNOWN");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): ModuleItemType = entries.firstOrNull { it.value == value } ?: Unknown

        @JvmStatic
        fun toValue(type: ModuleItemType): String = type.value
    }
}
