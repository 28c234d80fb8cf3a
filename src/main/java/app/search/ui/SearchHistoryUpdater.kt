package app.search.ui

import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory

internal suspend fun SearchViewModel.updateSearchHistory(keyword: String) {
    // With no current user id, entries are filed under VISITOR_HISTORY_ID, shared by every such
    // session.
    val userId = (userInfo.value?.id
        ?: "VISITOR_HISTORY_ID")
    val prefs = sharedPreferenceRepository
    val history = prefs.getSearchHistory().toMutableList()
    val userEntries = history
        .filterTo(ArrayList()) { entry -> entry.userId == userId }
    // The new keyword first, followed by the user's earlier entries, three at most
    val latest = listOf(MyHistory(userId, keyword))
        .plus(userEntries)
        .take(3)
    history.removeIf { entry -> entry.userId == userId }
    // The trimmed list is appended after the removeIf step, so it lands after entries left in
    // place.
    history
        .addAll(latest)
    prefs.saveSearchHistory(ArrayList(history))
}
