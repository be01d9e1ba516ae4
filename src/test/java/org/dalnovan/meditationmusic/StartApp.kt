package org.dalnovan.meditationmusic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.PurchasesTestHooks
import java.io.File
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command (not a test of the suite): starts App and the launcher MainActivity under
 * Robolectric with the stand-ins and the sample Firestore data (sample/firestore.json, or the file
 * that -Dmm.firestore.data names) and, through AppHost, the sample offerings (sample/offerings.json,
 * or the file that -Dmm.purchases.offerings names), lets the home screen load, prints the texts the
 * screen shows and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {

    @Test
    fun start() {
        val activity = startWithSampleData().get()
        println("---- screen ----")
        screenTexts(activity.window.decorView).forEach { println(it) }
        println("----------------")
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("user.dir"), "target/start-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    companion object {
        /**
         * Starts the app as a new user starts it: nobody signed in, nothing bought, and the Firestore
         * stand-in holding the sample data. The stand-in reads its file when it is first asked for
         * (while MainActivity is injected), so the property is set before the activity starts; if an
         * earlier test of this JVM made the store without the sample, it is made again from the file.
         */
        fun startWithSampleData(): ActivityController<MainActivity> {
            if (System.getProperty("mm.firestore.data") == null) {
                System.setProperty("mm.firestore.data", System.getProperty("user.dir") + "/sample/firestore.json")
            }
            if (FirebaseFirestore.getInstance().collection("series").document("s101").get().result?.exists() != true) {
                FirebaseFirestore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            }
            FirebaseAuth.getInstance().signOut()
            PurchasesTestHooks.reset()
            val controller = AppHost.start()
            // The login screen signs the new user in, then home loads its sections through Room on
            // background threads: step the main looper and its clock with short real sleeps until
            // home shows sections with items and the screen's texts stop changing.
            val activity = controller.get()
            val decor = activity.window.decorView
            var last = emptyList<String>()
            var stable = 0
            SyncTestSupport.idleUntil(100) {
                val texts = screenTexts(decor)
                stable = if (texts == last && homeHasItems(activity)) stable + 1 else 0
                last = texts
                stable >= 10
            }
            return controller
        }

        fun homeFragment(activity: MainActivity): MainFragment? =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? MainFragment

        /** Home lists sections, and each one that names its series or tracks holds them. */
        private fun homeHasItems(activity: MainActivity): Boolean {
            val sections = homeFragment(activity)?.homeSectionsAdapter?.currentList.orEmpty()
                .filter { it is Section.Tracks || it is Section.Series && it.details.extraItems.isNotEmpty() }
            return sections.isNotEmpty() && sections.all { !it.pageItems.isNullOrEmpty() }
        }

        /** Texts of the shown TextViews that are on screen, in the view tree's order. */
        fun screenTexts(view: View): List<String> {
            val texts = mutableListOf<String>()
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return texts
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) texts += screenTexts(view.getChildAt(i))
            return texts
        }
    }
}
