/*
 * Gives every activity that extends this class a local-broadcast listener that forwards Firebase
 * error events to a shared view model while the activity is in the foreground. The receiver is
 * registered in onResume and unregistered in onPause through helpers inherited from
 * BaseCoreActivity, so this activity does not handle events that arrive while it is paused. For
 * each matching intent, the code, data and message extras are handed to
 * updateErrorOnFirestoreRemote.
 */
package com.bratetix.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bratetix.core.BaseCoreActivity
import com.bratetix.ui.commonVm.SharedDriverOperationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : BaseCoreActivity() {

    /**
     * Koin resolves this lazily on first access, which happens inside onReceive.
     */
    private val mSharedDriverOperationsViewModel: SharedDriverOperationsViewModel
            by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val firebaseErrorEventsBroadCastReceiver =

        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Any other action is ignored, although the filter registered below only admits
                // this one.
                when (intent.action) {
                    "driver_firebase_error_operation_event" -> {
                        // Missing extras fall back to 0 and empty strings, so the view model
                        // always gets non-null values.
                        val errorCode = intent.getIntExtra("driver_firebase_error_code", 0)
                        val errorData = intent.getStringExtra("driver_firebase_error_data") ?: ""
                        val errorMessage = intent.getStringExtra("driver_firebase_error_message") ?: ""
                        mSharedDriverOperationsViewModel.updateErrorOnFirestoreRemote(
                            message = errorMessage,
                            data = errorData,
                            code = errorCode
                        )
                    }
                }
            }
        }

    private fun subscribeForFirebaseErrorEventsBroadCastReceiver() {
        registerLocalBroadcast(
            broadcastReceiver = firebaseErrorEventsBroadCastReceiver,
            intentFilterAction = "driver_firebase_error_operation_event"
        )
    }

    private fun unSubscribeForFirebaseErrorEventsBroadCastReceiver() {
        unRegisterLocalBroadcast(firebaseErrorEventsBroadCastReceiver)
    }

    override fun onResume() {
        // The same receiver instance is registered here and unregistered in onPause, which gives
        // one registration per foreground period.
        subscribeForFirebaseErrorEventsBroadCastReceiver()
        super.onResume()
    }

    override fun onPause() {
        unSubscribeForFirebaseErrorEventsBroadCastReceiver()
        super.onPause()
    }

}
