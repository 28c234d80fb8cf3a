/*
 * Groups notes with their times. messageTimeline pairs message starts and resets by index, and
 * drops any extras from the longer list.
 */
package app.belvalia

import app.db.entity.NoteEntity

data class NoteTimesInfo(
    val notes: List<NoteEntity?>,
    val times: List<Long?>,
    val messageStartTimes: List<Long>,
    val messageResetTimes: List<Long>,
) {
    val messageTimeline: List<Pair<Long, Long>> = messageStartTimes.zip(messageResetTimes)
}
