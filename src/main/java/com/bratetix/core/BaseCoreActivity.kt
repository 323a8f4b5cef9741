/*
 * Base activity that applies the saved language locale, keeps the window awake, and shows device
 * state to the user. Network changes come in through a system broadcast and show or dismiss a
 * blocking alert. GPS changes come in through a local broadcast and show a red or green snackbar;
 * a mocked location hides the green "enabled" one. Both receivers are registered in onResume and
 * removed in onPause, and onStop dismisses any open dialogs. It also checks location settings in
 * onCreate, warns when developer settings are on, and offers helpers for progress dialogs, message
 * dialogs and a looping alert tone with vibration.
 */
package com.bratetix.core

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bratetix.common.ui.getProgressDialog
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.ContextUtils
import com.bratetix.extensions.getBooleanData
import com.bratetix.extensions.getColorFromThisResourceId
import com.bratetix.extensions.getCurrentUserLanguageSelectionFromSp
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getTAGG
import com.bratetix.extensions.isLocationMocked
import com.bratetix.extensions.keepScreenOn
import com.bratetix.extensions.showAlert
import com.bratetix.extensions.snackBar
import com.bratetix.extensions.wakeUpDeviceScreen
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

/**
 * Open so each screen can inherit the locale, connectivity, GPS and dialog handling; subclasses
 * call the public helpers rather than touching the dialog and snackbar fields.
 */
open class BaseCoreActivity : AppCompatActivity() {
    private var mProgressDialog: Dialog? = null
    private var mNetworkStatusRelatedAlertDialog: AlertDialog? = null
    /**
     * Public and replaced by every configureAlertShowing call with a non-null message, so it
     * always holds the last message dialog shown, which onStop dismisses.
     */
    var mCurrentShowingAlert: AlertDialog? = null
    private var mGpsStatusRelatedSnackBar: Snackbar? = null
    private var mWarningRelatedSnackBar: Snackbar? = null
    /**
     * Read only in showEnableLocationSettingAlert, which runs from onCreate, so clearing it after
     * onCreate has run does not skip that check.
     */
    private var mShouldThisInstanceObserveGpsStatus = true
    private var mVibrator: Vibrator? = null
    private var mRingtone: Ringtone? = null
    /**
     * The locale must be applied before super.attachBaseContext so every resource lookup in this
     * activity resolves in the user's chosen language; a null base context throws here.
     */
    override fun attachBaseContext(newBase: Context?) {
        val updatedContext =
            ContextUtils.updateLocale(newBase!!, Locale(getCurrentUserLanguageSelectionFromSp().locale))
        super.attachBaseContext(updatedContext)
    }

    /**
     * Public and not tied to the lifecycle: the caller owns registration and must pair it with
     * unRegisterBroadCastReceiverForTurningScreenOff.
     */
    fun registerBroadCastReceiverForTurningScreenOff() {
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(broadCastReceiverForScreen, filter)
    }

