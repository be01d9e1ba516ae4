/*
 * Kinds of download; the service broadcasts progress only for TRACK.
 */
package download_manager

enum class DownloadType{
    TRACK,IMAGE
}
