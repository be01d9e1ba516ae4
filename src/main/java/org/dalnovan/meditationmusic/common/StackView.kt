/*
 * A FrameLayout that stacks three ImageViews as overlapping cards and loads up to three URLs into
 * them with Glide. The first measure that yields a positive size makes every card a square sized
 * from the view width, offsets the outer cards, and loads the images. loadImages stores the URLs
 * and loads them at once. URLs fill the cards from the top down, and a card without a URL shows
 * the shutterstock drawable.
 */
package org.dalnovan.meditationmusic.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R

/** Loads and shows card art (3 shown) into a FrameLayout */
class StackView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), Loggable {
    /**
     * Stays 0 until a measure yields a positive size; after that, onMeasure never recomputes it,
     * even if the view is resized.
     */
    private var imageSize = 0
    /**
     * The last size applied to the children, so setImageSize ignores repeated calls with the same
     * value.
     */
    private var previousSize = 0
    private val urls: MutableList<String> = mutableListOf()

    companion object {
        private const val NUM_IMAGES = 3
        private const val MARGINS = 25
    }

    init {
        setWillNotDraw(false)
        //addImageViews
        repeat(NUM_IMAGES) {
            (ImageView(context)).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL
                )
                setImageResource(R.drawable.shutterstock)
            }.also {
                addView(it)
            }
        }
        log("addImageViews: added image views ${childCount}")
    }

    private fun determineImageSize(): Int {
        if (measuredWidth > measuredHeight) {
            // Integer division truncates first: a width of 1080 gives 10 * 50 = 500, and any width
            // under 100 gives 0, which onMeasure treats as not ready.
            return measuredWidth / 100 * 50 //50%
        }
        // Portrait or square views: a width of 720 gives 7 * 70 = 490.
        return measuredWidth / 100 * 70 //70%
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        log("loadImage: $url, ${imageView.width} ${imageView.height}")
        // The card is cleared, but the request below still runs; with a null model Glide shows the
        // error drawable, which is the same shutterstock image.
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            imageView.setImageBitmap(null)
        }
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.shutterstock) //can also be circular progress
            .error(R.drawable.shutterstock)
            .override(imageView.width, imageView.height)
            .transform(RoundedCorners(20))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    log("onLoadFailed")
                    // Returning false lets Glide apply its error drawable to the ImageView.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    log("onResourceReady ${resource}")
                    imageView.setImageDrawable(resource)
                    return false
                }

            })
            .into(imageView)
    }

    private fun setImageSize(size: Int) {
        if (previousSize == size) {
            log("setImageSize: same size as before $size")
            return
        }
        // All three children are required; if the size is 0 or a child is missing, previousSize is
        // not updated, so a later call with the same size is still applied.
        if (size != 0 && childCount >= NUM_IMAGES) {
            children.forEachIndexed { index, view ->
                (view.layoutParams as LayoutParams).let {
                    it.width = size
                    it.height = size
                    // Inside the horizontally centered layout, index 0 gets 25 px left and bottom
                    // margins and index 2 gets 25 px top and right margins. This offsets the two
                    // outer cards in opposite directions from the middle card, which has no
                    // margins.
                    when (index) {
                        0 -> {
                            it.setMargins(MARGINS, 0, 0, MARGINS)
                        }

                        2 -> {
                            it.setMargins(0, MARGINS, MARGINS, 0)
                        }
                    }
                }
            }
            previousSize = size
            showImages()
        } else {
            log("setImageSize: skip. Inappropriate args.. size [${size}], childCount [${childCount}]")
        }
    }

    private fun showImages() {
        log("addImageViews: showImages")
        // FrameLayout draws later children on top, so the first URL goes to child 2 (the top card)
        // and the third to child 0; missing URLs arrive as null.
        children.toList().let { children ->
            if (children.isNotEmpty()) {
                ((children.getOrNull(2)) as ImageView?)?.let {
                    loadImage(it, urls.getOrNull(0))
                }
                ((children.getOrNull(1)) as ImageView?)?.let {
                    loadImage(it, urls.getOrNull(1))
                }
                ((children.getOrNull(0)) as ImageView?)?.let {
                    loadImage(it, urls.getOrNull(2))
                }

            }
        }
    }

    fun loadImages(urls: List<String>) {
        // The list is replaced, not appended, and only the first three entries are ever shown.
        this.urls.clear()
        this.urls.addAll(urls)
        showImages()
    }

    // LIFECYCLE //

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is computed only while imageSize is 0, so a result of 0 is tried again on the
        // next measure.
        if (imageSize == 0) {
            imageSize = determineImageSize()
            log("onMeasure: img size -> ${imageSize}")
            if (imageSize > 0) {
                setImageSize(imageSize)
            }
        }
    }
}
