package app.explore

object NavigationTargetFinder {
    /**
     * Find the navigate target by unique name.
     */
    fun findByUniqueName(uniqueName: String): CategoryItem = CategoryItem.entries.find {
        // The match is exact and case-sensitive. An unknown name throws rather than returning
        // null.
        it.uniqueName == uniqueName
    } ?: throw IllegalArgumentException("This unique name is not exist!")
}
