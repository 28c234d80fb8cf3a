/*
 * Failed API result carrying the throwable, which may be null.
 */
package app.comment

data class ApiFail(val throwable: Throwable?) : ApiResult()
