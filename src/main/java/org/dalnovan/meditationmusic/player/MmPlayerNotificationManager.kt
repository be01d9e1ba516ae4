/*
 * Shows a media3 player notification for the current MmMediaItem and passes its post and cancel
 * events to a Listener that manages foreground state. createNotification stores the item, then
 * builds the manager lazily on first use, which also registers a low-importance channel on Android
 * O and later, and attaches the session token and player. The description adapter reads the title,
 * text, tap intent and artwork from the stored item. Artwork is loaded through Glide and cached in
 * currentMediaItemBitmap until a different item is set. release detaches the player by passing
 * null.
 */
package org.dalnovan.meditationmusic.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.ui.activity.MainActivity

/**
 * The Player Notification Manager
 */
@Singleton
class MmPlayerNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context
) : Loggable {

    /**
     * The same id registers the channel in getChannelId and is handed to the builder, so the two
     * always match.
     */
    private val CHANNEL_ID = "channel-id-meditative-mind-app"

    companion object {
        /**
         * Serves both as the notification id and as the request code of the content PendingIntent.
         */
        const val PLAYER_NOTIFICATION_ID = 2
    }


    /**
     * Receives the notification id and notification so the host can enter or leave the foreground.
     */
    interface Listener {
        fun startForeground(notificationId: Int, notification: Notification)
        fun stopForeground(notificationId: Int)
    }

    /**
     * Stays null until the first createNotification; onNotificationPosted uses null to decide
     * whether to stop the foreground.
     */
    private var mediaItem: MmMediaItem? = null

    var listener: Listener? = null

    /**
     * Artwork for mediaItem, filled by a finished Glide load and reset by setMediaItem.
     */
    private var currentMediaItemBitmap: Bitmap? = null

    /**
     * When a different item arrives, the cached artwork is cleared so
     * getCurrentLargeIcon loads the new item's image. The same item keeps its cache.
     */
    private fun setMediaItem(mediaItem: MmMediaItem) {
        // The != check uses MmMediaItem equality, so an equal item keeps its cached artwork.
        if (this.mediaItem != mediaItem) {
            log("getCurrentLargeIcon: setting different media item. Release bitmap")
            currentMediaItemBitmap = null
        }
        this.mediaItem = mediaItem
    }

    private val mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT
            // alone.
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("extra-is-from-player-notification", true)
            // Passes the current item, which may be null, so the opened activity knows which track
            // the tap refers to.
            intent.putExtra("extra-track", mediaItem)

            log("createCurrentContentIntent: done")
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
            // its extras on each call.
            return PendingIntent.getActivity(context, PLAYER_NOTIFICATION_ID, intent, flag)
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            val text = mediaItem?.description ?: ""

            log("getCurrentContentText: $text")
            return text
        }

        override fun getCurrentContentTitle(player: Player): String {
            val mediaItemName = mediaItem?.name ?: ""

            log("getCurrentContentTitle: $mediaItemName")
            return mediaItemName
        }

        // A cached bitmap is returned at once. Otherwise the method returns null and the bitmap
        // arrives later through callback.
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            if (currentMediaItemBitmap != null) {
                log("getCurrentLargeIcon: using cached bitmap")
                return currentMediaItemBitmap
            }

            // Without an item or a photoUrl, an empty string is still passed to Glide.
            val mediaItemImageUrl = mediaItem?.photoUrl ?: ""
            getBitmap(mediaItemImageUrl, callback)

            return null
        }
    }

    private fun getBitmap(url: String, callback: PlayerNotificationManager.BitmapCallback) {
        // Records the item the request is for, so a load that finishes after the item changes can
        // be dropped.
        val requestedMediaItem = mediaItem
        // Loads with a size override of 100 into a CustomTarget, so the result goes to the
        // callbacks below.
        GlideApp
            .with(context)
            .asBitmap()
            .override(100)
            .load(Uri.parse(url))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Drops stale results so the artwork of an older track never overwrites the
                    // current one.
                    if (mediaItem != requestedMediaItem) {
                        log("getCurrentLargeIcon: onResourceReady for a previous media item")
                        return
                    }
                    // Caches the bitmap before the callback, so the next getCurrentLargeIcon for
                    // this item returns it at once.
                    currentMediaItemBitmap = resource

                    callback.onBitmap(resource)
                    log("getCurrentLargeIcon: onResourceReady")
                }

                // Clearing does not touch currentMediaItemBitmap, so the cache keeps its last
                // bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    log("getCurrentLargeIcon: onLoadCleared")
                }
            })
    }

    /**
     * Called only by the lazy builder, so the channel is registered before the first notification.
     */
    private fun getChannelId(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelTitle: CharSequence = context.getString(R.string.channel_name)
            val channelDescription: String = context.getString(R.string.channel_description)

            // IMPORTANCE_LOW posts the notification without a sound.
            val channel = NotificationChannel(CHANNEL_ID, channelTitle, NotificationManager.IMPORTANCE_LOW)
            channel.description = channelDescription

            val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
        }

        return CHANNEL_ID
    }

    /**
     * notificationListener is declared further down. The lazy body runs after construction, when
     * that field is already initialized.
     */
    private val playerNotificationManagerBuilder by lazy {
        val channelId = getChannelId()

        PlayerNotificationManager.Builder(context, PLAYER_NOTIFICATION_ID, channelId)
            .setSmallIconResourceId(R.drawable.ic_sound_bars)
            .setMediaDescriptionAdapter(mediaDescriptionAdapter)
            .setNotificationListener(notificationListener)
    }

    /**
     * The manager is built once. Every later setPlayer call reuses it.
     */
    private val playerNotificationManager by lazy {
        playerNotificationManagerBuilder.build().apply {
            setColor(context.getCompatColor(R.color.colorPrimary))
        }
    }

    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            super.onNotificationCancelled(notificationId, dismissedByUser)
            msg("NotificationListener onNotificationCancelled: dismissedByUser $dismissedByUser")

            // Only a user dismissal stops the foreground. Other cancellations leave foreground
            // state to the player-driven posts.
            if (dismissedByUser) {
                listener?.stopForeground(notificationId)
            }
        }

        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            super.onNotificationPosted(notificationId, notification, ongoing)

            // An ongoing post starts the foreground. A non-ongoing post stops it only while no
            // item is set, so a paused track stays in place.
            if (ongoing) {
                listener?.startForeground(notificationId, notification)
            } else if (mediaItem == null) {
                listener?.stopForeground(notificationId)
            }

            msg("NotificationListener onNotificationPosted: ongoing? $ongoing notificationId $notificationId")
        }
    }

    /**
     * The item is set before setPlayer, so the adapter already reads the new item when the manager
     * asks for content.
     */
    fun createNotification(player: Player?, mediaItem: MmMediaItem, session: MediaSessionCompat?) {
        setMediaItem(mediaItem)
        log("createNotification: ${mediaItem.name}")

        playerNotificationManager.apply {
            // let skips the call when the session or its token is null. The compat token's inner
            // object is cast to the platform MediaSession.Token.
            session?.sessionToken?.let { setMediaSessionToken(it.token as android.media.session.MediaSession.Token) }
            setPlayer(player)
        }
        log("createNotification: ${mediaItem.name}.. done")
    }

    /**
     * A null player detaches the manager from playback.
     */
    fun setPlayer(player: Player?) {
        log("setPlayer")
        playerNotificationManager.setPlayer(player)
        log("setPlayer: done")
    }

    fun release() {
        log("release")
        setPlayer(null)
        log("release: done")
    }

    /**
     * Prefixes each message so this class's log lines can be filtered.
     */
    override fun log(msg: String) {
        super.log("[MM_PLAYER]: $msg")
    }
}
