/*
 * Each call flips the auto-loop flag held in the activity's user data.
 */
package org.dalnovan.meditationmusic.activity

class OnAutoLoopToggle(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.userData.isAutoLoop = !activity.userData.isAutoLoop
    }
}
