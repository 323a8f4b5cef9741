/*
 * Converts driver operation events between the UI model and the database entity, and hands the
 * stored entities to the DAO for inserts, pending-event reads and deletes. Each conversion
 * serializes one type with Gson and parses that JSON as the other type, so fields carry over only
 * where their JSON names match. The DAO is the only state, and every public function suspends, so
 * callers need a coroutine.
 */
package com.bratetix.repository.providers

import com.bratetix.local_db.dao.DriverOperationsEventDao
import com.bratetix.local_db.entities.DriverOperationEventsEntity
import com.bratetix.ui_models.entity_models.PDriverOperationEventsEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DriverOperationEventsEntityRepository(
    private val mDriverOperationEventsEntityDao: DriverOperationsEventDao
) {
    companion object {
        /**
         * Factory that builds a new repository around the given DAO.
         */
        fun provideDriverOperationEventsEntityRepository(
            driverOperationsEventDao: DriverOperationsEventDao
        ) = DriverOperationEventsEntityRepository(driverOperationsEventDao)
    }

    // Maps the UI model to the database entity through a JSON round trip.
    suspend fun createNewOperationEvent(
        pDriverOperationEventsEntity: PDriverOperationEventsEntity
    ): Long {
        // The Long returned is passed through unchanged from the DAO insert.
        return this.mDriverOperationEventsEntityDao.insertNewOperationEvent(
            Gson().fromJson(
                Gson().toJson(pDriverOperationEventsEntity),
                object : TypeToken<DriverOperationEventsEntity>() {}.type
            )
        )
    }

    suspend fun getPendingDriverOperationEvents(): List<PDriverOperationEventsEntity> {
        // mapNotNull drops the entities that the empty-object check turns into null, so the list
        // can be shorter than the DAO result.
        return this.mDriverOperationEventsEntityDao.getAllThePendingOperationEvents().mapNotNull {
            val returningObject = Gson().toJson(it)
            // Entities that serialize to an empty object are skipped.
            if (returningObject == "{}")
                null
            else
                Gson().fromJson<PDriverOperationEventsEntity>(
                    returningObject,
                    object : TypeToken<PDriverOperationEventsEntity>() {}.type
                )
        }
    }

    suspend fun deleteThisDriverOperationEvent(pDriverOperationEventsEntity: PDriverOperationEventsEntity): Int {
        // The entity handed to the DAO is built by the same JSON round trip as on insert.
        return this.mDriverOperationEventsEntityDao.deleteThisPendingDriverOperationEvent(
            Gson().fromJson(
                Gson().toJson(pDriverOperationEventsEntity),
                object : TypeToken<DriverOperationEventsEntity>() {}.type
            )
        )
    }

    suspend fun deleteAllDriverOperationEvent(): Int {
        // Passes the DAO's Int result straight back to the caller.
        return mDriverOperationEventsEntityDao.deleteAllPendingEvents()
    }

}
