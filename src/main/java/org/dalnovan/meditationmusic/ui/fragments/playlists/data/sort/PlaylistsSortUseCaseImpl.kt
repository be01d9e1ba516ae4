/*
 * Keeps the playlists sort in a StateFlow, loading it once from UserData as JSON on an IO
 * coroutine when the object is built and saving it back in apply. The flow starts at NA, and the
 * loader only replaces NA, so a sort applied before loading finishes is not overwritten. The load
 * job runs in the process lifecycle scope and is cancelled in onDestroy.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.mm.common.Loggable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.PlaylistsSort
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.SortOrder
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.SortOrderByTime

/**
 * Loads and stores playlists sort
 */
internal class PlaylistsSortUseCaseImpl(
    private val userData: UserData
) : PlaylistsSortUseCase, DefaultLifecycleObserver, Loggable {

    /**
     * NA means "not loaded yet" until getSort or apply sets a real value.
     */
    private val _sortObservable = MutableStateFlow(PlaylistsSort.NA)
    override val sortObservable: StateFlow<PlaylistsSort> = _sortObservable

    private var job: Job? = null

    init {
        val progressOwner = ProcessLifecycleOwner.get()
        progressOwner.lifecycle.addObserver(this)

        job = progressOwner.lifecycleScope.launch(Dispatchers.IO) {
            getSort()
        }
    }

    private fun getAsJsonObject(sort: PlaylistsSort): String =
        JSONObject().apply {
            // Stores the enum constant names, which getAsPlaylistSortOrNull reads back with
            // valueOf, so renaming a constant makes an earlier stored sort unreadable.
            put("order", sort.order.name)
            put("orderBy", sort.orderBy.name)
        }.toString()

    /**
     * Returns null for unparsable JSON, a missing key or a name that no constant matches; for
     * example "{}" makes getString throw, so the result is null.
     */
    private fun getAsPlaylistSortOrNull(json: String): PlaylistsSort? =
        try {
            JSONObject(json).let {
                PlaylistsSort(
                    SortOrder.valueOf(it.getString("order") ?: ""),
                    SortOrderByTime.valueOf(it.getString("orderBy") ?: "")
                )
            }
        } catch (e: Exception) {
            null
        }

    //falls back to the default sort when the stored JSON string can't be parsed.
    private fun getSort() {
        val sortJsonString = userData.playlistsSortJsonString
        // A null stored string is parsed as empty text, which fails and so selects DEFAULT.
        val sort = getAsPlaylistSortOrNull(sortJsonString ?: "")
        if (sort != null) {
            _sortObservable.compareAndSet(PlaylistsSort.NA, sort)
        } else {
            _sortObservable.compareAndSet(PlaylistsSort.NA, PlaylistsSort.DEFAULT)
        }
    }

    /**
     * Applies a new sort to the playlists list
     *
     * it is done on a background thread
     */
    override suspend fun apply(playlistsSort: PlaylistsSort) {
        // The sort is persisted before it is published, so collectors only see a value that is
        // already stored.
        withContext(Dispatchers.IO) {
            val jsonData = getAsJsonObject(playlistsSort)
            userData.playlistsSortJsonString = jsonData
            _sortObservable.value = playlistsSort
        }
    }

    /**
     * Cancels a sort coroutine job
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        job?.cancel()
    }
}
