package org.dalnovan.meditationmusic.player;

import androidx.annotation.Nullable;
import androidx.media3.cast.CastPlayer;
import androidx.media3.cast.SessionAvailabilityListener;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The one player that MmPlayerManager and the media session hold. Every call goes to the local
 * ExoPlayer, or to the CastPlayer after switchToCast(); a switch moves the listeners along, so
 * the session and the views keep hearing from whichever player is current.
 */
public final class CompositePlayer extends ForwardingPlayer {

  private final ExoPlayer localPlayer;

  @Nullable
  private final CastPlayer castPlayer;

  private final CurrentPlayer current;

  public CompositePlayer(ExoPlayer localPlayer, @Nullable CastPlayer castPlayer) {
    this(localPlayer, castPlayer, new CurrentPlayer(localPlayer));
  }

  private CompositePlayer(ExoPlayer localPlayer, @Nullable CastPlayer castPlayer,
      CurrentPlayer current) {
    super((Player) Proxy.newProxyInstance(
        Player.class.getClassLoader(), new Class<?>[] {Player.class}, current));
    this.localPlayer = localPlayer;
    this.castPlayer = castPlayer;
    this.current = current;
  }

  /** True while the calls go to the CastPlayer. */
  public boolean isCast() {
    return castPlayer != null && current.player == castPlayer;
  }

  /** Does nothing when there is no cast context, so no CastPlayer. */
  public void switchToCast() {
    if (castPlayer != null) {
      current.switchTo(castPlayer);
    }
  }

  public void switchToLocal() {
    current.switchTo(localPlayer);
  }

  public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
    if (castPlayer != null) {
      castPlayer.setSessionAvailabilityListener(listener);
    }
  }

  /**
   * With true the local player requests audio focus and pauses when another app takes it; with
   * false it plays on without asking for focus.
   */
  public void setKeepsAudioFocus(boolean keepsAudioFocus) {
    localPlayer.setAudioAttributes(localPlayer.getAudioAttributes(), keepsAudioFocus);
  }

  /** Releases both players, not only the current one. */
  @Override
  public void release() {
    localPlayer.release();
    if (castPlayer != null) {
      castPlayer.release();
    }
  }

  /** Sends each Player call to the current player and keeps the listeners for a switch. */
  private static final class CurrentPlayer implements InvocationHandler {
    private final List<Player.Listener> listeners = new ArrayList<>();

    private Player player;

    CurrentPlayer(Player player) {
      this.player = player;
    }

    void switchTo(Player newPlayer) {
      if (newPlayer == player) {
        return;
      }
      for (Player.Listener listener : listeners) {
        player.removeListener(listener);
        newPlayer.addListener(listener);
      }
      player = newPlayer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(this, args);
      }
      if (method.getName().equals("addListener")) {
        listeners.add((Player.Listener) args[0]);
      } else if (method.getName().equals("removeListener")) {
        listeners.remove((Player.Listener) args[0]);
      }
      try {
        return method.invoke(player, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
  }
}
