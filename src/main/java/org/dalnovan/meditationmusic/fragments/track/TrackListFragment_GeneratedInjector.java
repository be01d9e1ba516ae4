/*
 * Declares the one method that fills the dependencies of a given TrackListFragment.
 */
package org.dalnovan.meditationmusic.fragments.track;

public interface TrackListFragment_GeneratedInjector {
  void injectTrackListFragment(TrackListFragment trackListFragment);
}
