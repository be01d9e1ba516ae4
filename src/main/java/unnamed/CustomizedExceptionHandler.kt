package unnamed

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Writes the stack trace of an uncaught exception to a file in [localPath], then hands the
 * exception on to the handler that was installed before, so the app still crashes as usual.
 * A relative [localPath] is taken under java.io.tmpdir (the app's cache folder on Android).
 */
class CustomizedExceptionHandler(private val localPath: String) : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            val dir = File(localPath).let {
                if (it.isAbsolute) it else File(System.getProperty("java.io.tmpdir") ?: "", localPath)
            }
            dir.mkdirs()
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
            File(dir, "${System.currentTimeMillis()}.stacktrace").writeText("${thread.name}\n$trace")
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
