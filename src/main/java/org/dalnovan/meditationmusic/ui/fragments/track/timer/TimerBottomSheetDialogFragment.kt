/*
 * A bottom-sheet dialog where the user picks a timer length and then starts or stops the timer.
 * The length comes from a horizontal list of preset durations or from two number pickers for hours
 * and minutes, and the two inputs are kept in sync. Picker changes are debounced by 200 ms through
 * pickerRunnable, which finds the matching preset in the list. Tapping a list item sets the
 * pickers. The current choice lives in viewModel.selectedDurationItem, which both the fragment and
 * the adapter's binding read. The on/off state comes from userData and timerManager.stateFlow:
 * while the timer is on, a countdown and progress bar are shown; otherwise the pickers and list
 * are shown.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setCardBackgroundColorCompat
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.DialogTimerBinding
import org.dalnovan.meditationmusic.databinding.ItemTimeBinding
import org.dalnovan.meditationmusic.player.TimerManager
import org.dalnovan.meditationmusic.ui.activity.SongPlayer2
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter

@AndroidEntryPoint
class TimerBottomSheetDialogFragment : Hilt_TimerBottomSheetDialogFragment(), Loggable {
    @Inject
    lateinit var timerManager: TimerManager

    @Inject
    lateinit var userData: UserData

    private val viewModel: TimerBottomSheetDialogViewModel by viewModels()

    /**
     * Set in onAttach only when the host context is a SongPlayer2, and cleared in onDetach; while
     * it is null, onToggleTimer cannot start a timer because the play result defaults to false.
     */
    private var songPlayer: SongPlayer2? = null

    private val durationValuesAdapter =
        DurationValuesAdapter()

    /**
     * Set once the countdown animation has been started, so later stateFlow ticks only update the
     * text; cleared when the timer is off or the remaining time reaches zero, so the next On state
     * restarts the animation.
     */
    private var isShowingProgress: Boolean = false
    private var _binding: DialogTimerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws IllegalStateException
     * if views are touched outside that window.
     */
    private val binding: DialogTimerBinding get() = checkNotNull(_binding)

    /**
     * Reused holder whose unit and duration are overwritten on each picker run; it is only used to
     * look up an index, and the adapter's own instance is what gets stored as the selection.
     */
    private val pickerDurationItem = DurationItem(TimeUnit.MINUTES, 0)
    private val pickerHandler = Handler(Looper.getMainLooper())
    /**
     * Posted with a 200 ms delay and removed on each new picker change, so it runs once the
     * pickers have been still for 200 ms; the isResumed check keeps it from touching views while
     * the dialog is paused or gone.
     */
    private val pickerRunnable = Runnable {
        // once the number picker stops scrolling, find the matching adapter item
        // and select it in the recyclerview

        if(isResumed){
            // avoid 0 minute 0 hour state
            if(binding.hoursPicker.value == ZERO && binding.minutesPicker.value == ZERO){
                // Example: scrolling hours from 1 to 0 with minutes at 0 moves minutes to 1, so
                // the picker duration becomes 1 minute.
                binding.minutesPicker.value = 1
            }

            val pickerHourValue = binding.hoursPicker.value
            val pickerMinuteValue = binding.minutesPicker.value

            // Examples: 0h 30m looks up MINUTES 30, 2h 0m looks up HOURS 2, and 1h 30m has no
            // single-unit preset, so the list selection is cleared and onToggleTimer later falls
            // back to the picker values.
            if (pickerMinuteValue == ZERO) {
                pickerDurationItem.unit = TimeUnit.HOURS
                pickerDurationItem.duration = pickerHourValue
                selectAdapterItemDurationOnPickerScroll(pickerDurationItem)
            } else if (pickerHourValue == ZERO) {
                pickerDurationItem.unit = TimeUnit.MINUTES
                pickerDurationItem.duration = pickerMinuteValue
                selectAdapterItemDurationOnPickerScroll(pickerDurationItem)
            } else {
                // custom value choosen from picker so remove selection from previous adapter item
                val selectedIndex = findAdaptersIndexToDeselect()
                if (selectedIndex >= ZERO) {
                    viewModel.selectedDurationItem = null
                    durationValuesAdapter.notifyItemChanged(selectedIndex)
                }
                msg("pickerRunnable: deselect adapter item due to picker custom selection")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the observers are attached, so the correct layout (countdown or pickers)
        // is chosen from the state at creation.
        checkIsTimerOn()
        initBinding()
        observeViewModel()
    }
    private fun checkIsTimerOn(){
        // The timer counts as on only when both the manager state is On and the userData flag is
        // set.
        val timerState = timerManager.stateFlow.value is TimerManager.State.On
        val isTimerOn = timerState && userData.isTimerOn()
        adjustUi(isTimerOn)
    }
    private fun observeViewModel() {
        // setup must run before a value is set because it defines the picker's range; each default
        // setter only acts when the timer is off.
        viewModel.pickerHoursObservable.observe(viewLifecycleOwner) { value ->
            binding.hoursPicker.setup(value)
            setDefaultHourPickerSelection()
        }
        viewModel.pickerMinutesObservable.observe(viewLifecycleOwner) { value ->
            binding.minutesPicker.setup(value)
            setDefaultMinutePickerSelection()
        }
        viewModel.durationItemsObservable.observe(viewLifecycleOwner) { newItems ->
            durationValuesAdapter.refresh(newItems)
            setDefaultBottomTimeSelection()
        }

        // observe timer state while resumed
        lifecycleScope.launch {
            // Collection is cancelled when the fragment leaves RESUMED and restarted on resume;
            // collectLatest drops unfinished handling of an older state when a new one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                timerManager.stateFlow.collectLatest { value ->
                    when (value) {
                        is TimerManager.State.On -> {
                            log("stateFlow is ON")
                             showTimeUntilFinish(value.msTotal, value.msTillFinish)
                        }
                        else -> {
                            adjustUi(false)
                        }
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending picker runnable so it cannot fire after the fragment is destroyed.
        stopPickerAwait()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; any later binding access throws until onCreateView runs
        // again.
        _binding = null
    }

    private fun initBinding() {
        binding.btnToggle.setOnClickListener {
            onToggleTimer()
        }
        binding.recyclerViewTime.disableChangeAnimation()
        binding.recyclerViewTime.adapter = durationValuesAdapter
        // Every item gets left spacing, and only the last one also gets right spacing, so the gaps
        // between items and at both ends are all 30 px.
        binding.recyclerViewTime.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect,
                                        view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                outRect.left = HORIZONTAL_TIME_VALUE_ITEMS_SPACING

                if (position == durationValuesAdapter.itemCount - 1) {
                    outRect.right = HORIZONTAL_TIME_VALUE_ITEMS_SPACING
                } else {
                    outRect.right = 0
                }
            }
        })

        // Both pickers share this listener, so a change on either one restarts the same 200 ms
        // wait.
        val changeListener = NumberPicker.OnValueChangeListener { picker, oldValue, newValue ->
            awaitPickCompletion()
        }
        binding.hoursPicker.setOnValueChangedListener(changeListener)
        binding.minutesPicker.setOnValueChangedListener(changeListener)
    }

    /**
     * Finds the view model's index for the picked duration and selects the adapter's own item. It
     * then rebinds the new and old rows and scrolls to the new one. If no preset matches, the
     * current selection is cleared instead.
     */
    private fun selectAdapterItemDurationOnPickerScroll(item: DurationItem) {
        // should always select items from main adapter even if this may be null
        val index = viewModel.durationAdapterItemIndex(item)
        if (index != null && index >= ZERO) {
            val itemInItems = durationValuesAdapter.get(index)
            if (itemInItems != null) {
                // Read before the selection is reassigned; afterwards indexOf would return the new
                // index, and the old row would keep its highlight.
                val selectedIndex = findAdaptersIndexToDeselect()
                viewModel.selectedDurationItem = itemInItems
                durationValuesAdapter.notifyItemChanged(index)
                val lm = binding.recyclerViewTime.layoutManager as LinearLayoutManager
                // Returns null when the row is not laid out (off-screen), in which case
                // scrollToSelectedAdapterItem falls back to smoothScrollToPosition.
                val itemView = lm.findViewByPosition(index)
                scrollToSelectedAdapterItem(itemView, index)
                if (selectedIndex != -1) {
                    durationValuesAdapter.notifyItemChanged(selectedIndex)
                }
            }
        } else {
            // couldn't find this selection might be an indicator to remove
            // recyclerview selected item & move indicator outside
            val selectedIndex = findAdaptersIndexToDeselect()
            if (selectedIndex >= ZERO) {
                viewModel.selectedDurationItem = null
                durationValuesAdapter.notifyItemChanged(selectedIndex)
            }
            msg("selectAdapterItemDurationOnPickerScroll: couldn't find this item in adaper")
        }
    }

    private fun showProgress(taskDuration: Long, remainMilliseconds: Long) {

        // A non-positive total or zero remaining leaves no countdown to show, so the text is
        // blanked.
        if (taskDuration <= ZERO || remainMilliseconds == ZERO_LONG) {
            binding.tvTimerValue.text = ""
        } else {

            // Integer percentage left: a total of 600000 ms with 150000 ms remaining gives 25, and
            // the bar then animates from 25 to 0 over 150000 ms so it drains in real time.
            val t = 100 * remainMilliseconds / taskDuration

            // avoid setProgress(t) that stops animation
            if (!isShowingProgress) {
                isShowingProgress = true

                // Set current value to avoid flashing current progress onScreen
                binding.cpbTimer.progress = t.toFloat()

                // Animate from curr value to 0
                binding.cpbTimer.setProgressWithAnimation(0f, remainMilliseconds)
            }
            // Example: 150000 ms is 150 s, which formatElapsedTime renders as 02:30.
            val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(remainMilliseconds)
            if (remainMilliseconds != -1L) {
                binding.tvTimerValue.text = DateUtils.formatElapsedTime(elapsedSeconds)
            }
        }

        // Once the remaining time is zero or less, the UI is resynced with the stored flag; if
        // userData still reports the timer on, the countdown layout stays.
        isShowingProgress = remainMilliseconds > ZERO_LONG

        if (!isShowingProgress) {
            adjustUi(userData.isTimerOn())
        }
    }

    /**
     * Entry point used by the stateFlow collector for each On state.
     */
    internal fun showTimeUntilFinish(taskDuration: Long, remainMilliseconds: Long) {
        showProgress(taskDuration, remainMilliseconds)
    }

    /**
     * Switches between the countdown layout and the selection layout. When off, it resets the bar
     * to 100 within 1 ms and reapplies the defaults: hours 0, minutes index 10 and the first
     * preset.
     */
    internal fun adjustUi(isTimerOn: Boolean) {

        if (!isTimerOn) {
            isShowingProgress = false
            binding.cpbTimer.setProgressWithAnimation(100f, 1)
        }
        binding.btnToggle.setText(if (isTimerOn) R.string.stop else R.string.start)

        if (isTimerOn) {
            binding.tvTimerValue.fadeIn(FADE_DURATION)
            binding.pickers.fadeOut(FADE_DURATION)
            binding.recyclerViewTime.fadeOut(FADE_DURATION)
        } else {
            val tvTimerValue = binding.tvTimerValue
            binding.recyclerViewTime.fadeIn(FADE_DURATION)
            // The text is cleared in the lambda given to fadeOut rather than right away, so the
            // old countdown stays visible while it fades.
            tvTimerValue.fadeOut(FADE_DURATION) {
                tvTimerValue.text = ""
            }
            binding.pickers.fadeIn(FADE_DURATION)
            setDefaultHourPickerSelection()
            setDefaultMinutePickerSelection()
            setDefaultBottomTimeSelection()
        }
    }

    /**
     * selected is the requested new state, the opposite of the stored flag. When starting, a
     * chosen preset wins; otherwise the picker values are added up, e.g. 1h 30m gives 3600000 +
     * 1800000 = 5400000 ms.
     */
    private fun onToggleTimer() {
        log("onToggleTimer: $songPlayer")
        // calculate timer duration from adapter or from pickers
        val selected = !userData.isTimerOn()

        var timerDuration = ZERO_LONG
        var updateUi = true

        if (selected) {
            timerDuration = viewModel.selectedDurationItem?.getMillis()
                ?: run {
                    val hours = binding.hoursPicker.value.toLong()
                    val minutes = binding.minutesPicker.value.toLong()
                    TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)
                }
        }

        when {
            !selected -> {
                userData.setIsTimer(false)
            }
            timerDuration > ZERO_LONG -> {
                // A missing host or a false result from playTrack2 leaves the timer unset and
                // skips the UI switch.
                val playPauseSuccess = songPlayer?.playTrack2() ?: false
                updateUi = playPauseSuccess
                if(playPauseSuccess){
                    // One second is added to the stored duration, e.g. 10 minutes is saved as
                    // 601000 ms.
                    userData.setIsTimer(true, timerDuration + TimeUnit.SECONDS.toMillis(1))
                }
            }
            else -> {
                // DO NOTHING
            }
        }

        if (updateUi) {
            adjustUi(selected)
        }
    }

    /**
     * Defaults are applied only while the timer is off, so an observer firing during a running
     * timer does not reset the hidden pickers.
     */
    private fun setDefaultHourPickerSelection() {
        if (!isTimerOn()) {
            binding.hoursPicker.value = 0
        }
    }

    private fun setDefaultMinutePickerSelection() {
        if (!isTimerOn()) {
            // 10 is a picker index into the displayed labels; onToggleTimer reads the same value
            // as a minute count.
            binding.minutesPicker.value = 10
        } else {
            log("setDefaultMinutePickerSelection: TIMER ON ")
        }
    }

    /**
     * Cancels any pending run before posting, so only the last change within 200 ms is handled.
     */
    private fun awaitPickCompletion() {
        stopPickerAwait()
        pickerHandler.postDelayed(pickerRunnable, 200)
    }

    private fun stopPickerAwait() {
        pickerHandler.removeCallbacks(pickerRunnable)
    }

    /**
     * Makes the first preset the default choice when the timer is off and the list is not empty.
     */
    private fun setDefaultBottomTimeSelection() {
        if (!isTimerOn()) {
            val firstDurationItemSelection = durationValuesAdapter.items.firstOrNull()
            if (firstDurationItemSelection != null) {
                viewModel.selectedDurationItem = firstDurationItemSelection
                durationValuesAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun onTimeValueSelected(durationItem: DurationItem, viewHolder: RecyclerView.ViewHolder) {
        // Centers the tapped row on screen: with a 1080 px wide display, left 700 and width 200,
        // it scrolls 700 - 540 + 100 = 260 px to the right.
        val scrollX = viewHolder.itemView.left - (resources.displayMetrics.widthPixels / 2) + viewHolder.itemView.width / 2
        binding.recyclerViewTime.smoothScrollBy(scrollX, 0)

        // remove selection from previous one by notifying adapter
        // set new single selection directly from this holder item (no need to loop through items)
        val newAdapterSelection = durationValuesAdapter.get(viewHolder.absoluteAdapterPosition)
        if (newAdapterSelection != null) {
            // Taken before the new item is stored, for the same reason as in
            // selectAdapterItemDurationOnPickerScroll.
            val lastSelectedIndex = findAdaptersIndexToDeselect()
            viewModel.selectedDurationItem = newAdapterSelection
            if (lastSelectedIndex >= ZERO) {
                binding.recyclerViewTime.post {
                    // use this method so it will rebind the previously selected item instead of using
                    // this.adapter.notifyDataSetChanged()
                    durationValuesAdapter.notifyItemChanged(lastSelectedIndex)
                }
            }
        }

        // Mirrors the preset into the pickers, zeroing the other unit so the picker total matches
        // the preset.
        if (durationItem.unit == TimeUnit.MINUTES) {
            binding.hoursPicker.value = 0
            binding.minutesPicker.value = durationItem.duration
            msg("ON MINUTE VALUE -> ${durationItem.duration}")
        } else if (durationItem.unit == TimeUnit.HOURS) {
            binding.minutesPicker.value = 0
            binding.hoursPicker.value = durationItem.duration
        }
    }

    private fun isTimerOn(): Boolean {
        return userData.isTimerOn()
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the layout with the stored flag on every resume, since the state collector does
        // not run while the dialog is paused.
        adjustUi(userData.isTimerOn())
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns -1 when nothing is selected or the selected item is not in the adapter's list;
     * indexOf matches by equals.
     */
    private fun findAdaptersIndexToDeselect(): Int {
        return viewModel.selectedDurationItem?.run {
            durationValuesAdapter.items.indexOf(this)
        } ?: run {
           -1
        }
    }

    /**
     * The range is 0 to size - 1, so each value indexes one label, e.g. 24 labels give values 0 to
     * 23. The loop hides only the picker's child view at index 0.
     */
    private fun NumberPicker.setup(items: Array<String>) {
        minValue = ZERO
        maxValue = items.size - 1
        displayedValues = items
        setOnClickListener {  }

        // hide the picker's first child view
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if(i == ZERO) {
                child.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Uses the same centering formula as onTimeValueSelected when the row is on screen; otherwise
     * it scrolls just far enough to bring the position into view.
     */
    private fun scrollToSelectedAdapterItem(itemView: View?, index: Int) {
        if (itemView != null) {
            val scrollX = itemView.left - (resources.displayMetrics.widthPixels / 2) + itemView.width / 2
            binding.recyclerViewTime.smoothScrollBy(scrollX, 0)
        } else {
            binding.recyclerViewTime.smoothScrollToPosition(index)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SongPlayer2) {
            songPlayer = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        songPlayer = null
    }

    /**
     * An inner class so binding can read viewModel.selectedDurationItem and clicks can call
     * onTimeValueSelected on the fragment.
     */
    inner class DurationValuesAdapter :
        AbsAdapter<DurationValuesAdapter.TimeValueViewHolder, DurationItem>() {

        override fun onBindViewHolder(holder: TimeValueViewHolder, position: Int) {
            val item = get(position)
            if (item != null) {
                holder.bind(item)
            }
        }

        override fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): TimeValueViewHolder {
            val binding = ItemTimeBinding.inflate(inflater, parent, false)
            return TimeValueViewHolder(binding)
        }

        inner class TimeValueViewHolder(private val binding: ItemTimeBinding) : RecyclerView.ViewHolder(binding.root) {

            private var isItemSelected: Boolean = false

            /**
             * The highlight is recomputed from the view model on every bind, so notifying the old
             * and new positions is enough to move it. The click handler also colors the tapped row
             * right away instead of waiting for a rebind.
             */
            fun bind(item: DurationItem) {
                isItemSelected = viewModel.selectedDurationItem == item

                binding.tvTime.text = asDisplayString(item)
                binding.tvTime.setTextColorCompat(if (isItemSelected) R.color.white else R.color.black)
                binding.timeCard.setCardBackgroundColorCompat(if (isItemSelected) R.color.cornFlowerBlue else R.color.white)
                binding.timeCard.setOnClickListener {
                    onTimeValueSelected(item, this)
                    binding.timeCard.setCardBackgroundColorCompat(R.color.cornFlowerBlue)
                    binding.tvTime.setTextColorCompat(R.color.white)
                }
            }

            /**
             * Minutes read as the number directly followed by the min string, e.g. 30 plus min.
             * Hours put a space after the number and use the singular string only for 1, e.g. 2
             * with the hours string.
             */
            private fun asDisplayString(item: DurationItem): String {
                return when {
                    item.unit == TimeUnit.MINUTES -> {
                        "${item.duration}${getString(R.string.min)}"
                    }
                    item.unit == TimeUnit.HOURS -> {
                        val strHour = "${item.duration} ${(if (item.duration == 1) getString(R.string.hour)
                        else getString(R.string.hours))}"
                        strHour
                    }
                    else -> "" // shouldn't happen
                }
            }
        }
    }

    /**
     * Holds the constants for ZERO, ZERO_LONG, fade duration and item spacing, plus the show
     * helper.
     */
    companion object {

        private const val ZERO = 0
        private const val ZERO_LONG = 0L
        private const val FADE_DURATION = 200L
        private const val HORIZONTAL_TIME_VALUE_ITEMS_SPACING = 30

        /**
         * Creates a new dialog instance on each call and shows it under a fixed tag.
         */
        fun show(fm: FragmentManager){
            TimerBottomSheetDialogFragment().show(fm, "TimerBottomSheetDialogFragment")
        }
    }
}
