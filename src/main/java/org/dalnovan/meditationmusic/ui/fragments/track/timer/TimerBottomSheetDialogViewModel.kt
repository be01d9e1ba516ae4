/*
 * Builds the choices for a duration picker once, on a background coroutine started at
 * construction. These are hour labels from 0 to 23, minute labels from 0 to 59, and a fixed list
 * of eight preset durations. The labels reach observers through LiveData, while the matching
 * DurationItem objects stay in private lists. selectedDurationItem is public mutable state that
 * this class never sets itself.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimerBottomSheetDialogViewModel @Inject constructor(
) : ViewModel() {
  private val pickerHours = arrayListOf<DurationItem>()
  private val pickerMinutes = arrayListOf<DurationItem>()
  var selectedDurationItem: DurationItem? = null
  private val _pickerHoursObservable = MutableLiveData<Array<String>>()
  val pickerHoursObservable: LiveData<Array<String>>
    get() = _pickerHoursObservable
  private val _pickerMinutesObservable = MutableLiveData<Array<String>>()
  val pickerMinutesObservable: LiveData<Array<String>>
    get() = _pickerMinutesObservable
  private val _durationItemsObservable = MutableLiveData<List<DurationItem>>()
  val durationItemsObservable: LiveData<List<DurationItem>>
    get() = _durationItemsObservable

  init {
    // Runs off the main thread, so every update goes through postValue, which delivers the value
    // on the main thread later.
    viewModelScope.launch(Dispatchers.IO) {
      var values: ArrayList<String>
      values = ArrayList()
      for (i in 0..23) {
        pickerHours.add(
          DurationItem(
            TimeUnit.HOURS,
            i
          )
        )
        // The value 1 gives "1 hour" and every other value, including 0, gives "hours". Label
        // index i matches pickerHours[i].
        values.add("$i " + if (i == 1) "hour" else "hours")
      }
      _pickerHoursObservable.postValue(values.toTypedArray())

      values = ArrayList()
      for (i in 0..59) {
        pickerMinutes.add(
          DurationItem(
            TimeUnit.MINUTES,
            i
          )
        )
        values.add("$i min")
      }
      _pickerMinutesObservable.postValue(values.toTypedArray())

      _durationItemsObservable.postValue(
        arrayListOf(
          DurationItem(
            TimeUnit.MINUTES,
            10
          ),
          DurationItem(
            TimeUnit.MINUTES,
            20
          ),
          DurationItem(
            TimeUnit.MINUTES,
            30
          ),
          DurationItem(
            TimeUnit.HOURS,
            1
          ),
          DurationItem(
            TimeUnit.HOURS,
            2
          ),
          DurationItem(
            TimeUnit.HOURS,
            3
          ),
          DurationItem(
            TimeUnit.HOURS,
            6
          ),
          DurationItem(
            TimeUnit.HOURS,
            9
          )
        )
      )
    }
  }

  fun durationAdapterItemIndex(durationItem: DurationItem) : Int? {
    // Relies on data-class equality, so a fresh DurationItem(MINUTES, 20) gives 1. A non-preset
    // item gives -1, and the result is null until the background post has been delivered.
    return durationItemsObservable.value?.indexOf(durationItem)
  }

}
