package org.dalnovan.meditationmusic.ui.fragments.history;

/**
 * Entry point a Dagger component uses to inject a ListeningHistoryFragment's fields.
 */
public interface ListeningHistoryFragment_GeneratedInjector {
  void injectListeningHistoryFragment(ListeningHistoryFragment listeningHistoryFragment);
}
