/*
 * Reads an API error's code from its JSON error body.
 */
package app.network

import com.belvalia.belvalia.data.apiresponses.ErrorResponse
import com.squareup.moshi.Types
import network.RetrofitClient
import retrofit2.HttpException

/** The errorCode of an API error's body, or null when the body has none. */
fun apiErrorCode(e: HttpException): Int? = runCatching {
    // Any parse or read failure is logged and gives null, as does a missing body.
    e.response()?.errorBody()?.string()?.let { RetrofitClient.get().adapter<ErrorResponse<Any>>(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java)).fromJson(it)?.errorCode }
}.onFailure { timber.log.Timber.e(it) }.getOrNull()
