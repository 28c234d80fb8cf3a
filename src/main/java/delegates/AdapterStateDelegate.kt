/*
 * A Boolean property delegate that keeps a RecyclerView adapter's one optional row in step with a
 * flag.
 */
package delegates

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A flag that shows or hides an adapter's single row: turning it on inserts row 0, turning it off
 * removes it; setting the same value again changes nothing.
 */
class AdapterStateDelegate(
    private val adapter: RecyclerView.Adapter<*>
) : ReadWriteProperty<Any?, Boolean> {
    private var value = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // The early return keeps a repeated true from notifying a second insert, which would no
        // longer match the adapter's item count.
        if (this.value == value) return
        this.value = value
        // The row is always at position 0, so the adapter's count must go from 0 to 1 and back
        // exactly as this flag does.
        if (value) adapter.notifyItemInserted(0) else adapter.notifyItemRemoved(0)
    }
}
