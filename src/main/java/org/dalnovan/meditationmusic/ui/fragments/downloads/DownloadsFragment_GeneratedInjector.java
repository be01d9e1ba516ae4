package org.dalnovan.meditationmusic.ui.fragments.downloads;

/**
 * Entry point a Dagger component uses to inject a DownloadsFragment's fields.
 */
public interface DownloadsFragment_GeneratedInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
