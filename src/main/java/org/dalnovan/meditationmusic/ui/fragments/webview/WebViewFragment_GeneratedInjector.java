/*
 * Hook that a component implements to fill a WebViewFragment instance's injected fields.
 */
package org.dalnovan.meditationmusic.ui.fragments.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
