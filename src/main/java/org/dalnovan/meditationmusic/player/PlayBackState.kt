/*
 * Playback states published by PlayBackStateManager; isLoading covers both Buffering and Loading,
 * while isBuffering matches Buffering only.
 */
package org.dalnovan.meditationmusic.player

enum class PlayBackState {
  None, Buffering, Loading, Playing, Paused, Ended;

  fun isBuffering(): Boolean = this == Buffering
  fun isEnded(): Boolean = this == Ended
  fun isLoading(): Boolean = this == Buffering || this == Loading
  fun isNone(): Boolean = this == None
  fun isPaused(): Boolean = this == Paused
  fun isPlaying(): Boolean = this == Playing
}
