/*
 * Rebuilds the CategoryFragment navigation arguments from a Bundle, reading each of the two string
 * keys on its own.
 */
package app.course

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryFragmentArgs(
    val uniqueName: String,
    val subcategoryUniqueName: String?,
) : NavArgs {

    @Suppress("name_shadowing")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            val __uniqueName: String
            // The class loader is set on the bundle before its first key lookup. An absent
            // uniqueName becomes empty, but a key present with a null value throws.
            if (bundle.apply { classLoader = CategoryFragmentArgs::class.java.classLoader }.containsKey("uniqueName")) {
                __uniqueName = bundle.getString("uniqueName") ?: throw IllegalArgumentException("Argument \"uniqueName\" is marked as non-null but was passed a null value.")
            } else {
                __uniqueName = ""
            }
            // An absent key and a null value both give a null subcategoryUniqueName.
            var __subcategoryUniqueName = if(bundle.containsKey("subcategoryUniqueName")) {
                bundle.getString("subcategoryUniqueName")
            } else {
                null
            }
            return CategoryFragmentArgs(__uniqueName, __subcategoryUniqueName)
        }
    }
}
