/*
 * Keeps driver operation events as a pending queue in Room: inserts replace a row whose key
 * clashes, and callers read every row, then delete rows singly or all together.
 */
package com.bratetix.local_db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratetix.local_db.entities.DriverOperationEventsEntity

@Dao
interface DriverOperationsEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewOperationEvent(driverOperationEventsEntity: DriverOperationEventsEntity) : Long

    /**
     * Orders by rowid so events come back in the order they were stored.
     */
    @Query("SELECT * FROM driverOperationEvents ORDER BY rowid ASC")
    suspend fun getAllThePendingOperationEvents() : List<DriverOperationEventsEntity>

    @Delete
    suspend fun deleteThisPendingDriverOperationEvent(driverOperationEventsEntity: DriverOperationEventsEntity) : Int

    @Query("DELETE FROM driverOperationEvents")
    suspend fun deleteAllPendingEvents() : Int

}
