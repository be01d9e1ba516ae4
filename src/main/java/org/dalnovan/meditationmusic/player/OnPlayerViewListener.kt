/*
 * Callbacks a player view sends to its host for closing, bottom-sheet drags and state changes, and
 * taps on the loop, timer, favorite, replay and download controls.
 */
package org.dalnovan.meditationmusic.player

import org.dalnovan.meditationmusic.model.MmMediaItem

interface OnPlayerViewListener {
  fun onCloseClicked()
  fun onSlideOffset(offset: Float)
  fun onBottomSheetStateChanged(state: Int)
  fun onAutoLoopClicked(isOn: Boolean)
  fun onTimerClicked()
  fun onAddToFavoritesClicked(mediaItem: MmMediaItem)
  fun onReplayClicked(mediaItem: MmMediaItem)
  fun onDownloadTrackClicked(mediaItem: MmMediaItem)
}
