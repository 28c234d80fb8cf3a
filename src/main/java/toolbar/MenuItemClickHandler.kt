package toolbar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import menus.ClassroomPopupMenu

/** The toolbar's menu of the classroom ([kind] 3): an item goes to the overflow menu's handler. */
class MenuItemClickHandler(private val kind: Int, private val fragment: ClassroomFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val handler = fragment.popupMenu.menuAdapter.onItemClick ?: return false
        handler(item.itemId)
        return true
    }
}
