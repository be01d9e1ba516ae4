/*
 * Download states, each paired with a fixed integer from 0 to 5.
 */
package download_manager

enum class DownloadStatus(val value: Int) {
    NOT_DOWNLOADED(0),
    VERIFYING(1),
    IN_QUEUE(2),
    PAUSED(3),
    IN_PROGRESS(4),
    DOWNLOADED(5),
}
