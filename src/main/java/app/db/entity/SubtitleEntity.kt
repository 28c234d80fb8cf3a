/*
 * Subtitle implementation that adds an auto id and a nullable video id.
 */
package app.db.entity

import course2.Subtitle

data class SubtitleEntity(
    val autoId: Long,
    val videoId: String?,
    override val link: String,
    override val language: String
): Subtitle
