/*
 * Declares the injection hook through which a ListeningHistoryFragment gets its dependencies
 * filled in.
 */
package org.dalnovan.meditationmusic.fragments.history;

public interface ListeningHistoryFragment_GeneratedInjector {
  void injectListeningHistoryFragment(ListeningHistoryFragment listeningHistoryFragment);
}
