/*
 * Tests the playlist screens end to end: create, rename and delete, refusal of duplicate names,
 * the sort dialog, the ordering of items and adding a track. Each test signs in, seeds Firestore
 * directly with putPlaylist, putItem and putTrack, starts the app with AppHost and reaches the
 * screen through home's menu. It then checks both the adapter's listed items and the stored
 * documents. Dialogs are looked up by fragment tag only after idle(), because showing them is
 * committed on the main looper. Item positions come from a numeric "order" field, and the reorder
 * and add tests check the numbers written back to it.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.ErrorCode
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport
import org.dalnovan.meditationmusic.SyncTestSupport.control
import org.dalnovan.meditationmusic.SyncTestSupport.current
import org.dalnovan.meditationmusic.SyncTestSupport.host
import org.dalnovan.meditationmusic.SyncTestSupport.idle
import org.dalnovan.meditationmusic.SyncTestSupport.listed
import org.dalnovan.meditationmusic.SyncTestSupport.home
import org.dalnovan.meditationmusic.SyncTestSupport.putTrack
import org.dalnovan.meditationmusic.SyncTestSupport.signIn
import org.dalnovan.meditationmusic.SyncTestSupport.signOut
import org.dalnovan.meditationmusic.SyncTestSupport.store
import org.dalnovan.meditationmusic.SyncTestSupport.ts
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsAdapter.PlaylistsAdapterItem
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsFragmentDirections
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    @After
    fun tearDown() = signOut()

    /**
     * A getter, so each use builds the collection reference from store afresh.
     */
    private val playlists get() = store.collection("playlists")

    /**
     * Reads the task's result without awaiting it; Task.result throws if the query has not
     * completed by then.
     */
    private fun docsOf(uid: String) = playlists.whereEqualTo("userId", uid).get().result.documents

    /**
     * Casts every listed item to PlaylistsAdapterItem, so this throws if the screen lists any
     * other kind of row.
     */
    private fun names(fragment: Fragment) = listed(fragment).map { (it as PlaylistsAdapterItem).playlist.name }

    private fun dialog(fragment: Fragment, tag: String): DialogFragment {
        // Commits pending show() transactions; without this findFragmentByTag returns null and the
        // cast throws.
        idle()
        return fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** Types [name] into the create or rename dialog and saves it. */
    private fun save(dialog: DialogFragment, name: String): DialogFragment {
        // Setting the text is what enables the save button, which starts disabled for an empty
        // name.
        dialog.requireView().requireViewById<EditText>(R.id.ted_playlist_name).setText(name)
        dialog.requireView().requireViewById<View>(R.id.btn_save).performClick()
        return dialog
    }

    private fun upsert(fragment: Fragment, name: String): DialogFragment {
        // show() with no playlist opens the create form; rename uses the same dialog and tag, as
        // renameFromTheRow shows.
        UpsertPlaylistDialogFragment.show(fragment.childFragmentManager)
        return save(dialog(fragment, "CreatePlaylistDialogFragment"), name)
    }

    /** Renames from the chooser that the row's more button opens, as a user does. */
    private fun renameFromTheRow(fragment: Fragment, id: String, name: String): DialogFragment {
        val rv = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Gives -1 when no listed playlist has this id, and then the wait below can never succeed.
        val position = listed(fragment).indexOfFirst { (it as PlaylistsAdapterItem).playlist.id == id }
        // A view holder exists only once its row has been laid out, so the test polls before
        // clicking.
        waitUntil("row laid out") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(R.id.ibtn_more).performClick()
        // The row's more button opens an AlertDialog listing the playlist_actions array.
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val items = fragment.resources.getStringArray(R.array.playlist_actions)
        // The action's index is looked up by its label, so reordering the array does not break the
        // test.
        chooser.listView.performItemClick(null, items.indexOf(fragment.getString(R.string.action_update_playlist)), 0L)
        return save(dialog(fragment, "CreatePlaylistDialogFragment"), name)
    }

    /**
     * createdAt drives the default newest-first sort; isRecordActive true makes the playlist
     * listed.
     */
    private fun putPlaylist(uid: String, id: String, name: String, createdAt: Long) = playlists.document(id).set(
        mapOf("name" to name, "userId" to uid, "createdBy" to "", "isPrivate" to true, "isRecordActive" to true,
            "createdAt" to ts(createdAt), "updatedAt" to ts(createdAt))
    )

    /**
     * The order field decides where the item sits in the playlist, lowest first.
     */
    private fun putItem(playlistId: String, itemId: String, trackId: Long, order: Double, uid: String) =
        playlists.document(playlistId).collection("items").document(itemId).set(
            mapOf("trackId" to trackId, "userId" to uid, "order" to order, "isRecordActive" to true, "createdAt" to ts(1000L))
        )

    /** Opens the playlists screen from the Playlists row of home's menu, as a user does. */
    private fun openPlaylists(activity: MainActivity): Fragment {
        val home = home(activity).requireView()
        home.requireViewById<View>(R.id.iv_menu).performClick()
        val menu = home.requireViewById<RecyclerView>(R.id.rv_menu)
        // A local function re-reads the menu's children on each call, because the rows are bound
        // after the click.
        fun row() = menu.children.firstOrNull {
            it.requireViewById<TextView>(R.id.tv_popup_list_item).text.toString() == activity.getString(R.string.playlists)
        }
        waitUntil("Playlists in the menu") { row() != null }
        row()!!.performClick()
        idle()
        return current(activity)
    }

    private fun openItems(activity: MainActivity, uid: String, playlistId: String): Fragment {
        val list = openPlaylists(activity)
        waitUntil("playlist listed") { listed(list).isNotEmpty() }
        // single() throws unless exactly one listed playlist has this id.
        val item = listed(list).map { it as PlaylistsAdapterItem }.single { it.playlist.id == playlistId }
        // Navigates with the generated directions instead of clicking a row, passing the playlist
        // and its gradient as the screen's arguments.
        host(activity).navController.navigate(
            PlaylistsFragmentDirections.actionPlaylistsFragmentToPlaylistDetailsFragment(item.playlist, item.gradientResource)
        )
        idle()
        return current(activity)
    }

    private fun tracks(fragment: Fragment) = listed(fragment).map { (it as PlaylistItemListItem).track.name }

    /**
     * Maps each stored item's document id to its order, read as a Float.
     */
    private fun orders(playlistId: String) = playlists.document(playlistId).collection("items").get().result.documents
        .associate { it.id to (it.get("order") as Number).toFloat() }

    @Test
    fun createRenameAndDeleteAPlaylist() {
        val uid = signIn("tC-pl-1")
        val activity = AppHost.start().get()
        val fragment = openPlaylists(activity)
        assertEquals(R.id.playlistsFragment, host(activity).navController.currentDestination?.id)

        fragment.requireView().requireViewById<View>(R.id.tv_create_new).performClick()
        val create = dialog(fragment, "CreatePlaylistDialogFragment")
        val save = create.requireView().requireViewById<View>(R.id.btn_save)
        // An untouched, empty name can't be saved; a typed one can.
        assertFalse(save.isEnabled)
        create.requireView().requireViewById<EditText>(R.id.ted_playlist_name).setText("Sleep mix")
        assertTrue(save.isEnabled)
        save.performClick()
        waitUntil("playlist created") { names(fragment) == listOf("Sleep mix") }
        assertEquals(listOf("Sleep mix"), docsOf(uid).map { it.getString("name") })

        // Read from the listed item, so the checks below cover what the screen holds as well as
        // the document.
        val created = (listed(fragment).single() as PlaylistsAdapterItem).playlist
        // "Private" was left unticked, and the new playlist has no images yet.
        assertEquals(listOf(false), docsOf(uid).map { it.getBoolean("isPrivate") })
        assertFalse(created.isPrivate)
        assertEquals(emptyList<String>(), created.images)
        // Seeded while the screen is open; the list picks it up without being reopened.
        putPlaylist(uid, "tC-pl-1-taken", "Dawn Set", 1_000L)
        waitUntil("second playlist listed") { names(fragment).size == 2 }
        // A rename from the row's menu to a name another playlist holds is refused.
        val rename = renameFromTheRow(fragment, created.id, "Dawn Set")
        val message = rename.requireView().requireViewById<TextView>(R.id.tv_error_message)
        // isShown is true only when the message and all its ancestors are visible.
        waitUntil("rename refused") { message.isShown }
        assertEquals(activity.getString(R.string.playlist_exists, "Dawn Set"), message.text.toString())
        // The refused rename left both stored names as they were.
        assertEquals(setOf("Sleep mix", "Dawn Set"), docsOf(uid).map { it.getString("name") }.toSet())
        // A free name is stored.
        save(rename, "Deep sleep")
        waitUntil("playlist renamed") { names(fragment).toSet() == setOf("Deep sleep", "Dawn Set") }
        assertEquals("Deep sleep", playlists.document(created.id).get().result.getString("name"))

        DeletePlaylistDialogFragment.show(fragment.childFragmentManager, created)
        dialog(fragment, "DeletePlaylistDialogFragment").requireView().requireViewById<View>(R.id.btn_yes).performClick()
        waitUntil("playlist deleted") { names(fragment) == listOf("Dawn Set") }
        // Delete keeps the document and sets isRecordActive to false; the list drops the playlist
        // anyway.
        assertEquals(false, playlists.document(created.id).get().result.getBoolean("isRecordActive"))
    }

    @Test
    fun aSecondPlaylistWithTheSameNameIsRefused() {
        val uid = signIn("tC-pl-2")
        putPlaylist(uid, "tC-pl-2-a", "Focus", 1_000L)
        val activity = AppHost.start().get()
        val fragment = openPlaylists(activity)
        waitUntil("playlist listed") { names(fragment) == listOf("Focus") }

        val dialog = upsert(fragment, "Focus")
        // The refusal is checked through the dialog's view model state, read from the same
        // ViewModelProvider the dialog uses.
        val state = ViewModelProvider(dialog)[UpsertPlaylistDialogViewModel::class.java].createPlaylistObservable
        waitUntil("create refused") { state.value is ActionState.Error }
        assertEquals(ErrorCode.PlaylistExists, (state.value as ActionState.Error).code)
        // Only the seeded playlist is stored; no duplicate was written.
        assertEquals(1, docsOf(uid).size)
    }

    @Test
    fun sortOrderChosenInTheDialogReordersTheList() {
        val uid = signIn("tC-pl-3")
        putPlaylist(uid, "tC-pl-3-old", "Old", 1_000L)
        // A createdAt of 2_000_000 against 1_000 makes "New" the newer playlist, so it is listed
        // first by default.
        putPlaylist(uid, "tC-pl-3-new", "New", 2_000_000L)
        val activity = AppHost.start().get()
        val fragment = openPlaylists(activity)
        waitUntil("newest first by default") { names(fragment) == listOf("New", "Old") }

        control(fragment.requireView(), "Sort").performClick()
        val sort = dialog(fragment, "PlaylistsSortOrderDialogFragment").requireView()
        // Sorting ascending by creation time should put "Old" first.
        sort.requireViewById<RadioGroup>(R.id.rg_sort_order).check(R.id.rb_asc)
        sort.requireViewById<RadioGroup>(R.id.rg_sort_by).check(R.id.rb_created)
        // Snapshot of the stored sort, so the loop below can tell when the new one has been
        // written.
        val stored = activity.userData.playlistsSortJsonString
        sort.requireViewById<View>(R.id.btn_apply).performClick()
        // The dialog's view model stores the sort on an IO thread and is cleared when the dismissal
        // runs on the main looper. A device runs that thread long before its next frame, so the
        // looper waits here for the store, as it would there.
        val end = System.currentTimeMillis() + SyncTestSupport.WAIT_MS
        // Stops as soon as the stored value changes or WAIT_MS passes; a timeout here does not
        // fail the test, the waitUntil below does.
        while (activity.userData.playlistsSortJsonString == stored && System.currentTimeMillis() < end) Thread.sleep(10)
        waitUntil("oldest first") { names(fragment) == listOf("Old", "New") }
    }

    @Test
    fun itemsAreListedInOrderAndADraggedItemKeepsItsNewPlace() {
        val uid = signIn("tC-pl-4")
        putPlaylist(uid, "tC-pl-4-p", "Walk", 1_000L)
        putTrack(830001L, "One"); putTrack(830002L, "Two"); putTrack(830003L, "Three")
        // Orders 50, 100 and 150 list the tracks One, Two, Three.
        putItem("tC-pl-4-p", "i1", 830001L, 50.0, uid)
        putItem("tC-pl-4-p", "i2", 830002L, 100.0, uid)
        putItem("tC-pl-4-p", "i3", 830003L, 150.0, uid)
        val activity = AppHost.start().get()
        val fragment = openItems(activity, uid, "tC-pl-4-p")
        waitUntil("items listed") { tracks(fragment) == listOf("One", "Two", "Three") }

        // "Three" dragged to the top.
        val items = listed(fragment).map { it as PlaylistItemListItem }
        // Passes the list in its dragged order together with the index the item was dropped at.
        ViewModelProvider(fragment)[PlaylistItemsViewModel::class.java].reOrder(listOf(items[2], items[0], items[1]), 0)
        waitUntil("new order shown") { tracks(fragment) == listOf("Three", "One", "Two") }
        // i3 is written as 49.99, just below i1's 50, so sorting by order puts it first.
        assertEquals(49.99f, orders("tC-pl-4-p")["i3"]!!, 0.001f)
    }

    @Test
    fun reorderRegeneratesEqualOrdersAsARisingSequence() {
        val uid = signIn("tC-pl-5")
        putPlaylist(uid, "tC-pl-5-p", "Old items", 1_000L)
        putTrack(830011L, "A"); putTrack(830012L, "B"); putTrack(830013L, "C")
        // Equal orders leave no gap to place a moved item between, so the reorder has to rewrite
        // them.
        putItem("tC-pl-5-p", "a", 830011L, 0.0, uid)
        putItem("tC-pl-5-p", "b", 830012L, 0.0, uid)
        putItem("tC-pl-5-p", "c", 830013L, 0.0, uid)
        val activity = AppHost.start().get()
        val fragment = openItems(activity, uid, "tC-pl-5-p")
        waitUntil("items listed") { listed(fragment).size == 3 }

        val items = listed(fragment).map { it as PlaylistItemListItem }
        val dragged = listOf(items[2], items[0], items[1])
        ViewModelProvider(fragment)[PlaylistItemsViewModel::class.java].reOrder(dragged, 0)
        // Polls until no stored order is still 0.
        waitUntil("orders rewritten") { orders("tC-pl-5-p").values.none { it == 0f } }
        val written = dragged.map { orders("tC-pl-5-p")[it.item.id]!! }
        // Taken in dragged order, the written orders must rise: sorted equals itself and all three
        // values differ.
        assertEquals(written.sorted(), written)
        assertEquals(3, written.toSet().size)
    }

    @Test
    fun aTrackChosenInTheDialogIsAddedOnceAfterTheLastItem() {
        val uid = signIn("tC-pl-6")
        putPlaylist(uid, "tC-pl-6-p", "Evening", 1_000L)
        putTrack(830021L, "First"); putTrack(830022L, "Added")
        putItem("tC-pl-6-p", "first", 830021L, 120.0, uid)
        val activity = AppHost.start().get()
        val items = openItems(activity, uid, "tC-pl-6-p")
        waitUntil("item listed") { tracks(items) == listOf("First") }
        // The second pass chooses the same track again; it must not add a second copy.
        repeat(2) {
            ChoosePlaylistDialogFragment.show(activity.supportFragmentManager, 830022L)
            idle()
            val chooser = activity.supportFragmentManager.findFragmentByTag("AddToPlaylistBottomSheetDialogFragment")!!
            val rv = chooser.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
            // One row, since the user has only this playlist.
            waitUntil("playlists to choose from") { (rv.adapter?.itemCount ?: 0) == 1 }
            // Measuring and laying out the list by hand creates its view holders, so position 0
            // can be found and clicked.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // On the second pass this already holds from the first, so it passes at once and does
            // not show the refusal.
            waitUntil("track added") { tracks(items) == listOf("First", "Added") }
        }
        // Lets the second, refused add finish on its IO thread.
        Thread.sleep(300)
        idle()
        val added = playlists.document("tC-pl-6-p").collection("items").whereEqualTo("trackId", 830022L).get().result.documents
        assertEquals(1, added.size)
        // 170 is the existing item's 120 plus 50, so the track was placed after the last item.
        assertEquals(170f, (added.single().get("order") as Number).toFloat(), 0.001f)
        assertTrue(added.single().getString("userId") == uid)
    }
}
