/*
 * Builds a coroutine body that asks the search API for a product's deeplink and hands the URL to
 * onResult on the main thread. With showLoading set, it raises the view model's loading flag
 * around the request and posts DeeplinkError on any failure. Without it, failures are silently
 * dropped.
 */
package app.share

import com.belvalia.belvalia.data.apirequest.GetProductsDeeplinkBody
import com.belvalia.belvalia.ui.socialshare.SocialShareViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun productDeeplinkCoroutine(
    showLoading: Boolean,
    viewModel: SocialShareViewModel,
    productId: String,
    onResult: (String) -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (showLoading) {
        viewModel.isLoading.value = true
    }
    runCatching {
        // An empty id fails at once, without a network call.
        if (productId.isEmpty()) {
            throw Exception("Get deeplink failed")
        }
        val response = viewModel.repository.searchApi.getProductsDeeplink(
            GetProductsDeeplinkBody("COURSE", productId)
        )
        val url: String = response.data?.url ?: throw Exception("Get deeplink failed")
        withContext(Dispatchers.Main) {
            onResult(url)
        }
    }.onFailure {
        if (showLoading) {
            viewModel.deeplinkError.value = DeeplinkError
            viewModel.isLoading.value = false
        }
    }.onSuccess {
        if (showLoading) {
            viewModel.isLoading.value = false
        }
    }
}
