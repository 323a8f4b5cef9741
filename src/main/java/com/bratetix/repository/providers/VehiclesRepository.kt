/*
 * Wraps the vehicles network API so that callers get UI-layer models. Each fetch method calls one
 * endpoint and re-types its result into a list of UI response models. createVehicle works the
 * other way: it turns a UI request into a domain request before posting it. The only state is the
 * injected API, so the methods can be called in any order, and exceptions from the API reach the
 * suspending caller uncaught.
 */
package com.bratetix.repository.providers

import com.bratetix.domain_models.request_models.AddVehicleRequest
import com.bratetix.network.requests.VehiclesApi
import com.bratetix.ui_models.request_models.PAddVehicleRequest
import com.bratetix.ui_models.response_models.PFuelTypesResponse
import com.bratetix.ui_models.response_models.PInsurerResponse
import com.bratetix.ui_models.response_models.PMyVehicleListResponse
import com.bratetix.ui_models.response_models.PVehicleClassSummaryResponse
import com.bratetix.ui_models.response_models.PVehicleMakeResponse
import com.bratetix.ui_models.response_models.PVehicleModelResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Models are converted between the network and UI layers by a Gson JSON round-trip.
class VehiclesRepository(private val mVehiclesApi: VehiclesApi) {
    /**
     * Gson serializes the network objects to JSON and parses that JSON into the UI type, matching
     * fields by serialized name. A field missing from the source keeps Gson's default, which can
     * be null even for a non-null Kotlin property.
     */
    suspend fun fetchMyVehicleList(): List<PMyVehicleListResponse> {
        val response = mVehiclesApi.fetchMyVehicleListUsingGET()
        val gson = Gson()
        val json: String = gson.toJson(response)
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it,
        // Gson would build untyped maps instead of PMyVehicleListResponse items.
        return gson.fromJson(json,
            object : TypeToken<List<PMyVehicleListResponse>>() {}.type
        )
    }

    /**
     * Forwards the id unchanged, and no result reaches the caller.
     */
    suspend fun changePrimaryVehicle(vehicleId: String) {
        mVehiclesApi.changePrimaryVehicleUsingPOST(vehicleId)
    }

    suspend fun fetchVehicleClassSummary(): List<PVehicleClassSummaryResponse> {
        val response = mVehiclesApi.fetchVehicleClassSummaryUsingGET()
        val gson = Gson()
        val json: String = gson.toJson(response)
        return gson.fromJson(json,
            object : TypeToken<List<PVehicleClassSummaryResponse>>() {}.type
        )
    }

    suspend fun fetchVehicleMake(): List<PVehicleMakeResponse> {
        val response = mVehiclesApi.fetchVehicleMakeUsingGET()
        val gson = Gson()
        val json: String = gson.toJson(response)
        return gson.fromJson(json,
            object : TypeToken<List<PVehicleMakeResponse>>() {}.type
        )
    }

    /**
     * makeId is passed straight to the API to pick which make's models are returned.
     */
    suspend fun fetchVehicleModel(makeId: String): List<PVehicleModelResponse> {
        val response = mVehiclesApi.fetchVehicleModelUsingGET(makeId)
        val gson = Gson()
        val json: String = gson.toJson(response)
        return gson.fromJson(json,
            object : TypeToken<List<PVehicleModelResponse>>() {}.type
        )
    }

    suspend fun fetchFuelTypes(): List<PFuelTypesResponse> {
        val response = mVehiclesApi.fetchFuelTypesUsingGET()
        val gson = Gson()
        val json: String = gson.toJson(response)
        return gson.fromJson(json,
            object : TypeToken<List<PFuelTypesResponse>>() {}.type
        )
    }

    suspend fun fetchInsurers(): List<PInsurerResponse> {
        val response = mVehiclesApi.fetchInsurersUsingGET()
        val gson = Gson()
        val json: String = gson.toJson(response)
        return gson.fromJson(json,
            object : TypeToken<List<PInsurerResponse>>() {}.type
        )
    }

    /**
     * The round-trip runs in reverse here, from the UI request to the domain request.
     */
    suspend fun createVehicle(pAddVehicleRequest: PAddVehicleRequest) {
        val gson = Gson()
        val json: String = gson.toJson(pAddVehicleRequest)
        val parsedModel: AddVehicleRequest =
            gson.fromJson(json, object : TypeToken<AddVehicleRequest>() {}.type)
        mVehiclesApi.createVehicleUsingPOST(parsedModel)
    }

    companion object {
        /**
         * Each call builds a new repository around the given API.
         */
        fun provideVehiclesRepository(vehiclesApi: VehiclesApi): VehiclesRepository {
            return VehiclesRepository(vehiclesApi)
        }
    }
}
