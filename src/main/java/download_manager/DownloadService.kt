/*
 * Runs downloads in a foreground service. Callers use scan or process in the companion, which put
 * an operation code and an optional media item in the intent. onStartCommand then either scans for
 * pending downloads or hands the item to a Downloader. The Downloader's callbacks are wired once
 * in onCreate: they drive the notification and the local broadcasts for progress, completion and
 * errors, and the completion callback stops the service. One notification builder and one
 * notification id are shared by every update.
 */
package download_manager

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.model.LocalItem
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.model.toTrackDownload
import org.dalnovan.meditationmusic.ui.activity.MainActivity

@AndroidEntryPoint
class DownloadService : Hilt_DownloadService(), Loggable {



    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {

        intent?.let {
            // A missing operation extra falls back to a scan.
            val operation = intent.getIntExtra(ARG_OPERATION, OPERATION_SCAN)
            val mediaItem = intent.getParcelableExtra<MmMediaItem>(ARG_MEDIA_ITEM)

            // The title depends only on whether a media item came with the intent, not on the
            // operation code, and it takes effect only on the first start command of this
            // instance.
            showForegroundNotification(
                when (mediaItem == null) {
                    true -> {
                        R.string.searching_for_incomplete_downloads
                    }

                    false -> {
                        R.string.preparing_for_download
                    }

                }
            )

            // Every code other than OPERATION_SCAN counts as processing, and a processing request
            // without a media item does nothing.
            when (operation) {

                OPERATION_SCAN -> {

                    downloader.scanForPendingDownloads()
                }

                else -> {

                    mediaItem?.let {
                        downloader.process(mediaItem.toTrackDownload())
                    }

                }

            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val localBm: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(this)

    private val notificationManager: NotificationManagerCompat
        get() = NotificationManagerCompat.from(this)

    @Inject
    lateinit var downloaderFactory: DownloaderFactory

    /**
     * Built on first access, which is observeDownloader in onCreate; its work runs in the
     * service's lifecycleScope, so that work is cancelled when the service is destroyed.
     */
    private val downloader by lazy {
        downloaderFactory.create(scope = lifecycleScope)
    }
    /**
     * Shared mutable builder: each createNotification call overwrites its title, text and
     * progress, so values carry over between notifications; it must be set in onCreate before any
     * notification is built.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Progress is measured against PROGRESS_MAX, so a value of 42 fills the bar 42% unless
     * isProgressIndeterminate is true.
     */
    private fun createNotification(
        title: String,
        contentText: String = "",
        progress: Int,
        isProgressIndeterminate: Boolean = false
    ): Notification {
        return notificationBuilder
            .setContentTitle(title)
            .setContentText(contentText)
            .setProgress(
                PROGRESS_MAX,
                progress,
                isProgressIndeterminate
            )
            .build()
    }

    /**
     * Notification channels exist only from Android O, so earlier versions skip creating one; low
     * importance means the ongoing notification makes no sound.
     */
    private fun createNotificationChannel(): String {
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = CHANNEL
            val channel = NotificationChannel(
                CHANNEL,
                CHANNEL, NotificationManager.IMPORTANCE_LOW
            )
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return channelId
    }

    private fun initNotificationBuilder() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12; tapping the notification
        // opens MainActivity.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        notificationBuilder = NotificationCompat.Builder(
            this,
            createNotificationChannel()
        )
            .setOngoing(true)
            .setProgress(PROGRESS_MAX, PROGRESS_MIN, false)
            .setContentTitle(getString(R.string.searching_for_incomplete_downloads))
            .setContentText("")
            .setSmallIcon(R.drawable.ic_baseline_file_download_24)
            .setContentIntent(pendingIntent)
    }

    /**
     * Errors go out on the progress action too, carrying ARG_ERROR but no ARG_ID, so receivers
     * have to check which extras are present.
     */
    private fun notifyError(errorCode: String) {
        Intent(ACTION_DOWNLOAD_PROGRESS).apply {
            putExtra(ARG_ERROR, errorCode)
        }.also {
            localBm.sendBroadcast(it)

        }
    }

    private fun notifyProgress(download: DbDownloadDto, progress: Int) {

        msg("notifyProgress: progress $progress, type ${download.type}")

        // Without POST_NOTIFICATIONS the notification is not updated, but the broadcasts below
        // are still sent.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            notificationManager.notify(
                NOTIFICATION_ID,
                createNotification(
                    title = download.name,
                    contentText = "${progress}%",
                    progress = progress,
                    isProgressIndeterminate = false
                )
            )
        }
        // Only TRACK downloads are broadcast; IMAGE downloads only update the notification.
        if (download.type == DownloadType.TRACK) {
            Intent(ACTION_DOWNLOAD_PROGRESS).apply {
                putExtra(ARG_ID, download.id)
                putExtra(ARG_PROGRESS, progress)
            }.also {
                localBm.sendBroadcast(it)
            }
        }

