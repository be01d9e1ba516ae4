/*
 * Top hero card of the home screen. init wires the clicks once: two shortcut rows open the library
 * with a title resource, the play button and track image both play the hero, and the expand area
 * passes the hero's series id. Every click reads binding.hero when it happens, so it acts on
 * whatever bind last set, and it does nothing while the hero or the listener is null. bind stores
 * the hero and the subscription flag, reveals the content views once a hero exists, and applies
 * the day or night colors again.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity
import org.dalnovan.meditationmusic.databinding.ItemHeroBinding

class HeroViewHolder(private val binding: ItemHeroBinding,
                     private val listener: OnHeroListener?) :
    AbsSectionViewHolder(binding.root), Loggable {

    /**
     * Callbacks for the card's clicks; the holder's listener may be null, and every click then
     * does nothing.
     */
    interface OnHeroListener {
        fun onOpenLibrary(@StringRes title: Int)
        fun onPlayHeroTrack(track: HeroEntity)
        fun onExpandHeroTrack(seriesId: Long)
    }

    init {
        msg("init")
        binding.rlSleepMusic.setOnClickListener {
            listener?.onOpenLibrary(R.string.sleep_music)
        }
        binding.rlLibrary.setOnClickListener {
            listener?.onOpenLibrary(R.string.library)
        }
        binding.ivPlayHero.setOnClickListener {
            binding.hero?.let { hero -> listener?.onPlayHeroTrack(hero) }
        }

        binding.ivHeroTrackImg.setOnClickListener {
            binding.hero?.let { hero -> listener?.onPlayHeroTrack(hero) }
        }

        binding.heroExpandContainer.setOnClickListener {
            if (binding.hero == null) {
                Toast.makeText(binding.cvIvHeroExpand.context, "NULL HERO TRACK", Toast.LENGTH_SHORT)
                    .show()
            }

            binding.hero?.let { hero -> listener?.onExpandHeroTrack(hero.model.seriesId) }
        }

    }


    private fun bindColors() {
        binding.tvHeroTitle.setTextColorCompat(R.color.heroTitle)
        binding.tvSubHeroTitle.setTextColorCompat(R.color.heroSubTitle)
        binding.rlLibrary.bindColors()
        binding.rlSleepMusic.bindColors()

        // Chosen by isNightMode() on every bind, so a day/night switch shows up at the next bind.
        binding.image.setBackgroundResource(if (isNightMode()) R.drawable.hero_bg_night else R.drawable.hero_bg)
        binding.bgHeroGradient.setBackgroundResource(if (isNightMode()) R.drawable.gradient_down_night else R.drawable.gradient_down)
    }

    fun bind(heroModel: HeroEntity?, subscribed: Boolean) {
        msg("HERO -> Bind")
        binding.hero = heroModel
        binding.isSubscribed = subscribed
        // Resolved from the item's context on every bind, so the card takes the color of the
        // current theme.
        binding.cvHeroHeading.setCardBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.heroHeading
            )
        )
        // Views are only ever revealed here: a null hero leaves them as they are, and the
        // isVisible checks skip setting a value already in place.
        if (heroModel != null) {
            if (binding.pbLoadingHero.isVisible) binding.pbLoadingHero.isGone = true
            if (!binding.cvHeroHeading.isVisible) binding.cvHeroHeading.isVisible = true
            if (!binding.tvSubHeroTitle.isVisible) binding.tvSubHeroTitle.isVisible = true
            if (!binding.cvHeroTrackImgContainer.isVisible) binding.cvHeroTrackImgContainer.isVisible = true
        }

        // Colors are applied last, after the hero data and visibility are set.
        bindColors()
    }


}
