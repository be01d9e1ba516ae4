/*
 * Entry point through which a LibraryFragment receives its injected dependencies.
 */
package org.dalnovan.meditationmusic.ui.fragments.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
