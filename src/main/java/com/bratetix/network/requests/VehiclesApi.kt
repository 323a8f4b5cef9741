/*
 * Declares suspending Retrofit endpoints for vehicle data: GETs that load fuel types, insurers,
 * makes, class summaries, the vehicle list and the models of one make, plus POSTs that create a
 * vehicle and set the primary one.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.AddVehicleRequest
import com.bratetix.domain_models.response_models.FuelTypesResponse
import com.bratetix.domain_models.response_models.InsurerResponse
import com.bratetix.domain_models.response_models.MyVehicleListResponse
import com.bratetix.domain_models.response_models.VehicleClassSummaryResponse
import com.bratetix.domain_models.response_models.VehicleMakeResponse
import com.bratetix.domain_models.response_models.VehicleModelResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VehiclesApi {

    @GET("Vehicles/FuelTypes")
    suspend fun fetchFuelTypesUsingGET(): List<FuelTypesResponse>

    @GET("Vehicles/Insurers")
    suspend fun fetchInsurersUsingGET(): List<InsurerResponse>

    /**
     * Elements are declared nullable, so callers must handle null entries in the parsed list.
     */
    @GET("Vehicles/List")
    suspend fun fetchMyVehicleListUsingGET(): List<MyVehicleListResponse?>

    @GET("Vehicle/ClassesSummary")
    suspend fun fetchVehicleClassSummaryUsingGET(): List<VehicleClassSummaryResponse>

    @GET("Vehicles/Makes")
    suspend fun fetchVehicleMakeUsingGET(): List<VehicleMakeResponse>

    /**
     * The makeId value replaces {makeId} in the path, so a makeId of 12 requests
     * Vehicle/Models/12.
     */
    @GET("Vehicle/Models/{makeId}")
    suspend fun fetchVehicleModelUsingGET(
        @Path("makeId") makeId: String?
    ): List<VehicleModelResponse>

    @POST("Vehicles/CreateVehicle")
    suspend fun createVehicleUsingPOST(
        @Body addVehicleRequest: AddVehicleRequest?
    )

    /**
     * Sends vehicleId as a query parameter on a POST with no body and returns nothing.
     */
    @POST("Vehicles/SetPrimaryVehicle")
    suspend fun changePrimaryVehicleUsingPOST(
        @Query("vehicleId") vehicleId: String
    )

}
