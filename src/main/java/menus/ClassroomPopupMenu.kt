package menus

/** The classroom's overflow menu; the screen sets what a chosen item does. */
class ClassroomPopupMenu {
    val menuAdapter = MenuAdapter()

    class MenuAdapter {
        var onItemClick: ((Any?) -> Unit)? = null
    }
}
