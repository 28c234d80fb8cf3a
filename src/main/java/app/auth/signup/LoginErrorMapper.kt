/*
 * Turns a failed provider login into the LoginEvent that is posted to loginResult.
 * LoginViewModel.loginWithProvider passes an instance as launchSequence's onError. It is called
 * with the token obtained so far, which is still empty if the token step itself threw, and with
 * the thrown cause. Each call first logs the provider and records the exception. It then picks an
 * event by the cause's type and falls back to CommonLoginFail.
 */
package app.auth.signup

import app.api.AuthProvider
import app.auth.NetworkException
import network.RetrofitClient
import com.belvalia.belvalia.data.apiresponses.ErrorResponse
import com.belvalia.belvalia.data.apiresponses.BelvaliaAuthFail
import com.belvalia.belvalia.ui.login.OriginSignupInfo
import com.squareup.moshi.Types
import retrofit2.HttpException
import java.util.concurrent.CancellationException

internal class LoginErrorMapper(
    private val login: LoginViewModel,
    private val provider: AuthProvider,
    private val intendToLoginMessage: String?,
) : (String, Throwable) -> LoginEvent {

    override fun invoke(
        token: String,
        cause: Throwable,
    ): LoginEvent {
        login.logTrackingHelper.log("Login fail: ${provider.value}")
        login.logTrackingHelper.recordException(cause)
        return when {
            // A 400 body is parsed as ErrorResponse<BelvaliaAuthFail>; an unreadable body or an
            // unknown type falls through to CommonLoginFail.
            cause is HttpException && cause.code() == 400 -> {
                val moshi = RetrofitClient.get()
                kotlin.runCatching {
                    cause.response()?.errorBody()?.let { body ->
                        val json = body.string()
                        moshi.adapter<ErrorResponse<BelvaliaAuthFail>>(
                            Types.newParameterizedType(ErrorResponse::class.java, BelvaliaAuthFail::class.java),
                        ).fromJson(json)
                    }
                }.getOrNull()?.let { errorResponse ->
                    when (errorResponse.data?.type) {
                        "EMAIL_DUPLICATED" -> DuplicatedEmail(
                            errorResponse.data,
                            provider,
                            OriginSignupInfo(token = token, email = intendToLoginMessage),
                        )
                        "EMAIL_MISSING" -> RequireEmail(token, provider)
                        "THIRD_PARTY_AUTH_FAILED" -> BelvaliaAuthTokenFail(provider)
                        else -> null
                    }
                }
            }
            // Unwraps one level, so a NetworkException wrapping an IOException yields
            // Get3rdPartyTokenFail(IOException).
            cause is NetworkException -> Get3rdPartyTokenFail(cause.cause ?: cause)
            // Cancellation yields CancelMarker rather than a failure.
            cause is CancellationException -> CancelMarker
            else -> null
        } ?: CommonLoginFail(cause)
    }
}
