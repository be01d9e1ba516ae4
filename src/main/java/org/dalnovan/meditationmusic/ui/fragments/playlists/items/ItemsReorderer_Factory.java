/*
 * Supplies ItemsReorderer objects, which take no dependencies. create() returns one shared factory
 * held lazily by InstanceHolder, while get() still builds a new ItemsReorderer on every call.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items;

import dagger.internal.Factory;

public final class ItemsReorderer_Factory implements Factory<ItemsReorderer> {
  @Override
  public ItemsReorderer get() {
    return newInstance();
  }

  public static ItemsReorderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemsReorderer newInstance() {
    return new ItemsReorderer();
  }

  private static final class InstanceHolder {
    private static final ItemsReorderer_Factory INSTANCE = new ItemsReorderer_Factory();
  }
}
