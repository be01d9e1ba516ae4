/*
 * Declares the one method through which a SettingsFragment receives its injected members.
 */
package org.dalnovan.meditationmusic.fragments.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
