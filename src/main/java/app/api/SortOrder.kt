/*
 * Sort orders of the learning list, each tied to the server's sort key.
 */
package app.api

/** The orders of the learning courses list; key is the sort sent to the server. */
enum class SortOrder(val key: String) {
    Default("defaultSortTime"),
    ContinueLearning("viewTime"),
    ByPurchaseDate("paidTime");

    /**
     * The aliases are the same instances, so ViewTime == ContinueLearning and its key is
     * "viewTime".
     */
    companion object {
        /** The names the sort menu uses for the last viewed and the purchase date orders. */
        @JvmField val ViewTime = ContinueLearning
        @JvmField val PaidTime = ByPurchaseDate
    }
}
