package app.ui.screens

/** One value as the one-element list that the list-valued event properties take. */
fun singletonListOf(value: String): List<String> = listOf(value)

/** A title or id as a list property: its parts between slashes ("a/b" -> [a, b]). */
fun slashSeparated(value: String): List<String> = value.split("/")
