package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.current
import org.dalnovan.meditationmusic.SyncTestSupport.home
import org.dalnovan.meditationmusic.SyncTestSupport.host
import org.dalnovan.meditationmusic.SyncTestSupport.idle
import org.dalnovan.meditationmusic.SyncTestSupport.listed
import org.dalnovan.meditationmusic.SyncTestSupport.store
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentDirections
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreatheTest {

    private fun clickRow(rv: RecyclerView, position: Int) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun breatheListOpensDetailsAndTheVideoForThisDevice() {
        val doc = store.collection("breathe").document("tC-box")
        doc.set(
            mapOf(
                "name" to "tC Box breathing", "description" to "Four counts each", "duration" to 125L,
                "imageUrl" to "", "recommended" to listOf("Sit upright"), "tracks" to emptyList<Long>(),
                "videoUrl" to mapOf("iphone_light" to "https://example.org/light.mp4", "iphone_dark" to "https://example.org/dark.mp4")
            )
        )
        doc.collection("exercise").document("e1").set(mapOf("name" to "Inhale", "duration" to "4s"))
        doc.collection("rules").document("r1").set(mapOf("name" to "Breathe through the nose"))
        val activity = AppHost.start().get()

        // The home view model loads the breathe list the way the home screen does.
        val home = ViewModelProvider(home(activity))[MainFragmentViewModel::class.java]
        var loaded: Resource<List<BreatheDto>>? = null
        home.breatheObservable.observeForever { loaded = it }
        waitUntil("breathe loaded") { loaded?.data != null }
        host(activity).navController.navigate(MainFragmentDirections.actionMainFragmentToBreatheListFragment(loaded!!.data!!.toTypedArray()))
        idle()
        val list = current(activity)
        assertEquals(R.id.breatheListFragment, host(activity).navController.currentDestination?.id)
        val position = listed(list).indexOfFirst { (it as BreatheDto).name == "tC Box breathing" }

        clickRow(list.requireView().requireViewById(R.id.rv_breathe_list), position)
        assertEquals(R.id.breatheFragment, host(activity).navController.currentDestination?.id)
        val details = current(activity)
        val types = ViewModelProvider(details)[BreatheFragmentViewModel::class.java].getDetailsTypes()
        val description = types[0] as BreatheDetailsType.DescriptionType
        assertEquals("Duration 2m 5s", description.description.duration)
        assertEquals(listOf("Inhale"), types.filterIsInstance<BreatheDetailsType.ExerciseType>().single().exercise.map { it.name })
        assertEquals(listOf("Breathe through the nose"), types.filterIsInstance<BreatheDetailsType.RulesType>().single().rules.map { it.name })
        assertEquals(4, details.requireView().requireViewById<RecyclerView>(R.id.recycler_view_breathe_details).adapter!!.itemCount)

        details.requireView().requireViewById<View>(R.id.cv_breathe).performClick()
        idle()
        assertEquals(R.id.breatheVideoPlayerFragment, host(activity).navController.currentDestination?.id)
        assertEquals("https://example.org/light.mp4", current(activity).requireArguments().getString("videoUrl"))
    }
}
