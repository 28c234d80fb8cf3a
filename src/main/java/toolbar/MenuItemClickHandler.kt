package toolbar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import menus.ClassroomPopupMenu

/** The toolbar's menu of the classroom ([kind] 3): its item opens the overflow menu under the toolbar. */
class MenuItemClickHandler(private val kind: Int, private val fragment: ClassroomFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (fragment.popupMenu.menuAdapter.onItemClick == null) return false
        fragment.popupMenu.show(fragment.getToolbar())
        return true
    }
}
