/*
 * Reads and changes locally stored orders, one of which may be flagged primary through is_primary.
 * Status filters compare order_status with the COMPLETE signal string by default, so completed
 * orders drop out of lists and counts. Updates and deletes return the number of rows affected.
 */
package com.bratetix.local_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.local_db.entities.OrderEntity

@Dao
interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewOrder(orderEntity: OrderEntity) : Long


    /**
     * Sorting is_primary DESC puts the primary order first among the orders that are not complete.
     */
    @Query("SELECT * FROM `order` WHERE order_status != :excludeHireStatus ORDER BY is_primary DESC")
    suspend fun getAllLocalOrdersWithoutPrimary(excludeHireStatus: String = StatusForDriverOperation.COMPLETE.signal()) : List<OrderEntity>


    @Query("SELECT * FROM `order` WHERE order_id = :orderId")
    suspend fun getOrderDetailsFromId(orderId : String) : OrderEntity


    @Query("UPDATE `order` SET order_status = :status WHERE order_id = :orderId")
    suspend fun updateOrderStatusById(orderId : String,status: String) :Int

    @Update
    suspend fun updateOrder(orderEntity: OrderEntity): Int

    @Query("DELETE FROM `order` WHERE order_id = :orderId")
    suspend fun deleteOrderById(orderId : String):Int


    @Query("DELETE FROM `order` ")
    suspend fun deleteAllOrders():Int


    @Query("SELECT * FROM `order` WHERE is_primary = true LIMIT 1")
    suspend fun getCurrentPrimaryOrder(): OrderEntity

    /**
     * Only sets the flag on this order; other rows keep their is_primary value. It is not suspend,
     * so Room rejects it on the main thread unless main-thread queries are allowed.
     */
    @Query("UPDATE `order` SET is_primary = true WHERE order_id = :orderId")
    fun changePrimaryOrderToThisOrderId(orderId :String): Int


    @Query("SELECT COUNT(*) FROM `order` WHERE order_status != :excludeHireStatus")
    suspend fun getLocalOrderCountExcludeCompleted(excludeHireStatus : String = StatusForDriverOperation.COMPLETE.signal()) : Int

    /**
     * Excludes the primary order as well as the given status, since is_primary = 0 matches only
     * non-primary rows.
     */
    @Query("SELECT * FROM `order` WHERE order_status != :excludeHireStatus AND is_primary = 0")
    suspend fun getOrdersExcludeThisStatus( excludeHireStatus: String): List<OrderEntity>

    @Query("SELECT COUNT(*) FROM `order` WHERE is_primary = true")
    suspend fun getLocalPrimaryOrderCount() : Int


}
