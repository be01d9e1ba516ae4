/*
 * Declares the Room database with one TrackModel table at schema version 2, and gives out a single
 * shared instance that is built the first time it is requested.
 */
package org.dalnovan.meditationmusic.sqlite_db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.dalnovan.meditationmusic.model.TrackModel;

/**
 *  To provide Access to DB Query methods
 */

@Database(entities = TrackModel.class, version = 2, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {

    /**
     * DAO Interface
     */
    public abstract TrackModelDao trackModelDao();


    /**
     * Database Name
     */
    public static final String DATABASE_NAME = "org.dalnovan.meditationmusic";
    private static RoomDB mInstance;

    /**
     * Synchronized so two threads calling at once cannot each build a database. The application
     * context is stored, so the instance keeps no reference to the shorter-lived context passed
     * in. Queries are allowed on the main thread. If the version changes and no migration exists,
     * the table is dropped and recreated, which loses any saved tracks.
     */
    public static synchronized RoomDB getInstance(Context context) {
        if (mInstance == null) {
            mInstance = Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return mInstance;
    }
}
