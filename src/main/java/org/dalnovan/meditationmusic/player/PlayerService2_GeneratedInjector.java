/*
 * Contract the component implements so that Hilt_PlayerService2.inject can fill a PlayerService2.
 */
package org.dalnovan.meditationmusic.player;

public interface PlayerService2_GeneratedInjector {
  void injectPlayerService2(PlayerService2 playerService2);
}
