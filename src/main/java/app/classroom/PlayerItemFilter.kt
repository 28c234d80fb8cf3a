/*
 * Returns true when the item is null, when isSameItem accepts it, or when isForced is set.
 */
package app.classroom

class PlayerItemFilter(
    private val viewModel: ClassroomViewModel
) {

    suspend operator fun invoke(item: PlayerItem?, isForced: Boolean): Boolean =
        item == null || viewModel.isSameItem(item) || isForced
}
