package state

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets a Unit-valued semantics property on the receiver.
 */
object StateInitializer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(holder: SemanticsPropertyReceiver) {
        // The value is Unit, so only the presence of the property carries meaning.
        holder[SemanticsProperties.e] = Unit
    }
}
