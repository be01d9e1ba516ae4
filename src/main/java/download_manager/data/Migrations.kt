/*
 * Holds the hand-written migration from schema version 3 to 4, which adds the listening-history
 * table and logs how long the step took through Loggable's msg.
 */
package download_manager.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mm.common.Loggable

object Migrations : Loggable {

    val FROM_3_TO_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val start = System.currentTimeMillis()
            msg("FROM_3_TO_4: START -> ")

            // Room checks the migrated schema against its entities, so these columns, their NOT
            // NULL flags and the track_id primary key must agree with the history entity.
            database.execSQL(
                "CREATE TABLE `history_items` (" +
                        "`extent` INTEGER NOT NULL, " +
                        "`is_active` INTEGER NOT NULL, " +
                        "`last_played_timestamp` INTEGER NOT NULL, " +
                        "`user_id` TEXT NOT NULL, " +
                        "`track_id` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`track_id`)" +
                        ")"
            )

            msg("FROM_3_TO_4: DONE in ${System.currentTimeMillis() - start} ms")
        }
    }
}
