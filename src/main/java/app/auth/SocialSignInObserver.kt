/*
 * Runs Google, Facebook and LINE sign-in as suspend calls, each returning the provider's token
 * string. Google and LINE results come back through launchers registered with the
 * ActivityResultRegistry in onCreate, whose callbacks emit into shared flows that the suspending
 * sign-in methods wait on with first(). Facebook instead suspends on a callback registered with
 * the LoginManager, and completes only when the host passes its activity results to
 * onFacebookActivityResult. onCreate must run before any Google or LINE sign-in, since the
 * launchers are lateinit, and onDestroy unregisters both launchers and the Facebook callback.
 */
package app.auth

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

public class SocialSignInObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
    // Results delivered to the registered launchers are collected from these flows.
    private val googleClient by lazy { MutableSharedFlow<ActivityResult>() }

    private val lineClient by lazy { MutableSharedFlow<LineLoginResult>() }

    private val loginManager by lazy {
        LoginManager.getInstance()
    }

    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Assigned in onCreate; launching before then throws UninitializedPropertyAccessException.
     */
    lateinit var googleResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    lateinit var lineResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Launches the intent-sender request, suspends until the registry callback emits an
     * ActivityResult, then extracts the credential from its data; any extraction error propagates
     * to the caller.
     */
    public suspend fun GoogleLauncher(client: SignInClient, request: IntentSenderRequest): SignInCredential {
        googleResultLauncher.launch(request)
        // first() stops collecting after one element, so each call consumes exactly one result.
        val result = googleClient.conflate().first()

        return client.getSignInCredentialFromIntent(result.data)
    }


    /**
     * Success returns the result's access token string, cancel cancels the coroutine so the caller
     * sees a CancellationException, and an error is rethrown as the FacebookException.
     */
    public suspend fun loginWithFacebook(fragment: Fragment): String {
        val result = suspendCancellableCoroutine<LoginResult> { continuation ->
            loginManager.unregisterCallback(callbackManager)
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    continuation.resume(result)
                }

                override fun onCancel() {
                    continuation.cancel()
                }

                override fun onError(error: FacebookException) {
                    continuation.resumeWithException(error)
                }
            })
            // The callback fires only after the host routes onActivityResult through
            // onFacebookActivityResult.
            loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
        }
        return result.accessToken.token
    }

    /**
     * Works in two steps: beginSignIn yields a pending intent, which is then launched through
     * GoogleLauncher to obtain the credential.
     */
    public suspend fun signInWithGoogle(context: Context): String {
        val client = Identity.getSignInClient(context)

        val signInResult = suspendCancellableCoroutine<BeginSignInResult> { continuation ->
            val signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .setFilterByAuthorizedAccounts(false)
                        .build()
                )
                .setAutoSelectEnabled(true)
                .build()
            // The task's cancel, success and failure listeners map onto cancelling, resuming or
            // failing the continuation.
            client.beginSignIn(signInRequest)
                .addOnCanceledListener { continuation.cancel() }
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        yield()

        val request = IntentSenderRequest.Builder(signInResult.pendingIntent.intentSender).build()
        yield()

        val credential = GoogleLauncher(client, request)

        // The !! throws NullPointerException if the credential has no ID token; signOut is started
        // only after the token is read and is not awaited.
        return credential.googleIdToken!!.also { client.signOut() }
    }

    /**
     * Requests only the profile scope. A non-SUCCESS response code throws NetworkException whose
     * message joins the code and the error text, for example a cancelled login gives "CANCEL, "
     * followed by the message.
     */
    public suspend fun signInWithLine(context: Context): String {
        val params = LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).build()
        val config = LineAuthenticationConfig.Builder("YOUR_LINE_CHANNEL_ID", context).build()

        val loginIntent = LineLoginApi.getLoginIntent(context, config, params)
        lineResultLauncher.launch(loginIntent)

        val result = lineClient.conflate().first()
        if (result.responseCode == LineApiResponseCode.SUCCESS) {
            return result.lineCredential!!.accessToken.tokenString!!
        } else {
            val responseCode = result.responseCode
            val errorData = result.errorData.message
            throw NetworkException(responseCode.toString() + ", " + errorData)
        }
    }

    /**
     * The host must forward its onActivityResult here, or loginWithFacebook never resumes.
     */
    public fun onFacebookActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(owner: LifecycleOwner) {
        // Prefixing the keys with the owner's hash code gives distinct registry keys when several
        // owners share one registry.
        val key = owner.hashCode()
        googleResultLauncher = registry.register(
            "${key}google",
            owner,
            ActivityResultContracts.StartIntentSenderForResult(),
        ) {
            // Emitting is launched in the owner's lifecycleScope because emit suspends and the
            // result callback does not.
            owner.lifecycleScope.launch { googleClient.emit(it) }
        }
        lineResultLauncher = registry.register(
            "${key}line",
            owner,
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // The intent is parsed here so collectors receive a LineLoginResult, not a raw
            // ActivityResult.
            owner.lifecycleScope.launch { lineClient.emit(LineLoginApi.getLoginResultFromIntent(it.data)) }
        }
    }

    public override fun onDestroy(owner: LifecycleOwner) {
        loginManager.unregisterCallback(callbackManager)
        googleResultLauncher.unregister()
        lineResultLauncher.unregister()
    }
}
