/*
 * Declares the method by which a TrackListFragment gets its members injected.
 */
package org.dalnovan.meditationmusic.ui.fragments.track;

public interface TrackListFragment_GeneratedInjector {
  void injectTrackListFragment(TrackListFragment trackListFragment);
}
