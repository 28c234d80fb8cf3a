package logging

/** The app's logger under the name some callers import. */
typealias Logger2 = app.logging.Logger2
