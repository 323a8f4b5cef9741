/*
 * Loads and stores the ongoing taxi trip in the local database and reports each operation to
 * observers as a Resource state on its own LiveData. Each launcher runs on viewModelScope, sets
 * loading, calls the repository or inherited helpers, then sets success, or sets an error built by
 * ErrorHandler from the caught exception. The two Flow getters skip LiveData and hand the
 * repository flows straight to the caller.
 */
package com.bratetix.ui.commonVm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.response_models.PTrip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SharedTaxiEntityRelatedViewModel(
    private val mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository
) :
    BaseTaxiEntityRelatedViewModel(
        mTaxiRelatedEntityRepository
    ) {
    /**
     * These are lateinit but assigned in the init block, so they hold a LiveData before any method
     * can post to them.
     */
    lateinit var getOngoingRoadTripFromLocalDb: MutableLiveData<Resource<PTaxiEntity>>
    lateinit var getOngoingTripStatusFromLocalDb: MutableLiveData<Resource<StatusForDriverOperation>>

    /**
     * The store channels carry Resource<Unit> because the save steps return nothing; success is
     * posted with a null payload.
     */
    lateinit var storeOngoingRegularTripHireOnLocalDb: MutableLiveData<Resource<Unit>>
    lateinit var storeOngoingRoadTripHireOnLocalDb: MutableLiveData<Resource<Unit>>
    lateinit var getOngoingRegularTripFromLocalDb: MutableLiveData<Resource<PTaxiEntity>>

    init {
        initStateLiveData()
    }

    /**
     * Each channel must exist before a launcher posts to it, or the lateinit access would throw at
     * that point.
     */
    private fun initStateLiveData() {

        getOngoingRegularTripFromLocalDb =
            MutableLiveData()
        getOngoingRoadTripFromLocalDb = MutableLiveData()
        getOngoingTripStatusFromLocalDb = MutableLiveData()
        getOngoingTripStatusFromLocalDb = MutableLiveData()
        storeOngoingRoadTripHireOnLocalDb = MutableLiveData()
        storeOngoingRegularTripHireOnLocalDb = MutableLiveData()
    }


    /**
     * Returns the launched Job; observers see loading first, then the repository result or an
     * error state.
     */
    fun getCurrentOnGoingRoadTripFromLocal() = viewModelScope.launch {
        try {
            getOngoingRoadTripFromLocalDb.setLoading()
            getOngoingRoadTripFromLocalDb.setSuccess(
                mTaxiRelatedEntityRepository.getOnGoingRoadTripFromLocalDb()
            )
        } catch (e: Exception) {
            getOngoingRoadTripFromLocalDb.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }


    /**
     * The Flow type is nullable, so collectors must handle a null emission for the no-trip case.
     */
    fun getCurrentOnGoingRoadTripFromLocalAsFlowable(): Flow<PTaxiEntity?> {
        return mTaxiRelatedEntityRepository.getOnGoingRoadTripFromLocalDbAsFlowable()
    }

    fun getCurrentOnGoingRegularTripFromLocalAsFlowable(): Flow<PTaxiEntity?> {
        return mTaxiRelatedEntityRepository.getOnGoingRegularTripFromLocalDbAsFlowable()
    }


    fun getCurrentOnGoingRegularTripFromLocal() = viewModelScope.launch {
        try {
            getOngoingRegularTripFromLocalDb.setLoading()
            getOngoingRegularTripFromLocalDb.setSuccess(
                mTaxiRelatedEntityRepository.getOnGoingRegularTripFromLocalDb()
            )
        } catch (e: Exception) {
            getOngoingRegularTripFromLocalDb.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    /**
     * The status always comes from the regular trip record, even when a road trip is the one in
     * progress.
     */
    suspend fun getOngGoingTripCurrentStatusFromLocalDb() = viewModelScope.launch {
        try {
            getOngoingTripStatusFromLocalDb.setLoading()
            val data =
                mTaxiRelatedEntityRepository.getOnGoingRegularTripFromLocalDb()?.tripStatus
            // valueOf throws IllegalArgumentException when tripStatus is not exactly the name of a
            // StatusForDriverOperation constant. The catch below reports that as an error state.
            // With no ongoing trip the success carries no status.
            getOngoingTripStatusFromLocalDb.setSuccess(
                data?.let { StatusForDriverOperation.valueOf(it) }
            )
        } catch (e: Exception) {
            getOngoingTripStatusFromLocalDb.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }


    /**
     * Loading is set before the try, so a failure in either the delete or the save step still ends
     * in an error state on this channel.
     */
    suspend fun saveOngoingRoadTripOnLocalDb(onGoingRoadTrip: PTrip) = viewModelScope.launch {
        storeOngoingRoadTripHireOnLocalDb.setLoading()
        try {
            // The existing local hires are cleared first and only then is the new trip saved; a
            // failure in between leaves the table empty and reports an error.
            deleteAllLocalTaxiHires()
            saveAcceptedTaxiHireOnLocalDb(onGoingRoadTrip)
            storeOngoingRoadTripHireOnLocalDb.setSuccess(null)

        } catch (e: Exception) {
            e.printStackTrace()
            storeOngoingRoadTripHireOnLocalDb.setError(ErrorHandler.getApiErrorMessage(e))
        }
    }


    /**
     * Follows the same clear-then-save order as the road trip path but posts to the regular trip
     * channel.
     */
    suspend fun saveOngoingRegularTripOnLocalDb(onGoingRegularTrip: PTrip) = viewModelScope.launch {
        storeOngoingRegularTripHireOnLocalDb.setLoading()
        try {
            deleteAllLocalTaxiHires()
            saveAcceptedTaxiHireOnLocalDb(onGoingRegularTrip)
            storeOngoingRegularTripHireOnLocalDb.setSuccess(null)

        } catch (e: Exception) {
            e.printStackTrace()
            storeOngoingRegularTripHireOnLocalDb.setError(ErrorHandler.getApiErrorMessage(e))


        }
    }


}
