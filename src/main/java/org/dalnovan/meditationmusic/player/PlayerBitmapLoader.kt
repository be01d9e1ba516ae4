/*
 * Supplies artwork bitmaps to a Media3 session. decodeBitmap decodes raw bytes with BitmapFactory
 * and loadBitmap fetches a URI through Glide, both returned as futures on one shared single-thread
 * executor, so requests run one after another. When currentMediaUri is set, loadBitmap loads it
 * instead of the URI the session asks for.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.common.util.Util
import androidx.media3.session.BitmapLoader
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.GlideRequests

@Singleton
class PlayerBitmapLoader
@Inject constructor(@ApplicationContext private val context: Context) : BitmapLoader, Loggable {

  private val glideRequests: GlideRequests = GlideApp.with(context)

  private val executorService: ListeningExecutorService by lazy {
    MoreExecutors.listeningDecorator(DEFAULT_EXECUTOR_SERVICE.get())
  }

  // Overrides every loadBitmap request while non-null; set it to null to load the requested URI
  // again.
  var currentMediaUri: Uri? = null

  private fun decode(data: ByteArray): Bitmap {
    return BitmapFactory.decodeByteArray(data, 0, data.size)
  }

  private fun load(uri: Uri): Bitmap {
    // Blocks the executor thread until Glide delivers the bitmap; a failed load throws from get,
    // which fails the returned future.
    return glideRequests
      .asBitmap()
      .load(uri)
      .submit()
      .get()
      .also {
        log("load: ${it.width} x ${it.height}")
      }
  }

  override fun supportsMimeType(mimeType: String): Boolean = Util.isBitmapFactorySupportedMimeType(mimeType)

  override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> {
    log("decodeBitmap")
    return executorService.submit<Bitmap> { decode(data) }
  }

  override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> {
    log("loadBitmap: local ${currentMediaUri}")
    val useUri = currentMediaUri ?: uri
    return executorService.submit(Callable { load(useUri) })
  }

  companion object {
    /**
     * Memoized so every instance and call shares one thread, created on first use.
     */
    internal val DEFAULT_EXECUTOR_SERVICE: Supplier<ListeningExecutorService> =
      Suppliers.memoize {
        MoreExecutors.listeningDecorator(
          Executors.newSingleThreadExecutor()
        )
      }
  }
}
