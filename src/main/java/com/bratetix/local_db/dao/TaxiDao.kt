/*
 * Reads and updates locally stored taxi trips, where a trip counts as open while
 * passenger_drop_off_time is NULL. Lookups filter open trips by trip_type and take one row. Route
 * changes rewrite the fee, distance and waypoint columns in place. The waypoint list goes through
 * the database's type converter.
 */
package com.bratetix.local_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bratetix.local_db.entities.LocationEntity
import com.bratetix.local_db.entities.TaxiEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TaxiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewTaxi(taxiEntity: TaxiEntity) : Long

    /**
     * LIMIT 1 returns one open trip of any type; if several are open, which one comes back is not
     * fixed by an ORDER BY.
     */
    @Query("SELECT * FROM taxi WHERE passenger_drop_off_time IS NULL LIMIT 1")
    suspend fun getOnCurrentActiveTrip() : TaxiEntity


    /**
     * Returns 0 when no row has this trip_Id.
     */
    @Query("UPDATE taxi SET trip_status = :status WHERE trip_Id = :tripId")
    suspend fun updateTaxiStatusById(tripId: String,status: String): Int


    /**
     * Room re-emits whenever taxi changes, so collectors follow the open trip of this type.
     */
    @Query("SELECT * FROM taxi WHERE passenger_drop_off_time IS NULL AND trip_type = :includeTripType LIMIT 1")
     fun getOnGoingThisTripAsFlowable(includeTripType : String) : Flow<TaxiEntity>


    /**
     * Returns null when no open trip of the given type exists.
     */
    @Query("SELECT * FROM taxi WHERE passenger_drop_off_time IS NULL AND trip_type = :includeTripType LIMIT 1")
    suspend fun getOnGoingRegularTrip(includeTripType : String) : TaxiEntity?


    @Query("SELECT * FROM taxi WHERE passenger_drop_off_time IS NULL AND trip_type = :includeTripType LIMIT 1")
    suspend fun getOnGoingRoadTrip(includeTripType : String) : TaxiEntity


    @Query(
        """
        UPDATE taxi 
        SET 
            estimate_fee = :estimateFee,
            estimate_total = :estimateTotal,
            estimatedFee = :estimatedFee,
            estimatedDistance = :estimateDistance,
            way_points_list = :wayPointList 
        WHERE 
            trip_Id = :tripId
    """
    )
    /**
     * The waypoint list is stored through the registered type converter; the count of updated rows
     * is returned.
     */
    suspend fun updateTaxiRouteChangeDetailsById(
        tripId: String,
        estimateFee: Double,
        estimateTotal: Double,
        estimatedFee: Double,
        estimateDistance: Double,
        wayPointList: List<LocationEntity?>
    ): Int

    @Update
    suspend fun updateLocalTaxiEntity( taxiEntity: TaxiEntity): Int

    /**
     * A null tripId deletes nothing, because trip_Id = NULL is never true in SQL.
     */
    @Query("DELETE FROM taxi WHERE trip_Id = :tripId")
    suspend fun deleteThisTaxiHireFromLocalDb(tripId : String?) : Int


    @Query("DELETE FROM taxi")
    suspend fun deleteAllTaxiHires() : Int

}
