/*
 * Turns any Throwable from a network call into an error Resource<String> with a message for the
 * user, and sends a local broadcast about the error. getApiErrorMessage starts from a generic
 * "something went wrong" resource. It then sets the message and responseCode by exception type:
 * HTTP errors have their body parsed as JSON, and timeout, connect and unknown-host failures get
 * localized strings and fixed codes. A Context is resolved through Koin once for the broadcast
 * manager and again on each call for strings, so Koin must be started with a Context before first
 * use.
 */
package com.bratetix.network.retrofit

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.resources.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.text.Charsets
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

object ErrorHandler {

    /**
     * Resolved once, when the object is first accessed, through an anonymous KoinComponent, so
     * touching ErrorHandler before Koin provides a Context fails here.
     */
    private val mLocalBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(object : KoinComponent {
            val value: Context by inject()
        }.value)


    // Handle error message
    fun getApiErrorMessage(error: Throwable?): Resource<String> {
        val context: Context = object : KoinComponent {
            val value: Context by inject()
        }.value

        error?.printStackTrace()

        // Defaults: message holds the throwable's own message (null when error is null), and data
        // holds the generic localized text; a null error keeps these and still broadcasts through
        // the final else branch.
        val resource: Resource<String> = Resource(
            ResourceState.ERROR,
            error?.message,
            context.getString(R.string.msg_something_went_wrong)
        )

        // Any exception thrown inside this block, such as a body that is not JSON, is caught
        // below, and the resource is returned with only the fields set so far; no broadcast is
        // sent in that case.
        try {
            if (error is HttpException) {
                // Set before the body is read, so the HTTP code survives even if parsing the body
                // throws.
                resource.responseCode = error.code()
                val errorBody = error.response()?.errorBody()?.bytes()
                val errorMsg = String(errorBody!!, Charsets.UTF_8)
                val errorObject = JSONObject(errorMsg)
                Log.e("ErrorHandler", errorObject.toString())
                // Keys are tested in this fixed order and the first match wins, e.g. a body
                // {"error":"x","message":"y"} yields "x"; the update-available case and the
                // fallback keep the whole JSON text as the message.
                if (errorObject.has("error_description")) {
                    resource.message = errorObject.getString("error_description")
                } else if (errorObject.has("error")) {
                    resource.message = errorObject.getString("error")
                } else if (errorObject.has("ModelState")) {
                    val modelState = errorObject.getJSONObject("ModelState")
                    val errorArray = modelState.getJSONArray("")
                    resource.message = errorArray.getString(0)
                } else if (errorObject.has("isUpdateAvailable")) {
                    resource.message = errorObject.toString()
                } else if (errorObject.has("Message")) {
                    resource.message = errorObject.getString("Message")
                } else if (errorObject.has("message")) {
                    resource.message = errorObject.getString("message")
                } else if (errorObject.has("error_message")) {
                    resource.message = errorObject.getString("error_message")
                } else {
                    resource.message = errorObject.toString()
                }
                sendBroadCastForAddNewErrorForFirebase(resource)
            } else if (error is SocketTimeoutException) {
                resource.message = context.getString(R.string.msg_no_internet)
                resource.responseCode = 600
                sendBroadCastForAddNewErrorForFirebase(resource)
            } else if (error is ConnectException) {
                resource.message = context.getString(R.string.msg_no_internet)
                resource.responseCode = 602
                sendBroadCastForAddNewErrorForFirebase(resource)
            } else if (error is UnknownHostException) {
                resource.message = context.getString(R.string.msg_unable_to_reach_services)
                resource.responseCode = 601
                sendBroadCastForAddNewErrorForFirebase(resource)
            } else {
                sendBroadCastForAddNewErrorForFirebase(resource)
            }
        } catch (e: Exception) {
            error?.printStackTrace()
        }


        return resource
    }


    /**
     * Packs message, data and responseCode into extras on a fixed action; only receivers
     * registered with LocalBroadcastManager for that action, inside this app process, get it.
     */
    private fun sendBroadCastForAddNewErrorForFirebase(error: Resource<String>) {
        Log.e("TAG", "sendBroadCastForAddNewErrorForFirebase: ")
        val intent = Intent("driver_firebase_error_operation_event")
        intent.putExtra("driver_firebase_error_message", error.message)
        intent.putExtra("driver_firebase_error_data", error.data)
        intent.putExtra("driver_firebase_error_code", error.responseCode)
        mLocalBroadcastManager.sendBroadcast(intent)


    }


}
