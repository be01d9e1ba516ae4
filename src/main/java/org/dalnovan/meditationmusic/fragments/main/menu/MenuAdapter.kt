/*
 * Lists menu entries in a RecyclerView built on AbsAdapter, whose get(position) supplies the item
 * both for binding and for clicks. Each holder inflates its own row binding, and bind sets icon,
 * colour and text. The GOOGLE and APPLE entries show user info with a logout marker instead of an
 * arrow. Taps go back to the listener given at construction, with the tapped item and holder.
 */
package org.dalnovan.meditationmusic.fragments.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.PopupMoreListItemBinding
import org.dalnovan.meditationmusic.fragments.AbsAdapter
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener
import org.dalnovan.meditationmusic.fragments.main.data.MenuItemModel

class MenuAdapter(private val listener: OnItemClickedListener<MenuItemModel>) :
  AbsAdapter<MenuAdapter.MenuItemViewHolder, MenuItemModel>() {

  override fun onCreateHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    viewType: Int
  ): MenuAdapter.MenuItemViewHolder {
    val binding = PopupMoreListItemBinding.inflate(inflater, parent, false)
    return MenuItemViewHolder(binding)
  }


  override fun onBindViewHolder(holder: MenuAdapter.MenuItemViewHolder, position: Int) {
    // A null from get skips binding, so the row keeps whatever it last showed.
    val item = get(position) ?: return
    holder.bind(item)
  }


  inner class MenuItemViewHolder(private val binding: PopupMoreListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      // The click listener is set once per holder, not on each bind. It looks up the item at the
      // tap's current absoluteAdapterPosition, so a moved row reports its present item, and a null
      // lookup does nothing.
      binding.root.setOnClickListener {
        get(absoluteAdapterPosition)?.let { listener.onItemClicked(it, this) }
      }
    }

    fun bind(item: MenuItemModel) {

      binding.ivPopupListItem.setImageResource(item.iconRes)
      binding.tvPopupListItem.setTextColor(itemView.context.getCompatColor(item.color))

      when {
        // Account entries show item.userInfo rather than the name.
        item == MenuItemModel.GOOGLE -> {
          binding.tvPopupListItem.text = item.userInfo

          binding.arrow.visibility = View.GONE
          binding.logout.visibility = View.VISIBLE
        }
        item == MenuItemModel.APPLE -> {
          binding.tvPopupListItem.text = item.userInfo

          binding.arrow.visibility = View.GONE
          binding.logout.visibility = View.VISIBLE
        }
        else -> {
          // Every branch sets both arrow and logout visibility, since a recycled holder may come
          // from the other kind of row.
          binding.arrow.visibility = View.VISIBLE
          binding.logout.visibility = View.GONE

          binding.tvPopupListItem.setText(item.name)
        }
      }

    }
  }

}
