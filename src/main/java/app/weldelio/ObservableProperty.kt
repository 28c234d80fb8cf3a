/*
 * Property delegate whose writes trigger a side effect chosen by kind: a lock check on a
 * RendererOptions target, or adapter notifications for position 0 when a Boolean flips. Reads only
 * return the stored value.
 */
package app.weldelio

import androidx.recyclerview.widget.RecyclerView
import app.renderer.RendererOptions
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableProperty(
  initialValue: Any?,
  private val kind: Int,
  private val target: Any?
):
  ReadWriteProperty<Any?,
      Any?> {
  private var value: Any? = initialValue

  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
    this.value

  override fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: Any?
  ) {
    val oldValue = this.value

    // Kind 13 guards read-only renderer options; every other kind
    // notifies an adapter about the item at position 0
    if(this.kind == 13) {
      // The check runs before the assignment, so a locked target keeps its old value.
      if ((target as RendererOptions).locked)
        throw IllegalStateException(
          "Cannot modify readonly DescriptorRendererOptions"
        )
    }

    this.value = value

    if(this.kind != 13) {
      val target2 = target as RecyclerView.Adapter<*>
      val value2 = value as Boolean
      val oldValue2 = oldValue as Boolean
      // For example, false to true inserts item 0, true to false removes it, and writing an
      // unchanged value notifies nothing.
      if(!oldValue2 && value2)
        target2.notifyItemInserted(0)

      if(oldValue2 && !value2)
        target2.notifyItemRemoved(0)
    }
  }

  override fun toString(): String =
    "ObservableProperty" +
        "(value=$value)"
}
