/*
 * Callbacks for a track tapped inside a home track section: one plays it, one opens its series
 * details.
 */
package org.dalnovan.meditationmusic.fragments.main

import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.model.TrackDatabaseView

interface OnHomeTrackClickedListener {


    fun onHomeTrackClicked(
        section: Section.Tracks,
        track: TrackDatabaseView
    )

    fun onOpenSeriesDetails(section: Section.Tracks, track: TrackDatabaseView)
}
