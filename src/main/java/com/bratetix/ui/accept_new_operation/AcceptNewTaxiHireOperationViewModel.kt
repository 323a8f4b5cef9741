/*
 * Accepts a new taxi hire for the driver. makeAcceptTaxiHires turns the current location into an
 * address, builds the accept request and sends it through the hire repository, then stores the
 * trip locally as en route. Progress is reported through acceptTaxiHiresResponseLivData, which
 * goes from loading to success or error.
 */
package com.bratetix.ui.accept_new_operation

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.decodeLocationAndGetAddress
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.HireRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.commonVm.BaseTaxiEntityRelatedViewModel
import com.bratetix.ui_models.request_models.PAcceptHireRequestModel
import com.bratetix.ui_models.response_models.PNewDriverOperation
import kotlinx.coroutines.launch

class AcceptNewTaxiHireOperationViewModel(
    private val mHireRepository: HireRepository,
    mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository
) : BaseTaxiEntityRelatedViewModel(mTaxiRelatedEntityRepository) {

    /**
     * Assigned in init, so it exists before any call. Each run of makeAcceptTaxiHires posts
     * loading first, then success or error.
     */
    lateinit var acceptTaxiHiresResponseLivData: MutableLiveData<Resource<Unit>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        acceptTaxiHiresResponseLivData = MutableLiveData()
    }

    fun makeAcceptTaxiHires(pNewDriverOperation: PNewDriverOperation, currentLocation: Location) =
        viewModelScope.launch {
            try {
                acceptTaxiHiresResponseLivData.setLoading() //open loading view
                // A null address stops the flow here, before any remote call, and ends as an error
                // through the catch below.
                val addressString = decodeLocationAndGetAddress(currentLocation)
                    ?: throw IllegalStateException("Failed to decode location!")
                // A missing trip or trip id throws here and is likewise reported as an error.
                val requestModel = getCreatedHireAcceptRequestModel(
                    addressString = addressString,
                    currentLocation = currentLocation,
                    tripId = pNewDriverOperation.trip?.id!!
                )
                mHireRepository.acceptHire(requestModel) //request to accept
                // Runs only after the remote accept returns without throwing.
                saveAcceptedTaxiHireOnLocalDb(
                    pTrip = pNewDriverOperation.trip!!,
                    tripStatus = StatusForDriverOperation.ENROUTE.signal()
                ) //save taxi operation on local db.
                acceptTaxiHiresResponseLivData.setSuccess(Unit) // close loading view
            } catch (e: Exception) {
                acceptTaxiHiresResponseLivData.setError(ErrorHandler.getApiErrorMessage(e)) //show error
            }
        }

    /**
     * The point lists longitude before latitude. For example, latitude 30.0 and longitude 31.2
     * become [31.2, 30.0].
     */
    private fun getCreatedHireAcceptRequestModel(
        addressString: String,
        currentLocation: Location,
        tripId: String
    ) = PAcceptHireRequestModel(
        locationText = addressString,
        tripId = tripId,
        point = listOf(
            currentLocation.longitude,
            currentLocation.latitude
        )
    )
}
