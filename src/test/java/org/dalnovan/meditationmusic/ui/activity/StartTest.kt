/*
 * Starts the app with sample data through StartApp and checks that it opens at the home
 * destination. Home must hold a "Featured Series" section listing three series, and exactly one
 * tracks section listing three tracks, both in the given order. The test runs with native graphics
 * on a 360 by 720 dp screen.
 */
package org.dalnovan.meditationmusic.ui.activity

import androidx.navigation.fragment.NavHostFragment
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.StartApp
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartTest {
    @Test
    fun startsAtHomeWithTheSampleSeriesAndTracks() {
        val activity = StartApp.startWithSampleData().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)

        val sections = StartApp.homeFragment(activity)!!.homeSectionsAdapter.currentList
        // first throws if no series section has this category name; single below throws unless
        // there is exactly one tracks section.
        val series = sections.filterIsInstance<Section.Series>().first { it.details.categoryName == "Featured Series" }
        assertEquals(listOf("Morning Calm", "Deep Sleep", "Focus Flow"), series.items.map(SeriesDatabaseView::title))
        val tracks = sections.filterIsInstance<Section.Tracks>().single()
        assertEquals(listOf("Sunrise Breath", "Open Window", "Night Rain"), tracks.items.map { it.name })
    }
}
