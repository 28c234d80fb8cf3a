/*
 * Returns, by index, the host activity's ViewModel store, creation extras or factory for 0, 1 and
 * 2, and the fragment itself otherwise.
 */
package app.navigation

import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment

class NotificationListFragmentLambda(
    val fragment: NotificationListFragment,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
