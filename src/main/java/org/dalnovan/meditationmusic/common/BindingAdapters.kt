/*
 * Data-binding adapters that map custom XML attributes onto view setters. They cover layout size
 * and margins, Glide image loading, hex color strings with night-mode adjustments, visibility
 * flags, and playback and download state display. Generated binding code calls each adapter
 * whenever its bound value changes, and the adapters keep no state between calls. itemPhoto pulls
 * an image URL out of several model types and passes it to itemImage, so both share the same
 * crossfade loading path.
 */
package org.dalnovan.meditationmusic.common

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.mm.equalizer.EqualizerView

import download_manager.DownloadStatus

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.toColorIntOrNull
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroModel
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.model.TrackDatabaseView
import org.dalnovan.meditationmusic.model.imageSource
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSectionItem
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionItem
import org.dalnovan.meditationmusic.ui.view.PlayStateView
import org.dalnovan.meditationmusic.ui.view.TextWithInfoView

@BindingAdapter("layout_width")
fun setLayoutWidth(view: View, width: Float) {
    val params = view.layoutParams
    // The float width is truncated toward zero, so 12.7 becomes 12 px; the height adapter below
    // takes an Int directly.
    params.width = width.toInt()
    view.layoutParams = params
}

@BindingAdapter("layout_height")
fun setLayoutHeight(view: View, height: Int) {
    val params = view.layoutParams
    params.height = height
    view.layoutParams = params
}

@BindingAdapter("android:layout_marginBottom")
fun setLayoutMarginBottom(view: View, margin: Float) {
    (view.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
        // The nullable cast means nothing happens when the view has no layout params. Non-null
        // params that are not MarginLayoutParams throw ClassCastException. Only the bottom margin
        // changes; the other three margins keep their current values.
        it.setMargins(
            it.leftMargin,
            it.topMargin,
            it.rightMargin,
            margin.toInt()
        )
        view.layoutParams = it
    }
}

@BindingAdapter("android:layout_marginTop")
fun setLayoutMarginTop(view: View, margin: Float) {
    (view.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
        // This follows the same rule as the bottom-margin adapter, but only the top margin is
        // replaced here.
        it.setMargins(
            it.leftMargin,
            margin.toInt(),
            it.rightMargin,
            it.bottomMargin
        )
        view.layoutParams = it
    }
}

/**
 * Loads the hero model's track image into the image view.
 */
@BindingAdapter("heroImage")
fun heroImage(
    imageView: ImageView,
    heroModel: HeroModel?
) {
    // When the model or its trackImage is null, nothing is loaded and the view keeps whatever
    // image it had. RESOURCE caches only the decoded, transformed result on disk.
    heroModel?.trackImage?.let { trackImage ->
        Glide
            .with(imageView)
            .load(trackImage)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fitCenter()
            .transition(withCrossFade())
            .placeholder(R.drawable.hero_loading_img)
            .into(imageView)
    }
}

@BindingAdapter("itemImage")
fun itemImage(imageView: ImageView, url: String?) {
    // The crossfade is set to 1300 ms, which is longer than the default used by the other loaders
    // here.
    GlideApp.with(imageView)
        .load(url)
        .transition(withCrossFade(1300))
        .into(imageView)
}

@BindingAdapter("itemPhoto")
fun itemPhoto(imageView: ImageView, item: Any?) {
    // Each supported type supplies its own image field. A plain String is used as the URL itself,
    // and any other type, including null, maps to an empty string.
    val image = when (item) {
        is MmMediaItem -> item.photoUrl
        is HomeSectionItem -> item.photo
        is TrackDatabaseView -> item.photo
        is SeriesDatabaseView -> item.thumb
        is BreatheSectionItem -> item.imageUrl
        is BreatheDto -> item.imageUrl
        is TrackEntity -> item.photo
        is String -> item
        else -> ""
    }

    itemImage(imageView, image)
}

/**
 * Loads the track's image source, falling back to its photo url on error.
 */
@BindingAdapter("trackPhotoNoPlaceholderTrack")
fun trackPhotoNoPlaceholder(imageView: ImageView, item: TrackEntity?) {
    // The primary request loads the track's imageSource. If it fails, the error request loads the
    // track's photo URL with the same cache strategy and a size override equal to the view's
    // current width and height.
    Glide.with(imageView.context)
        .load(item?.imageSource(imageView.context))
        .transition(withCrossFade())
        .error(
            Glide.with(imageView.context)
                .load(item?.photo)
                .transition(withCrossFade())
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(imageView.width, imageView.height)
                )
                .dontTransform()
        )
        .apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(imageView.width, imageView.height)
        )
        .dontTransform()
        .into(imageView)
}


@BindingAdapter("pagedItemImage")
fun pagedItemImage(imageView: ImageView, glideRequests: GlideRequest<Drawable>) {
    // The request is fully configured by the caller; this adapter only supplies the target view.
    glideRequests.into(imageView)
}

@BindingAdapter("playbackState")
fun equalizerPlaybackState(
    equalizerView: EqualizerView,
    playBackState: PlayBackState?
) {
    equalizerView.checkIsPlaying(playBackState)
}

@BindingAdapter("bgColor")
fun bgColor(view: View, color: String) {
    try {
        // An unparsable color string falls back to a transparent background instead of propagating
        // the exception.
        view.setBackgroundColor(Color.parseColor(color))
    } catch (e: Exception) {
        view.setBackgroundColor(view.context.getCompatColor(R.color.transparent))
    }
}

