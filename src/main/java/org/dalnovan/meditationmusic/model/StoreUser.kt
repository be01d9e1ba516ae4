/*
 * Holds one user's profile record as a Firestore document, with each field mapped by @PropertyName
 * to a key of the same name. Region, platform and device type default to the running device's
 * locale and Build values. The timestamps, sign-in provider, display name and email have no
 * defaults, so every caller must supply them.
 */
package org.dalnovan.meditationmusic.model

import android.os.Build
import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import java.util.Locale

/**
 * The defaults are evaluated at construction, so region and deviceType describe the device and
 * locale in use when each instance is created; for example, a United States locale gives region
 * "US".
 */
data class StoreUser(
    @field:PropertyName("uid")
    val uid: String = "",
    @JvmField
    @field:PropertyName("permanentUID")
    val permanentUID: String = "",
    @JvmField
    @field:PropertyName("isAnonymous")
    val isAnonymous: Boolean = true,
    @JvmField
    @field:PropertyName("region")
    val region: String = Locale.getDefault().country,
    @JvmField
    @field:PropertyName("platform")
    val platform: String = "Android",
    @JvmField
    @field:PropertyName("deviceType")
    val deviceType: String = "${Build.PRODUCT} ${Build.MODEL}",
    @JvmField
    @field:PropertyName("createdAt")
    val createdAt: Timestamp?,
    @JvmField
    @field:PropertyName("lastSignIn")
    val lastSignIn: Timestamp?,
    @JvmField
    @field:PropertyName("signInProvider")
    val signInProvider: String,
    @JvmField
    @field:PropertyName("displayName")
    val displayName: String,
    @JvmField
    @field:PropertyName("emailAddress")
    val emailAddress: String,
)
