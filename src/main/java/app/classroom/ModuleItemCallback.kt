/*
 * Adapts a two-argument lecture callback to one that takes only the lecture, by passing the stored
 * tabId as the second argument. Every kind value forwards in the same way.
 */
package app.classroom

import course2.Lecture

class ModuleItemCallback(
    val callback: (Lecture, String) -> Unit,
    val tabId: String,
    val kind: Int,
) : (Lecture) -> Unit {
    override fun invoke(moduleItem: Lecture) {
        when (this.kind) {
            0 -> {
                this.callback.invoke(moduleItem, this.tabId)
            }
            else -> {
                this.callback.invoke(moduleItem, this.tabId)
            }
        }
    }
}
