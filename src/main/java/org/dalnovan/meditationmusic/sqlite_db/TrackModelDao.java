package org.dalnovan.meditationmusic.sqlite_db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.dalnovan.meditationmusic.model.TrackModel;

/**
 * Data access Interface with methods to perform DB operations
 */

@Dao
public interface TrackModelDao {

    //inserting track data
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(TrackModel trackModel);

    // delete track data
    @Delete
    void delete(TrackModel trackModel);

    /**
     * Deletes by id alone; no matching row is not an error. insert uses ABORT, so a duplicate
     * trackID throws instead of replacing the row.
     */
    @Query("DELETE FROM TrackModel WHERE trackID = :id")
    void deleteTrackModel(int id);

    // get tracks data
    @Query("SELECT * FROM TrackModel")
    List<TrackModel> getAllOfflineTracks();

}
