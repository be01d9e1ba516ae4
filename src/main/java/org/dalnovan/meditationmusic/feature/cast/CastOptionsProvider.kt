/*
 * Builds the Cast framework configuration. It sets the receiver app id and turns on saved-session
 * resume, the reconnection service and remote-to-local transfer. The media options carry no
 * notification options and disable the Cast-managed media session.
 */
package org.dalnovan.meditationmusic.feature.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = null

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setMediaSessionEnabled(false)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId("YOUR_CAST_APP_ID")
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .setRemoteToLocalEnabled(true)
            .setCastMediaOptions(mediaOptions)
            .build()
    }


    /**
     * Returning null adds no session providers beyond the framework's default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

}
