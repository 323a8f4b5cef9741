/*
 * Keeps a queue of hire locations in the local database through TaxiHireLocationQueueDao, where
 * locations are inserted, read oldest first or by trip id, counted and deleted. Each UI-side
 * PTaxiHireLocationQueueEntity becomes a TaxiHireLocationQueueEntity, and back again, by
 * serializing it to JSON with Gson and parsing the result as the other type. As a result, only
 * fields with matching serialized names carry over. When reading, any result that serializes to
 * "{}" is treated as no location.
 */
package com.bratetix.repository.providers

import com.bratetix.local_db.dao.TaxiHireLocationQueueDao
import com.bratetix.local_db.entities.TaxiHireLocationQueueEntity
import com.bratetix.ui_models.entity_models.PTaxiHireLocationQueueEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TaxiHireLocationQueueEntityRepository(
    private val mTaxiHireLocationQueueDao: TaxiHireLocationQueueDao
) {
    suspend fun createNewLocationInQueue(pTaxiHireLocationQueueEntity: PTaxiHireLocationQueueEntity): Long {
        // Fields missing from TaxiHireLocationQueueEntity are dropped by the round trip before the
        // insert, and the DAO's Long result is returned unchanged.
        return mTaxiHireLocationQueueDao.insertNewLocation(
            Gson().fromJson<TaxiHireLocationQueueEntity>(
                Gson().toJson(pTaxiHireLocationQueueEntity),
                object : TypeToken<TaxiHireLocationQueueEntity>() {}.type
            )
        )
    }

    suspend fun getOldestLocationInLocationQueue(): PTaxiHireLocationQueueEntity? {
        //Get the oldest location in the queue
        val locationObject = Gson().toJson(mTaxiHireLocationQueueDao.getOldestLocationInQueue())
        // An empty queue gives a null result, which serializes to "null" and parses back to null,
        // while the "{}" check also maps a row with no serialized fields to null.
        return if (locationObject == "{}") null else Gson().fromJson<PTaxiHireLocationQueueEntity?>(
            locationObject,
            object : TypeToken<PTaxiHireLocationQueueEntity?>() {}.type
        )
    }

    suspend fun getAllLocationQueueRelatedWithThisHire(tripId: String): List<PTaxiHireLocationQueueEntity> {
        //Get the location queue related with this hire
        val dbLocationList: MutableList<PTaxiHireLocationQueueEntity> = mutableListOf()
        // Each row is converted on its own and rows serializing to "{}" are left out. For example,
        // three rows where one has all fields null give a list of two, and no rows give an empty
        // list.
        mTaxiHireLocationQueueDao.getAllHireLocationQueueRelatedToThisTripId(tripId)
            .forEach { locationObject ->
                val locationObjectAsString = Gson().toJson(locationObject)
                //Empty objects are skipped
                val pLocationObject = if (locationObjectAsString == "{}") null else Gson().fromJson<PTaxiHireLocationQueueEntity?>(
                    locationObjectAsString,
                    object : TypeToken<PTaxiHireLocationQueueEntity?>() {}.type
                )
                if (pLocationObject != null) {
                    dbLocationList.add(pLocationObject)
                }
            }
        return dbLocationList
    }

    /**
     * Every item is converted back to the database type, then the DAO deletes them all in one call
     * and its Int result is returned.
     */
    suspend fun deleteListOfLocationsInQueue(deleteListOfTaxiHireLocationQueue: List<PTaxiHireLocationQueueEntity>): Int {
        //Delete a range of locations from the queue
        return mTaxiHireLocationQueueDao.deleteListOfLocationsInQueue(
            deleteListOfTaxiHireLocationQueue.map { pTaxiHireLocationQueueEntity ->
                Gson().fromJson<TaxiHireLocationQueueEntity>(
                    Gson().toJson(pTaxiHireLocationQueueEntity),
                    object : TypeToken<TaxiHireLocationQueueEntity>() {}.type
                )
            }
        )
    }

    suspend fun deleteAllLocationsInQueue(): Int {
        //Delete all locations in the queue
        return mTaxiHireLocationQueueDao.deleteAllLocationQueue()
    }

    /**
     * The item goes through the same JSON conversion used for insertion before it is handed to the
     * DAO.
     */
    suspend fun deleteThisLocationFromQueue(pTaxiHireLocationQueueEntity: PTaxiHireLocationQueueEntity): Int {
        //Delete this particular location from the database
        return mTaxiHireLocationQueueDao.deleteThisLocation(
            Gson().fromJson(Gson().toJson(pTaxiHireLocationQueueEntity), object:TypeToken<TaxiHireLocationQueueEntity>(){}.type)
        )
    }

    suspend fun getTotalLocationCountInQueue(): Int {
        //Get total count of locations in the queue
        return mTaxiHireLocationQueueDao.getTotalLocationCountInQueue()
    }


    companion object {
        fun provideTaxiHireLocationQueueEntityRepository(taxiHireLocationQueueDao: TaxiHireLocationQueueDao): TaxiHireLocationQueueEntityRepository {
            return TaxiHireLocationQueueEntityRepository(taxiHireLocationQueueDao)
        }
    }
}
