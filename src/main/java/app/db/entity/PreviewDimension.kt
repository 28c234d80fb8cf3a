/*
 * Holds three preview dimension strings as one immutable value object.
 */
package app.db.entity

data class PreviewDimension(
    val dimensionW300: String,
    val dimensionW600: String,
    val dimensionW1000: String
)
