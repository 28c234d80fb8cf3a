/*
 * Measures items round-robin into columns groups: item i goes to group i % columns. Each group
 * sums its items' X_2 and keeps its largest Y. The overall width comes from the largest sum and
 * the height from the sum of the largest Ys, each passed through b0_2.N with bounds from
 * constraints. c_2 then places the items using the running offsets in columnHy.
 */
package app.ui.compose2

import O0.J_2
import O0.K_2
import O0.L_2
import O0.M_2
import X8.b0_2
import app.analytics2.c_2

// Distributes the items over `columns` groups in turn.
class FlowMeasurePolicy(
    val columns: Int
) : K_2 {
    override fun g(
        layoutScope: M_2,
        measurables: List<J_2>,
        constraints: Long,
    ): L_2 {
        // Example with columns 2 and items (10,5), (20,8), (30,6): sums are [40,20] and maxima
        // [6,8], giving width 40 and height 14.
        val columnHeightsSizeColumn = IntArray(columns) { 0 }
        val columnWidthsSizeRow = IntArray(columns) { 0 }
        val placeables = measurables.mapIndexed { index, layoutItem ->
            val placeable = layoutItem.p(constraints)
            // columns must be positive whenever any item exists, since index % 0 throws
            // ArithmeticException.
            val column = index % columns
            columnHeightsSizeColumn[column] += placeable.X_2
            columnWidthsSizeRow[column] = maxOf(columnWidthsSizeRow[column], placeable.Y)
            placeable
        }
        val width = columnHeightsSizeColumn.maxOrNull()?.let {
            b0_2.N(it, m1.a_2.j(constraints), m1.a_2.h(constraints))
        } ?: m1.a_2.j(constraints)
        val height = b0_2.N(
            columnWidthsSizeRow.sum(),
            m1.a_2.i(constraints),
            m1.a_2.g(constraints)
        )

        val columnHy = IntArray(columns) { 0 }

        for (i in 1 until columns) {
            // Each group starts after the largest Ys of all earlier groups, so the example above
            // gives [0,6].
            columnHy[i] = columnHy[i - 1] + columnWidthsSizeRow[i - 1]
        }

        return layoutScope.m(width, height, emptyMap(), c_2(columns, placeables, columnHy, 3))
    }
}
