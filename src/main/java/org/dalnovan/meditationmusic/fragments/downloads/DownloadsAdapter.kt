/*
 * Shows a diffed list of Download records, passing glideRequests and imageSize (as both width and
 * height) to its base class, and binds each row through data binding. Each row sends three
 * different taps to three separate caller-supplied listeners. The adapter-wide isSubscribed flag
 * is read by every holder when it binds, so changing the flag rebinds all rows.
 */
package org.dalnovan.meditationmusic.fragments.downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.mm.common.Loggable

import download_manager.DownloadStatus

import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.databinding.ItemDownloadBinding
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener
import org.dalnovan.meditationmusic.model.download.Download

class DownloadsAdapter(
    imageSize: Int,
    glideRequests: GlideRequests,
    private val onTrackClickListener: OnItemClickedListener<Download>,
    private val onDeleteTrackClickListener: OnItemClickedListener<Download>,
    private val onToggleTrackDownloadStateListener: OnItemClickedListener<Download>
) : AbsImagePreLoaderAdapter<Download, DownloadsAdapter.DownloadViewHolder>(
    glideRequests,
    imageSize,
    imageSize,
    Download.DIFF_CALLBACK
), Loggable {

    init {
        // Stable ids let RecyclerView match rows across updates by Download.id, so each download's
        // id must be unique in the list.
        setHasStableIds(true)
    }

    /**
     * The setter notifies only on a real change, such as false to true. It then rebinds rows 0
     * until itemCount, so every visible holder re-reads the flag in bind.
     */
    var isSubscribed = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    /**
     * Returns the id of the item at this position, which backs the stable ids enabled in init.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val track = getItem(position)
        holder.bind(track)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = DownloadViewHolder(
        ItemDownloadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class DownloadViewHolder(
        val binding: ItemDownloadBinding,
    ) : ImageViewHolder(binding.root) {

        init {
            // Listeners are attached once per holder, so each one looks up the item by its current
            // position when clicked rather than capturing it. NO_POSITION means the holder has no
            // current position, and the click is ignored.
            binding.rlTopContainer.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(absoluteAdapterPosition)
                // Only fully downloaded tracks can be opened
                if (item.downloadStatus == DownloadStatus.DOWNLOADED) {
                    onTrackClickListener.onItemClicked(item, this)
                }
            }
            binding.ivDelete.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(absoluteAdapterPosition)
                onDeleteTrackClickListener.onItemClicked(item, this)
            }
            // The listener decides how to toggle the download state; this handler only forwards
            // the item and holder.
            binding.ivDownloadStatus.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(absoluteAdapterPosition)
                onToggleTrackDownloadStateListener.onItemClicked(item, this)
            }
        }

        fun bind(download: Download) {
            binding.download = download
            binding.subscriptionStatus = isSubscribed
            // A null progress is shown as 0 and converted to Float for the progress bar.
            binding.cpbProgress.setProgressWithAnimation((download.progress ?: 0).toFloat())
        }

        // Supplies the track photo view that ImageViewHolder works with.
        override fun getImageView(): ImageView = binding.ivTrackPhoto
    }

}
