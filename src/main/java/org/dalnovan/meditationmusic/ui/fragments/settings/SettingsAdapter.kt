/*
 * Turns a list of settings items into RecyclerView rows of five kinds: appearance picker, plain
 * button, switch, version label and footer. getItemViewType maps each item's class to a ViewType
 * ordinal, onCreateHolder inflates the binding and holder for that ordinal, and onBindViewHolder
 * hands the item to that holder's bind. Plain-button and appearance holders report taps through
 * the adapter's two OnItemClickedListener fields. Switch holders get the two lambdas at creation.
 * The appearance holder writes the chosen mode into the Appearance item itself before it notifies
 * the listener.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.ItemDaynightModeSettingsBinding
import org.dalnovan.meditationmusic.databinding.ItemSettingsBinding
import org.dalnovan.meditationmusic.databinding.ItemSettingsFooterBinding
import org.dalnovan.meditationmusic.databinding.ItemSwitchSettingsBinding
import org.dalnovan.meditationmusic.databinding.ItemVersionBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Auto
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Day
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Night
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

class SettingsAdapter(
    val appearancePanelClick: OnItemClickedListener<Appearance>,
    val optionsItemClick: OnItemClickedListener<SimpleButton>,
    private val onCheckChanged: (type: SettingsButtonType, checked: Boolean) -> Unit,
    private val onClicked: (type: SettingsButtonType) -> Unit
) : AbsAdapter<SettingsAdapter.ItemViewHolder, SettingsItem>() {

    /**
     * The when lists the five item kinds plus null with no else branch, and a null item throws
     * here instead of producing a view type.
     */
    override fun getItemViewType(position: Int) = when (this[position]) {
        is Appearance -> ViewType.Appearance.ordinal
        is SimpleButton -> ViewType.SimpleButton.ordinal
        is Version -> ViewType.Version.ordinal
        is Footer -> ViewType.Footer.ordinal
        is SwitchItem -> ViewType.Switch.ordinal
        null -> throw Exception("SettingsAdapter: adapter get position returned null")
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        this[position]?.let { holder.bind(it) }
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // The ordinals here must match the ones getItemViewType returns for each item class; any
        // other value throws.
        return when (viewType) {
            ViewType.Appearance.ordinal -> AppearanceViewHolder(
                ItemDaynightModeSettingsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.SimpleButton.ordinal -> SimpleButtonViewHolder(
                ItemSettingsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.Version.ordinal -> VersionViewHolder(
                ItemVersionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.Footer.ordinal -> FooterViewHolder(
                ItemSettingsFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.Switch.ordinal -> SwitchViewHolder(
                ItemSwitchSettingsBinding.inflate(
                    inflater,
                    parent,
                    false
                ), onCheckChanged, onClicked
            )
            else -> throw Exception("SettingsAdapter: adapter get position returned null")
        }
    }

    inner class AppearanceViewHolder(val binding: ItemDaynightModeSettingsBinding) :
        ItemViewHolder(binding) {

        /**
         * Used only for Auto mode: it marks light or dark to match the current night bits of the
         * configuration and keeps the automatic toggle on. Undefined or unknown values count as
         * light. For example, UI_MODE_NIGHT_YES gives swapToggles(false, true, true).
         */
        private fun defineCurrentTheme() {
            when (binding.root.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }.let { isNight ->
                swapToggles(!isNight, isNight, true)
            }
        }

        /**
         * The hint is visible only while the automatic toggle is on, so every path that changes
         * the toggle here also updates the hint.
         */
        private fun swapToggles(light: Boolean, dark: Boolean, automatic: Boolean) {
            binding.lightAppearanceSelection.isChecked = light
            binding.darkAppearanceSelection.isChecked = dark
            binding.automaticAppearanceToggle.isChecked = automatic
            binding.automaticAppearanceHint.visibility = if (automatic) View.VISIBLE else View.GONE
        }

        /**
         * All listeners are set again on each bind, because recycled views still hold the
         * listeners from the last item.
         */
        override fun bind(item: SettingsItem) {
            val appearance = item as Appearance
            val popupHolder = this
            when (appearance.dayNightMode) {
                Day -> swapToggles(true, false, false)
                Night -> swapToggles(false, true, false)
                Auto -> defineCurrentTheme()
            }
            // The two demo images are loaded on every bind, each tied to its own view's lifecycle.
            Glide.with(binding.lightAppearanceExample)
                .load(R.drawable.src_demo_light)
                .into(binding.lightAppearanceExample)
            Glide.with(binding.darkAppearanceExample)
                .load(R.drawable.src_demo_dark)
                .into(binding.darkAppearanceExample)
            // Choosing light turns the automatic toggle off from code. That fires the
            // checked-change listener below, but the toggle is not pressed, so only the hint
            // changes.
            binding.lightAppearanceSelection.setOnClickListener {
                swapToggles(true, false, false)
                appearance.dayNightMode = Day
                this@SettingsAdapter.appearancePanelClick.onItemClicked(appearance, this)
            }
            binding.darkAppearanceSelection.setOnClickListener {
                swapToggles(false, true, false)
                appearance.dayNightMode = Night
                this@SettingsAdapter.appearancePanelClick.onItemClicked(appearance, this)
            }
            // Checked-change listeners also fire when isChecked is set from code, such as in
            // swapToggles.
            binding.automaticAppearanceToggle.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to user interaction, not to programmatic isChecked changes
                if (buttonView.isPressed) {
                    // Turning automatic off keeps the look the system shows now: night gives
                    // Night, and every other value, including undefined, gives Day.
                    appearance.dayNightMode = if (isChecked) Auto else run {
                        when (binding.root.context.resources.configuration.uiMode and
                                Configuration.UI_MODE_NIGHT_MASK) {
                            Configuration.UI_MODE_NIGHT_YES -> Night
                            Configuration.UI_MODE_NIGHT_NO -> Day
                            Configuration.UI_MODE_NIGHT_UNDEFINED -> Day
                            else -> Day
                        }
                    }
                    this@SettingsAdapter.appearancePanelClick.onItemClicked(appearance, popupHolder)
                }
                // This runs for pressed and programmatic changes alike, so the hint always follows
                // the toggle state.
                binding.automaticAppearanceHint.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    inner class SimpleButtonViewHolder(val binding: ItemSettingsBinding) :
        ItemViewHolder(binding) {
        override fun bind(item: SettingsItem) {
            val simpleButton = item as SimpleButton
            // The title comes from the item's string resource id and is resolved with the row's
            // own context.
            binding.settingsTitle.text = binding.root.context.getString(simpleButton.textResId)
            binding.root.setOnClickListener {
                // The listener gets the item and this holder.
                this@SettingsAdapter.optionsItemClick.onItemClicked(simpleButton, this)
            }
        }
    }

    inner class VersionViewHolder(val binding: ItemVersionBinding) : ItemViewHolder(binding) {
        override fun bind(item: SettingsItem) {
            val version = item as Version
            binding.tvVersion.text = version.versionStr
        }
    }

    inner class FooterViewHolder(val binding: ItemSettingsFooterBinding) :
        ItemViewHolder(binding) {
        override fun bind(item: SettingsItem) {
            val footer = item as Footer
            binding.tvCopyrightYears.text =
                binding.root.context.getString(R.string.copyright_start_year, footer.yearStr)
        }
    }

    /**
     * Unlike the other holders this one is not inner, so it receives the callbacks as constructor
     * arguments and not through the adapter.
     */
    class SwitchViewHolder(
        private val binding: ItemSwitchSettingsBinding,
        private val onCheckChanged: (type: SettingsButtonType, checked: Boolean) -> Unit,
        private val onClicked: (type: SettingsButtonType) -> Unit
    ) :
        ItemViewHolder(binding) {
        override fun bind(item: SettingsItem) {
            if (item is SwitchItem) {
                with(binding) {
                    tvTitle.text = item.title
                    tvSubTitle.text = item.subTitle
                    // Old listeners are cleared before isChecked is set below. Otherwise a
                    // recycled row would send its previous item's callback for this item's state.
                    settingsSwitch.setOnCheckedChangeListener(null)
                    card.setOnClickListener(null)
                    card.isClickable = false
                    settingsSwitch.visibility = View.VISIBLE
                    settingsSwitch.isChecked = item.isChecked
                    // Only the background-playback row gets listeners. On other rows the switch
                    // is shown and has no listener.
                    if(item.type == SettingsButtonType.BACKGROUND_PLAYBACK) {
                        // For background playback, a subscribed user sees a working switch that
                        // reports through onCheckChanged. An unsubscribed user gets no switch, and
                        // tapping the card calls onClicked.
                        settingsSwitch.visibility =  if (item.isSubscribed) View.VISIBLE else View.GONE
                        if(item.isSubscribed) {
                            settingsSwitch.setOnCheckedChangeListener { _, isChecked ->
                                onCheckChanged(item.type, isChecked)
                            }
                        } else {
                            card.setOnClickListener {
                                onClicked(item.type)
                            }
                        }
                    }
                    // The arrow shows exactly when the switch is hidden. Example: background
                    // playback with isSubscribed false hides the switch and shows the arrow.
                    arrow.visibility = if (settingsSwitch.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Each holder casts or checks the item it gets in bind, relying on getItemViewType having
     * chosen the matching holder.
     */
    abstract class ItemViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: SettingsItem)
    }

    /**
     * Only the ordinals of these entries are used as view-type ints, and both getItemViewType and
     * onCreateHolder read them the same way.
     */
    enum class ViewType {
        Appearance,
        SimpleButton,
        Switch,
        Version,
        Footer
    }
}
