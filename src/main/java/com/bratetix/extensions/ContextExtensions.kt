/*
 * Gathers Context extension helpers for an Android app: connectivity checks, launching and
 * stopping activities and services, location and permission queries, battery, audio, wake locks,
 * signature lookup and status notifications. withNetwork first asks the system's network state,
 * then confirms it with a real HTTP request on the IO dispatcher before it calls either callback.
 * The notification helpers share the channel id "124", so createNotificationChanel must run before
 * notifications are posted on API 26 and later. Most helpers fetch a system service each time they
 * are called and keep no state of their own.
 */
package com.bratetix.extensions

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 /**
  * Reports only whether the system thinks a network exists; it sends no traffic, so withNetwork
  * backs it with hasDataConnection.
  */
 val Context.isNetworkStatusAvailable: Boolean
    get() {
            val result: Boolean
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            result =if (cm != null) {
                // On API 23 and later, true needs an active network whose capabilities include the
                // cellular or Wi-Fi transport. A network with only other transports, such as
                // Ethernet, counts as offline, and a missing network or missing capabilities gives
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cm.activeNetwork?.let { network ->
                        cm.getNetworkCapabilities(network)?.let { networkCapabilities ->
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        }
                    } ?: false
                }else{
                    // Below API 23 the deprecated NetworkInfo is used, and a null active network
                    // means false.
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    activeNetwork?.isConnected ?: false
                }
            } else false
        return result
    }

/**
 * This extension function to verify the internet connectivity
 * available undercover logic.
 * **/
suspend fun Context.withNetwork(available: () -> Unit,error: () -> Unit){
    // Both checks must pass for available(); if either fails, control falls through to error().
    if (this.isNetworkStatusAvailable){
        // Sometimes isNetworkStatusAvailable might have a false positive.
        // This final check is done on an I/O thread.
        if (hasDataConnection()) {
            // available() runs in the caller's coroutine context after the IO check resumes, not
            // on the main thread, so UI work inside it must switch threads itself.
            available()
            return
        }
    }
   //Intimating error to the users.
    withContext(Dispatchers.Main) {
        // error() is always posted to Dispatchers.Main, so it may touch views directly.
        error()
    }
}

/**
 * The same check, with the context passed first: withNetwork(context, { online }, { offline }).
 */
@JvmName("withNetworkOf")
suspend fun withNetwork(context: Context, available: () -> Unit, error: () -> Unit) =
    context.withNetwork(available, error)

/**
 * This method is used to check network availability with confirmed
 * google response.
 * **/
private suspend fun hasDataConnection():Boolean{
    // The blocking connect runs on the IO dispatcher, which keeps it off the caller's thread.
    return withContext(Dispatchers.IO){
        try {
            // The system property "rideapp.probe.url" overrides the probe target; without it the
            // default URL is used.
            val url = URL(System.getProperty("rideapp.probe.url", "https://www.google.com"))
            //  get Connection's Url Connection
            val urlc = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            urlc.setRequestProperty("User-Agent", "Test")
            urlc.setRequestProperty("Connection", "close")
            // Only the connect phase is bounded to 1500 ms; no read timeout is set here.
            urlc.connectTimeout = 1500

            urlc.connect()
             // Only an exact 200 counts as online, so a redirect such as 301 gives false.
             urlc.responseCode == 200
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a timeout, DNS error or failed cast, is printed and treated as
            // offline.
            return@withContext false
        }
    }
}


/**
 * The lambda configures the Intent, for example by adding extras, before it is launched.
 */
inline fun <reified T : Activity> Context?.startActivity(func: Intent.() -> Unit) {
    val starter = Intent(this, T::class.java).apply {
        func()
    }
    // The launch is skipped when the receiver is null.
    this?.startActivity(starter)
}

/**
 * Returns null and shows nothing when the receiver is null; duration can still be overridden.
 */
fun Context?.toastShort(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT) =
    this?.let { Toast.makeText(it, textId, duration).show() }

fun Context?.toastShort(message: String, duration: Int = Toast.LENGTH_SHORT) =
    this?.let { Toast.makeText(it, message, duration).show() }

/**
 * Yields 0 when no WindowManager can be obtained; otherwise it is the height in pixels from the
 * default display's metrics.
 */
