package app.comment

/**
 * Base of the comment API results; ApiFail carries a failed call's throwable.
 */
abstract class ApiResult
