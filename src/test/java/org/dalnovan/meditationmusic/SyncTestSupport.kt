package org.dalnovan.meditationmusic

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Date

/** Signs a user in, puts documents into the Firestore stand-in and waits on the started app. */
object SyncTestSupport {
    val store: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    /** Signs in a Google user (a fresh uid per token) and returns the uid. */
    fun signIn(token: String): String =
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).result.user!!.uid

    fun signOut() = FirebaseAuth.getInstance().signOut()

    fun ts(millis: Long) = Timestamp(Date(millis))

    /** A published track document in the shape TrackRemoteDataSourceImpl reads. */
    fun putTrack(id: Long, name: String) {
        store.collection("tracks").document("t$id").set(
            mapOf(
                "trackID" to id, "seriesID" to 7L, "trackName" to name, "seriesName" to "Series $id",
                "trackURL" to "https://example.org/$id.mp3", "status" to "published", "isPremium" to false
            )
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Real time that a wait may take at most: a busy machine's threads may lag far behind. */
    const val WAIT_MS = 30_000L

    /**
     * Steps the main looper, moving its clock on by [stepMs] each time (0: runs only what is due),
     * with short real sleeps for the app's other threads (Room, IO, the player), until [done] holds
     * after a step or [timeoutMs] of real time have passed; returns as soon as [done] holds.
     */
    fun idleUntil(stepMs: Long = 50, timeoutMs: Long = WAIT_MS, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    /** Runs what the main looper has due, with short real sleeps, until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = WAIT_MS, done: () -> Boolean) =
        assertTrue("timed out waiting for $what", idleUntil(0, timeoutMs, done))

    /** [seconds] of 8 kHz mono 16-bit sine, as a WAV file (a downloaded track's audio). */
    fun writeWav(f: File, seconds: Int) {
        val n = 8000 * seconds
        val b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(n * 2)
        for (i in 0 until n) b.putShort((Math.sin(i / 5.0) * 8000).toInt().toShort())
        f.parentFile?.mkdirs()
        f.writeBytes(b.array())
    }

    /** A singleton of the started app's Hilt component, by the name of its provider there. */
    @Suppress("UNCHECKED_CAST")
    fun <T> singleton(provider: String): T {
        val component = ApplicationProvider.getApplicationContext<App>().generatedComponent()
        val field = component.javaClass.getDeclaredField(provider).apply { isAccessible = true }
        val value = field.get(component)
        return value.javaClass.getMethod("get").apply { isAccessible = true }.invoke(value) as T
    }

    fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The home screen, reached through the graph if the app started elsewhere (the login screen). */
    fun home(activity: MainActivity): Fragment {
        val nav = host(activity).navController
        if (nav.currentDestination?.id != R.id.mainFragment) nav.navigate(R.id.mainFragment)
        idle()
        return current(activity)
    }

    /** Navigates from home with the app's own action id and returns the fragment now shown. */
    fun open(activity: MainActivity, actionId: Int, args: android.os.Bundle? = null): Fragment {
        home(activity)
        host(activity).navController.navigate(actionId, args)
        idle()
        return current(activity)
    }

    /** The adapter's current list of the first RecyclerView on the fragment's screen. */
    fun listed(fragment: Fragment): List<Any?> {
        fun find(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = when (v) {
            is androidx.recyclerview.widget.RecyclerView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val adapter = find(fragment.requireView())!!.adapter as androidx.recyclerview.widget.ListAdapter<*, *>
        return adapter.currentList
    }

    fun current(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * The one visible control under [root] whose content description (the word a user and a screen
     * reader know it by) holds [word]; a view's own text is not searched.
     */
    fun control(root: android.view.View, word: String): android.view.View =
        ArrayList<android.view.View>().also { root.findViewsWithText(it, word, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
}
