/*
 * Turns the media router's routes into rows for a cast-device chooser and selects a route by its
 * id. setRoutes copies and versions each update, then on an IO coroutine rebuilds both the kept
 * route list that selectRoute searches and the rows sent to the state flow. Observers get those
 * rows as LiveData after a 300 ms debounce.
 */
package org.dalnovan.meditationmusic.feature.cast.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.media.MediaRouter
import com.mm.common.Loggable
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.feature.cast.model.CastDevice
import org.dalnovan.meditationmusic.feature.cast.model.DeviceType

class CastRoutesDialogViewModel @Inject constructor() : ViewModel(), Loggable {

  companion object {
    const val INFO_URL = "https://support.google.com/youtube/answer/7640706?hl=%25@"
  }

  /**
   * Each row carries an id for the adapter; the header, empty-state and footer rows use the fixed
   * ids -1, -2 and -3.
   */
  sealed class CastAdapterItem(open val id: Long) {
    data class Header(override val id: Long, val title: Int) : CastAdapterItem(id)
    data class NoResults(override val id: Long, val isScanning: Boolean, val message: Int) :
      CastAdapterItem(id)

    data class Footer(override val id: Long) : CastAdapterItem(id)
    data class Device(override val id: Long, val device: CastDevice) : CastAdapterItem(id)
  }

  private val _dataObservable = MutableStateFlow<List<CastAdapterItem>>(emptyList())

  /**
   * A value that is replaced within 300 ms never reaches observers.
   */
  val dataObservable: LiveData<List<CastAdapterItem>> =
    _dataObservable.debounce(300).asLiveData()

  private var originalRoutes: MutableList<MediaRouter.RouteInfo> =
    Collections.synchronizedList(mutableListOf())

  private val routesVersion = AtomicLong(0)

  /**
   * Only the speaker type maps to Speaker; every other router type is shown as Tv.
   */
  private fun getUiDeviceType(routeInfo: MediaRouter.RouteInfo): DeviceType =
    if (routeInfo.deviceType == MediaRouter.RouteInfo.DEVICE_TYPE_SPEAKER)
      DeviceType.Speaker
    else
      DeviceType.Tv

  /**
   * Searches the last applied route list, so an unknown id does nothing.
   */
  fun selectRoute(id: String) {
    originalRoutes.find { it.id == id }?.select()
  }

  init {
    _dataObservable.value = emptyList()
  }

  fun setRoutes(routes: List<MediaRouter.RouteInfo>) {
    // Copied before the coroutine starts so that later changes to the caller's list do not reach
    // this update.
    val newRoutes: List<MediaRouter.RouteInfo> = routes.toList()
    val version = routesVersion.incrementAndGet()
    viewModelScope.launch(Dispatchers.IO) {
      synchronized(originalRoutes) {
      // A job whose version is no longer the latest returns here, so an older update that runs
      // late cannot overwrite newer data.
      if (version != routesVersion.get()) return@launch
      originalRoutes.clear()
      newRoutes.forEach {
        if (!originalRoutes.contains(it)) {
          originalRoutes.add(it)
        }
      }
      log("setRoutes: ${newRoutes.size}")

      _dataObservable.value = buildList<CastAdapterItem> {
        val title =
          if (newRoutes.isEmpty())
            R.string.connect_to_a_device
          else
            R.string.cast_to_a_device
        add(CastAdapterItem.Header(-1, title))

        // With no routes, the list shows a heading, a scanning message and a footer instead of
        // device rows.
        if (newRoutes.isEmpty()) {
          add(CastAdapterItem.NoResults(-2, true, R.string.searching_for_devices))
          add(CastAdapterItem.Footer(-3))
        } else {
          newRoutes.forEach { route ->
            val device = CastDevice(
              id = route.id,
              type = getUiDeviceType(route),
              name = route.name
            )
            // The row id is the route id's string hash widened to Long, so one route keeps the
            // same row id across updates.
            add(CastAdapterItem.Device(route.id.hashCode().toLong(), device))
          }
        }
      }
      }
    }
  }
}
