/*
 * Runs one signup attempt for a LoginViewModel: it checks the username, signs up, and reports the
 * outcome either as a new login success value or as an event. On failure, an HTTP 400 whose error
 * body parses as ErrorResponse<BelvaliaAuthFail> with type EMAIL_DUPLICATED becomes
 * DuplicatedEmail carrying the entered details. Any other failure becomes SignupFail.
 */
package app.auth.signup

import app.api.AuthProvider
import app.core2.Event
import network.RetrofitClient
import com.belvalia.belvalia.data.apiresponses.ErrorResponse
import com.belvalia.belvalia.data.apiresponses.BelvaliaAuthFail
import com.belvalia.belvalia.ui.login.OriginSignupInfo
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber

class SignupCoroutine(
    val viewModel: LoginViewModel,
    val email: String,
    val password: String,
    val name: String,
    val subscribe: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // A taken username (HEAD /api/users/{name}) sends EmailExists and skips signup without
            // counting as a failure.
            if (viewModel.authSessionManager.isUsernameTaken(name)) {
                viewModel.sendEvent(EmailExists)
            } else {
                viewModel.authSessionManager.signUp(name, password, email, subscribe)
                // Success is signalled by setting the view model's mutable login success value,
                // not through sendEvent.
                viewModel.getMutableLoginSuccessEvent().value = Event(Unit)
            }
        }.onFailure { e ->
            Timber.e(e, "Signup account failed")
            // The entered name, password and email go into OriginSignupInfo with a null first
            // field; it is only used if the duplicated-email case matches.
            val info = OriginSignupInfo(null, name, password, email)
            var event: LoginEvent? = null
            if (e is HttpException && e.code() == 400) {
                val moshi = RetrofitClient.moshi()
                // Reading and parsing the error body are guarded on their own, so a missing or
                // malformed body yields null and falls through to SignupFail instead of throwing
                // inside onFailure.
                val response = runCatching {
                    e.response()?.errorBody()?.string()?.let { body ->
                        moshi.adapter<ErrorResponse<BelvaliaAuthFail>>(
                            Types.newParameterizedType(ErrorResponse::class.java, BelvaliaAuthFail::class.java)
                        ).fromJson(body)
                    }
                }.getOrNull()
                if (response != null && response.data?.type == "EMAIL_DUPLICATED") {
                    event = DuplicatedEmail(response.data, AuthProvider.BELVALIA, info)
                }
            }
            // event stays null unless the duplicated-email case matched, so exactly one event is
            // sent per failure.
            viewModel.sendEvent(event ?: SignupFail(e))
        }
    }
}
