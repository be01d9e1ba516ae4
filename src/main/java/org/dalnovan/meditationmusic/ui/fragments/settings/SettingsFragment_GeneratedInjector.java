/*
 * Declares the hook through which a SettingsFragment receives its injected members.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
