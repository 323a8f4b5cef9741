/*
 * Collects top-level helpers for the driver app's session data kept in SharedPreferences. It reads
 * the login, user-info and driver-profile JSON with Gson, rewrites the driver profile in place,
 * and builds Firestore driver and error records from those values plus device build data. Every
 * preferences or Context lookup goes through getKoinInstance, so Koin must already provide
 * SharedPreferences and Context before any helper runs. The other helpers launch dialer and map
 * intents, fit a GoogleMap camera, post delayed main-thread work, and map locations, years,
 * ratings and operation types to stored or displayed values.
 */
package com.bratetix.utill

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.bratetix.common.utill.DriverOnlineStatus
import com.bratetix.common.utill.DriverOperationType
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriver
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverVehicle
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreError
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.getAccessTokenFromSp
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.storeIsDriverOperatingOnTaxiTypeOnSp
import com.bratetix.extensions.toJsonString
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.ui_models.response_models.PLoginResponse
import com.bratetix.ui_models.response_models.PPrimaryVehicle
import com.bratetix.ui_models.response_models.PUserInoResponse
import com.bratetix.ui_models.response_models.PWayPointsItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// resolves an instance of T from Koin
private inline fun <reified T : Any> getKoinInstance(): T =
    object : KoinComponent {
        // Each call builds a fresh anonymous KoinComponent and reads value at once, so the lazy
        // inject delegate resolves T immediately at the call site.
        val value: T by inject()
    }.value

/**
 * Returns null when no user info is stored. Otherwise it combines the stored user, the stored
 * primary vehicle (null when the profile or vehicle is missing) and the last known bearing, which
 * stays null before any location fix. A null driverStatus falls back to the ONLINE signal.
 */
internal fun createFireStoreDriverObject(driverStatus: String? = null): FirestoreDriver? {
    val firestoreDriverVehicle = createFireStoreDriverPrimaryVehicleObject()
    val response = retrieveUserInfoFromSp()
    response?.let {
        return FirestoreDriver(
            driverUserId = it.sub!!,
            androidVersion = Build.VERSION.RELEASE,
            appVersion = "2.0.20",
            deviceModel = Build.MODEL,
            deviceBrand = Build.MANUFACTURER,
            bearing = CurrentLocationHelper.deviceLastKnowLocation?.bearing,
            status = driverStatus ?: DriverOnlineStatus.ONLINE.signal(),
            name = it.name!!,
            phoneNumber = it.phoneNumber!!,
            vehicle = firestoreDriverVehicle,
        )
    }
    return null
}

/**
 * Needs both stored user info and an access token and returns null if either is missing. The
 * defaults (code 0, data and message null) let callers log only a message.
 */
internal fun createFireStoreErrorObject(
    data: String? = null,
    message: String? = null,
    code: Int = 0,
): FirestoreError? {
    val firestoreDriverVehicle = createFireStoreDriverPrimaryVehicleObject()
    val response = retrieveUserInfoFromSp()
    response?.let {
        // The return inside the nested lets leaves the whole function, so the final null is
        // reached only when the user or the token is absent.
        getAccessTokenFromSp()?.let { token ->
            return FirestoreError(
                driverUserId = it.sub!!,
                androidVersion = Build.VERSION.RELEASE,
                appVersion = "2.0.20",
                deviceModel = Build.MODEL,
                deviceBrand = Build.MANUFACTURER,
                name = it.name!!,
                phoneNumber = it.phoneNumber!!,
                vehicle = firestoreDriverVehicle,
                errorCode = code,
                errorData = data,
                errorMessage = message,
                token = token,
            )
        }
    }
    return null
}

/**
 * Builds the Firestore vehicle object from the primary vehicle
 * of the driver profile stored in sp
 * */

