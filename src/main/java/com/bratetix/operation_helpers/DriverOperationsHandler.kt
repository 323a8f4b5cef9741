package com.bratetix.operation_helpers

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.common.utill.AppRuntTimeValues
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.isAppRunningOnForeGroundOnSp
import com.bratetix.extensions.isOperationEventConsumingScreensInForeGroundOnSp
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.utill.mapPDriverOperationToPDriverOperationEventEntity
import com.bratetix.utill.mapPWayPointsItemToLocationEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DriverOperationsHandler(private val mPNewDriverOperation: PNewDriverOperation) : KoinComponent {



    //Private Constants
    private val TAG = " DriverOperationsHan"


    // Koin here
    private val mDriverOperationEventsEntityRepository: DriverOperationEventsEntityRepository by inject()
    private val mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository by inject()
    private val mOrderEntityRepository: OrderEntityRepository by inject()
    private val mSharedTaxiHireRelatedViewModel: SharedTaxiHireRelatedViewModel by inject()
    /**
     * LocalBroadcastManager only delivers within this process, so only in-app receivers see these
     * events.
     */
    private val mLocalBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(object : KoinComponent { val value: Context by inject() }.value)


    /**
     * Construction does all the work, and the order matters: a missing status becomes PENDING
     * first, so the delete checks and the broadcast or queued event always carry a status.
     */
    init {
        // We need to attach pending status to the driver operation event
        // when it does not carry a status yet
        attachAndAttachPendingStatusToDriverOperationEvent()
        // Now we need to handle the operation event for cancellation or completion
        // If the operation event is for cancellation or completion
        // Lets first check the operation type
        // if the operation type is TAXI or ORDER
        checkOperationTypeForCancellationOrCompletion()

        // Now check if the operation event is for route change
        // If the operation event is for route change, then we need to update the route change data on local db
        checkOperationTypeForRouteChange()

        // Forward the event to the foreground screens, or queue it and relaunch the application
        launchTheApplicationIfBackground()
    }


    private fun checkOperationTypeForRouteChange() {
        // A null type skips the route update instead of throwing.
        if (DriverOperationEventTypes.valueOf(mPNewDriverOperation.type ?: return) == DriverOperationEventTypes.ROUTE_CHANGED) {
            updateRouteChangeDataOnLocalDb()
        }
    }

    private fun updateRouteChangeDataOnLocalDb() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // If any of these four trip fields is missing, the whole route update is skipped
                // without notice.
                val tripId = mPNewDriverOperation.trip?.id?:return@launch
                val tripEstimatedFee = mPNewDriverOperation.trip?.estimatedFee?:return@launch
                val tripWayPoints = mPNewDriverOperation.trip?.wayPoints?:return@launch
                val estimatedDistance = mPNewDriverOperation.trip?.estimatedDistance?:return@launch

                val mShareModel = mSharedTaxiHireRelatedViewModel
                // Copy the mapped locations through a JSON round trip
                val gson = Gson()
                // The TypeToken keeps the generic element type. Without it, Gson would return the
                // list elements as maps instead of PLocationEntity.
                val locations: List<PLocationEntity> = gson.fromJson(
                    gson.toJson(mapPWayPointsItemToLocationEntity(tripWayPoints)),
                    object : TypeToken<List<PLocationEntity>>() {}.type
                )
                mShareModel.makeUpdateTripRouteChangeOnLocal(tripId,tripEstimatedFee,tripEstimatedFee,tripEstimatedFee,estimatedDistance,locations)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // First of all we are checking the operation event for cancellation or completion
    private fun checkOperationTypeForCancellationOrCompletion() {
        // A null type throws NullPointerException, and a name with no matching constant throws
        // IllegalArgumentException. Either one aborts construction.
        when (DriverOperationEventTypes.valueOf(mPNewDriverOperation.type!!)) {
            DriverOperationEventTypes.TAXI -> handleTaxiCancellationOrCompletion()
            DriverOperationEventTypes.ORDER -> handleOrderCancellationOrCompletion()
            else -> {}
        }
    }

    private fun handleTaxiCancellationOrCompletion(){
        val status = mPNewDriverOperation.trip?.tripStatus
        // Only COMPLETE or CANCELLED removes the hire. PENDING and other states keep it.
        if (status == StatusForDriverOperation.COMPLETE.signal() || status == StatusForDriverOperation.CANCELLED.signal()){
            // We need to delete this taxi hire from local db
            deleteThisTaxiHireFromLocalDb()
        }
    }

    private fun handleOrderCancellationOrCompletion(){
        val status = mPNewDriverOperation.order?.status
        if (status == StatusForDriverOperation.COMPLETE.signal() || status == StatusForDriverOperation.CANCELLED.signal()){
            // We need to delete this order from local db
            deleteThisOrderFromLocalDb()
        }
    }

    private fun launchTheApplicationIfBackground() {
        // Both flags must be true to broadcast. While the acceptance dialog is showing, the event
        // is neither broadcast nor queued.
        if (isAppRunningOnForeGroundOnSp && isOperationEventConsumingScreensInForeGroundOnSp) {
            sendBroadCastForNewDriverOperation()
        } else if (!AppRuntTimeValues.IS_OPERATION_ACCEPTANCE_DIALOG_SHOWING) {
            storeDriverOperationEventOnLocalEventQueue()
            // The flag blocks a second launch while a relaunch is in progress. The event is still
            // queued every time.
            if (!AppRuntTimeValues.IS_APP_RELAUNCHING) relaunchApplication()
        }
    }

    private fun sendBroadCastForNewDriverOperation() {
        val intent = Intent("driver_operation_event")
        // The cast throws ClassCastException unless the operation is Parcelable. Receivers read
        // this extra under the "driver_operation_event" action.
        intent.putExtra("driver_new_operation_broadcast", mPNewDriverOperation as Parcelable)
        mLocalBroadcastManager.sendBroadcast(intent)
    }

    // This will launch the SPlash Activity of the application
    private fun relaunchApplication() {
        val context = object : KoinComponent { val value: Context by inject() }.value
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity Context. CLEAR_TOP removes
        // activities above an existing SplashActivity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        AppRuntTimeValues.IS_APP_RELAUNCHING = true
    }

    // Stores the operation event on the local event queue
    private fun storeDriverOperationEventOnLocalEventQueue() {
        // A null mapping result means nothing is queued.
        mapPDriverOperationToPDriverOperationEventEntity(mPNewDriverOperation)?.let {
            CoroutineScope(Dispatchers.IO).launch {
                mDriverOperationEventsEntityRepository.createNewOperationEvent(
                    it
                )
            }
        }
    }


    // Here we need to delete this taxi hire from local db
    private fun deleteThisTaxiHireFromLocalDb(){
        CoroutineScope(Dispatchers.IO).launch {
            try {
               val rowsDeleted = mTaxiRelatedEntityRepository.deleteThisTaxiHireFromLocalDb(tripId = mPNewDriverOperation.trip?.id!!)
                // Exactly one row is expected. Zero rows, or more than one, counts as a failed
                // delete.
                if (rowsDeleted != 1){
                    throw IllegalStateException("Failed to Delete Cancelled/Completed Taxi From Local Db")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun deleteThisOrderFromLocalDb(){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val rowsDeleted = mOrderEntityRepository.deleteThisOrderFromLocalDb(orderId = mPNewDriverOperation.order?.id!!)
                if (rowsDeleted != 1){
                    throw IllegalStateException("Failed to Delete Cancelled/Completed Taxi From Local Db")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    // This function will attach the pending status to the driver operation event
    private fun attachAndAttachPendingStatusToDriverOperationEvent(){
        // This is the first step of init, so a null or unknown type fails here before any other
        // handling runs.
        when (DriverOperationEventTypes.valueOf(mPNewDriverOperation.type!!)) {
            // An existing status is never overwritten. If trip itself is null, nothing is set.
            DriverOperationEventTypes.TAXI -> { if(mPNewDriverOperation.trip?.tripStatus == null) mPNewDriverOperation.trip?.tripStatus = StatusForDriverOperation.PENDING.signal() }
            DriverOperationEventTypes.ORDER -> { if (mPNewDriverOperation.order?.status == null ) mPNewDriverOperation.order?.status = StatusForDriverOperation.PENDING.signal() }
            else -> {}
        }
    }

}
