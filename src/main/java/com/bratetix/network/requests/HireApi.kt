/*
 * Retrofit declarations for a taxi hire's life cycle: accepting or cancelling, starting a road
 * trip, sending one location update or a queued batch, updating status, completing, and reading
 * past trips, one trip and its rating summary. Writes post a request model as the body, while
 * reads pass ids and page numbers in the query. Among the writes, only starting a road trip
 * returns a parsed response.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.AcceptHireRequestModel
import com.bratetix.domain_models.request_models.CancelTripRequestModel
import com.bratetix.domain_models.request_models.EndTaxiHireRequest
import com.bratetix.domain_models.request_models.HireLocationQueueSyncRequest
import com.bratetix.domain_models.request_models.HireUpdateLocationRequest
import com.bratetix.domain_models.request_models.StartRoadTripRequestModel
import com.bratetix.domain_models.request_models.UpdateTripStatusRequestModel
import com.bratetix.domain_models.response_models.CreateRoadTripResponseModel
import com.bratetix.domain_models.response_models.HireRatingResponse
import com.bratetix.domain_models.response_models.MyHireResponse
import com.bratetix.domain_models.response_models.ViewTripResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HireApi {

    /**
     * Posts the acceptance model and reads nothing back.
     */
    @POST("Hire/Accept")
    suspend fun acceptHireUsingPOST(
        @Body acceptHireRequestModel: AcceptHireRequestModel
    )

    /**
     * The driver-side cancel path; the model carries whatever cancel details the caller fills in.
     */
    @POST("Hire/DriverHireCancel")
    suspend fun cancelTripUsingPOST(
        @Body cancelRequestModel: CancelTripRequestModel
    )

    /**
     * The Boolean goes into the query as the text true or false.
     */
    @GET("Hire/RatingSummary")
    suspend fun fetchHireRatingSummeryUsingGET(
        @Query("hireId") hireId: String,
        @Query("isDriver") isDriver: Boolean,
    ): HireRatingResponse

    /**
     * Paged by the page query, unlike the driver finance lists, which use pageNo.
     */
    @GET("Hire/PastTrip")
    suspend fun fetchPastTripsUsingGET(
        @Query("page") page: Int,
    ): MyHireResponse

    /**
     * The Kotlin parameter is tripId, but the query key sent is id.
     */
    @GET("Hire/ViewTrip")
    suspend fun fetchViewTripUsingGET(
        @Query("id") tripId: String
    ): ViewTripResponse


    /**
     * The reply is parsed into CreateRoadTripResponseModel, so a body of another shape fails
     * conversion.
     */
    @POST("Hire/RoadTrip")
    suspend fun startRoadTripHireUsingPOST(
        @Body startRoadTripRequest: StartRoadTripRequestModel
    ): CreateRoadTripResponseModel

    /**
     * Sends a whole queued batch in one body, whereas UpdateLocation below sends a single update;
     * neither returns a result.
     */
    @POST("Hire/Sync")
    suspend fun syncHireLocationQueueUsingPOST(
        @Body hireLocationQueueSyncRequest: HireLocationQueueSyncRequest
    )

    /**
     * Completion posts an EndTaxiHireRequest and returns nothing, so no totals come back from this
     * call.
     */
    @POST("Hire/Complete")
    suspend fun taxiHireCompleteUsingPOST(
        @Body endTaxiHireRequest: EndTaxiHireRequest
    )

    /**
     * A single location update per call, with the model as the body.
     */
    @POST("Hire/UpdateLocation")
    suspend fun updateHireLocationUsingPOST(
        @Body hireUpdateLocationRequest: HireUpdateLocationRequest
    )

    /**
     * Status changes travel in the body model here, unlike the order status call, which uses query
     * parameters.
     */
    @POST("Hire/Status")
    suspend fun updateTripStatusUsingPOST(
        @Body updateTripStatusRequestModel: UpdateTripStatusRequestModel
    )
}
