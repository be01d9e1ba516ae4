/*
 * Declares one entry point for injecting the fields of a LibraryFragment.
 */
package org.dalnovan.meditationmusic.fragments.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
