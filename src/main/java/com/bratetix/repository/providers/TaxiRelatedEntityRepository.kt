/*
 * Maps taxi-hire rows from TaxiDao to and from the PTaxiEntity UI model by writing one object to
 * JSON with Gson and reading it back as the other type, so fields are carried over only where both
 * classes use the same JSON names. Reads pick the ongoing road or regular trip by a
 * TaxiTripTypesEnum signal, or the current active trip without one. Writes, updates and deletes go
 * straight to the DAO.
 */
package com.bratetix.repository.providers

import com.bratetix.common.utill.TaxiTripTypesEnum
import com.bratetix.local_db.dao.TaxiDao
import com.bratetix.local_db.entities.LocationEntity
import com.bratetix.local_db.entities.TaxiEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TaxiRelatedEntityRepository(private val mTaxiDao: TaxiDao) {
    suspend fun createNewLocalTaxiHire(pTaxiEntity: PTaxiEntity):Long{
        val gson = Gson()
        //Convert the PTaxiEntity object to a JSON string and map it to a TaxiEntity object using Gson
        val converteddEntity=gson.fromJson<TaxiEntity>(
            gson.toJson(pTaxiEntity), object : TypeToken<TaxiEntity>(){}.type)
        return mTaxiDao.insertNewTaxi(converteddEntity)
    }
    suspend fun getOnGoingRoadTripFromLocalDb():PTaxiEntity?{
        val taxiEntity=mTaxiDao.getOnGoingRoadTrip(TaxiTripTypesEnum.ROAD_TRIP.signal())
        val gson = Gson()
        val jsonHolder=gson.toJson(taxiEntity)
        // Gson writes a missing row as "null", which reads back as null; it writes "{}" for an
        // entity whose fields are all null, since null fields are skipped, and that case is also
        // turned into null here.
        return if(jsonHolder=="{}") null else gson.fromJson<PTaxiEntity>(jsonHolder,
        object : TypeToken<PTaxiEntity>(){}.type)
    }

    /**
     * Ongoing road trip as a flow, mapped to the UI model; null when the entity is empty
     */
    fun getOnGoingRoadTripFromLocalDbAsFlowable(): Flow<PTaxiEntity?> {
        // Each time the DAO flow emits, the row is converted again, so observers get a fresh
        // PTaxiEntity or null on every change.
        return mTaxiDao.getOnGoingThisTripAsFlowable(TaxiTripTypesEnum.ROAD_TRIP.signal())
            .map {
                val gson = Gson()
                val jsonHolder=gson.toJson(it)
                if(jsonHolder!="{}")gson.fromJson<PTaxiEntity>(jsonHolder,
                    object : TypeToken<PTaxiEntity>(){}.type)
                else null
            }

    }

    /**
     * Does the same as the road-trip flow but with the REGULAR_TRIP signal; the labelled returns
     * give the same result as the plain if-else there.
     */
    fun getOnGoingRegularTripFromLocalDbAsFlowable(): Flow<PTaxiEntity?> {
        return mTaxiDao.getOnGoingThisTripAsFlowable(TaxiTripTypesEnum.REGULAR_TRIP.signal())
            .map{
                val gson = Gson()
                val jsonHolder=gson.toJson(it)
                if(jsonHolder!="{}")
                   return@map gson.fromJson<PTaxiEntity>(jsonHolder,
                       object : TypeToken<PTaxiEntity>(){}.type)
                else return@map null
            }

    }
    /**
     * Without the "{}" check used elsewhere, an all-null entity comes back as a PTaxiEntity with
     * null fields. A missing row comes back as null.
     */
    suspend fun getOnGoingRegularTripFromLocalDb():PTaxiEntity?{
        val taxiEntity=mTaxiDao.getOnGoingRegularTrip(TaxiTripTypesEnum.REGULAR_TRIP.signal())
        val gson = Gson()
        return gson.fromJson<PTaxiEntity>(gson.toJson(taxiEntity),
            object : TypeToken<PTaxiEntity>(){}.type)
    }

    suspend fun updateTaxiStatusById(tripId:String,status:String):Int?{
        return mTaxiDao.updateTaxiStatusById(tripId, status)
    }

    /**
     * estimateFee and estimatedFee are separate values passed in this order, so swapping the
     * arguments would write each value into the other's place.
     */
    suspend fun updateTaxiRouteChangeById(
        tripId:String,
        estimateFee: Double,
        estimateTotal: Double,
        estimatedFee: Double,
        estimateDistance: Double,
        wayPointList:List<LocationEntity>
    ):Int{
        return mTaxiDao.updateTaxiRouteChangeDetailsById(
            tripId, estimateFee, estimateTotal, estimatedFee,
            estimateDistance, wayPointList
        )
    }

    suspend fun updateLocalTaxiEntity(pTaxiEntity: PTaxiEntity): Int? {
        val gson = Gson()
        // Any PTaxiEntity field whose name has no match in TaxiEntity is dropped here before the
        // update.
        val converteddEntity=gson.fromJson<TaxiEntity>(
            gson.toJson(pTaxiEntity), object : TypeToken<TaxiEntity>(){}.type)
        return mTaxiDao.updateLocalTaxiEntity(converteddEntity)
    }

    suspend fun deleteAllLocalTaxiHires():Int?{
        return mTaxiDao.deleteAllTaxiHires()
    }

    suspend fun deleteThisTaxiHireFromLocalDb(tripId:String):Int?{
        return mTaxiDao.deleteThisTaxiHireFromLocalDb(tripId)
    }

    /**
     * No trip-type signal is passed, so which row counts as active is decided by the DAO query
     * alone.
     */
    suspend fun getOnCurrentActiveTrip():PTaxiEntity?{
        val taxiEntity=mTaxiDao.getOnCurrentActiveTrip()
        val gson = Gson()
        val jsonHolder=gson.toJson(taxiEntity)
        // The nullable TypeToken resolves to the same runtime type as PTaxiEntity, so parsing
        // works as in the other readers.
        return if(jsonHolder=="{}") null else gson.fromJson<PTaxiEntity?>(jsonHolder,
                object : TypeToken<PTaxiEntity?>(){}.type)
    }
   companion object{
        /**
         * Builds a new repository on each call around the given DAO.
         */
        fun provideTaxiRelatedEntityRepository(taxiDao: TaxiDao):TaxiRelatedEntityRepository{
            return TaxiRelatedEntityRepository(taxiDao)
        }
    }
 }
