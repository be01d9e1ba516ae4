/*
 * Declares the callbacks a home track row uses, one to open series details and one to handle a
 * track click, each given the owning section.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section

interface OnHomeTrackClickedListener {
    fun onOpenSeriesDetails(section: Section.Tracks, track: TrackEntity)
    fun onHomeTrackClicked(section: Section.Tracks, track: TrackEntity)
}
