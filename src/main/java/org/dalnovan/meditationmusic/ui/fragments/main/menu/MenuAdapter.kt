/*
 * Shows a list of menu entries, each row with an icon, a tinted label and either an arrow or a
 * logout label. Clicks travel from the row view to the holder as a position and back into the
 * adapter. The adapter resolves that position to an item before calling the supplied callback.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.MMViewHolder
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.PopupMoreListItemBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter
import org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemModel

class MenuAdapter(private val onClick: (item: MenuItemModel) -> Unit) :
    AbsAdapter<MenuAdapter.MenuItemViewHolder, MenuItemModel>() {

    /**
     * Rows whose position has no item are left unbound.
     */
    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        get(position)?.let { holder.bind(it) }
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MenuItemViewHolder {
        // The item is looked up when the row is tapped, not when it was bound. The callback
        // therefore receives whatever item sits at the holder's current position.
        return MenuItemViewHolder(
            PopupMoreListItemBinding.inflate(inflater, parent, false)
        ) { position -> get(position)?.let { onClick(it) } }
    }

    class MenuItemViewHolder(
        private val binding: PopupMoreListItemBinding,
        private val onClick: (position: Int) -> Unit
    ) : MMViewHolder(binding.root), Loggable {

        init {
            binding.root.setOnClickListener { onClick(absoluteAdapterPosition) }
        }

        fun bind(item: MenuItemModel) {
            binding.apply {
                log("BIND! $item")

                // Colors are applied on every bind rather than once, so a reused holder always
                // shows the current values.
                val context = itemView.context
                clMainBg.setBackgroundColor(context.getCompatColor(R.color.background))
                divider.setBackgroundColor(context.getCompatColor(R.color.menuDivider))
                logout.setTextColor(context.getCompatColor(R.color.dustyGray))

                ivPopupListItem.setImageResource(item.iconRes)

                val arrowDrawable = arrow.drawable
                DrawableCompat.setTint(arrowDrawable, context.getCompatColor(R.color.dustyGray))
                tvPopupListItem.setTextColor(context.getCompatColor(item.color))

                // The Google and Apple account rows show userInfo with a logout label and no
                // arrow; every other item shows its name with the arrow. Each branch sets both
                // visibilities because a recycled holder may keep the previous row's state.
                if (item == MenuItemModel.GOOGLE) {
                    tvPopupListItem.text = item.userInfo
                    arrow.isVisible = false
                    logout.isVisible = true
                } else if(item == MenuItemModel.APPLE) {
                    tvPopupListItem.text = item.userInfo
                    arrow.isVisible = false
                    logout.isVisible = true
                } else {
                    arrow.isVisible = true
                    logout.isVisible = false
                    tvPopupListItem.setText(item.name)
                }

                checkShouldExecutePendingBinding()
            }
        }
    }
}
