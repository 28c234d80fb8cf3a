package app.belvalia

/** Where a load stands: done, failed or running. */
enum class LoadState { SUCCESS, ERROR, LOADING }
