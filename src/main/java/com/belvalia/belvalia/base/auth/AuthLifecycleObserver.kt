/*
 * Bridges a lifecycle owner to Google, LINE and Facebook sign-in and exposes each as a suspend
 * function that returns a token string. onCreate registers two activity-result launchers whose
 * callbacks emit into shared flows, and the Google and LINE functions launch an intent and then
 * wait on the matching flow for the first result. Facebook login instead suspends on a callback
 * registered with a shared CallbackManager, which only fires if the host forwards its results
 * through onActivityResult. The observer must have seen onCreate before any sign-in call, and
 * onDestroy releases the launchers and the Facebook callback.
 */
package com.belvalia.belvalia.base.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import auth.AuthException
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield

/**
 * The registry is injected, so results are delivered through whatever registry the host supplies
 * rather than one this class creates.
 */
class AuthLifecycleObserver(
    private val activityResultRegistry: ActivityResultRegistry,
) : DefaultLifecycleObserver {

    // Results delivered by the Google launcher's callback
    private val googleSignInClient = lazy { MutableSharedFlow<ActivityResult>() }

    // Results delivered by the LINE launcher's callback
    private val lineApiClient = lazy { MutableSharedFlow<LineLoginResult>() }

    /**
     * Created on first use; onDestroy reads it too, so it is created there even if Facebook login
     * never ran.
     */
    private val facebookLoginManager = lazy { LoginManager.getInstance() }

    /**
     * Shared by registration, unregistration and onActivityResult, so all three must see the same
     * instance.
     */
    private val callbackManager = lazy { CallbackManager.Factory.create() }

    /**
     * Assigned only in onCreate; calling a sign-in function earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    lateinit var lineResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        // The owner's hash code is part of the key, so two owners sharing one registry get
        // separate keys.
        googleResultLauncher = activityResultRegistry.register(
            "google${owner.hashCode()}",
            owner,
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            owner.lifecycleScope.launch {
                // The flow keeps no replay, so a result emitted while nothing is collecting is
                // dropped rather than held for a later collector.
                googleSignInClient.value.emit(result)
            }
        }

        lineResultLauncher = activityResultRegistry.register(
            "line${owner.hashCode()}",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            owner.lifecycleScope.launch {
                lineApiClient.value.emit(LineLoginApi.getLoginResultFromIntent(result.data))
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val loginManager = facebookLoginManager.value
        // Mirrors the registration done in startFacebookLogin so the callback does not outlive the
        // owner.
        loginManager.unregisterCallback(getCallbackManager())

        googleResultLauncher.unregister()
        lineResultLauncher.unregister()
    }

    fun getCallbackManager(): CallbackManager {
        return callbackManager.value
    }

    /**
     * Facebook login results reach the callback registered in startFacebookLogin only through this
     * call.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getCallbackManager().onActivityResult(requestCode, resultCode, data)
    }

    suspend fun signInWithGoogle(fragment: Fragment): String {
        return beginGoogleSignIn(fragment.requireContext())
    }

    suspend fun signInWithLine(fragment: Fragment): String {
        return beginLineSignIn(fragment.requireContext())
    }

    suspend fun startFacebookLogin(fragment: Fragment): String {
        // Any callback left by an earlier attempt is removed first, so exactly one callback can
        // resume this continuation.
        val loginResult = suspendCancellableCoroutine<LoginResult> { contuniation ->
            facebookLoginManager.value.unregisterCallback(getCallbackManager())

            // register fb callbacks
            facebookLoginManager.value.registerCallback(
                getCallbackManager(),
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        contuniation.resume(result)
                    }

                    override fun onCancel() {
                        // A cancelled login cancels the coroutine, so the caller sees a
                        // CancellationException rather than a return value.
                        contuniation.cancel()
                    }

                    override fun onError(error: FacebookException) {
                        contuniation.resumeWithException(error)
                    }
                }
            )

            /// sign in.
            facebookLoginManager.value.logInWithReadPermissions(
                fragment,
                listOf("email", "public_profile")
            )
        }
        // Returns the access token, not an ID token, unlike the Google path.
        return loginResult.accessToken.token
    }

    private suspend fun awaitGoogleCredential(
        client: SignInClient,
        request: IntentSenderRequest
    ): SignInCredential {
        googleResultLauncher.launch(request)

        // first() subscribes and then completes on the next emitted result, cancelling the
        // collection.
        val activityResult = googleSignInClient.value
            .conflate()
            .first()

        val intent = activityResult.data

        // The credential is read from the result intent's data, which is null if the activity
        // returned none.
        return client.getSignInCredentialFromIntent(intent)
    }

    private suspend fun beginGoogleSignIn(context: Context): String {
        val client = Identity.getSignInClient(context)

        // Turns the Play services Task into a suspension: cancel, success and failure each end it
        // in the matching way.
        val beginSignInResult = suspendCancellableCoroutine<BeginSignInResult> { continuation ->
            val googleIdTokenRequestOptions = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .setFilterByAuthorizedAccounts(false)
                .build()

            val request = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(googleIdTokenRequestOptions)
                .setAutoSelectEnabled(true)
                .build()

            // Auto-select is enabled and accounts are not filtered to previously authorised ones,
            // so any signed-in Google account can be offered.
            val task = client.beginSignIn(request)
            task.addOnCanceledListener { continuation.cancel() }
            task.addOnSuccessListener { continuation.resume(it) }
            task.addOnFailureListener { continuation.resumeWithException(it) }
        }

        yield()

        val sendIntent = beginSignInResult.pendingIntent.intentSender
        // No fill-in intent and flag mask and values both 0, so the sender's intent is launched
        // unchanged.
        val signInRequest = IntentSenderRequest(sendIntent, null, 0, 0)

        yield()

        val credential = awaitGoogleCredential(
            client, signInRequest
        )

        // Throws NullPointerException if the credential carries no Google ID token.
        val idToken = credential.googleIdToken!!

        // The returned Task is not awaited, so the token is returned without waiting for sign-out
        // to finish.
        client.signOut()

        return idToken
    }

    private suspend fun beginLineSignIn(context: Context): String {
        val loginParams = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.PROFILE))
            .build()

        // Only the PROFILE scope is requested in loginParams above.
        val config = LineAuthenticationConfig.Builder("YOUR_LINE_CHANNEL_ID", context)
            .build()

        val intent = LineLoginApi.getLoginIntent(context, config, loginParams)

        lineResultLauncher.launch(intent)

        // Waits for the next result emitted by the LINE launcher's callback, parsed from the
        // returned intent.
        val result = lineApiClient.value
            .conflate()
            .first()

        // Any code other than SUCCESS becomes an AuthException, e.g. a cancelled login gives a
        // message starting with "CANCEL, ".
        if (result.responseCode != LineApiResponseCode.SUCCESS) {
            throw AuthException("${result.responseCode}, ${result.errorData.message}")
        }

        // On success a credential and token string are required; either being null throws
        // NullPointerException.
        val lineCredential = result.lineCredential!!
        return lineCredential.accessToken.tokenString!!
    }
}
