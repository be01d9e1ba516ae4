/*
 * Declares one method, injectApp, taking the App to inject; SingletonC implements it.
 */
package org.dalnovan.meditationmusic;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
