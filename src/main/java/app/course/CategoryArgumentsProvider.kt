/*
 * Supplies a value on demand: the fragment's arguments Bundle when valueType is 0, failing if they
 * are null, otherwise the fragment itself.
 */
package app.course

import com.belvalia.belvalia.ui.category.CategoryFragment

class CategoryArgumentsProvider(
    private val fragment: CategoryFragment,
    private val valueType: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (valueType) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else -> fragment
        }
    }
}
