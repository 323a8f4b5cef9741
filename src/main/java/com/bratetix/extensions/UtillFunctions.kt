/*
 * Top-level helpers that resolve Koin-provided singletons (SharedPreferences, Context) on every
 * call and use them to read and write session tokens, driver and screen flags and the language
 * choice, to look up resources, to reverse-geocode a Location, to compute an app hash and to check
 * text input. Each getter reads one preferences key with a default through the get and save
 * extensions, and its paired store function writes the same key. The Boolean properties re-read
 * preferences on each access, so they never hold a cached value. Login state depends only on a
 * non-empty access token having been saved.
 */
package com.bratetix.extensions

import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Base64
import android.util.Patterns
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bratetix.common.utill.LanguageSelection
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Calendar
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Wraps a lazy inject delegate in an anonymous KoinComponent so it can be used outside any
 * component; reading value resolves T from the container, so each call makes its own lookup and
 * fails if T is not registered.
 */
inline fun <reified T : Any> getKoinInstance(): T {
    val object1 = object : KoinComponent {
        val value: T by inject()
    }
    return object1.value
}

/**
 * The default is an empty string, which takeIf turns into null, so an unset key and a saved empty
 * token both count as no token.
 */
fun getAccessTokenFromSp() = getKoinInstance<SharedPreferences>()
    .get("access_token_key", "")
    .takeIf { it.isNotEmpty() }
 /**
  * Defaults to ENGLISH's name; valueOf throws IllegalArgumentException if the stored string is not
  * the name of a LanguageSelection constant.
  */
 fun getCurrentUserLanguageSelectionFromSp() = getKoinInstance<SharedPreferences>()
    .get("current_user_language_selection", LanguageSelection.ENGLISH.name)
    .let { LanguageSelection.valueOf(it) }

