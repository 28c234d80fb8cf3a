/*
 * Checks the navigation menu item that matches each new destination reported by the controller.
 * The view is held weakly, and the listener removes itself once that view is gone.
 */
package navigationmenu

import java.lang.ref.WeakReference
import com.google.android.material.navigation.NavigationView
import CourseContentKt
import ClickHandler
import NavigationDestination
import FloatingDestination
import NavControllerListener

/** Keeps the navigation menu selected item in sync with the current destination. */
class NavigationMenuListener(
        val viewRef: WeakReference<NavigationView>,
        val navController: ClickHandler
) : NavControllerListener {
    override fun onDestinationChanged(controller: ClickHandler, destination: NavigationDestination) {
        val view = viewRef.get()
        // Once the view has been collected, the listener unregisters itself from navController so
        // that later changes no longer reach it.
        if (view == null) {
            navController.destinationListeners.remove(this)
            return
        }

        // Floating destinations leave the current selection as it is.
        if (destination is FloatingDestination) return

        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // This loop only ever sets items to checked; every item that matches the destination
            // gets checked.
            if (CourseContentKt.matchesDestination(destination, item.itemId)) item.isChecked = true
        }
    }
}
