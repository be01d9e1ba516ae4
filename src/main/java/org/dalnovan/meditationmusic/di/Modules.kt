/*
 * Supplies Dagger bindings, each scoped @Singleton, for preferences, subscription and
 * playlist-sort use cases built on UserData, Firebase auth and Firestore, Google and Apple
 * sign-in, breathe data, purchases, a media cache factory and Cast routing. Several providers feed
 * one another. The process CoroutineScope is taken from the unqualified LifecycleOwner binding.
 * The GoogleSignInClient is built from the GoogleSignInOptions binding. The BreatheUseCase wraps
 * the BreatheRepository, which in turn takes the Firestore binding and a TracksDao.
 */
package org.dalnovan.meditationmusic.di

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.OptIn
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouterParams
import androidx.preference.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import download_manager.data.dao.TracksDao
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SubscriptionStatusUseCase
import org.dalnovan.meditationmusic.SubscriptionStatusUseCaseImpl
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.player.ExoVideoCacheManager
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepository
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepositoryImpl
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCaseImpl
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCaseImpl
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCaseImpl

@Module
class Modules() {

    /**
     * Exposes the lifecycleScope of the LifecycleOwner bound below (the ProcessLifecycleOwner)
     * under the ProcessScope qualifier. ProcessLifecycleOwner never dispatches ON_DESTROY, so
     * coroutines launched here are not cancelled by that lifecycle while the process lives.
     */
    @Provides
    @Singleton
    @ProcessScope
    fun providesProcessScope(processLifecycleOwner: LifecycleOwner) :  CoroutineScope {
        return processLifecycleOwner.lifecycleScope
    }


    /**
     * The app's default preferences file, unqualified; the DalnoVanSharePreferences
     * qualifier marks a different binding.
     */
    @Provides
    @Singleton
    fun providesSharedPreferences(@ApplicationContext context: Context) : SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun providesSubscriptionStatusUseCase(userData: UserData) :  SubscriptionStatusUseCase {
        return SubscriptionStatusUseCaseImpl(userData)
    }

    @Provides
    @Singleton
    fun providesPlaylistSortUseCase(userData: UserData) :  PlaylistsSortUseCase {
        return PlaylistsSortUseCaseImpl(userData)
    }

    @Provides
    @Singleton
    fun providesFirebaseAuth() : FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    /**
     * Default sign-in plus the user's email and an ID token issued for the web client id read from
     * string resources. providesGoogleSignInClient builds its client from these options.
     */
    @Provides
    @Singleton
    fun providesGoogleSignInOptions(@ApplicationContext context: Context): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }
    @Provides
    @Singleton
    fun providesGoogleSignInClient(@ApplicationContext context: Context, gso :  GoogleSignInOptions): GoogleSignInClient {
        return GoogleSignIn.getClient(context, gso)
    }
    /**
     * OAuth provider for the "apple.com" provider id, built with no scopes or custom parameters
     * added.
     */
    @Provides
    @Singleton
    fun providesAppleOauthProvider():  OAuthProvider  {
        return OAuthProvider.newBuilder("apple.com").build()
    }

    @Provides
    @Singleton
    fun providesFirestore() :  FirebaseFirestore{
        return FirebaseFirestore.getInstance()
    }

    /**
     * Bound without a qualifier, so every unqualified LifecycleOwner injection, including
     * providesProcessScope, receives the whole-process owner rather than an activity or fragment.
     */
    @Provides
    @Singleton
    fun providesProcessLifecycleOwner() : LifecycleOwner {
        return ProcessLifecycleOwner.get()
    }

    /**
     * The repository combines remote Firestore data with the local TracksDao, and BreatheUseCase
     * below is built on this same singleton instance.
     */
    @Provides
    @Singleton
    fun providesBreatheRepository(fireStore: FirebaseFirestore, tracksDao: TracksDao) : BreatheRepository {
        return BreatheRepositoryImpl(fireStore, tracksDao)
    }

    @Provides
    @Singleton
    fun providesBreatheUseCase(breatheRepository: BreatheRepository) : BreatheUseCase {
        return BreatheUseCaseImpl(breatheRepository)
    }

    @OptIn(UnstableApi::class)
    @Provides
    @Singleton
    fun providesCacheDataSourceFactory(@ApplicationContext context: Context) : CacheDataSource.Factory {
        return ExoVideoCacheManager(context).cacheDataSourceFactory
    }

    @Provides
    @Singleton
    fun providesProductPriceUseCase(purchaseManager: PurchaseManager) :  GetProductUseCase {
        return GetProductUseCaseImpl(purchaseManager)
    }

    /**
     * getSharedInstance runs when this binding is first requested. The Cast framework expects that
     * call on the main thread, so the first injection site must be on it.
     */
    @Provides
    @Singleton
    fun providesCastContext(@ApplicationContext context: Context): CastContext {
        return CastContext.getSharedInstance(context)
    }

    @Provides
    @Singleton
    fun providesMediaRouter(@ApplicationContext context: Context): MediaRouter {
        return MediaRouter.getInstance(context).apply {
            // Transfer-to-local lets a remote session move back to the phone's own output. It is
            // set on the shared MediaRouter instance, so it applies to every user of the router.
            setRouterParams(MediaRouterParams.Builder().setTransferToLocalEnabled(true).build())
        }
    }

    /**
     * Matches only routes that advertise the remote playback control category, such as Cast
     * receivers. Routes without that category are not matched when the selector is used for
     * discovery or route choice.
     */
    @Provides
    @Singleton
    fun providesMediaRouteSelector(): MediaRouteSelector {
        return MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()
    }
}
