package app.search.model

/** The sections of the search screen's first page; HEADER is the search bar above them. */
enum class SearchSectionType { HEADER, HISTORY, POPULAR, RECOMMENDED }
