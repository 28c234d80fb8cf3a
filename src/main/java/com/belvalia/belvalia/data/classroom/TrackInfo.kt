package com.belvalia.belvalia.data.classroom

interface TrackInfo {

    /**
     * Index of the renderer for this track.
     */
    val rendererIndex: Int

    /**
     * Group index of this track.
     */
    val groupIndex: Int

    /**
     * Index of the track within its group.
     */
    val trackIndex: Int

    val trackName: String

    val selected: Boolean

    companion object {
        /**
         * Fills all three indices of an entry backed by no real track, as createNone does.
         */
        const val INDEX_NONE = -1
    }
}
