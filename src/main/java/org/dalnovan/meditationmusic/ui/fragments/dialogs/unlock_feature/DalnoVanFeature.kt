/*
 * Lists premium features with the string resources an unlock dialog shows for each. Every constant
 * sets whatToUnlock and feature3 and keeps the other defaults unless it overrides them.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature

import org.dalnovan.meditationmusic.R

enum class DalnoVanFeature(
    val title: Int = R.string._its_premium_feature,
    val whatToUnlock: Int,
    val plus: Int = R.string._plus_also,
    val feature1: Int = R.string._unlock_unlim_download,
    val feature2: Int = R.string._unlock_all_series_and_sadhnas,
    val feature3: Int
) {
    AutoLoop(
        whatToUnlock = R.string._unlock_autoloop,
        feature3 = R.string._unlock_all_premium_tracks,
    ),

    /**
     * Timer and BackgroundPlayback override feature2 with the same text and share feature3, so
     * they differ only in whatToUnlock.
     */
    Timer(
        whatToUnlock = R.string.unlock_timer,
        feature2 = R.string.unlock_all_premium_features,
        feature3 = R.string._unlock_all_premium_series_and_tracks,
    ),

    /**
     * Downloads swaps in the limit-reached title and sets feature1 to -1, which is no valid
     * resource id, so code reading feature1 must handle that value before resolving it.
     */
    Downloads(
        title = R.string._down_lim_reach,
        whatToUnlock = R.string._unlock_unlim_download,
        feature1 = -1,
        feature3 = R.string._unlock_all_premium_tracks,
    ),

    BackgroundPlayback(
        whatToUnlock = R.string.unlock_background_playback,
        feature2 = R.string.unlock_all_premium_features,
        feature3 = R.string._unlock_all_premium_series_and_tracks,
    );
}
