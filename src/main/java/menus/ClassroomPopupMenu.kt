/*
 * Builds an Android PopupMenu from a fixed list of string resources and hands the chosen item's id
 * to a settable handler.
 */
package menus

import android.view.View
import android.widget.PopupMenu
import com.belvalia.belvalia.R

/**
 * The classroom's overflow menu: share, course intro, contact us. Each item's id is its title's
 * string id, which the screen's handler ([MenuAdapter.onItemClick]) tells apart.
 */
class ClassroomPopupMenu {
    val menuAdapter = MenuAdapter()

    /**
     * Holds the handler and the titles, and outlives each popup built by show.
     */
    class MenuAdapter {
        // Receives the chosen item's id as an Int. While it is null, a tap only closes the menu.
        var onItemClick: ((Any?) -> Unit)? = null

        /** The items' titles. */
        val titles = listOf(R.string.classroom_menu_share, R.string.classroom_menu_course_intro, R.string.classroom_menu_contact)
    }

    /** Shows the menu under [anchor]; a chosen item goes to the adapter's handler. */
    fun show(anchor: View): PopupMenu {
        val popup = PopupMenu(anchor.context, anchor)
        // Each item's id and title are the same string resource, and its order is its list index.
        // So the handler gets, for example, R.string.classroom_menu_share for the first item.
        menuAdapter.titles.forEachIndexed { index, title -> popup.menu.add(0, title, index, title) }
        popup.setOnMenuItemClickListener { item ->
            menuAdapter.onItemClick?.invoke(item.itemId)
            // Returning true marks the click as handled even when no handler is set.
            true
        }
        popup.show()
        // The popup is returned so the caller can dismiss it.
        return popup
    }
}
