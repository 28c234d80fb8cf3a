/*
 * Publishes a player's queue items and skip actions to a MediaSessionCompat. updateQueue gathers
 * items on both sides of the index from q1 and builds each with buildMediaDescription, and
 * getSessionActions folds the player's state into a PlaybackStateCompat action bitmask. The
 * timeline field is shared scratch that getSessionActions passes to n and then reads, while
 * updateQueue uses its own local timeline from u1.
 */
package app.navigation3

import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import V5.A0_2
import V5.n0_2
import V5.t_2
import app.logging.Logger2
import java.util.ArrayDeque
import kotlin.math.min

class MediaSessionQueue(
    private val session: MediaSessionCompat
) {

    private val timeline: A0_2 = A0_2()

    fun buildMediaDescription(
        player: n0_2
    ): MediaDescriptionCompat {
        Logger2.d("??? getMediaDescription")

        // The cast throws ClassCastException for any n0_2 that is not a t_2, and both names are
        // null when O0 is null.
        val playerImpl = player as t_2
        playerImpl.a2()
        val courseName = playerImpl.V0.O0?.getString("COURSE_NAME")
        playerImpl.a2()
        val lessonName = playerImpl.V0.O0?.getString("LESSON_NAME")
        val extras = Bundle().apply {
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, lessonName)
        }
        return MediaDescriptionCompat.Builder().apply {
            setTitle(courseName)
            setExtras(extras)
        }.build()
    }

    /**
     * Queue navigation actions (skip to queue item, previous, next) available for the current window.
     */
    fun getSessionActions(player: t_2): Long {
        val currentTimeline = player.u1()
        var enableSkipTo = false
        var enablePrevious = false
        var enableNext = false
        // When p() or E1() is true, no flag is set and the method returns 0.
        if (!currentTimeline.p() && !player.E1()) {
            currentTimeline.n(player.q1(), timeline)
            enableSkipTo = currentTimeline.o() > 1
            enablePrevious = player.M0(5) || !timeline.a() || player.M0(6)
            enableNext = timeline.a() && timeline.p0 || player.M0(8)
        }
        var actions = 0L
        if (enableSkipTo) {
            // Plain assignment is enough because actions is still 0 here; for example, skip-to and
            // next together give ACTION_SKIP_TO_QUEUE_ITEM or ACTION_SKIP_TO_NEXT.
            actions = PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
        }
        if (enablePrevious) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        if (enableNext) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }
        return actions
    }

    private var queueId = MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()

    /**
     * Publishes up to ten queue items around the current window to the media session.
     */
    fun updateQueue(player: n0_2) {
        val playerImpl = player as t_2
        val timeline = playerImpl.u1()
        // When p() is true, the session queue is cleared instead of getting a lone current item.
        if (timeline.p()) {
            session.setQueue(emptyList())
            queueId = MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()
            return
        }
        val queueList = ArrayDeque<MediaSessionCompat.QueueItem>()
        val maxQueueSize = 10
        // fromIndex is the size cap, not a start position: with o() of 4 at most 4 items are
        // published, and with 30 at most 10.
        val fromIndex = min(maxQueueSize, timeline.o())
        val currentWindowIndex = playerImpl.q1()
        val currentQueueItem = MediaSessionCompat.QueueItem(
            buildMediaDescription(playerImpl),
            currentWindowIndex.toLong()
        )
        queueList.add(currentQueueItem)

        playerImpl.a2()
        val shuffleModeEnabled = playerImpl.N0

        var firstWindowIndex = currentWindowIndex
        var lastWindowIndex = currentWindowIndex
        // Each pass appends the next e result and prepends the next k result, until both sides
        // return -1 or the cap is met; with a cap of 3, the current item plus one append and one
        // prepend ends the loop.
        while ((firstWindowIndex != -1 || lastWindowIndex != -1) && queueList.size < fromIndex) {
            if (lastWindowIndex != -1) {
                lastWindowIndex = timeline.e(
                    lastWindowIndex, 0, shuffleModeEnabled
                )
                if (lastWindowIndex != -1) {
                    queueList.add(
                        MediaSessionCompat.QueueItem(
                            buildMediaDescription(playerImpl), lastWindowIndex.toLong()
                        )
                    )
                }
            }
            // The size is checked again so that an append which reached the cap is not followed by
            // a prepend.
            if (firstWindowIndex != -1 && queueList.size < fromIndex) {
                firstWindowIndex = timeline.k(
                    firstWindowIndex, 0, shuffleModeEnabled
                )
                if (firstWindowIndex != -1) {
                    queueList.addFirst(
                        MediaSessionCompat.QueueItem(
                            buildMediaDescription(playerImpl), firstWindowIndex.toLong()
                        )
                    )
                }
            }
        }
        // ArrayDeque is kept for addFirst but is not a List, so it is copied into an ArrayList for
        // setQueue.
        session.setQueue(ArrayList(queueList))
        queueId = currentWindowIndex.toLong()
    }

}
