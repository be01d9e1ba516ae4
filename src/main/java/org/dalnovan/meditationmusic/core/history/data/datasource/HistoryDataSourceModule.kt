/*
 * Dagger bindings for the listening-history sources: a local one over the app database and a
 * remote one over Firestore and the user data. Both are unscoped, so each injection builds a new
 * instance.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource

import com.google.firebase.firestore.FirebaseFirestore

import dagger.Module
import dagger.Provides

import download_manager.data.MmDatabase

import org.dalnovan.meditationmusic.common.UserData

@Module
object HistoryDataSourceModule {

    @Provides
    fun providesLocalDataSource(
        db: MmDatabase
    ): ListeningHistoryLocalDataSource = ListeningHistoryLocalDataSourceImpl(db)

    @Provides
    fun providesRemoteDataSource(
        userData: UserData,
        fireStore: FirebaseFirestore,
    ): ListeningHistoryRemoteDataSource = ListeningHistoryRemoteDataSourceImpl(userData = userData, fireStore = fireStore)
}
