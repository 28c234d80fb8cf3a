/*
 * Loads the stored SentToRequest, using SentToRequest.BLANK_VALUE when loading throws or yields
 * null, fills a missing e-mail from the current profile, and passes the result to scope.a.
 */
package app.checkout

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest

suspend fun LoadEmailContinuation(viewModel: CheckoutViewModel2, scope: androidx.lifecycle.d0_2<SentToRequest>) {
    val loaded = try {
        viewModel.purchaseRepository.getSentToRequest() as SentToRequest
    } catch (t: Throwable) {
        null
    }
    var sentToRequest = loaded ?: SentToRequest.BLANK_VALUE
    val email = sentToRequest.email
    if (email.isNullOrEmpty()) {
        // Falls back to the signed-in user's e-mail address.
        val profile = viewModel.profileLiveData.value.d()
        // When the profile is null, copy sets the e-mail to null, so the result can still have no
        // e-mail.
        sentToRequest = sentToRequest.copy(email = profile?.email)
    }
    scope.a(sentToRequest)
}
