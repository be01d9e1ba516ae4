/*
 * Shows a bottom-sheet dialog where the user picks a playback timer length, either from a
 * horizontal list of preset durations or from hour and minute pickers, then starts or stops the
 * timer. A tap on a list item sets the pickers to match. Picker scrolling is debounced through a
 * delayed runnable, which maps the picker values back onto a matching list item or clears the list
 * selection. The chosen preset lives in the view model's selectedDurationItem, which the adapter's
 * bind reads to colour items. While resumed, the dialog listens for local timer-tick broadcasts to
 * draw the remaining time, and onToggleTimer writes the timer state to UserData.
 */
package org.dalnovan.meditationmusic.fragments.track.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.activity.SongPlayer
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setCardBackgroundColorCompat
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.DialogTimerBinding
import org.dalnovan.meditationmusic.databinding.ItemTimeBinding
import org.dalnovan.meditationmusic.fragments.AbsAdapter
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * Shows user a recycler list of durations and hour/minute pickers for setting up a playback timer.
 */
@AndroidEntryPoint
class TimerBottomSheetDialogFragment : Hilt_TimerBottomSheetDialogFragment(), Loggable {

    companion object {
        /**
         * Written straight into outRect, so this is raw pixels and is not converted from dp.
         */
        private const val HORIZONTAL_TIME_VALUE_ITEMS_SPACING = 30

        /**
         * The class simple name is the fragment tag, so this tag can be used to look the dialog up
         * in the FragmentManager.
         */
        fun show(fm: FragmentManager) {
            TimerBottomSheetDialogFragment().show(
                fm,
                TimerBottomSheetDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Scoped to this fragment, so selectedDurationItem and the picker and duration data outlive
     * view recreation within the same fragment.
     */
    private val viewModel by viewModels<TimerBottomSheetDialogViewModel>()

    /**
     * View binding for dialog UI elements. Acquired during [onCreateView] and released during
     * [onDestroyView] method calls.
     */
    private var _binding: DialogTimerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why pickerRunnable
     * checks isResumed before touching views.
     */
    private val binding get() = _binding!!

    private val durationValuesAdapter = DurationValuesAdapter()

    @Inject
    lateinit var userData: UserData

    /**
     * One mutable item reused on every picker settle and used only as a lookup key; the selection
     * stored in the view model is always the adapter's own item instance.
     */
    private val pickerDurationItem = DurationItem(TimeUnit.MINUTES, 0)
    private val pickerHandler = Handler(Looper.getMainLooper())
    /**
     * Runs once the pickers have stopped changing for 200ms. For example, 0h 0m becomes 0h 1m,
     * giving MINUTES/1; 2h 0m gives HOURS/2; 1h 30m matches neither branch, so the list selection
     * is cleared and the pickers alone define the duration.
     */
    private val pickerRunnable = Runnable {
        if (isResumed) {
            if (binding.hoursPicker.value == 0 && binding.minutesPicker.value == 0) {
                binding.minutesPicker.value = 1 // Set default minutes to 1
            }
            val hours = binding.hoursPicker.value
            val minutes = binding.minutesPicker.value
            when {
                minutes == 0 -> { // Show hours only, as minutes are clear.
                    pickerDurationItem.unit = TimeUnit.HOURS
                    pickerDurationItem.duration = hours

                    selectAdapterItemDurationOnPickerScroll(pickerDurationItem)
                }
                hours == 0 -> { // Show minutes only, as hours are clear.
                    pickerDurationItem.unit = TimeUnit.MINUTES
                    pickerDurationItem.duration = minutes

                    selectAdapterItemDurationOnPickerScroll(pickerDurationItem)
                }
                else -> { // Select no duration option from adapter, leave user to pick values
                    // A mixed hours-and-minutes value cannot be a list item, so only the
                    // previously highlighted row needs redrawing.
                    val prevAdapterSelectedIndex = findAdaptersIndexToDeselect()
                    if (prevAdapterSelectedIndex >= 0) {
                        viewModel.selectedDurationItem = null
                        durationValuesAdapter.notifyItemChanged(prevAdapterSelectedIndex)
                    }
                    msg("pickerRunnable: deselect adapter item due to picker custom selection")
                }
            }
        }
    }

    private val timerTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing intent or missing extra both give -1. showProgress treats -1 as "no text
            // update" and ends the progress state.
            val msUntilFinished = intent?.getLongExtra(
                "arg-ms-until-finished",
                -1L
            ) ?: -1L

            showTimeUntilFinish(msUntilFinished)
        }
    }

    /**
     * Set only when the host activity implements SongPlayer; while null, checkIsTimerOn does
     * nothing and onToggleTimer cannot resume paused playback.
     */
    private var songPlayer: SongPlayer? = null
    /**
     * Keeps the progress animation from restarting on every tick: it is started once per countdown
     * and cleared when the timer stops or runs out.
     */
    private var isShowingProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTimerBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removes any pending picker runnable so it cannot fire after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Cancel if there is any delayed runnable running.
        stopPickerAwait()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        super.onDetach()

        songPlayer = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? SongPlayer)?.let {
            songPlayer = it
        }
    }

    override fun onPause() {
        super.onPause()

        // Ticks are received only between onResume and onPause; ticks broadcast while paused are
        // lost, and onResume resyncs the UI from userData.
        unregisterTimerTickReceiver()
    }

    override fun onResume() {
        super.onResume()

        registerTimerTickReceiver()

        adjustUi(userData.isTimerOn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are attached, so the timer-on layout is set before the
        // observers' defaults, which apply only when the timer is off.
        checkIsTimerOn()
        initBinding()
        observeViewModel()
    }

    /**
     * When the timer is off, the progress bar jumps back to full with a 1ms animation and the
     * progress flag is cleared. The countdown text is emptied only after its fade-out finishes, so
     * it does not vanish mid-fade.
     */
    private fun adjustUi(isTimer: Boolean) {
        with(binding) {
            if (!isTimer) {
                isShowingProgress = false
                cpbTimer.setProgressWithAnimation(100f, 1L)
            }

            // Adjusts button text when timer is on
            btnToggle.setText(if (isTimer) R.string.stop else R.string.start)

            // Adjust timer indicator, etc.
            if (isTimer) {
                fadeIn(tvTimerValue)
                fadeOut(pickers)
                fadeOut(recyclerViewTime)
            } else {
                fadeIn(recyclerViewTime)
                fadeOut(tvTimerValue) {
                    tvTimerValue.text = ""
                }
                fadeIn(pickers)
            }
        }
    }

    private fun awaitPickCompletion() {
        // Each picker change cancels the pending run and schedules a new one, so only the last
        // change in a burst is processed.
        stopPickerAwait()

        // Await 200ms for an inertial scrolling to settle/stop over pickers and when nothing is
        // scrolling, recalculate selected time and update adapter if possible.
        pickerHandler.postDelayed(pickerRunnable, 200L)
    }

    private fun checkIsTimerOn() {
        val timerManager = songPlayer?.timerManager
        timerManager?.let {
            // The timer counts as on only when the player's timer manager is running and the
            // stored flag is set; either one alone shows the stopped UI.
            val isTimerOn = timerManager.isTimerRunning && userData.isTimerOn
            adjustUi(isTimerOn)
            if (isTimerOn) {
                showTimeUntilFinish(timerManager.millisUntilFinished)
            }
        }
    }

    /**
     * Returns the position of the current selection in the adapter's items by equality, or -1 when
     * nothing is selected or the item is not in the list.
     */
    private fun findAdaptersIndexToDeselect(): Int {
        return viewModel.selectedDurationItem?.let {
            // Find the index of the item that needs to be deselected
            durationValuesAdapter.items.indexOf(viewModel.selectedDurationItem)
        } ?: -1
    }

    private fun initBinding() {
        with(binding) {
            btnToggle.setOnClickListener {
                onToggleTimer()
            }

            disableChangeAnimation(recyclerViewTime)
            recyclerViewTime.adapter = durationValuesAdapter

            recyclerViewTime.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val position = parent.getChildAdapterPosition(view)

                    // Every item gets left spacing but only the last item gets right spacing, so
                    // neighbours are separated by a single gap and both ends are padded.
                    outRect.left = HORIZONTAL_TIME_VALUE_ITEMS_SPACING

                    // if it's the last item in the recycler view list, add some spacing to the end
                    if (position == durationValuesAdapter.itemCount - 1) {
                        outRect.right = HORIZONTAL_TIME_VALUE_ITEMS_SPACING // Space on the right
                    } else {
                        outRect.right = 0
                    }
                }
            })

            // Both pickers share one listener, so a change to either restarts the same debounce.
            val pickerListener =
                NumberPicker.OnValueChangeListener { _: NumberPicker?, _: Int, _: Int ->
                    awaitPickCompletion()
                }

            hoursPicker.setOnValueChangedListener(pickerListener)
            minutesPicker.setOnValueChangedListener(pickerListener)
        }
    }

    /**
     * Read from userData on every access. The local isTimerOn in onToggleTimer shadows this
     * property and holds the toggled value instead.
     */
    private val isTimerOn: Boolean get() = userData.isTimerOn

    private fun observeViewModel() {
        with(viewModel) {
            pickerHoursObservable.observe(viewLifecycleOwner) {
                // Picker values are indexes into the displayed strings, while onToggleTimer and
                // pickerRunnable use the value itself as hours or minutes. The string at index i
                // must therefore stand for i units.
                binding.hoursPicker.setup(it)

                // Each emission reconfigures the picker, but it resets the selection only while
                // the timer is off, so a running timer's UI is left alone.
                setDefaultHourPickerSelection()
            }
            pickerMinutesObservable.observe(viewLifecycleOwner) {
                binding.minutesPicker.setup(it)

                setDefaultMinutePickerSelection()
            }
            durationItemsObservable.observe(viewLifecycleOwner) {
                durationValuesAdapter.refresh(it)

                setDefaultBottomTimeSelection()
            }
        }
    }

    private fun onTimeValueSelected(
        durationItem: DurationItem,
        valueViewHolder: RecyclerView.ViewHolder
    ) {
        // Scroll the tapped item to the center first, then update the selection.
        val x =
            valueViewHolder.itemView.left -
                    resources.displayMetrics.widthPixels / 2 +
                    valueViewHolder.itemView.width / 2
        val y = 0

        binding.recyclerViewTime.smoothScrollBy(x, y)
        // The selection is taken from the adapter at the holder's position. The old row's redraw
        // is posted to run after this click handler; the tapped row recolours itself in its own
        // click listener.
        durationValuesAdapter.get(valueViewHolder.absoluteAdapterPosition)?.let { item ->
            val prevAdapterSelectedIndex = findAdaptersIndexToDeselect()

            viewModel.selectedDurationItem = item

            if (prevAdapterSelectedIndex >= 0) {
                binding.recyclerViewTime.post {
                    durationValuesAdapter.notifyItemChanged(prevAdapterSelectedIndex)
                }
            }
        }

        // Sets the pickers to mirror the tapped preset, zeroing the other unit so the pair
        // describes exactly that duration.
        when (durationItem.unit) {
            TimeUnit.MINUTES -> {
                binding.hoursPicker.value = 0
                binding.minutesPicker.value = durationItem.duration
                msg("ON MINUTE VALUE -> ${durationItem.duration}")
            }
            TimeUnit.HOURS -> {
                binding.minutesPicker.value = 0
                binding.hoursPicker.value = durationItem.duration
            }
            else -> {}
        }
    }

    private fun onToggleTimer() {
        val isTimerOn = !userData.isTimerOn // toggle value of current timer

        // A selected preset's millis take priority; otherwise the pickers are summed. For example,
        // 1h 30m gives 3,600,000 + 1,800,000 = 5,400,000ms.
        val togglerDurationInMs = if (isTimerOn) {
            viewModel.selectedDurationItem?.millis
                ?: run {
                    val hoursInMs = TimeUnit.HOURS.toMillis(binding.hoursPicker.value.toLong())
                    val minutesInMs = TimeUnit.MINUTES.toMillis(binding.minutesPicker.value.toLong())

                    hoursInMs + minutesInMs
                }
        } else {
            0L
        }

        // when timer is no longer on just stop it
        if (!isTimerOn) {
            userData.setIsTimer(false)
        } else if (togglerDurationInMs > 0L) {
            // If playback is paused, it is resumed first, and the timer is stored only if the
            // player then reports it is playing.
            if (songPlayer?.playBackState() == PlayBackState.Paused) {
                // resume playback before starting the timer
                songPlayer?.player?.play()
                if (songPlayer?.isPlaying == true) { // just one final check
                    // One extra second is added to the stored duration, so 5,400,000 becomes
                    // 5,401,000ms.
                    userData.setIsTimer(isTimerOn, togglerDurationInMs + TimeUnit.SECONDS.toMillis(1))
                }
            } else {
                userData.setIsTimer(isTimerOn, togglerDurationInMs + TimeUnit.SECONDS.toMillis(1))
            }
        }

        adjustUi(isTimerOn)
    }

    private fun registerTimerTickReceiver() {
        // The action string must match the one the timer broadcasts with, or no ticks arrive.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(timerTickReceiver, IntentFilter("action_timer_tick"))
    }

    private fun scrollToSelectedAdapterItem(child: View?, position: Int) {
        // Scroll to the view and align it to center
        if (child != null) {
            val x = child.left - resources.displayMetrics.widthPixels / 2 + child.width / 2
            val y = 0

            binding.recyclerViewTime.smoothScrollBy(x, y)
        } else { // try to scroll to selected position
            binding.recyclerViewTime.smoothScrollToPosition(position)
        }
    }

    private fun selectAdapterItemDurationOnPickerScroll(durationItem: DurationItem) {
        // Find the position in the adapter of that item specified in hour and minute pickers
        val selectedItemAdapterIndex = viewModel.durationAdapterItemIndex(durationItem)
        if (selectedItemAdapterIndex != null && selectedItemAdapterIndex >= 0) {
            durationValuesAdapter.get(selectedItemAdapterIndex)?.let { item ->
                val prevAdapterSelectedIndex = findAdaptersIndexToDeselect()

                viewModel.selectedDurationItem = item

                durationValuesAdapter.notifyItemChanged(selectedItemAdapterIndex)

                // This cast throws unless the list uses a LinearLayoutManager. findViewByPosition
                // returns null for items not currently laid out.
                val layoutManager = binding.recyclerViewTime.layoutManager as LinearLayoutManager
                val viewAtPosition = layoutManager.findViewByPosition(selectedItemAdapterIndex)

                scrollToSelectedAdapterItem(viewAtPosition, selectedItemAdapterIndex)

                // The new row is redrawn first and the old row after, so both reflect the updated
                // selection.
                if (prevAdapterSelectedIndex != -1) {
                    durationValuesAdapter.notifyItemChanged(prevAdapterSelectedIndex)
                }
            }
        } else { // it is a custom item, so deselect whatever item was selected from the adapter
            val prevAdapterSelectedIndex = findAdaptersIndexToDeselect()
            if (prevAdapterSelectedIndex >= 0) {
                viewModel.selectedDurationItem = null
                durationValuesAdapter.notifyItemChanged(prevAdapterSelectedIndex)
            }
            msg("selectAdapterItemDurationOnPickerScroll: couldn't find this item in adaper")
        }
    }

    /**
     * With the timer off, the first preset is pre-selected and highlighted; with it on, the list
     * keeps whatever selection the view model already holds.
     */
    private fun setDefaultBottomTimeSelection() {
        if (!isTimerOn) { // force pick a default value in recycler if timer is off
            durationValuesAdapter.items.firstOrNull()?.let {
                viewModel.selectedDurationItem = it

                durationValuesAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun setDefaultHourPickerSelection() {
        if (!isTimerOn) { // force pick a default value on hours picker if timer is off
            binding.hoursPicker.value = 0
        }
    }

    private fun setDefaultMinutePickerSelection() {
        if (!isTimerOn) { // force pick a default value on minutes picker if timer is off
            // This is picker index 10, which means 10 minutes only under the index-equals-value
            // rule above.
            binding.minutesPicker.value = 10
        }
    }


    /**
     * Sets the value range to exactly the array's indexes, so values run from 0 to size - 1.
     */
    private fun NumberPicker.setup(items: Array<String>) {
        minValue = 0
        maxValue = items.size - 1
        displayedValues = items

        setOnClickListener {
            /* Intentionally empty click listener. */
        }

        // simple way of disabling the editText of the picker, so that it can't be interacted as
        // a regular input field and acts only as a number choice selector
        val editTextChildAsView = getChildAt(0)
        editTextChildAsView?.let {
            editTextChildAsView.visibility = View.INVISIBLE
        }
    }

    /**
     * The start percentage is remaining over total. For example, 150,000 of 600,000ms gives 25,
     * and the bar is then animated from 25 to 0 over the remaining 150,000ms, so the animation
     * itself drives the countdown. Later ticks update only the text.
     */
    private fun showProgress(totalDurationMs: Long, msTillFinish: Long) {
        if (totalDurationMs > 0L && msTillFinish != 0L) {
            val progress: Long =
                if (msTillFinish == 0L) 0L else (msTillFinish * 100) / totalDurationMs

            if (!isShowingProgress) {
                isShowingProgress = true
                with(binding.cpbTimer) {
                    this.progress = progress.toFloat()
                    setProgressWithAnimation(0f, msTillFinish)
                }
            }

            if (msTillFinish != -1L) {
                // Remaining time is shown as elapsed-time text, for example 150,000ms becomes
                // 02:30.
                binding.tvTimerValue.text = DateUtils.formatElapsedTime(
                    TimeUnit.MILLISECONDS.toSeconds(msTillFinish)
                )
            }
        } else {
            binding.tvTimerValue.text = ""
        }

        // Once the remaining time reaches zero or below, or is -1, the flag clears and the layout
        // is rebuilt from the stored timer flag.
        isShowingProgress = msTillFinish > 0L
        if (!isShowingProgress) {
            adjustUi(userData.isTimerOn)
        }
    }

    private fun showTimeUntilFinish(msTillFinish: Long) {
        // The stored timer duration is the total the progress percentage is measured against.
        showProgress(userData.timerDuration, msTillFinish)
    }

    private fun stopPickerAwait() {
        pickerHandler.removeCallbacks(pickerRunnable)
    }

    private fun unregisterTimerTickReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(timerTickReceiver)
    }

    /**
     * An inner class, so holders can read viewModel.selectedDurationItem and call
     * onTimeValueSelected on the fragment.
     */
    inner class DurationValuesAdapter :
        AbsAdapter<DurationValuesAdapter.TimeValueViewHolder, DurationItem>() {

        override fun onBindViewHolder(holder: TimeValueViewHolder, position: Int) {
            get(position)?.let { item ->
                holder.bind(item)
            }
        }

        override fun onCreateHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): TimeValueViewHolder {
            return TimeValueViewHolder(
                ItemTimeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        inner class TimeValueViewHolder(
            private val binding: ItemTimeBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            // Whether this item is the currently selected duration
            private var isItemSelected = false

            /**
             * Minutes are shown with the unit string attached and no space; hours get a space and
             * the singular string only for exactly 1.
             */
            private fun asDisplayString(durationItem: DurationItem): String {
                return when (durationItem.unit) {
                    TimeUnit.MINUTES -> "${durationItem.duration}${getString(R.string.min)}"
                    TimeUnit.HOURS -> "${durationItem.duration} ${
                        getString(
                            if (durationItem.duration == 1) R.string.hour else R.string.hours
                        )
                    }"
                    else -> ""
                }
            }

            fun bind(item: DurationItem) {
                // Selection is by equality with the view model's item, so an equal but distinct
                // DurationItem also shows as selected.
                isItemSelected = viewModel.selectedDurationItem == item

                binding.run {
                    tvTime.text = asDisplayString(item)

                    // set other default (unselected) text color
                    tvTime.setTextColorCompat(if (isItemSelected) R.color.white else R.color.black)

                    timeCard.setCardBackgroundColorCompat(
                        if (isItemSelected) R.color.cornFlowerBlue else R.color.white
                    )

                    // The tapped row is recoloured at once rather than waiting for a rebind; other
                    // rows are redrawn through notifyItemChanged.
                    timeCard.setOnClickListener {
                        onTimeValueSelected(item, this@TimeValueViewHolder)

                        timeCard.setCardBackgroundColorCompat(
                            R.color.cornFlowerBlue
                        )

                        // set selected text color
                        tvTime.setTextColorCompat(R.color.white)
                    }
                }
            }

        }

    }

}
