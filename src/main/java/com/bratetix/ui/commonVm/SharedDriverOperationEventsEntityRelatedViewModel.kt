/*
 * Pulls the oldest pending driver operation event from the local repository, converts it to a
 * PNewDriverOperation, deletes it from the local queue and reports loading, success or error
 * through one LiveData. The LiveData is created in init, so observers can attach before
 * getOldestPendingDriverOperationEventsFromLocalDb() is called. Each call launches a coroutine in
 * viewModelScope that updates it.
 */
package com.bratetix.ui.commonVm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.ui_models.entity_models.PDriverOperationEventsEntity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.utill.mapPDriverOperationEventToNewDriverOperation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SharedDriverOperationEventsEntityRelatedViewModel(
    private val mDriverOperationEventsEntityRepository: DriverOperationEventsEntityRepository,
) : ViewModel() {
    lateinit var getOldestPendingDriverOperationEventsFromLocalDb: MutableLiveData<Resource<PNewDriverOperation?>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        getOldestPendingDriverOperationEventsFromLocalDb = MutableLiveData()
    }

    // Takes the first pending event, removes it from the local queue and publishes it.
    fun getOldestPendingDriverOperationEventsFromLocalDb(): Job = viewModelScope.launch {
        try {
            getOldestPendingDriverOperationEventsFromLocalDb.setLoading()
            val driverOperationEvent =
                mDriverOperationEventsEntityRepository.getPendingDriverOperationEvents().first()
            val driverOperation = driverOperationEvent.mapPDriverOperationEventToNewDriverOperation()
            // Deleting after mapping means a mapping failure leaves the event queued, and success
            // is set only once the deletion is confirmed.
            deleteConsumedDriverOperationEventFromLocalQueue(driverOperationEvent)
            getOldestPendingDriverOperationEventsFromLocalDb.setSuccess(driverOperation)
        } catch (e: Exception) {
            getOldestPendingDriverOperationEventsFromLocalDb.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    private suspend fun deleteConsumedDriverOperationEventFromLocalQueue(
        consumedOperationEvent: PDriverOperationEventsEntity,
    ) {
        val result =
            mDriverOperationEventsEntityRepository.deleteThisDriverOperationEvent(consumedOperationEvent)
        // Expects exactly one deleted row. Any other count throws IllegalStateException, which the
        // caller's catch publishes as an error.
        check(result.toInt() == 1) { "Field to Delete Consumed Event!" }
    }
}