        // Reaching exactly PROGRESS_MAX also sends a completion broadcast, so a TRACK at 100 emits
        // both a progress broadcast and a completed broadcast, with the DTO under ARG_MEDIA_ITEM.
        if (progress == PROGRESS_MAX) {
            if (download.type == DownloadType.TRACK) {
                Intent(ACTION_DOWNLOAD_COMPLETED).apply {
                    putExtra(ARG_MEDIA_ITEM, download)
                }.also {
                    localBm.sendBroadcast(it)
                }
            }

        }
    }

    private fun observeDownloader() {

        // Finishing the whole batch stops the service, and onDestroy then removes the
        // notification.
        downloader.onComplete = {
            stop()
        }
        downloader.onProgress = { dto, progress ->
            notifyProgress(dto, progress)
        }
        downloader.onError = {
            notifyError(it)
        }
    }

    /**
     * Set once and never cleared, so startForeground runs only on the first start command of each
     * service instance.
     */
    private var isForegroundNotification = false

    private fun showForegroundNotification(@StringRes titleStringResourceId:Int) {

        if (!isForegroundNotification) {

            isForegroundNotification = true

            val title = getString(titleStringResourceId)

            startForeground(
                NOTIFICATION_ID, createNotification(
                    title = title,
                    contentText = "",
                    progress = PROGRESS_MIN,
                    isProgressIndeterminate = true
                )
            )
        }
    }

    /**
     * stopService with an explicit intent stops the service no matter how many start commands it
     * has received.
     */
    private fun stop() {

        msg("stop() CALLED")

        val serviceIntent = Intent(
            this, DownloadService::class.java
        )

        stopService(serviceIntent)

    }

    /**
     * super.onCreate() must come first because it performs the Hilt injection of
     * downloaderFactory, which observeDownloader needs when it first touches the lazy downloader.
     */
    override fun onCreate() {
        super.onCreate()
        initNotificationBuilder()
        observeDownloader()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the foreground notification.
        stopForeground(true)
        msg("onDestroy")
    }

    companion object : Loggable {

        /**
         * Prefixes the companion's log messages with a tag.
         */
        override fun log(msg: String) {
            super.log("[DWNL]: $msg")
        }
        // broadcast action keys
        const val ACTION_DOWNLOAD_COMPLETED = "action-download-completed"
        const val ACTION_DOWNLOAD_PROGRESS = "action-download-progress"

        // bundle keys
        const val ARG_ID = "arg-id"
        /**
         * Carries the incoming MmMediaItem and also the DbDownloadDto in completion broadcasts.
         */
        const val ARG_MEDIA_ITEM = "arg-media-item"
        const val ARG_PROGRESS = "arg-progress"
        const val ARG_ERROR = "arg-error"

        // operation bundle keys
        private const val ARG_OPERATION = "arg-operation"
        /**
         * Only OPERATION_SCAN is ever compared against, so this value and any other value both
         * lead to processing.
         */
        private const val OPERATION_PROCESS = 1
        private const val OPERATION_SCAN = 2

        // notification
        private const val PROGRESS_MAX = 100
        private const val PROGRESS_MIN = 0
        /**
         * One id serves every notification, so each progress update replaces the foreground
         * notification instead of adding a new one.
         */
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL = "downloads"

        private fun startOperation(
            context: Context,
            mmMediaItem: LocalItem?,
            operation: Int
        ) {
            val intent = Intent(context, DownloadService::class.java)
            intent.putExtra(ARG_OPERATION, operation)
            mmMediaItem?.let {
                intent.putExtra(ARG_MEDIA_ITEM, it)
            }
            // startForegroundService requires the service to call startForeground soon after,
            // which onStartCommand does through showForegroundNotification.
            ContextCompat.startForegroundService(context, intent)
        }

        fun scan(context: Context) {

            startOperation(context, null, OPERATION_SCAN)

        }

        fun process(context: Context, item: MmMediaItem) {

            startOperation(context, item, OPERATION_PROCESS)

        }

    }

}
