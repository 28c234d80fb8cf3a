package app.repository

/** The app's preferences store under the name the user repository uses. */
typealias PreferenceStore = SearchHistoryStore
