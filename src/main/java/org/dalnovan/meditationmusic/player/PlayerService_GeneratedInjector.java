/*
 * Contract the component implements so that Hilt_PlayerService.inject can fill a PlayerService.
 */
package org.dalnovan.meditationmusic.player;

public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
