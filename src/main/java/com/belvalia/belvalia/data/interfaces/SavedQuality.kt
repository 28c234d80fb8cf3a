/*
 * Plain holder for a quality's name, tag, label and height.
 */
package com.belvalia.belvalia.data.interfaces

data class SavedQuality(
    val name: String,
    val tag: String,
    val label: String,
    val height: Int
)
