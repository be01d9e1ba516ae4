/*
 * Declares one entry point for injecting the fields of a LoginFragment.
 */
package org.dalnovan.meditationmusic.fragments.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