    fun unRegisterBroadCastReceiverForTurningScreenOff() {
        // The try lets this be called even when the receiver was never registered, since
        // unregistering an unknown receiver throws.
        try {
            unregisterReceiver(broadCastReceiverForScreen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerNetworkStatusBroadCast() {
        val filterNetworkStatusChange = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        filterNetworkStatusChange.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        registerReceiver(networkStatusBroadCastReceiver, filterNetworkStatusChange)
    }

    /**
     * Not wrapped in a try, so it relies on onResume having registered the receiver before onPause
     * runs.
     */
    private fun unRegisterNetworkStatusBroadCast() {
        unregisterReceiver(networkStatusBroadCastReceiver)
    }

    private val networkStatusBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Boolean extras appear in the URI form with a "B." prefix, so a lost network produces
            // text such as "B.noConnectivity=true"; any other connectivity or airplane-mode intent
            // dismisses the alert.
            val intentExtra = intent.toUri(Intent.URI_INTENT_SCHEME)
            if (intentExtra != null) {
                // the connectivity broadcast carries noConnectivity=true once the network is lost
                if (intentExtra.contains("B.noConnectivity=true")) {
                    showAlertDialogForNetworkStatus()
                } else {
                    dismissAlertDialogForNetworkStatus()
                }
            }
        }
    }

    private fun dismissAlertDialogForNetworkStatus() {
        mNetworkStatusRelatedAlertDialog?.dismiss()
    }

    private fun showAlertDialogForNetworkStatus() {
        if (!isFinishing) {
            // The previous alert is dismissed before a new one is built, so repeated disconnect
            // broadcasts leave only one alert on screen.
            mNetworkStatusRelatedAlertDialog?.dismiss()
            val noInternetMsg = getString(R.string.msg_no_internet)
            mNetworkStatusRelatedAlertDialog =
                showAlert(noInternetMsg, cancellable = false)
            mNetworkStatusRelatedAlertDialog?.show()
        }
    }

    private val broadCastReceiverForScreen = object : BroadcastReceiver() {

        // Only screen-off is acted on; screen-on is in the filter but has no branch, so the screen
        // is woken again each time it turns off while this receiver is registered.
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_OFF ->
                    wakeUpDeviceScreen()
            }
        }
    }

    /**
     * The ringtone is created lazily on the first call and reused after that; if it cannot be
     * created, neither sound nor vibration happens.
     */
    fun playAppAlertForEvents() {
        if (mRingtone == null) {
            initializeAppAlert()
        }
        mRingtone?.let {
            it.play()
            vibrateDevice()
        }
    }

    fun stopAppAlertForEvents() {
        mRingtone?.let {
            it.stop()
            stopVibrate()
        }
    }

    private fun stopVibrate() {
        mVibrator?.let {
            it.cancel()
        }
    }

    private fun initializeAppAlert() {
        // Builds a URI to the raw resource inside this app's own package, so the tone always comes
        // from the app bundle.
        val alertSound = Uri.parse("android.resource://" + this.packageName + "/raw/tone_new_operation_alert")
        if (alertSound != null) {
            mRingtone = RingtoneManager.getRingtone(this, alertSound)
        }
    }

    private fun vibrateDevice() {
        // With repeat index 1 the waveform waits 0 ms, vibrates 200 ms, then repeats the 200 ms on
        // and 500 ms off part until stopVibrate cancels it.
        val catchPattern = longArrayOf(0, 200, 500)
        if (mVibrator == null) {
            mVibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // VibrationEffect exists only from API 26; older devices take the older long-array
        // overload with the same pattern and repeat index.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator?.vibrate(
                VibrationEffect.createWaveform(catchPattern, 1)
            )
        } else {
            mVibrator?.vibrate(catchPattern, 1)
        }
    }

    private val deviceGpsSettingsPageStartForResult = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {// user turned the location setting on
            }
            Activity.RESULT_CANCELED -> {// user declined the location setting change
            }
        }
    }

    /**
     * A mocked location only lets the disabled state through: for example, with isGpsOn false the
     * red snackbar shows, but with isGpsOn true and a mocked last location nothing is shown.
     */
    private fun onGpsStatusChangeBroadcastReceive(isGpsOn: Boolean) {
        if (!checkIsLocationMocked()) {
            handleDeviceGpsStatusChange(isGpsOn)
        } else {
            if (!isGpsOn)
                handleDeviceGpsStatusChange(isGpsOn)
        }
    }

    private fun checkIsLocationMocked(): Boolean {
        return CurrentLocationHelper.deviceLastKnowLocation.isLocationMocked()
    }

    /**
     * The content view is set before super.onCreate, and init comes after it because the snackbar
     * and dialog helpers need the window set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.base_core_activity)
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        initProgressDialog()
        // Runs once per creation, so the settings check is repeated only when the activity is
        // recreated, not on every resume.
        showEnableLocationSettingAlert()
        window.keepScreenOn()
    }

    /**
     * Call this before onCreate reaches init for it to skip the location settings prompt.
     */
    fun setAvoidRegulatingForDeviceGpsStatus() {
        mShouldThisInstanceObserveGpsStatus = false
    }

    private fun handleDeviceGpsStatusChange(isGpsOn: Boolean) {
        if (isGpsOn) {
            showSnackBarForGpsEnabled()
        } else {
            showSnackBarForGpsDisabled()
        }
    }

    private fun showSnackBarForGpsDisabled() {
        mGpsStatusRelatedSnackBar?.dismiss()
        val gpsWarningMessage = getString(R.string.msg_gps_disabled)
        // Shares one field with the enabled snackbar, so a new state always replaces the old
        // message instead of stacking on it.
        mGpsStatusRelatedSnackBar = snackBar(gpsWarningMessage, Snackbar.LENGTH_SHORT)
        mGpsStatusRelatedSnackBar?.run {
            setBackgroundTint(getColorFromThisResourceId(R.color.colorRed))
        }
        mGpsStatusRelatedSnackBar?.show()
    }

    private fun showSnackBarForGpsEnabled() {
        mGpsStatusRelatedSnackBar?.dismiss()
        val gpsEnabledMessage = getString(R.string.msg_gps_enabled)
        mGpsStatusRelatedSnackBar = snackBar(gpsEnabledMessage, Snackbar.LENGTH_SHORT)
        mGpsStatusRelatedSnackBar?.run {
            setBackgroundTint(getColorFromThisResourceId(R.color.colorGreenHaze))
        }
        mGpsStatusRelatedSnackBar?.show()
    }

    private fun showSnackBarForWarning(messageContent: String) {
        mWarningRelatedSnackBar?.dismiss()
        mWarningRelatedSnackBar = snackBar(messageContent, Snackbar.LENGTH_SHORT)
        mWarningRelatedSnackBar?.run {
            setBackgroundTint(getColorFromThisResourceId(R.color.colorGray))
        }
        mWarningRelatedSnackBar?.show()
    }

    private val gpsStatusChangedBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "device_gps_status_changed" -> {
                    // Reads the boolean extra under the key that the sender pairs with the
                    // "device_gps_status_changed" action.
                    onGpsStatusChangeBroadcastReceive(intent.getBooleanData("extras_device_gps_status_changed"))
                }
            }
        }
    }

    private fun initiateDeviceGpsStatusBroadcastListener() {
        registerLocalBroadcast(gpsStatusChangedBroadCastReceiver, "device_gps_status_changed")
    }

    private fun initProgressDialog() {
        mProgressDialog = getProgressDialog()
    }

    fun hideProgressDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * Returns early if a dialog is already visible; otherwise a fresh dialog replaces the field
     * before it is shown.
     */
    fun showProgressDialog() {
        mProgressDialog?.run {
            if (isShowing) return
        }
        initProgressDialog()
        mProgressDialog?.show()
    }


    /**
     * Uses the in-process LocalBroadcastManager, so only broadcasts sent inside this app reach the
     * receiver.
     */
    fun registerLocalBroadcast(broadcastReceiver: BroadcastReceiver, intentFilterAction: String) {
        val broadcastManager: LocalBroadcastManager =
            LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(broadcastReceiver, IntentFilter(intentFilterAction))
    }

    fun unRegisterLocalBroadcast(broadcastReceiver: BroadcastReceiver) {
        try {
            val broadcastManager: LocalBroadcastManager =
                LocalBroadcastManager.getInstance(this)
            broadcastManager.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showEnableLocationSettingAlert() {
        if (!isFinishing) {
            if (mShouldThisInstanceObserveGpsStatus) {
                // Asks for high accuracy, so settings that allow only coarse location also fail
                // the check and can trigger the resolution prompt.
                val locationRequest = LocationRequest.create()
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                val client: SettingsClient = LocationServices.getSettingsClient(this)
                val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
                task.addOnSuccessListener {
                    val state = it.locationSettingsStates
                    state.isLocationPresent
                }
                // Only resolvable failures lead to the system dialog; other failures end here
                // without telling the user.
                task.addOnFailureListener { exception ->
                    if (exception is ResolvableApiException) {
                        try {
                            requestUserToTurnOnLocationSettings(exception)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            sendEx.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun requestUserToTurnOnLocationSettings(resolvable: ResolvableApiException) {
        try {
            val intentSenderRequest: IntentSenderRequest =
                IntentSenderRequest.Builder(resolvable.resolution).build()
            // The launcher was registered when the field was initialised during construction,
            // which the Activity Result API requires before the activity is started.
            deviceGpsSettingsPageStartForResult.launch(intentSenderRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The OK label defaults to the localised OK string, and the dialog cannot be cancelled by
     * default, so the user has to press the button.
     */
    fun showMessageDialogWithOkAction(
        message: String?,
        okAction: (() -> Unit)? = null,
        isCancellable: Boolean = false,
        okActionText: String = getStringFromThisResourceId(R.string.action_ok)
    ) {
        configureAlertShowing(
            message,
            okAction,
            okActionText,
            isCancellable,
            null,
            null)
    }


    fun showMessageDialogWithPositiveAndNegativeAction(
        message: String?,
        okAction: (() -> Unit)? = null,
        okActionText: String,
        isCancellable: Boolean = false,
        negativeAction: (() -> Unit)? = null,
        negativeText: String?
    ) {
        configureAlertShowing(
            message,
            okAction,
            okActionText,
            isCancellable,
            negativeAction,
            negativeText
        )
    }

    /**
     * A null message shows nothing and leaves mCurrentShowingAlert holding the previous dialog.
     */
    private fun configureAlertShowing(
        messageContent: String?,
        okAction: (() -> Unit)?,
        okActionText: String,
        isCancellable: Boolean,
        negativeAction: (() -> Unit)?,
        negativeActionText: String?
    ) {
        messageContent?.let {
            mCurrentShowingAlert =
                showAlert(
                    it,
                    isCancellable,
                    okActionLabel = okActionText,
                    okClickListener = okAction,
                    leaveClickListener = negativeAction,
                    leaveActionLabel = negativeActionText
                )
        }
    }

    /**
     * Returns true only when the developer settings value is non-zero: for example, on API 30 with
     * the value 1 it returns true, and below API 16 it returns false without reading the setting.
     */
    private fun isDevMode(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
        } else Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN && Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) != 0
    }

    private fun manageDevModel() {
        if (isDevMode(this)) {
            Log.d(getTAGG(), "isDevModel " + isDevMode(this))
            // The dialog is not cancellable, and its OK action opens the system developer settings
            // page so the user can turn the option off.
            showMessageDialogWithOkAction("please deactivate the developer mode", {
                startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            })
        }
    }

    private fun handleActivityOnStop() {
        mCurrentShowingAlert?.dismiss()
        hideProgressDialog()
    }

    private fun removeBroadcastListenerForGps() {
        unRegisterLocalBroadcast(gpsStatusChangedBroadCastReceiver)
    }

    /**
     * Runs on every resume, so the developer-mode dialog can appear again each time the screen
     * returns to the foreground until the setting is turned off.
     */
    override fun onResume() {
        manageDevModel()
        initiateDeviceGpsStatusBroadcastListener()
        registerNetworkStatusBroadCast()
        super.onResume()
    }

    /**
     * Unregisters exactly the two receivers registered in onResume, keeping the register and
     * unregister calls paired across pause and resume cycles.
     */
    override fun onPause() {
        unRegisterNetworkStatusBroadCast()
        removeBroadcastListenerForGps()
        super.onPause()
    }

    override fun onStop() {
        // Dialogs are dismissed in onStop so that no window stays attached to an activity that is
        // no longer visible.
        dismissAlertDialogForNetworkStatus()
        handleActivityOnStop()
        super.onStop()
    }
}
