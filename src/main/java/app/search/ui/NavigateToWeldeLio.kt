/*
 * Navigation action from the catalog to the WeldeLio screen that packs a course id, an optional
 * title, preview URL and comment detail id, and a classroom flag into the Bundle read on arrival.
 */
package app.search.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

// Properties keep the order used by equals, hashCode and toString.
data class NavigateToWeldeLio private constructor(
    val courseId: String,
    val title: String?,
    val previewUrl: String?,
    val isFromClassroom: Boolean,
    val commentDetailId: String?,
) : NavDirections {

    /**
     * Takes commentDetailId before isFromClassroom and swaps them into the private primary
     * constructor, so callers use this argument order while equality, hashing and toString follow
     * the property order.
     */
    constructor(
        courseId: String,
        title: String?,
        previewUrl: String?,
        commentDetailId: String?,
        isFromClassroom: Boolean,
    ) : this(courseId, title, previewUrl, isFromClassroom, commentDetailId)

    /**
     * A new Bundle is built on every read, and null strings are stored as keys with null values.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString(
                "courseId",
                courseId
            )
            putString(
                "title",
                title
            )
            putString(
                "previewUrl",
                previewUrl
            )
            putBoolean(
                "isFromClassroom",
                isFromClassroom
            )
            putString(
                "commentDetailId",
                commentDetailId
            )
        }

    override val actionId: Int
        get() = R.id.action_CatalogFragment_to_weldeLioFragment
}
