/*
 * Sorts notes by time, joins consecutive integer times into half-open ranges, and publishes the
 * notes, their times and the range starts and ends to the view model's ranges flow.
 */
package app.classroom

import app.db.entity.NoteEntity
import app.belvalia.NoteTimesInfo

internal suspend fun rangeMergeCoroutine(
    notes: List<NoteEntity>,
    viewModel: ClassroomViewModel,
) {
    val rangesFlow = viewModel.rangesFlow
    val sortedNotes = notes.sortedWith(compareBy { it.time })
    val times = sortedNotes.map { it.time }
    val ranges = ArrayList<Pair<Int, Int>>()
    // Every distinct time covers [time, time + 1); touching spans are joined into one range.
    val spans = times.distinct().map { Pair(it, it + 1) }
    if (spans.isNotEmpty()) {
        // Example: times 3, 4, 4, 7 give spans (3,4), (4,5), (7,8); the first two touch, so the
        // ranges are (3,5) and (7,8), with starts [3, 7] and ends [5, 8].
        var current = spans[0]
        for (i in 1 until spans.size) {
            if (current.second == spans[i].first) {
                current = Pair(current.first, spans[i].second)
            } else {
                ranges.add(current)
                current = spans[i]
            }
        }
        ranges.add(current)
    }
    val starts = ranges.map { it.first }
    val ends = ranges.map { it.second }
    rangesFlow.value = NoteTimesInfo(sortedNotes, times, starts, ends)
}
