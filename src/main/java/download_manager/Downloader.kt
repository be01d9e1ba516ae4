/*
 * Downloads queued tracks and images to local files over HTTP, resuming partial files, and keeps
 * each item's status in the local data source. scanForPendingDownloads and process feed enqueue.
 * enqueue marks the item IN_QUEUE and sends a lazy job to an unlimited channel. One consumer
 * coroutine, started at construction, joins those jobs one at a time, so only one transfer runs at
 * once. Each job calls verify, which does a HEAD length check and a disk space check, then
 * download, which does a ranged GET and appends to the partial file, with retries. Status changes
 * go through setStatus, and callers learn of results through the three callbacks.
 */
package download_manager

import android.content.Context
import com.mm.common.Loggable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.downloads.data.datasource.DownloadsLocalDataSource
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto

class Downloader @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted private val scope: CoroutineScope,
    internal val userData: UserData,
    private val localDataSource: DownloadsLocalDataSource,
) : Loggable {

    /**
     * Called on the Main dispatcher through sendProgress, only with percentages that are multiples
     * of 5.
     */
    var onProgress: ((DbDownloadDto, progress: Int) -> Unit)? = null
    /**
     * Called on the Main dispatcher when the coroutine launched by enqueue fails or is cancelled,
     * with the exception message or "Download Failure".
     */
    var onError: ((String) -> Unit)? = null
    /**
     * Invoked directly by sendCompleted on whatever coroutine calls it, not switched to Main.
     */
    var onComplete: (() -> Unit)? = null

    /**
     * Holds the coroutine running scan(); isScanning uses it so a second scan is not started while
     * one is active.
     */
    private var scanJob: Job? = null
    /**
     * The job the channel consumer is currently joining; isWorking checks it and pause cancels it.
     */
    internal var downloadJob: Job? = null
    private val validator = DownloadValidator()

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Result of verify: only Take leads to download attempts, and the other three states end the
     * queued job without downloading.
     */
    sealed class VerificationState {
        object Take : VerificationState()
        object Skip : VerificationState()
        object LuckOfDiscSpace : VerificationState()
        data class Error(val ex: Exception) : VerificationState()
    }

    /**
     * Unlimited capacity means trySend in enqueue cannot fail for lack of room; each element is a
     * job created with CoroutineStart.LAZY.
     */
    private val channel = Channel<Job>(Channel.UNLIMITED)

    // runs the queued download jobs one after another
    private var channelJob: Job = scope.launch {
        // Joining a lazy job starts it, and the next element is taken only after join returns, so
        // downloads run strictly in order with a 1000 ms pause before each. Completion is reported
        // only when nothing else is waiting in the channel.
        channel.consumeEach { job ->
            downloadJob = job
            log("channel send")
            delay(1000)
            job.join()
            if (channel.isEmpty) {
                log("channel release")
                sendCompleted()
            }
        }
    }

    /**
     * A scan starts only when none is active, the channel is empty and no download job is running;
     * otherwise the call just logs.
     */
    fun scanForPendingDownloads() {
        if (isScanning()) {
            log("scanForPendingDownloads: already scanning")
            return
        }

        if (channel.isEmpty && !isWorking()) {
            scanJob = scope.launch {
                scan()
            }
        } else {
            log("scanForPendingDownloads: working! ")
        }
    }

    private fun isScanning(): Boolean = scanJob?.isActive ?: false

    private fun isWorking(): Boolean = downloadJob?.isActive ?: false

    /**
     * Loads every item whose status is not DOWNLOADED, passing true as the second argument when
     * the validator reports the battery level is not OK. An empty result reports completion at
     * once, because no job will reach the channel consumer.
     */
    private suspend fun scan() {
        val list =
            localDataSource.findAllOtherThenStatus(
                DownloadStatus.DOWNLOADED, !validator.isBatteryLevelOk(context)
            )
        log("scanForPendingDownloads: ${list.size}")

        if (list.isNotEmpty()) {
            list.forEach { downloadable ->
                enqueue(downloadable)
            }
        } else {
            sendCompleted()
        }
    }

    /**
     * Works as a toggle on the stored status: IN_PROGRESS or IN_QUEUE pauses, DOWNLOADED does
     * nothing, and any other status enqueues. The copy carries the stored status so pause knows
     * whether a transfer must be cancelled.
     */
    fun process(download: DbDownloadDto) {
        scope.launch(Dispatchers.IO) {
            val status = localDataSource.getStatus(download)
            if (status == DownloadStatus.IN_PROGRESS || status == DownloadStatus.IN_QUEUE) {
                pause(download.copy(downloadStatus = status))
            } else if (status != DownloadStatus.DOWNLOADED) {
                enqueue(download)
            }
        }
    }

    /**
     * insertOrSkip may leave an existing row untouched, so setStatus then forces IN_QUEUE on it as
     * well. The download job is created lazily and runs only when the channel consumer joins it.
     * After a failed attempt it waits RETRY_DELAY_MILLIS and stops if the item was paused in the
     * meantime, giving at most 5 attempts.
     */
    private fun enqueue(dto: DbDownloadDto) {
        scope.launch(ioDispatcher) {
            log("enqueue")
            localDataSource.insertOrSkip(arrayOf(dto.copy(downloadStatus = DownloadStatus.IN_QUEUE)))
            setStatus(dto, DownloadStatus.IN_QUEUE)

            val result = channel.trySend(scope.launch(ioDispatcher, CoroutineStart.LAZY) {
                val state = verify(dto)
                if (state is VerificationState.Take) {
                    for (i in 0 until MAX_DOWNLOAD_ATTEMPTS_COUNT) {
                        if (download(dto)) {
                            log("channel - succeeded")
                            break
                        }
                        log("channel - scheduling retry in 2 seconds")
                        delay(RETRY_DELAY_MILLIS)
                        if (localDataSource.getStatus(dto) == DownloadStatus.PAUSED) {
                            break
                        }
                    }
                }
            })
            log("enqueue ${result.isSuccess}")
        }.invokeOnCompletion { ex: Throwable? ->
            if (ex != null) {
                sendError(ex.message ?: "Download Failure")
            }
        }
    }

    private suspend fun pause(dto: DbDownloadDto) {
        log("pause: ${dto.name}")
        // Only an item in IN_PROGRESS has a running transfer. Cancelling downloadJob stops the
        // read loop at its next isActive check.
        if (dto.downloadStatus == DownloadStatus.IN_PROGRESS) {
            downloadJob?.cancel()
            downloadJob?.cancelChildren()
            log("pause: canceled active job!")
        }
        setStatus(dto, DownloadStatus.PAUSED)
    }

    // verify existence and availability of the file
    // decide what to do next
    internal suspend fun verify(dto: DbDownloadDto): VerificationState {
        // Reads the stored status, because the dto may be stale after a pause or completion while
        // it waited in the channel.
        val realStatus = localDataSource.getStatus(dto)
        if (realStatus == DownloadStatus.PAUSED) {
            log("verify: skipping paused download")
            return VerificationState.Skip
        }
        if (realStatus == DownloadStatus.DOWNLOADED) {
            log("verify: skipping downloaded item!")
            return VerificationState.Skip
        }

        log("verify: start Status -> ${dto.downloadStatus}, realStatus $realStatus")

        setStatus(dto, DownloadStatus.VERIFYING)

        try {
            val file = dto.file()

            // length of current file
            val fileLength = file.length()

            // get total content length
            val contentLength = getContentLength(dto.url)
            // getContentLength returns -1 when the HEAD request fails or reports no length, so the
            // item goes back to IN_QUEUE and is skipped this time.
            if (contentLength <= 0L) {
                setStatus(dto, DownloadStatus.IN_QUEUE)
                log("in queue")
                return VerificationState.Skip
            }

            if (fileLength == contentLength) {
                // the file is complete
                setStatus(dto, DownloadStatus.DOWNLOADED)
                log("already downloaded")
                return VerificationState.Skip
            }

            log("verify: fileLength $fileLength, fileStatus: ${dto.downloadStatus}, real content length $contentLength")

            // Records the size when it is unknown, because the space check below sums the size of
            // each queued item.
            if (dto.size <= 0L) {
                setSize(dto, contentLength)
                log("verify: updated Downloadable size in db")
            }

            // determine if we have enough space to resume download
            val allVerified = localDataSource.findAllByStatus(DownloadStatus.IN_QUEUE)
            val allVerifiedDownloadsTotal = allVerified.sumOf { it.size }
            val allVerifiedDownloaded = allVerified.sumOf { it.file().length() }
            val remainingSizeOfVerified = allVerifiedDownloadsTotal - allVerifiedDownloaded

            log("verify: allVerifiedDownloadsTotal $allVerifiedDownloadsTotal, allVerifiedDownloaded $allVerifiedDownloaded, remainingSizeOfVerified $remainingSizeOfVerified")

            if (!validator.spaceIsAvailable(contentLength + BUFFER_BYTES + remainingSizeOfVerified)) {
                log("verify: LuckOfDiscSpace")
                setStatus(dto, DownloadStatus.NOT_DOWNLOADED)
                return VerificationState.LuckOfDiscSpace
            }

            log("verify: IN_QUEUE")
            setStatus(dto, DownloadStatus.IN_QUEUE)
            return VerificationState.Take
        } catch (ex: Exception) {
            error("verify", ex)
            setStatus(dto, DownloadStatus.NOT_DOWNLOADED)
            return VerificationState.Error(ex)
        }
    }

    // returns false when the download failed with an exception
    internal suspend fun download(dto: DbDownloadDto): Boolean {
        // Stays true for early returns and incomplete transfers; only a caught Exception sets it
        // to false, and that is what triggers a retry in enqueue.
        var success = true
        withContext(ioDispatcher) {
            // make sure item is not taken out of queue
            if (dto.downloadStatus.value < DownloadStatus.IN_QUEUE.value) {
                info("download: ${dto.name} is removed from QUEUE ${dto.downloadStatus}")
                return@withContext
            }

            // determine if we are resuming
            val dbFile = dto.file()
            msg("download: file length ${dbFile.length()}, STATUS: ${dto.downloadStatus}")
            val dbFileExists = dbFile.length() > 0L

            // get download underlying input stream
            var openConnection: HttpURLConnection? = null
            try {
                val location = URL(userData.trackUrl(dto.url))
                val connection = location.openConnection() as HttpURLConnection
                openConnection = connection
                if (dbFileExists) {
                    // Requests the bytes from the current file length onward; with 4096 bytes on
                    // disk the header is "bytes=4096-".
                    connection.setRequestProperty(HEADER_RANGE, BYTES + dbFile.length() + "-")
                }

                connection.connect()
                val contentLength = connection.fullContentLength()
                msg("download: ---------------------------------")
                msg("download: name: ${dbFile.name} ID [${dto.id}]")
                msg("download: contentLength: $contentLength")
                msg("download: downloaded size: ${dto.size}")
                msg("download: isResumingDownload: $dbFileExists")

                // This also covers the case if the item has already been downloaded
                if (connection.responseCode == HTTP_RANGE_NOT_SATISFIABLE || contentLength == dbFile.length()) {
                    setStatus(dto, DownloadStatus.DOWNLOADED)
                    return@withContext
                } else if (contentLength == 0L) {
                    msg("download: THE FILE IS COMPLETE")
                    setStatus(dto, DownloadStatus.DOWNLOADED)
                    return@withContext
                } else {
                    setStatus(dto, DownloadStatus.IN_PROGRESS)
                }

                // When resuming, counting starts from the bytes already on disk, so progress and the
                // final check cover the whole file, not just this request.
                val isResuming = dbFileExists && connection.responseCode == HttpURLConnection.HTTP_PARTIAL
                // If the server ignores Range and answers with a code other than 206, the file is
                // rewritten from the start and counting starts at 0.
                var bytesDownloaded = if (isResuming) dbFile.length() else 0L

                @Suppress("BlockingMethodInNonBlockingContext")
                try {
                    // Opened in append mode only when resuming, so resumed bytes follow the partial file.
                    FileOutputStream(dbFile, isResuming).use { output ->
                        connection.inputStream.use { input ->
                            val buffer = ByteArray(8192)
                            var lastPercentage: Long = 0
                            // Checking isActive between reads is what lets pause's cancellation
                            // stop the transfer.
                            while (isActive) {
                                val byteCount = input.read(buffer)
                                if (byteCount == -1) {
                                    break
                                }

                                output.write(buffer, 0, byteCount)
                                bytesDownloaded += byteCount

                                // Integer percent of the whole file. Example: contentLength 1000
                                // gives 5 after 50 bytes, which is reported; at 55 bytes it is
                                // still 5, equal to lastPercentage, so nothing is reported. A
                                // large read can jump past a multiple of 5 without reporting it.
                                val percentage = bytesDownloaded * 100 / contentLength
                                if (lastPercentage != percentage && percentage > 0 && percentage % 5 == 0L) {
                                    setProgress(dto, percentage.toInt())
                                    sendProgress(dto, percentage.toInt())
                                }
                                lastPercentage = percentage
                            }
                            msg("download: completed! FILE: ${dbFile.length()}, bytesDownloaded $bytesDownloaded")
                        }
                    }
                } catch (t: OutOfMemoryError) {
                    error("download: got Out Of Memory", t)
                }

                // A partial transfer goes back to IN_QUEUE for a later resume, but success stays
                // true, so enqueue's retry loop ends after it.
                if (bytesDownloaded == contentLength) {
                    setStatus(dto, DownloadStatus.DOWNLOADED)
                } else if (bytesDownloaded > 0) {
                    setStatus(dto, DownloadStatus.IN_QUEUE)
                } else {
                    setStatus(dto, DownloadStatus.NOT_DOWNLOADED)
                }
            } catch (ex: Exception) {
                setStatus(dto, DownloadStatus.IN_QUEUE)
                error("download: exception!", ex)
                success = false
            } finally {
                // Runs on every path, including the early returns above.
                openConnection?.disconnect()
            }
        }

        log("download: exciting with status $success")
        return success
    }

    /**
     * Runs on the caller's coroutine; it is called from the channel consumer and from scan.
     */
    internal fun sendCompleted() {
        msg("sendCompleted")
        onComplete?.invoke()
    }

    private fun sendError(error: String) {
        scope.launch(Dispatchers.Main) {
            onError?.invoke(error)
        }
    }

    // let UI know progress has changed
    internal fun sendProgress(data: DbDownloadDto, progress: Int) {
        scope.launch(Dispatchers.Main) {
            onProgress?.invoke(data, progress)
        }
    }

    /** Persist download progress of a track */
    internal suspend fun setProgress(dto: DbDownloadDto, progress: Int) {
        // Only tracks have progress stored; image progress is only sent to onProgress.
        if (dto.type == DownloadType.TRACK) {
            localDataSource.updateProgress(dto.id, DownloadType.TRACK, progress)
        }
    }

    /** Persist size of downloaded file */
    private suspend fun setSize(dto: DbDownloadDto, size: Long) {
        localDataSource.updateSize(dto.id, dto.type, size)
    }

    /** Persist current download status to DB */
    internal suspend fun setStatus(dto: DbDownloadDto, newStatus: DownloadStatus) {
        // Reads the stored status first, and an equal status causes no write and leaves dto
        // unchanged. After a successful update the new status is mirrored into dto, so download's
        // in-memory queue check sees it.
        withContext(ioDispatcher) {
            val status = localDataSource.getStatus(dto)
            if (status == newStatus) {
                log("setStatus: skip! Trying to set the same status")
                return@withContext
            }
            if (localDataSource.updateStatus(dto.id, dto.type, newStatus) > 0) {
                dto.downloadStatus = newStatus
                log("setStatus: updated $newStatus")
            } else {
                log("setStatus: NOT updated")
            }
        }
    }

    /**
     * Sends a HEAD request; closing the input stream makes the request happen. The result stays -1
     * on any exception, and HttpURLConnection also reports -1 when the length is unknown.
     */
    private fun getContentLength(url: String): Long {
        log("getContentLength -----------")
        var c: HttpURLConnection? = null
        var contentLength = -1L
        try {
            c = URL(userData.trackUrl(url)).openConnection() as HttpURLConnection
            c.requestMethod = HEADER_HEAD
            c.inputStream?.close()

            for ((key, value) in c.headerFields.entries) {
                log("getContentLength: $key $value")
            }

            contentLength = c.contentLength.toLong()
            log("getContentLength: $url => $contentLength")
        } catch (ex: Exception) {
            error("getContentLength", ex)
        } finally {
            c?.disconnect()
            c?.contentLength
            log("getContentLength: done")
        }
        return contentLength
    }

    // when the download has partially failed, the server may report actual file's(track's) length
    internal fun HttpURLConnection.fullContentLength(): Long {
        var contentLength = 0L
        val rangeHeader = getHeaderField(HEADER_CONTENT_RANGE)
        if (!rangeHeader.isNullOrEmpty()) {
            val rangePart = rangeHeader.substring(rangeHeader.indexOf("/") + 1, rangeHeader.length)
            contentLength = rangePart.toLongOrNull() ?: 0L
        } else {
            // hope that it is full
            contentLength = getHeaderField(HEADER_CONTENT_LENGTH).toLongOrNull() ?: 0L
        }
        return contentLength
    }

    /**
     * The file location depends only on the item type; audioFile and imageFile resolve it through
     * the application context.
     */
    internal fun DbDownloadDto.file(): File = when (type) {
        DownloadType.TRACK -> audioFile(context)
        DownloadType.IMAGE -> imageFile(context)
    }

    /**
     * The retry count and delay drive enqueue's loop, and BUFFER_BYTES adds 10 MiB of headroom to
     * verify's disk space check.
     */
    companion object {
        const val ERROR_UNSUPPORTED_NETWORK_TYPE = "Unsupported network type"
        private const val MAX_DOWNLOAD_ATTEMPTS_COUNT = 5
        private const val RETRY_DELAY_MILLIS = 2000L
        private const val HEADER_HEAD = "HEAD"
        private const val HEADER_RANGE = "Range"
        private const val HEADER_CONTENT_RANGE = "content-range"
        private const val HEADER_CONTENT_LENGTH = "content-length"
        private const val BYTES = "bytes="
        private const val HTTP_RANGE_NOT_SATISFIABLE = 416
        private const val BUFFER_BYTES = 1024 * 1024 * 10
    }
}
