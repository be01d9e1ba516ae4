/*
 * Receives the track now current and whether playback is running.
 */
package org.dalnovan.meditationmusic.custom_interface;

import org.dalnovan.meditationmusic.model.TrackModel;

public interface HomeView {

    void setCurrentTrack(TrackModel currentTrack);

    void setPlaying(boolean val);

}
