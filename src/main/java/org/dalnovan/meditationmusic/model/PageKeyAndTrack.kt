package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.paging.PageKey
import org.dalnovan.meditationmusic.paging.PagedItem

/** An association between a server page key and a [TrackDatabaseView]. */
data class PageKeyAndTrack(
    val pageKey: PageKey,
    val track: TrackDatabaseView?
) : PagedItem {
    /**
     * Entries without a track all report -1, so their ids coincide.
     */
    override val id: Long
        get() = track?.id ?: -1
}
