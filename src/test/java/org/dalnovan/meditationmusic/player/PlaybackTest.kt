package org.dalnovan.meditationmusic.player

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Rect
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import com.google.firebase.auth.FirebaseAuth
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.PurchasesTestHooks
import download_manager.DownloadStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.SyncTestSupport.writeWav
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var activity: MainActivity
    private var repeats = 0
    private var sawPlaying = false

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = AppHost.start().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @After
    fun tearDown() {
        // Releases the media session: media3 allows one live session per id in the process.
        AppHost.playerService.onDestroy()
        FirebaseAuth.getInstance().signOut()
        PurchasesTestHooks.reset()
    }

    /**
     * Plays a downloaded track whose audio file holds a WAV of [seconds]; [then] runs right after
     * play, as a user's next tap would. Records whether the app's state reached Playing and counts
     * the player's repeats (playback here runs faster than real time, so states are caught as they
     * happen rather than polled).
     */
    private fun play(id: Long, seconds: Int, then: (MmPlayerManager) -> Unit = {}): MmPlayerManager {
        val item = MmMediaItemImpl(id, "Track $id", DownloadStatus.DOWNLOADED, 2, false, false, "desc",
            PlayBackState.None, "", "https://example.invalid/t$id.mp3", "", "", false)
        writeWav(item.audioFile(app), seconds)
        val pm = activity.mmPlayerManager
        // PlayerService2 builds the player asynchronously (after the cast context lookup).
        assertTrue(idleUntil { pm.player != null })
        pm.player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // PlayBackStateManager, an earlier listener, has already published the app's state.
                if (pm.isPlaying) sawPlaying = true
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) repeats++
            }
        })
        pm.play(item)
        then(pm)
        assertTrue(idleUntil { sawPlaying })
        return pm
    }

    private val notifications
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun playsTrackWithNotificationAndAutoLoop() {
        val pm = play(11, seconds = 3) { it.setIsAutoLoop(true) }
        assertTrue(idleUntil {
            notifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Track 11" }
        })
        assertTrue(idleUntil { repeats >= 1 })
        // Just after a repeat the player may still be buffering the track's start.
        assertTrue(idleUntil { pm.isPlaying })
    }

    private fun becomeSubscriber() {
        FirebaseAuth.getInstance().signInAnonymously()
        PurchasesTestHooks.makePaid(activity.userData.firebaseUid, "premium", "p1y")
        activity.lifecycleScope.launch { activity.purchaseManager.makePurchaseRestoration() }
        assertTrue(idleUntil { activity.userData.isSubscribed })
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun sleepTimerChosenInItsSheetLoopsTheTrackThenStopsPlayback() {
        becomeSubscriber()
        val pm = play(12, seconds = 3)
        activity.requireViewById<View>(R.id.btn_timer).performClick()
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("TimerBottomSheetDialogFragment")?.view != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("TimerBottomSheetDialogFragment")!!.requireView()
        val times = sheet.requireViewById<RecyclerView>(R.id.recycler_view_time)
        assertTrue(idleUntil { times.childCount > 0 })
        val tenMinutes = times.getChildAt(0)
        assertEquals("10" + activity.getString(R.string.min), tenMinutes.requireViewById<TextView>(R.id.tv_time).text.toString())
        val start = sheet.requireViewById<View>(R.id.btn_toggle)
        // The ring, the time choices and Start lie in the window, where a user can reach them.
        for (control in listOf<View>(sheet.requireViewById(R.id.cpb_timer), tenMinutes, start)) {
            assertTrue(control.getGlobalVisibleRect(Rect()))
        }
        // The ring then animates the whole countdown. Robolectric runs a frame as soon as it is
        // posted, moving the clock on with it; here frames wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true)
        tenMinutes.performClick()
        start.performClick()
        assertTrue(idleUntil { activity.timerManager.stateFlow.value is TimerManager.State.On })
        assertEquals(601_000L, (activity.timerManager.stateFlow.value as TimerManager.State.On).msTotal)

        // The timer outlasts the 3 s track, so its ticks turn auto-loop on.
        assertTrue(idleUntil { repeats >= 1 })
        assertTrue(idleUntil { pm.isPlaying })
        assertTrue(idleUntil(stepMs = 5_000) { activity.timerManager.stateFlow.value == TimerManager.State.Off })
        assertFalse(pm.isPlaying)
        assertFalse(pm.player!!.isPlaying)
        assertEquals(Player.REPEAT_MODE_OFF, pm.player!!.repeatMode)
        assertFalse(activity.userData.isTimerOn)
    }

    @Test
    fun backgroundPlaybackHandlesAudioFocusOnlyForSubscribers() {
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        activity.userData.setBackgroundPlaybackOn(true)
        play(13, seconds = 3)
        assertEquals(null, audio.lastAudioFocusRequest)
        activity.mmPlayerManager.pause()

        becomeSubscriber()
        assertTrue(idleUntil { activity.userData.isBackgroundPlaybackOn })
        activity.mmPlayerManager.play()
        assertTrue(idleUntil { audio.lastAudioFocusRequest != null })
    }
}
