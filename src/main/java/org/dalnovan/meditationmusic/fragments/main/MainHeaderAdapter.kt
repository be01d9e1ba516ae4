/*
 * Holds the header rows of the home list: a hero row at position 0 and, for users who are not
 * subscribed, an upgrade row at position 1. items stores view-type codes, and the property setters
 * change state and send targeted notify calls instead of a full refresh. Only the hero holder gets
 * bound with data. Of the hero callbacks, only the start of video rendering is passed on to the
 * listener.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mm.common.Loggable

import org.dalnovan.meditationmusic.databinding.ItemHeroBinding
import org.dalnovan.meditationmusic.databinding.ItemUnlockEntireCatalogBinding
import org.dalnovan.meditationmusic.model.HeroModel
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.Track

class MainHeaderAdapter(private val listener: OnMainHeaderAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Loggable {


    companion object{

        private const val HERO_UI = 1
        private const val SUBSCRIPTION_UI = 2

    }

    /**
     * Two heroes with the same id count as equal, so a new object with id 3 replacing one with id
     * 3 is dropped even if its contents differ.
     */
    var heroModel : HeroModel ?= null
        set(value) {
            // Only refresh the hero row when a different hero arrives
            val needUpdate = field?.id != value?.id

            if (needUpdate) {
                field = value
                msg("setting hero model ${field != null}")
                notifyItemChanged(0)
            }
        }
    /**
     * Row 0 is always rebound. True removes the upgrade row at 1 if it is there, and false inserts
     * it or rebinds it. For example, starting from [HERO_UI] and setting false gives [HERO_UI,
     * SUBSCRIPTION_UI] with an insert at 1.
     */
    var isSubscribed = false
        set(value) {
            field = value
            notifyItemChanged(0)
            if (value){
                if (items.contains(SUBSCRIPTION_UI)) {
                    items.remove(SUBSCRIPTION_UI)
                    notifyItemRemoved(1)
                }
            }else {
                if (!items.contains(SUBSCRIPTION_UI)){
                    items.add(SUBSCRIPTION_UI)
                    notifyItemInserted(1)
                }else{
                    notifyItemChanged(1)
                }
            }
        }
    /**
     * Only true rebinds the hero row; setting false just stores the value.
     */
    var shouldRestartVideo = false
        set(value) {
            field = value
            if (field){
                notifyItemChanged(0)
            }
        }
    /**
     * Starts with just the hero row; the index in this list is the adapter position.
     */
    private var items = arrayListOf<Int>(HERO_UI)

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position]
    /**
     * The subscription holder carries no data, so only the hero holder is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is HeroViewHolder -> holder.bind(heroModel, isSubscribed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType){
            HERO_UI -> {
                val binding = ItemHeroBinding.inflate(inflater, parent, false)
                // The open-library, expand and play callbacks are empty here; only the
                // rendering-started callback reaches the outer listener.
                val l = object : HeroViewHolder.OnHeroListener{
                    override fun onOpenLibrary(title: Int) {
                    }

                    override fun onHeaderVideoRenderingStarted() {
                        listener.onHeaderVideoRenderingStarted()
                    }

                    override fun onExpandHeroTrack(seriesId: String) {
                    }

                    override fun onPlayHeroTrack(track: Track) {
                    }

                }
                HeroViewHolder(binding, l)
            }
            else -> {
                val binding = ItemUnlockEntireCatalogBinding.inflate(inflater, parent, false)
                SubscriptionViewHolder(binding)
            }
        }

    }

    /**
     * It is an inner class so its click handler can reach the adapter's listener, and it is marked
     * as not recyclable.
     */
    inner class SubscriptionViewHolder(binding: ItemUnlockEntireCatalogBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            setIsRecyclable(false)
            binding.apply {
                tvUpgradeToPremium.setOnClickListener {
                    listener.onUpdateToPremiumClicked()
                }
            }
        }
    }

    interface OnMainHeaderAdapterListener{
        fun onUpdateToPremiumClicked()
        fun onPlayHeroTrack(track: Track)
        fun onExpandHeroTrack(seriesId: String)

        fun onOpenLibrary(title: Int)

        fun onHeaderVideoRenderingStarted()

    }

    /**
     * It matches the hero track by id, updates its playBackState in place and rebinds row 0; items
     * with other ids are ignored.
     */
    fun onPlaybackStateChanged(item: MediaItem) {
        val heroTrack = heroModel?.track
        if (heroTrack != null && item.id == heroTrack.id){

            heroModel?.track?.playBackState = item.playBackState
            notifyItemChanged(0)

        }
    }


}
