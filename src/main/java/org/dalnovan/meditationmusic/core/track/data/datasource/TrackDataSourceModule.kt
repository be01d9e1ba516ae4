/*
 * Dagger bindings for the track data sources, with the remote one built over Firestore and the
 * local one over the Room database.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource

import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import download_manager.data.MmDatabase

@Module
object TrackDataSourceModule {

    /**
     * There is no scope annotation, so each injection gets a new instance.
     */
    @Provides
    fun providesRemoteDataSource(
        fireStore: FirebaseFirestore
    ): TrackRemoteDataSource = TrackRemoteDataSourceImpl(fireStore = fireStore)

    @Provides
    fun providesLocalDataSource(
        database: MmDatabase
    ): TrackLocalDataSource = TrackLocalDataSourceImpl(database)
}