@BindingAdapter("txtColor")
fun txtColor(view: TextView, color: String) {
    try {
        // On a parse failure, the stack trace is printed and the text color is left unchanged.
        view.setTextColor(Color.parseColor(color))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("bgColorFromString")
fun bgColorFromString(view: View, string: String?) {
    // A null or unparsable string returns early, leaving the background untouched.
    val str = string.toColorIntOrNull() ?: return
    if (view.context.resources.getBoolean(R.bool.isNightMode)) {
        // In night mode, a string containing lowercase "ffffff" (the check is case-sensitive) is
        // replaced by the theme background color. Any other color gets alpha 102 of 255, about
        // 40%; for example "#ff8800" becomes 0x66FF8800. In day mode, the parsed color is used as
        // is.
        if (string?.contains("ffffff") == true) {
            view.setBackgroundColor(view.context.getCompatColor(R.color.background))
        } else {
            view.setBackgroundColor(ColorUtils.setAlphaComponent(str, 102))
        }
    } else {
        view.setBackgroundColor(str)
    }
}

@BindingAdapter("homeCardBgColorFromString")
fun homeCardBgColorFromString(cardView: CardView, string: String?) {
    val str = string.toColorIntOrNull() ?: return
    // This applies the same night-mode rule as bgColorFromString, but to the card background.
    if (cardView.context.resources.getBoolean(R.bool.isNightMode)) {
        if (string?.contains("ffffff") == true) {
            cardView.setCardBackgroundColor(cardView.context.getCompatColor(R.color.background))
        } else {
            cardView.setCardBackgroundColor(ColorUtils.setAlphaComponent(str, 102))
        }
    } else {
        cardView.setCardBackgroundColor(str)
    }
}

@BindingAdapter("cardBgColorFromString")
fun cardBackgroundColorFromString(cardView: CardView, string: String?) {
    val str = string.toColorIntOrNull() ?: return
    // Unlike the two adapters above, no night-mode adjustment is made here.
    cardView.setCardBackgroundColor(str)
}

@BindingAdapter("textColorFromString")
fun textColorFromString(textView: TextView, string: String?) {
    // The string must still parse, otherwise the text color stays unchanged. In night mode the
    // parsed color is then ignored and white is used instead.
    val str = string?.toColorIntOrNull() ?: return
    if (textView.context.resources.getBoolean(R.bool.isNightMode)) {
        textView.setTextColor(textView.context.getCompatColor(R.color.white))
    } else {
        textView.setTextColor(str)
    }
}

@BindingAdapter("compatImage")
fun compatImage(imageView: ImageView, icon: Drawable?) {
    imageView.setImageDrawable(icon)
}

@BindingAdapter("compatDrawableStartImage")
fun compatDrawableStartImage(textView: TextView, icon: Drawable?) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
}

@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isGone")
fun isGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isInvisible")
fun isInvisible(view: View, isInvisible: Boolean) {
    // INVISIBLE keeps the view's space in the layout, whereas isVisible and isGone switch to GONE.
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("fadeInIf")
fun fadeInIf(view: View, isFadeIn: Boolean) {
    // Only transitions are animated: a GONE view fades in when the flag is true, and a VISIBLE
    // view fades out when it is false. An INVISIBLE view, or one already in the requested state,
    // is not changed.
    when {
        view.visibility == View.GONE && isFadeIn -> view.fadeIn()
        view.visibility == View.VISIBLE && !isFadeIn -> view.fadeOut()
    }
}

@BindingAdapter("playBackState")
fun playBackState(playStateView: PlayStateView, playBackState: PlayBackState?) {
    // A null state is shown as PlayBackState.None.
    playStateView.playBackSate = playBackState ?: PlayBackState.None
}

@BindingAdapter("visibleIf")
fun visibleIf(view: View, visibleIf: Boolean?) {
    // Null is treated as false, so the view becomes GONE.
    view.visibility = if (visibleIf == true) View.VISIBLE else View.GONE
}

@BindingAdapter("showIf")
fun showIf(view: View, show: Boolean?) {
    view.showIf(show)
}

@BindingAdapter("twivValue")
fun twivValue(infoView: TextWithInfoView, value: String?) {
    // A null value is shown as an empty string rather than clearing the field to null.
    infoView.value = value ?: ""
}

@BindingAdapter("twivHint")
fun twivHint(infoView: TextWithInfoView, hint: String?) {
    infoView.hint = hint ?: ""
}

@BindingAdapter("pbProgress")
fun pbProgress(progressBar: ProgressBar, progress: Float) {
    // Progress is truncated, so 99.9 shows as 99.
    progressBar.progress = progress.toInt()
}


@BindingAdapter("displayDownloadStatus")
fun displayDownloadStatus(textView: TextView, downloadStatus: DownloadStatus?) {
    // Null and any status not listed here fall through to the plain download label.
    when (downloadStatus) {
        DownloadStatus.DOWNLOADED -> textView.setText(R.string._downloaded)
        DownloadStatus.IN_PROGRESS -> textView.setText(R.string._downloading)
        DownloadStatus.IN_QUEUE -> textView.setText(R.string.queues)
        DownloadStatus.VERIFYING -> textView.setText(R.string.verifying)
        else -> {
            textView.setText(R.string._download)
        }
    }
}


@BindingAdapter("iv_tint")
fun ivTint(imageView: ImageView, tint: Int) {
    // The tint is a color int rather than a resource id; ImageView.setColorFilter(int) applies it
    // with SRC_ATOP blending.
    imageView.setColorFilter(tint)
}
