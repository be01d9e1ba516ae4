/*
 * Turns the BreatheDto restored from saved state into the detail sections the breathe screen
 * shows. getDetailsTypes builds the description, recommended, exercise and rules sections at once.
 * If the item has track ids, it also starts a background load, and that result arrives later
 * through trackType as a single-delivery event. The screen therefore needs to observe trackType to
 * get tracks. Every call to getDetailsTypes launches a new load.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.common.SingleLiveEvent
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.AbsViewModel
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType.DescriptionType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType.ExerciseType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType.RecommendedType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType.RulesType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType.TracksType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.Description
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.Recommended
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.RecommendedTrack
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

class BreatheFragmentViewModel @Inject constructor(
    private val breatheUseCase: BreatheUseCase,
    private val userData: UserData,
    purchaseManager: PurchaseManager,
    handle: SavedStateHandle
) : AbsViewModel(userData,purchaseManager) {

    private val _trackType = SingleLiveEvent<TracksType>()

    /**
     * Reads the same "breatheItem" key that BreatheFragmentArgs writes. If it is absent, breathe
     * is null and getDetailsTypes returns an empty list.
     */
    val breathe: BreatheDto? = handle.get<BreatheDto>(BreatheFragmentArgs::breatheItem.name)

    /**
     * The use case runs on the IO dispatcher, and the result is wrapped and assigned on Main
     * because LiveData.value may only be set on the main thread.
     */
    private fun getRecommendedTracks(tracks: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            val recommended = breatheUseCase
                .getRecommendedTracks(tracks)
            withContext(Dispatchers.Main) {
                val list = arrayListOf<RecommendedTrack>()
                recommended.forEach {
                    list.add(RecommendedTrack(it))
                }
                val type = TracksType(list)
                _trackType.value = type
            }
        }
    }

    fun getDetailsTypes(): List<BreatheDetailsType> {
        val list = arrayListOf<BreatheDetailsType>()
        breathe?.run {
            // Here hours holds the minutes within the hour and minutes holds the seconds. For
            // example, 3725 gives 3725%3600=125, then 125/60=2, and 3725%60=5, so the text is "2m
            // 5s".
            val hours = duration%3600/60
            val minutes = duration%60
            // This local shadows the DTO's duration inside run. When both parts are zero, the
            // label ends up as just "Duration ".
            var duration = ""
            if (hours != 0L)
                duration+="${hours}m "
            if (minutes != 0L)
                duration+="${minutes}s"
            list.add(
                DescriptionType(
                    Description("Duration $duration",
                        description)
            ))
            if (recommended.isNotEmpty()) {
                val recommendedList = arrayListOf<Recommended>()
                recommended.forEach {
                    recommendedList.add(Recommended(it))
                }
                list.add(RecommendedType(recommendedList))
            }
            // Sections are appended in a fixed order: description, recommended, exercise, rules.
            // Tracks never go into this list; they arrive only through trackType.
            if (exercise.isNotEmpty())
                list.add(ExerciseType(exercise))
            if (rules.isNotEmpty())
                list.add(RulesType(rules))
            if (tracks.isNotEmpty())
                getRecommendedTracks(tracks)
        }
        return list
    }

    /**
     * Exposes the event as read-only LiveData, so only this view model can emit track sections.
     */
    val trackType: LiveData<TracksType>
            get() = _trackType
}
