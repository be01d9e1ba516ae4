/*
 * Feeds the settings screen's RecyclerView from a mixed list of SettingsItem subtypes, each drawn
 * by its own holder. getItemViewType maps an item's class to a ViewType ordinal, and
 * onCreateHolder maps that ordinal back to a binding and holder. The base adapter then calls bind,
 * where each holder casts the item to the type it expects. Clicks go back to the two listeners
 * given to the constructor. The appearance row also writes the chosen mode into its Appearance
 * item before reporting it.
 */
package org.dalnovan.meditationmusic.fragments.settings

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.ItemDaynightModeSettingsBinding
import org.dalnovan.meditationmusic.databinding.ItemSettingsBinding
import org.dalnovan.meditationmusic.databinding.ItemSettingsFooterBinding
import org.dalnovan.meditationmusic.databinding.ItemVersionBinding
import org.dalnovan.meditationmusic.fragments.AbsAdapter
import org.dalnovan.meditationmusic.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener

class SettingsAdapter(
    val appearancePanelClick: OnItemClickedListener<Appearance>,
    val optionsItemClick: OnItemClickedListener<SimpleButton>
) : AbsAdapter<SettingsAdapter.ItemViewHolder, SettingsItem>() {

    /**
     * The when has no else branch, so every SettingsItem subtype must be listed here and given a
     * ViewType. A nullable get result throws rather than returning a fallback type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (get(position)) {
            is Appearance -> ViewType.Appearance.ordinal
            is SimpleButton -> ViewType.SimpleButton.ordinal
            is Version -> ViewType.Version.ordinal
            is Footer -> ViewType.Footer.ordinal
            null -> throw Exception("SettingsAdapter: adapter get position returned null")
        }
    }

    /**
     * A null item is skipped, so that row keeps whatever its recycled holder last showed.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        get(position)?.let { holder.bind(it) }
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Both directions use the enum ordinal, so reordering ViewType stays consistent as long as
        // this when and getItemViewType change together.
        return when {
            viewType == ViewType.Appearance.ordinal -> {
                AppearanceViewHolder(ItemDaynightModeSettingsBinding.inflate(inflater, parent, false))
            }
            viewType == ViewType.SimpleButton.ordinal -> {
                SimpleButtonViewHolder(ItemSettingsBinding.inflate(inflater, parent, false))
            }
            viewType == ViewType.Version.ordinal -> {
                VersionViewHolder(ItemVersionBinding.inflate(inflater, parent, false))
            }
            viewType == ViewType.Footer.ordinal -> {
                FooterViewHolder(ItemSettingsFooterBinding.inflate(inflater, parent, false))
            }
            else -> throw Exception("SettingsAdapter: adapter get position returned null")

        }
    }

    enum class ViewType { Appearance, SimpleButton, Version, Footer }

    /**
     * Subclasses keep their own typed binding. This base class only needs the root view for
     * RecyclerView.
     */
    abstract inner class ItemViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: SettingsItem)
    }

    inner class SimpleButtonViewHolder(val binding: ItemSettingsBinding) :
        ItemViewHolder(binding) {

        override fun bind(item: SettingsItem) {
            // The cast only holds because onCreateHolder built this holder for the SimpleButton
            // view type.
            val button = item as SimpleButton

            binding.settingsTitle.text = binding.root.context.getString(button.textResId)
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                optionsItemClick.onItemClicked(button, this)
            }
        }
    }

    inner class AppearanceViewHolder(val binding: ItemDaynightModeSettingsBinding) :
        ItemViewHolder(binding) {


        private fun defineCurrentTheme() {
            // The mask keeps only the night bits of uiMode. For example, 0x21 and 0x30 gives 0x20,
            // which is UI_MODE_NIGHT_YES, so the row shows dark. NO or UNDEFINED both count as
            // day.
            val appTheme =
                binding.root.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isDay = appTheme != Configuration.UI_MODE_NIGHT_YES
            val isNight = !isDay
            // In Auto mode the auto toggle is checked together with whichever of light or dark the
            // system is showing right now.
            swapToggles(isDay, isNight, true)
        }

        private fun swapToggles(isLight: Boolean, isDark: Boolean, isAuto: Boolean) {
            binding.lightAppearanceSelection.isChecked = isLight
            binding.darkAppearanceSelection.isChecked = isDark
            binding.automaticAppearanceToggle.isChecked = isAuto

            // The hint appears only with Auto.
            binding.automaticAppearanceHint.visibility = if (isAuto) View.VISIBLE else View.GONE
        }

        override fun bind(item: SettingsItem) {
            val appearance = item as Appearance

            // Day and Night check one fixed selection. Auto has to look at the current
            // configuration instead.
            when (appearance.dayNightMode) {
                is OnDayNightModeChanged.Day -> {
                    swapToggles(isLight = true, isDark = false, isAuto = false)

                }
                is OnDayNightModeChanged.Night -> {
                    swapToggles(isLight = false, isDark = true, isAuto = false)
                }
                is OnDayNightModeChanged.Auto -> {
                    defineCurrentTheme()
                }
            }




            // The item's mode is changed before the listener is called, so the receiver reads the
            // new value from the item.
            binding.lightAppearanceSelection.setOnClickListener {
                swapToggles(isLight = true, isDark = false, isAuto = false)

                appearance.dayNightMode = OnDayNightModeChanged.Day
                appearancePanelClick.onItemClicked(appearance, this)
            }
            binding.darkAppearanceSelection.setOnClickListener {
                swapToggles(isLight = false, isDark = true, isAuto = false)

                appearance.dayNightMode = OnDayNightModeChanged.Night
                appearancePanelClick.onItemClicked(appearance, this)
            }
            // swapToggles sets the auto toggle's isChecked from code, and that also fires this
            // listener. The isPressed check lets only a real touch change the mode and notify.
            // Programmatic changes still update the hint below.
            binding.automaticAppearanceToggle.setOnCheckedChangeListener { btn, isAuto ->
                if (btn.isPressed) {
                    //the following when ensures that we are getting the initial state of the app if the mode is auto
                    appearance.dayNightMode = when (isAuto) {
                        true -> OnDayNightModeChanged.Auto
                        // When auto is switched off, the explicit mode is taken from the theme now
                        // in effect, so the visible theme does not change.
                        false -> {
                            val appTheme =
                                binding.root.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                            val isLight = appTheme != Configuration.UI_MODE_NIGHT_YES

                            if (isLight) {
                                OnDayNightModeChanged.Day
                            } else {
                                OnDayNightModeChanged.Night
                            }
                        }
                    }
                    appearancePanelClick.onItemClicked(appearance, this)
                }
                binding.automaticAppearanceHint.visibility = if (isAuto) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    inner class VersionViewHolder(val binding: ItemVersionBinding) : ItemViewHolder(binding) {

        /**
         * Shows versionStr as it is, with no formatting.
         */
        override fun bind(item: SettingsItem) {
            val version = item as Version

            binding.tvVersion.text = version.versionStr
        }

    }

    inner class FooterViewHolder(val binding: ItemSettingsFooterBinding) : ItemViewHolder(binding) {

        override fun bind(item: SettingsItem) {
            val footer = item as Footer

            binding.tvCopyrightYears.text = binding.root.context.getString(
                R.string.copyright_start_year,
                footer.yearStr
            )
        }
    }

}
