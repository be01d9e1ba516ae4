/*
 * Signs users in and out with Firebase Authentication and, after each successful sign-in, syncs
 * related state. setAuthResult ties the steps together: it refreshes the asset value from the
 * "assets" collection, reads the user's "users_data" document, logs in and restores purchases
 * through PurchaseManager, then writes the merged StoreUser back. loginAnonymously feeds its
 * result into setAuthResult. signOut ends the Firebase session and, for non-anonymous users, also
 * signs out of Google and falls back to an anonymous login, which runs setAuthResult again.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.extensions.authProvider
import org.dalnovan.meditationmusic.model.StoreUser
import org.dalnovan.meditationmusic.model.toStoreUser
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

class AuthManager @Inject constructor(
    private val userData: UserData,
    private val firestore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val googleSignInClient: GoogleSignInClient,
    private val purchaseManager: PurchaseManager,
) : Loggable {

    /**
     * Overwrites the user's document keyed by uid. runCatching swallows any failure, so callers
     * never learn whether the write happened.
     */
    private suspend fun createOrUpdateUserDataInFirestore(storeUser: StoreUser) {
        runCatching {
            firestore.collection("users_data").document(storeUser.uid).set(
                storeUser,
            ).await()
        }
    }

    private suspend fun getAssetValueFromFirestore() {
        var assetValue: String? = null
        // The query runs only while the stored value equals 111. Once a document yields a
        // different value, later calls skip it.
        if (userData.assetsValue == 111) {
            runCatching {
                firestore.collection("assets").whereEqualTo("assetType", "track")
                    .get().await()
            }.onFailure {
                error("getAssetValueFromFirestore", it)
            }.onSuccess {
                // Each matching document is applied in turn, so when several match, the last one
                // that parses wins.
                for (i in it.documents) {
                    try {
                        // A missing field gives null, which becomes "null" and makes toInt throw.
                        // The catch logs it and leaves userData.assetsValue unchanged.
                        assetValue = i.getLong("assetValue").toString()
                        userData.assetsValue = assetValue!!.toInt()
                        msg("getAssetValueFromFirestore: updated ${userData.assetsValue}")
                    } catch (e: Exception) {
                        error("getAssetValueFromFirestore", e)
                    }
                }
            }
        }
    }

    /**
     * Failures propagate from here, and setAuthResult turns them into null.
     */
    private suspend fun getUser(uid: String): DocumentSnapshot {
        return firestore.collection("users_data").document(uid).get().await()
    }

    suspend fun loginAnonymously(): Result<AuthResult> {
        return withContext(Dispatchers.IO) {
            val result = runCatching {
                firebaseAuth.signInAnonymously().await()
            }
            msg("loginAnonymously: received result -> " + result.isSuccess + "... " + result.exceptionOrNull())
            // A failed sign-in is still returned to the caller, without the follow-up sync.
            if (result.isSuccess) {
                setAuthResult(result.getOrNull())
            }
            result
        }
    }

    suspend fun setAuthResult(authResult: AuthResult?): FirebaseUser? {
        return withContext(Dispatchers.IO) {
            val firebaseUser = authResult?.user
            val provider = authResult?.let { it.authProvider() }
            msg("setAuthResult: UID: ${firebaseUser?.uid}")
            msg("setAuthResult: AUTH PROVIDER: $provider")

            // Nothing is synced unless both a user and a provider are present. A null authResult
            // just returns null.
            if (firebaseUser != null && provider != null) {
                getAssetValueFromFirestore()
                val userAssets = runCatching { getUser(firebaseUser.uid) }.getOrNull()
                msg("setAuthResult: $userAssets")
                val storeUser = firebaseUser.toStoreUser(provider, userAssets)
                with(purchaseManager) {
                    log("setAuthResult: purchases. INIT")
                    val loginResource = login()
                    log("setAuthResult: loginResource ${loginResource.data}")
                    // Purchase info and restoration run only after a successful purchase login.
                    // The Firestore write below runs either way.
                    if (loginResource.isSuccess()) {
                        getPurchaseInfo()
                        val restorationResource = makePurchaseRestoration()
                        log("setAuthResult: restorationResource ${restorationResource.data}")
                    }
                }
                createOrUpdateUserDataInFirestore(storeUser)
                userData.isSessionChanged = true
            }
            firebaseUser
        }
    }

    suspend fun signOut(): Boolean {
        return withContext(Dispatchers.IO) {
            msg("signOut: start")
            firebaseAuth.signOut()
            msg("signOut: firebase auth signed out")
            // This reads userData.currentUser after the Firebase sign-out. An anonymous user
            // returns true without a Google sign-out or a new login.
            if (userData.currentUser?.isAnonymous == true) {
                return@withContext true
            }
            val result = runCatching { googleSignInClient.signOut().await() }
            msg("signOut: googleSignInClient sign out done ${result.isSuccess}")
            // The anonymous login's result is ignored, so the return value reflects only the
            // Google sign-out.
            loginAnonymously()
            result.isSuccess
        }
    }
}
