/*
 * Buffers trip locations in a local queue table. Callers take the oldest unsent entry, or all
 * entries for a trip in creation order, and delete entries once they are handled.
 */
package com.bratetix.local_db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratetix.local_db.entities.TaxiHireLocationQueueEntity

@Dao
interface TaxiHireLocationQueueDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewLocation(taxiHireLocationQueue: TaxiHireLocationQueueEntity) : Long

    /**
     * Not suspend, so it must run off the main thread.
     */
    @Query("SELECT COUNT(*) FROM taxi_location_queue")
    fun getTotalLocationCountInQueue() : Int


    /**
     * Picks the oldest row whose location_emitter_count is 0, or null if there is none.
     */
    @Query("SELECT * FROM taxi_location_queue WHERE location_emitter_count = 0 ORDER BY created_at ASC LIMIT 1")
    suspend fun getOldestLocationInQueue() : TaxiHireLocationQueueEntity?


    @Query("SELECT * FROM taxi_location_queue WHERE trip_id = :tripId ORDER BY created_at ASC")
    suspend fun getAllHireLocationQueueRelatedToThisTripId(tripId: String) : List<TaxiHireLocationQueueEntity>


    /**
     * Deletes by primary key and returns how many rows were removed.
     */
    @Delete
    suspend fun deleteListOfLocationsInQueue(deleteListOfTaxiHireLocationQueue : List<TaxiHireLocationQueueEntity>) : Int


    @Query("DELETE FROM taxi_location_queue")
    suspend fun deleteAllLocationQueue() : Int


    @Delete
    suspend fun deleteThisLocation(taxiHireLocationQueue: TaxiHireLocationQueueEntity) : Int

}
