/*
 * Shows the home screen's hero section and forwards its taps to an optional OnHeroListener. Click
 * handlers are attached once in init, but they read binding.hero only when a tap happens, so they
 * act only after bind has stored a non-null model. bind stores the model and subscription flag in
 * the data binding, swaps the loading spinner for the title, subtitle and track image, and then
 * reapplies day or night colors.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.ItemHeroBinding
import org.dalnovan.meditationmusic.model.HeroModel
import org.dalnovan.meditationmusic.model.Track

class HeroViewHolder(
        private val binding: ItemHeroBinding,
        private val listener: OnHeroListener?
) :
    AbsSectionViewHolder(binding.root), Loggable {

    /**
     * Callbacks for the hero section's taps; each may go unanswered because the listener itself is
     * nullable.
     */
    interface OnHeroListener {
        fun onOpenLibrary(@StringRes title: Int)
        fun onPlayHeroTrack(track: Track)
        fun onHeaderVideoRenderingStarted()
        fun onExpandHeroTrack(seriesId: String)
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
            // If no hero or no track is bound yet, the handler returns and the listener is not
            // called.
            listener?.onPlayHeroTrack(binding.hero?.track ?: return@setOnClickListener)
        }
        binding.ivHeroTrackImg.setOnClickListener {
            listener?.onPlayHeroTrack(binding.hero?.track ?: return@setOnClickListener)
        }
        binding.heroExpandContainer.setOnClickListener {
            if(binding.hero ==  null) Toast.makeText(binding.cvIvHeroExpand.context , "NULL HERO TRACK", Toast.LENGTH_SHORT).show()
            // With no hero or no seriesID, the handler returns after the toast, so
            // onExpandHeroTrack is not called.
            listener?.onExpandHeroTrack(binding.hero?.seriesID ?: return@setOnClickListener)
        }
    }

    private fun bindColors() {
        binding.tvHeroTitle.setTextColorCompat(R.color.heroTitle)
        binding.tvSubHeroTitle.setTextColorCompat(R.color.heroSubTitle)
        binding.rlLibrary.bindColors()
        binding.rlSleepMusic.bindColors()
        // isNightMode picks the matching background drawables, and the gradient just below follows
        // the same choice.
        binding.image.setBackgroundResource(if (isNightMode()) R.drawable.hero_bg_night else R.drawable.hero_bg)
        binding.bgHeroGradient.setBackgroundResource(if (isNightMode()) R.drawable.gradient_down_night else R.drawable.gradient_down)
    }

    /**
     * A null heroModel is still stored in the binding, but the visibility block is skipped, so the
     * views keep their current loading or content state.
     */
    fun bind(heroModel: HeroModel?, subscribed: Boolean) {
        msg("HERO -> ${"Bind"}")
        binding.hero = heroModel
        binding.isSubscribed = subscribed
        heroModel?.let {
            // Each view changes only when its visibility differs from the target: the spinner is
            // hidden, and the three content views are shown.
            if(binding.pbLoadingHero.isVisible){
                binding.pbLoadingHero.isVisible = false
            }
            if(!binding.tvHeroTitle.isVisible){
                binding.tvHeroTitle.isVisible = true
            }
            if(!binding.tvSubHeroTitle.isVisible){
                binding.tvSubHeroTitle.isVisible = true
            }
            if(!binding.cvHeroTrackImgContainer.isVisible){
                binding.cvHeroTrackImgContainer.isVisible = true
            }
        }
        // Colors are reapplied on every bind, even with a null model, so a rebind picks up the
        // current night mode.
        bindColors()
    }


}
