package org.dalnovan.meditationmusic.player

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.RemoteLogger
import org.dalnovan.meditationmusic.common.RemoteLoggerStub

@Singleton
class CastContextProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteLogger: RemoteLogger
) : RemoteLoggerStub, Loggable {
  override val remoteLoggerGet: RemoteLogger get() = remoteLogger

  private val castExecutor = Executors.newSingleThreadExecutor()

  override fun log(msg: String) = super<Loggable>.log("[CASTCONT]: $msg")

  /**
   * This reference to CastContext will be obtained asynchronously from
   * CastContext.getSharedInstance()
   */
  suspend fun getCastContext(): CastContext? {
    // runCatching turns any exception thrown while getting or awaiting the shared instance into a
    // failed Result, so callers get null instead of an exception; cancellation is rethrown.
    val result = runCatching {
      CastContext.getSharedInstance(context, castExecutor).await()
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

    // The outcome is reported to the remote logger on every call, not only on failure.
    setRemoteMessage("setup: isSuccess ${result.isSuccess}")

    if (result.isFailure) {
      setRemoteMessage("setup: initialization of the CastContext failed ${result.exceptionOrNull()}")
    }

    log("setup: isSuccess ${result.isSuccess}")

    // On success this is the CastContext produced by the awaited task.
    return if (result.isFailure) {
      null
    } else {
      result.getOrNull()
    }
  }

  /** The shared CastContext, which must already have been initialized asynchronously. */
  val castContext: CastContext get() = CastContext.getSharedInstance()!!
}
