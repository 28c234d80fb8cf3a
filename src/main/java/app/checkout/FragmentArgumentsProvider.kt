package app.checkout

import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import kotlin.jvm.internal.Lambda

// Case 0 supplies the fragment's arguments, any other case the fragment itself.
class FragmentArgumentsProvider(
    private val fragment: CheckoutFragment,
    private val caseIndex: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (this.caseIndex) {
            0 -> this.fragment.let {
                // When the fragment has no arguments this throws IllegalStateException with the
                // fragment in the message, rather than returning null.
                it.arguments ?: throw IllegalStateException("Fragment $it has null arguments")
            }
            else -> this.fragment
        }
    }
}