val Context.screenHeight
    get() = (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let { w ->
        DisplayMetrics().apply {
            w.defaultDisplay.getMetrics(this)
        }.heightPixels
    } ?: 0

/**
 * Reads the system location toggle only; it says nothing about the app's permissions.
 */
val Context.isDeviceGpsSettingsTurnedOn: Boolean
    get() {
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

/**
 * True when either fine or coarse location is granted, so a coarse-only grant also passes.
 */
fun Context.checkIfAllLocationPermissionsAllowed() =
    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED


inline fun <reified T : Service> Context?.startService(func: Intent.() -> Unit) {
    val serviceIntent =  Intent(this, T::class.java).apply {
        func()
    }
    this?.startService(serviceIntent)
}

/**
 * ContextCompat calls startForegroundService on API 26 and later and startService before that; the
 * started service must then call startForeground promptly or the system stops it.
 */
inline fun <reified T : Service> Context.startForeGroundService(func: Intent.() -> Unit) {
    val serviceIntent =  Intent(this, T::class.java).apply {
        func()
    }
    ContextCompat.startForegroundService(this, serviceIntent)
}

/**
 * The Intent must name the same service class T for the stop to match the running service.
 */
inline fun <reified T : Service> Context?.stopService(func: Intent.() -> Unit) {
    val serviceIntent =  Intent(this, T::class.java).apply {
        func()
    }
    this?.stopService(serviceIntent)
}

/**
 * Schedules a one-shot start of service T about one second later, addressed to packageName through
 * setPackage.
 */
inline fun <reified T : Service> Context.restartServiceIfKilled(packageName: String) {
    val intent = Intent(this, T::class.java).apply {
        setPackage(packageName)
    }
    // Below API 31 FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 1 for
    // this intent, so repeated calls keep only the latest one. API 31 and later require an
    // explicit mutability flag, so FLAG_MUTABLE is used there.
    val componentService = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        PendingIntent.getService(
            this,
            /* requestCode */ 1,
            intent,
            /* flags */ PendingIntent.FLAG_CANCEL_CURRENT
        )
    } else {
        PendingIntent.getService(
            this,
            /* requestCode */ 1,
            intent,
            /* flags */ PendingIntent.FLAG_MUTABLE
        )
    }

    val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // ELAPSED_REALTIME uses time since boot and does not wake a sleeping device, so the start may
    // be delayed until the device wakes.
    alarmService.set(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + 1000,
        componentService
    )
}

/**
 * Geocoder may throw IOException when its backend is unreachable. The result holds at most
 * maxResults addresses and can be empty.
 */
@Throws(IOException::class)
fun Context.getLocationAddressList(location: Location, maxResults: Int): MutableList<Address?> {
    val geocoder = Geocoder(this)
    return geocoder.getFromLocation(
        location.latitude,
        location.longitude,
        maxResults
    )
}

/**
 * The ring stream is set to its maximum index with flag 0, so no volume UI is shown. The platform
 * can refuse with a SecurityException, which is printed and ignored.
 */
fun Context.changeRingtoneVolumeToMax(){
    try {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) // get the maximum ringtone level
        audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVolume, 0) // set the ringtone level to maximum
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
}

fun Context.getResourceUri(@DrawableRes resourceId: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(packageName)
        .path(resourceId.toString())
        .build()
}

/**
 * NEW_TASK together with CLEAR_TASK makes the started activity the root of a fresh task with no
 * back stack.
 */
inline fun <reified T : Activity> Context?.selfRestartTheApp(func: Intent.() -> Unit) {
    val intent =  Intent(this, T::class.java).apply {
        func()
    }
    intent.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) //clears the all back stack.
    }
    this?.startActivity(intent)
    // The start request must be issued before the process is killed. Code after this call never
    // runs.
    exitProcess(0)
}

/**
 * This method is used to check device current battery percentage from [0 - 100]
 * **/
val Context.deviceCurrentBatteryPercentage:Float? get() {
    // Passing a null receiver with the sticky ACTION_BATTERY_CHANGED filter returns the last
    // broadcast without registering anything.
    val result:Float?
    val batteryStatus: Intent? =
        IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            this.registerReceiver(null, ifilter)
        }
    // Level is scaled to a percentage: level 45 with scale 100 gives 45.0, and level 3 with scale
    // 5 gives 60.0. The result is null when no sticky intent is available.
    result = batteryStatus?.let { intent ->
        val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        (level * 100).toFloat() / scale.toFloat()
    }
    return result
}


/**
 * This method is used to wake up device screens by acquiring system wakeLock.
 * **/
