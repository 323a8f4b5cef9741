/*
 * Holds the state for starting a road trip as two LiveData streams of Resource values. A caller
 * runs validateStartRoadTrip to learn whether a location is present, then createNewRoadTrip with a
 * non-null location. That call decodes the location into an address and builds a start request
 * from it. It sends the request through the hire repository and posts either the mapped trip or an
 * error message. Both streams are assigned in init, so observers can attach as soon as the view
 * model exists.
 */
package com.bratetix.ui.road_trip

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.common.utill.PaymentMethods
import com.bratetix.common.utill.RoadTripPassengerPickupInfoType
import com.bratetix.extensions.decodeLocationAndGetAddress
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.extensions.toZuluFormat
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.HireRepository
import com.bratetix.ui_models.request_models.PPickupInfo
import com.bratetix.ui_models.request_models.PStartRoadTripRequestModel
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.utill.mapToPTrip
import com.bratetix.utill.mapToPWayPointItem
import java.util.Date
import kotlinx.coroutines.launch

class OnRoadTripActivityViewModel(private val mHireRepository: HireRepository) : ViewModel() {

    /**
     * These are the outcomes of validation; both are delivered as success values, not as errors.
     */
    enum class ValidateCreateRoadTripStates { STATE_LOCATION_UNAVAILABLE, STATE_VALID_FORM }

    lateinit var createNewRoadTripResponseLiveData: MutableLiveData<Resource<PTrip>>
    lateinit var validateCreateNewRoadTripLiveData: MutableLiveData<Resource<ValidateCreateRoadTripStates>>

    /**
     * This runs once at construction, so the lateinit streams are assigned before any access;
     * reading them earlier would throw.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        createNewRoadTripResponseLiveData = MutableLiveData()
        validateCreateNewRoadTripLiveData = MutableLiveData()
    }

    fun validateStartRoadTrip(currentLocation: Location?) {

        validateCreateNewRoadTripLiveData.setLoading()

        // A missing location is reported as a successful validation carrying the unavailable
        // state; no error state is set.
        if (currentLocation == null) {
            validateCreateNewRoadTripLiveData.setSuccess(ValidateCreateRoadTripStates.STATE_LOCATION_UNAVAILABLE)
            return
        }

        validateCreateNewRoadTripLiveData.setSuccess(ValidateCreateRoadTripStates.STATE_VALID_FORM)

    }

    /**
     * The work runs in viewModelScope and ends with the view model; the launched Job is returned
     * to the caller.
     */
    fun createNewRoadTrip(currentLocation: Location) = viewModelScope.launch {

        try {
            createNewRoadTripResponseLiveData.setLoading()

            // A null address is turned into an exception so that it follows the same error path as
            // a failed request.
            val decodedAddressString = decodeLocationAndGetAddress(currentLocation) ?: throw IllegalStateException("Failed to decode location!")

            val newRideRequestModel = getCreateNewRoadTripRequestModel(decodedAddressString, currentLocation)

            val response = mHireRepository.createNewRoadTrip(newRideRequestModel)
            // The response's way points are replaced with the single way point that was sent,
            // before mapping to PTrip.
            response.wayPoints = newRideRequestModel.wayPoints

            val trip = response.mapToPTrip()
            createNewRoadTripResponseLiveData.setSuccess(trip)
        } catch (ex: Exception) {
            createNewRoadTripResponseLiveData.setError(ErrorHandler.getApiErrorMessage(ex))
            ex.printStackTrace()
        }
    }

    private fun getCreateNewRoadTripRequestModel(addressString: String, currentLocation: Location): PStartRoadTripRequestModel {

        val mPWayPointsItem = currentLocation.mapToPWayPointItem(addressString)
        // The pickup is set for the current time in Zulu format, with the ASAP pickup type.
        val mPPickupInfo = PPickupInfo(Date().toZuluFormat(), RoadTripPassengerPickupInfoType.ASAP.signal())

        // The request has exactly one way point, the current location, and uses cash as the
        // payment method.
        return PStartRoadTripRequestModel(
            wayPoints = listOf(mPWayPointsItem),
            paymentMethod = PaymentMethods.CASH.signal(),
            pickupInfo = mPPickupInfo,
            0
        )
    }
}
