/*
 * Entry point through which a LoginFragment receives its injected dependencies.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
