/*
 * Holds one live record whose properties all override Promotion, so it can be passed wherever a
 * Promotion is expected.
 */
package app.db.entity

import course2.Promotion
import java.util.Date

data class LiveEntity(
        override val id: String,
        override val title: String,
        override val coverImage: String,
        override val displayStartAt: Date,
        override val startAt: Date,
        override val endAt: Date
) : Promotion
