/*
 * Entry point through which an AuthDialogFragment receives its injected dependencies.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

public interface AuthDialogFragment_GeneratedInjector {
  void injectAuthDialogFragment(AuthDialogFragment authDialogFragment);
}