private fun createFireStoreDriverPrimaryVehicleObject(): FirestoreDriverVehicle? {
    // Null when no driver profile is stored or it has no primary vehicle.
    val driverProfile = retrieveDriverProfileFromSp()
    driverProfile?.primaryVehicle?.let {
        val model = it.model!!
        val regNum = it.registrationNumber!!
        val vehicleClass = it.vehicleClass!!
        return FirestoreDriverVehicle(model, regNum, vehicleClass)
    }
    return null
}

/**
 * Saves the current driver profile in sp by updating Primary Vehicle
 * data : PPrimaryVehicle ( updated with new request )
 * */
internal fun PPrimaryVehicle.updatePrimaryVehicleInDriverProfileStoredInSp() {
    // Reads the stored profile, swaps in this vehicle and writes the whole JSON back under the key
    // retrieveDriverProfileFromSp reads, so later Firestore objects carry the new vehicle. It
    // throws IllegalStateException when no profile has been saved yet.
    retrieveDriverProfileFromSp()?.let {
        it.primaryVehicle = this
        val jsonObject = it.toJsonString()
        getKoinInstance<SharedPreferences>().edit {
            // The core-ktx edit applies asynchronously by default: memory updates at once and disk
            // later.
            putString("user_driver_response_key", jsonObject)
        }
    } ?: throw IllegalStateException("Failed to Update Primary Vehicle change on SP")
}

/**
 * Saves the operation type under driver profile.
 * */
internal fun String.updateOperationTypeInDriverProfileStoredInSp() {
    // Does the same read-modify-write as the vehicle update, but replaces the profile's type with
    // this string. It also throws when no profile exists.
    retrieveDriverProfileFromSp()?.let {
        it.type = this
        val jsonObject = it.toJsonString()
        getKoinInstance<SharedPreferences>().edit {
            putString("user_driver_response_key", jsonObject)
        }
    } ?: throw IllegalStateException("Failed to Update Primary Vehicle change on SP")
}

/**
 * returns the user profile info stored
 * when the user logged in the app successfully
 * */
internal fun retrieveUserInfoFromSp(): PUserInoResponse? {
    val prefs = getKoinInstance<SharedPreferences>()
    // A missing key yields "{}", which is treated like a blank value and becomes null instead of
    // an object with every field null.
    val json = prefs.getString("user_profile_response_key", "{}")!!
    return if (json.isNotEmpty() && json != "{}") {
        Gson().fromJson(json, PUserInoResponse::class.java)
    } else {
        null
    }
}

/**
 * returns the driver profile info stored
 * when the user logged in the app successfully
 * */
internal fun retrieveDriverProfileFromSp(): PDriverProfileResponse? {
    val prefs = getKoinInstance<SharedPreferences>()
    val json = prefs.getString("user_driver_response_key", "{}")!!
    return if (json.isNotEmpty() && json != "{}") {
        Gson().fromJson(json, PDriverProfileResponse::class.java)
    } else {
        null
    }
}

/**
 * Only builds the intent, carrying this app's package name so the editor opens on it. Starting it
 * throws if the device has no such activity.
 */
internal fun getXiomiRuntimePermissionsIntent() =
    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
        setClassName(
            "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        putExtra("extra_pkgname", getKoinInstance<Context>().packageName)
    }

/**
 * JvmName keeps this extension from clashing with the two-argument overload, which compiles to the
 * same JVM signature (Context, String).
 */
@JvmName("navigateToDialerFrom")
internal fun Context.navigateToDialer(number: String) = navigateToDialer(this, number)

/**
 * ACTION_DIAL only prefills the number and does not place a call. Launch failures are printed and
 * swallowed.
 */
internal fun navigateToDialer(context: Context, number: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Always adds the current location, so build() never gets empty bounds even when markers is empty.
 * The 150 px padding form needs the map to be laid out already.
 */
internal fun zoomMapToShowAllMarkers(
    markers: ArrayList<MarkerOptions>,
    googleMap: GoogleMap,
    currentLocation: MarkerOptions,
) {
    val bounds = LatLngBounds.Builder()
    for (marker in markers) {
        bounds.include(marker.position)
    }
    val currentPosition = currentLocation.position
    bounds.include(currentPosition)
    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds.build(), 150)
    googleMap.animateCamera(cameraUpdate)
}

