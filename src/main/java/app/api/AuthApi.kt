/*
 * Declares the authentication endpoints as a Retrofit interface: token renewal, login, signup,
 * third-party login, provider unlinking, password and account recovery, and one-time tokens.
 * Methods that return a bare body type throw on a non-2xx status. unlinkProvider returns Response
 * instead, so its caller reads the status itself.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.TokenResponse
import com.belvalia.belvalia.data.apiresponses.auth.AccountsResponse
import com.belvalia.belvalia.data.apiresponses.auth.HashedEmailResponse
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard generic types in these signatures, so Retrofit reflects the
 * parameter and return types as declared.
 */
@JvmSuppressWildcards
interface AuthApi {

    @POST("/auth/token/renew")
    suspend fun renewToken(): TokenResponse

    @POST("/auth/login")
    suspend fun login(@Body input: Map<String, Any>): LoginResponse

    @POST("/auth/v2/signup")
    suspend fun signUp(@Body input: Map<String, Any>): LoginResponse

    @DELETE("/auth/{provider}")
    suspend fun unlinkProvider(@Path("provider") provider: String): Response<Unit>

    @POST("/auth/forgotPassword")
    suspend fun forgotPassword(@Body input: Map<String, Any>): HashedEmailResponse

    @POST("/auth/thirdParty")
    suspend fun loginThirdParty(@Body input: Map<String, Any>): LoginResponse

    @POST("/auth/forgotAccount")
    suspend fun forgotAccount(@Body input: Map<String, Any>): AccountsResponse

    @POST("/auth/oneTimeToken")
    suspend fun requestOneTimeToken(): TokenResponse
}
