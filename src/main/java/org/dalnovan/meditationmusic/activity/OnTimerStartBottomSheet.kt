/*
 * Zero-argument callback that opens the timer bottom sheet on the activity.
 */
package org.dalnovan.meditationmusic.activity

class OnTimerStartBottomSheet(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startTimerBottomSheet()
    }
}
