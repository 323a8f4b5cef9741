/*
 * Stores and reads orders in the local database, converting between the UI-side POrderEntity and
 * the database OrderEntity with a Gson JSON round trip. Fields are matched by their serialized
 * names, and the other calls pass straight to OrderDao.
 */
package com.bratetix.repository.providers

import com.bratetix.local_db.dao.OrderDao
import com.bratetix.local_db.entities.OrderEntity
import com.bratetix.ui_models.entity_models.POrderEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderEntityRepository(
    private val mOrderDao: OrderDao
) {

    suspend fun createNewLocalOrder(pOrderEntity: POrderEntity): Long {
        // The JSON round trip copies only fields whose serialized names match, so any POrderEntity
        // field with no OrderEntity counterpart is dropped before the insert.
        return mOrderDao.insertNewOrder(
            Gson().fromJson<OrderEntity>(
                Gson().toJson(pOrderEntity),
                object : TypeToken<OrderEntity>() {}.type
            )
        )
    }

    suspend fun getCurrentPrimaryOrder(): POrderEntity? {
        //Check if there is a primary order object
        val orderObject = Gson().toJson(mOrderDao.getCurrentPrimaryOrder())
        // A null DAO result serializes to "null", which fromJson turns back into null, while "{}"
        // catches a row whose fields all serialized as absent.
        return if (orderObject == "{}") null else Gson().fromJson<POrderEntity?>(
            orderObject,
            object : TypeToken<POrderEntity?>() {}.type
        )
    }

    suspend fun updateOrderStatusById(orderId: String, status: String): Int {
        return mOrderDao.updateOrderStatusById(orderId, status)
    }

    suspend fun deleteAllLocalOrders(): Int {
        return mOrderDao.deleteAllOrders()
    }

    suspend fun deleteLocalOrderById(orderId: String): Int {
        return mOrderDao.deleteOrderById(orderId)
    }

    /**
     * This makes the same DAO delete call as deleteLocalOrderById.
     */
    suspend fun deleteThisOrderFromLocalDb(orderId: String): Int {
        return mOrderDao.deleteOrderById(orderId)
    }



    companion object {
        fun provideOrderEntityRepository(orderDao: OrderDao): OrderEntityRepository {
            return OrderEntityRepository(orderDao)
        }
    }
}
