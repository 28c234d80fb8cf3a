/*
 * Dispatches LiveData values to a classroom fragment or to a Boolean callback, chosen by kind.
 */
package observers

import androidx.lifecycle.Observer
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

/**
 * A LiveData observer by [kind]: 1 a seek the view model asked for ([target] is the fragment; the
 * mark follows the new position), 2 a value handed to [target] as a function.
 */
class LiveDataObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Non-Long values and negative positions are ignored. For example, 4200 calls
            // updateMarkedState(4200, true), while -1 does nothing.
            1 -> (value as? Long)?.takeIf { it >= 0L }?.let { (target as ClassroomFragment).updateMarkedState(it, true) }
            else -> (target as (Boolean) -> Unit)(value == true)
        }
    }
}