/**
 * Runs the block on the UI thread after delayingMillis even when called from a background thread.
 * Nothing keeps a handle to cancel it.
 */
fun executeThisWithDelay(function: () -> Unit, delayingMillis: Long = 500L) {
    Handler(Looper.getMainLooper()).postDelayed({
        function()
    }, delayingMillis)
}

// coordinates are sent as [longitude, latitude]
internal fun Location.mapToPWayPointItem(
    address: String,
    isCompleted: Boolean = false,
    isRouteChanged: Boolean = false,
) = PWayPointsItem(
    locationText = address,
    listOf(this.longitude, this.latitude),
    isCompleted = isCompleted,
    isRouteChange = isRouteChanged,
)

/**
 * Tries the Maps app's driving navigation URI first; for lat 6.9 and lng 79.8 it is
 * "google.navigation:q=6.9,79.8&mode=d". If that app is missing and startActivity throws, it
 * offers a web directions URL through a chooser.
 */
internal fun openGoogleMapFromCurrentLocationToGivenLocation(
    lat: Double,
    lng: Double,
    context: Context,
) {
    try {
        val google = "google.navigation:q=$lat,$lng&mode=d"
        val uri = Uri.parse(google)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        context.startActivity(intent)
    } catch (ex: Exception) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "http://maps.google.com/maps?f=d&hl=en&daddr=" +
                        lat + "," + lng + "&mode=d"
            )
        )
        context.startActivity(Intent.createChooser(intent, "Select an application"))
    }
}

/**
 * Null when no login response is stored or the stored response has no session id.
 */
internal fun retrieveSessionIdFromSp(): String? {
    val prefs = getKoinInstance<SharedPreferences>()
    val json = prefs.getString("login_response", "{}")!!
    val loginResponse = if (json.isNotEmpty() && json != "{}") {
        Gson().fromJson(json, PLoginResponse::class.java)
    } else {
        null
    }
    return loginResponse?.sessionId
}

/**
 * Function to return previous 50 years list,
 * starting with the current year
 * */
fun getPreviousFiftyYearsListFromCurrentYear() =
    buildList<String> {
        // Counts down from the current year, so in year Y the list is Y, Y-1 … Y-49: 50 strings,
        // newest first.
        val yearFormat = Calendar.getInstance()
        val currentYear = yearFormat.get(Calendar.YEAR)
        for (i in 0 until 50) {
            val previousYear = currentYear - i
            add(previousYear.toString())
        }
    }


internal fun storeUpdatedDriverOperationTypeOnSp(operationType: String) {
    // valueOf throws IllegalArgumentException unless the string exactly matches a constant name,
    // case included. Only TAXI stores true.
    val type = DriverOperationType.valueOf(operationType)
    when (type) {
        DriverOperationType.TAXI -> storeIsDriverOperatingOnTaxiTypeOnSp(true)
        else -> storeIsDriverOperatingOnTaxiTypeOnSp(false)
    }
}

/**
 * Matches only the exact floats 1 to 5. Any other value, such as 0 or 3.5, gets the same label as
 * 1.
 */
fun getRatingDescriptionText(rating: Float): String {
    return when (rating) {
        1f -> getStringFromThisResourceId(com.patpat.rider.R.string.label_very_disappointing)
        2f -> getStringFromThisResourceId(com.patpat.rider.R.string.label_pretty_bad)
        3f -> getStringFromThisResourceId(com.patpat.rider.R.string.label_average_rating)
        4f -> getStringFromThisResourceId(com.patpat.rider.R.string.label_pretty_good)
        5f -> getStringFromThisResourceId(com.patpat.rider.R.string.label_excellent_rating)
        else -> getStringFromThisResourceId(com.patpat.rider.R.string.label_very_disappointing)
    }
}
