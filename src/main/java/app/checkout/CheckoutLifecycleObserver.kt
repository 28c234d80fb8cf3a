/*
 * Runs checkout work on lifecycle callbacks, with caseIndex deciding what target is. In case 0,
 * target is the CheckoutFragment, and each resume launches its loading calls. In any other case,
 * target is a Continuation that is resumed on each start.
 */
package app.checkout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class CheckoutLifecycleObserver(
    private val caseIndex: Int,
    private val target: Any?
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        when (caseIndex) {
            0 -> {
                val viewModel = (target as CheckoutFragment).viewModel
                // The four calls run in order inside one coroutine, so each begins only after the
                // one before it returns.
                viewModel.viewModelScope.launch {
                    viewModel.preloadCheckoutIntroUrl()
                    viewModel.fetchFeatureFlags()
                    viewModel.getEmailAuthenticationData()
                    viewModel.getAvailableCoupons()
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (caseIndex) {
            0 -> {
                // the checkout screen has nothing to do on start
            }
            else -> {
                val it = target as Continuation<Unit>
                it.resume(Unit)
            }
        }
    }
}
