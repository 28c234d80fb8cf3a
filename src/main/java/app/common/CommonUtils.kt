package app.common

import retrofit2.HttpException

object CommonUtils {
    /** The HTTP status of a failed call. */
    @JvmStatic
    fun getStatusCode(exception: HttpException): Int = exception.code()
}
