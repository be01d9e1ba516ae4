package org.dalnovan.meditationmusic.fragments.downloads;

/**
 * Lets a Dagger component inject dependencies into a DownloadsFragment.
 */
public interface DownloadsFragment_GeneratedInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