suspend fun decodeLocationAndGetAddress(
    location: Location
): String? {
    return try {
        val geocoder = Geocoder(getKoinInstance(), )
        val addresses: List<Address>? =
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
        // If the lookup returns an empty list, first() throws NoSuchElementException. The catch
        // below handles that, so an empty result also gives null.
        addresses?.first()?.getAddressLine(0)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level function above,
 * since both would otherwise compile to the same static signature taking a Location.
 */
@JvmName("decodeThisLocationAndGetAddress")
suspend fun Location.decodeLocationAndGetAddress(): String? = decodeLocationAndGetAddress(this)

 fun getCurrentTimeAsUtcMillis(): Long {
    // Epoch milliseconds do not depend on the calendar's time zone, so this equals the device's
    // current wall-clock millis.
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val currentTime = calendar.time
    return currentTime.time
}

 fun getLocationObjectFromLatLang(
    latitude: Double,
    longitude: Double
): Location {
    // The provider name is empty, and only latitude and longitude are set.
    val location = Location("").apply {
        this.latitude = latitude
        this.longitude = longitude
    }
    return location
}

 fun getIsAppRunningOnForeGroundOnSp() = getKoinInstance<SharedPreferences>()
    .get("is_app_running_on_foreground", false)

val isAppRunningOnForeGroundOnSp: Boolean get() = getIsAppRunningOnForeGroundOnSp()

 /**
  * True only when getAccessTokenFromSp finds a non-empty stored token.
  */
 fun hasUserLoggedInToTheApp(): Boolean = getAccessTokenFromSp() != null

 fun getIsDriverOperatingOnTaxiTypeFromSp() = getKoinInstance<SharedPreferences>()
    .get("is_driver_operating_on_taxi", false)

val isDriverOperatingOnTaxiTypeFromSp: Boolean get() = getIsDriverOperatingOnTaxiTypeFromSp()

 fun getIsDriverOnlineForOperationsFromSp() = getKoinInstance<SharedPreferences>()
    .get("is_driver_online", false)

val isDriverOnlineForOperationsFromSp: Boolean get() = getIsDriverOnlineForOperationsFromSp()

 fun storeIsDriverOnlineForOperationsOnSp(isDriverOnline: Boolean) {
    getKoinInstance<SharedPreferences>()
        .save("is_driver_online", isDriverOnline)
}

 /**
  * Joins the package name and signature with one space, hashes the result with SHA-256 and keeps
  * the first 9 of the 32 digest bytes.
  */
 fun getApplicationHash(applicationPackageName: String, applicationSignature: String): String? {
    val appInfo = "$applicationPackageName $applicationSignature"
    return try {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
        var hashSignature = messageDigest.digest()

        // truncated into 9 bytes
        hashSignature = Arrays.copyOfRange(hashSignature, 0, 9)

        // encode into Base64
        var base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
        // Nine bytes are 72 bits, which encode to exactly 12 Base64 characters with no padding.
        // Cutting the string to 11 characters drops the last one.
        base64Hash = base64Hash.substring(0, 11)
        base64Hash
    } catch (e: NoSuchAlgorithmException) {
        // Only a missing SHA-256 provider is caught here. Other exceptions propagate to the
        // caller.
        e.printStackTrace()
        null
    }
}

fun getApiLanguageHeaderValueForUsersCurrentSelection(): String {
    val selectedLanguage = getCurrentUserLanguageSelectionFromSp()
     // ENGLISH and any other selection send "EN", while the three listed languages send their full
     // names.
     return when(selectedLanguage) {
         LanguageSelection.SINHALA -> "Sinhala"
         LanguageSelection.TAMIL -> "Tamil"
         LanguageSelection.CHINESE -> "Chinese"
         else -> "EN"
     }
}

 fun saveCurrentUserLanguageSelectionOnSp(languageSelection: com.bratetix.common.utill.LanguageSelection) {
    getKoinInstance<SharedPreferences>()
        .save("current_user_language_selection", languageSelection.name)
}

 /**
  * Resolves the color through the injected Context, so any theme-dependent value follows that
  * Context.
  */
 fun getColorFromThisResourceId(@ColorRes intResId: Int): Int {
    return ContextCompat.getColor(getKoinInstance(), intResId)
}

 fun getStringFromThisResourceId(@StringRes intResId: Int): String =
    getKoinInstance<Context>().getString(intResId)

/**
 * The JvmName keeps this receiver form from sharing the JVM signature
 * getStringFromThisResourceId(int) with the top-level function.
 */
@JvmName("getStringFromThisResourceIdOf")
fun @receiver:StringRes Int.getStringFromThisResourceId(): String = getStringFromThisResourceId(this)

 fun storeIsDriverOperatingOnTaxiTypeOnSp(isDriverOperatingOnTaxi: Boolean) {
    getKoinInstance<SharedPreferences>()
        .save("is_driver_operating_on_taxi", isDriverOperatingOnTaxi)
}

 fun storeIsAppRunningOnForeGroundOnSp(isAppRunningOnForeground: Boolean) {
    getKoinInstance<SharedPreferences>()
        .save("is_app_running_on_foreground", isAppRunningOnForeground)
}

 fun storeIsOperationEventConsumingScreensInForeGroundOnSp(isEventConsumingScreenOnForeground: Boolean) {
    getKoinInstance<SharedPreferences>()
        .save(
            "is_event_consuming_screen_running_on_foreground",
            isEventConsumingScreenOnForeground
        )
}

 fun getIsOperationEventConsumingScreensInForeGroundOnSp() =
    getKoinInstance<SharedPreferences>().get("is_event_consuming_screen_running_on_foreground", false)

val isOperationEventConsumingScreensInForeGroundOnSp: Boolean
    get() = getIsOperationEventConsumingScreensInForeGroundOnSp()

 fun getRefreshTokenFromSp() = getKoinInstance<SharedPreferences>()
    .get("refresh_token_key", "")
    .takeIf { it.isNotEmpty() }

/**
 * Stored under the keys that getAccessTokenFromSp and getRefreshTokenFromSp read.
 */
fun String.storeAccessTokenOnSp() = getKoinInstance<SharedPreferences>().save("access_token_key", this)

/**
 * Saving an empty string here makes getRefreshTokenFromSp return null, the same as if the key were
 * never set.
 */
fun String.storeRefreshTokenOnSp() = getKoinInstance<SharedPreferences>().save("refresh_token_key", this)

@JvmName("getAppSignatureHashOf")
fun getAppSignatureHash(context: Context): String? = context.appSignatureHash

/**
 * The whole string must match Android's EMAIL_ADDRESS pattern. Partial matches and empty strings
 * return false.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Splits at the first space: "Nimal de Silva" gives ["Nimal", "de Silva"], and a single word gives
 * an empty last name.
 */
fun String.getFirstNameAndLastName(): List<String> =
    trim().split(" ", limit = 2).let { listOf(it[0], it.getOrElse(1) { "" }.trim()) }
// Returns true as soon as the trimmed number matches one of the carrier patterns
fun validateInvalidPhoneNumber(phoneNumber: String, numbers: List<Int>): Boolean {
    // Returns false when the trimmed number matches none of the patterns, and also when the list
    // is empty.
    for (invalidCarrier in numbers) {
        // With a carrier value of 71, the pattern is \+94\s*71\d{7}. So "+94 711234567" matches,
        // while "0711234567" does not, and whitespace is allowed only between +94 and the carrier
        // digits.
        val r: Regex = "\\+94\\s*${invalidCarrier}\\d{7}".toRegex()
        if (r.matches(phoneNumber.trim())) return true
    }
    return false
}
