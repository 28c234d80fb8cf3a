package app.search.ui

/**
 * The search screen's page: None before the first set, InitialPage (history, popular and
 * recommended), LiteResults (autocomplete while typing) and FullResults (the paged results).
 */
enum class SearchUiState { None, InitialPage, LiteResults, FullResults }

/** The state of the running search: Idle, Loading, then Success or Error. */
enum class SearchStatus { Idle, Loading, Success, Error }
