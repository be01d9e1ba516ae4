package org.dalnovan.meditationmusic.ui.activity

import androidx.navigation.fragment.NavHostFragment
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsAtHome() {
        val activity = AppHost.start().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }
}