fun Context.wakeUpDeviceScreen(){
    // Acts only on API 23 and later when Build.MANUFACTURER is exactly "Huawei"; on every other
    // device the call does nothing.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.MANUFACTURER == "Huawei")
    ) {
        ( (getSystemService(Context.POWER_SERVICE) as PowerManager?))?.let { powerManager ->
        powerManager.newWakeLock(
            (PowerManager.ACQUIRE_CAUSES_WAKEUP
                    or PowerManager.ON_AFTER_RELEASE
                    or PowerManager.FULL_WAKE_LOCK),
            "LocationManagerService"
        ).acquire(5)
    }
    }
}



/**
 * Returns true only for PERMISSION_GRANTED; a denied or unknown permission gives false.
 */
fun Context.checkIsPermissionGranted(permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * This method is used to get this application hash signature.
 * **/
val Context.appSignatureHash:String?
    get() {
        // Returns null when the package is not found or the hash algorithm is missing.
        try {
            //Get package manager to get package info.
            val packageName = packageName
            val packageManager = packageManager
            //Get Signing Info
            val certificateInfo  = when(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                true -> {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo.apkContentsSigners[0].toCharsString()
                }
                else -> {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0]
                        .toCharsString()
                }
            }
            //Get App hash
            val appInfo = getApplicationHash(packageName, certificateInfo)

            val appSignature: MutableList<String?> = ArrayList()
            if (appInfo != null) {
                appSignature.add(String.format("%s", appInfo))
            }
            return appSignature[0]
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return null
    }

/**
 * This method is used to create a notification after performing the operations.
 * **/
fun Context.createNotificationWithPendingIntent(
    @StringRes contentTitleStringResId:Int,
    targetLaunchingActivity: Class<out Activity>
):Notification{
    //create intent with specified actvity
    val notificationIntent = Intent(this,targetLaunchingActivity)
    // With NEW_TASK and CLEAR_TOP, tapping the notification reuses an existing instance of the
    // target activity and drops activities above it.
    notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    //Set pending intent and get notification with required flags
    val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // The channel id "124" must match the channel created in createNotificationChanel, or on API
    // 26 and later the notification is not shown.
    return NotificationCompat.Builder(this, "124")
        .setContentTitle(getStringFromThisResourceId(contentTitleStringResId))
        .setContentText(getStringFromThisResourceId(R.string.label_click_here_to_open_patpat_driver))
        .setColor(getColorFromThisResourceId(R.color.colorHoneyFlower))
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentIntent(pendingIntent)
        .setCategory(Notification.CATEGORY_STATUS).build()
}

fun Context.createNotificationChanel() {
    val channelName = getStringFromThisResourceId(R.string.app_name)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Below API 26 no channel is needed and nothing is created. Creating the same id again
        // only updates its name.
        val notificationChannel = NotificationChannel("124", channelName,
            NotificationManager.IMPORTANCE_DEFAULT)
        val manager =
            checkNotNull(getSystemService<NotificationManager>(NotificationManager::class.java))
        manager.createNotificationChannel(notificationChannel)
    }
}

/**
 * This method is used to update notification for performed operations.
 * **/
fun Context.updateNotificationWithPendingIntent(
    notificationUniqueId:Int = 2,
    @StringRes contentTitleStringResId:Int,
    targetLaunchingActivity:Class<out Activity>
):Notification{
   //Get notification
    val updatedNotification = createNotificationWithPendingIntent(
        contentTitleStringResId,targetLaunchingActivity
    )
    //Notify system with new notification
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Posting with an id already in use replaces that notification; the default id is 2.
    notificationManager.notify(notificationUniqueId,updatedNotification)
    return updatedNotification
}

/**
 * loadClass throws ClassNotFoundException for an unknown name. Due to erasure the cast is not
 * checked, so the name must denote an Activity subclass.
 */
@Suppress("UNCHECKED_CAST")
fun Context.getActivityClassFromClassName(activityClassName:String):Class<out Activity>{
    val  cls = classLoader.loadClass(activityClassName)
    return cls as Class<out Activity>
}



private fun Context.isScreenGoingToSleep(): Boolean {
    val result: Boolean
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    // The result is true while the device is interactive. isInteractive is used on API 20 and
    // later, and the deprecated isScreenOn before that.
    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        powerManager.isInteractive
    } else {
        powerManager.isScreenOn
    }
    return result
}



fun Context.preventUsersTurningDeviceScreenOff(){
    //Prevent user from turning screen off.
    if (getIsDriverOnlineForOperationsFromSp()){
        // Everything here runs only when getIsDriverOnlineForOperationsFromSp returns true.
        isScreenGoingToSleep()
        wakeUpDeviceScreen()
    }
}
