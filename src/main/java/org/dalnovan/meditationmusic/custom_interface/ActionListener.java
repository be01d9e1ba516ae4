/*
 * Callbacks for per-row download controls, each keyed by list position, plus a connectivity
 * report.
 */
package org.dalnovan.meditationmusic.custom_interface;

public interface ActionListener {
    void onPauseDownload(int position);
    void onResumeDownload(int position);
    void onRetryDownload(int position);
    void onRemoveDownload(int position);
    void onNetworkCheck(boolean connected);
}
