/*
 * Upsell dialog texts as string resource ids for each locked feature; each entry takes the
 * constructor defaults except where it overrides them.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature

import androidx.annotation.StringRes
import org.dalnovan.meditationmusic.R

/**
 * Every constant must name whatToUnlock, feature3 and buttonTitle, because these have no defaults.
 */
enum class DalnoVanFeature(
    @StringRes val title: Int = R.string._its_premium_feature,
    @StringRes val whatToUnlock: Int,
    @StringRes val plus: Int = R.string._plus_also,
    @StringRes val feature1: Int = R.string._unlock_unlim_download,
    @StringRes val feature2: Int = R.string._unlock_all_series_and_sadhnas,
    @StringRes val feature3: Int,
    @StringRes val buttonTitle: Int,
) {
    UnlimitedDownloads(
        title = R.string._down_lim_reach,
        whatToUnlock = R.string._unlock_unlim_download,
        feature1 = R.string._unlock_all_premium_tracks,
        feature3 = R.string._unlock_all_sleep_music_tracks,
        plus = R.string._plus,
        buttonTitle = R.string._start_your_free_trial,
    ),
    /**
     * Keeps the defaults for title, plus, feature1 and feature2, so it shows _its_premium_feature,
     * _plus_also, _unlock_unlim_download and _unlock_all_series_and_sadhnas.
     */
    AutoLoop(
        whatToUnlock = R.string._unlock_autoloop,
        feature3 = R.string._unlock_all_premium_tracks,
        buttonTitle = R.string._start_my_free_trial,
    ),
    Timer(
        whatToUnlock = R.string.unlock_timer,
        feature2 = R.string.unlock_all_premium_features,
        feature3 = R.string._unlock_all_premium_series_and_tracks,
        buttonTitle = R.string._start_my_free_trial,
    )
}
