package com.bratetix.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.SigningInfo
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.testing.AppTest
import com.bratetix.common.R as CommonR
import org.junit.Before
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The start and account screens' tests: the device as a driver leaves it, and the screens' short delays let run. */
abstract class ScreenTest : AppTest() {

    /** LocalBroadcastManager is a process singleton: forget the receivers of earlier tests' activities. */
    @Before
    fun forgetEarlierReceivers() {
        val manager = LocalBroadcastManager.getInstance(app)
        for (name in listOf("mReceivers", "mActions")) LocalBroadcastManager::class.java.getDeclaredField(name)
            .run { isAccessible = true; (get(manager) as MutableMap<*, *>).clear() }
    }

    /** Location allowed and on, no battery optimisation, drawing over apps allowed (Splash asks for these), the app signed. */
    fun readyDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        // an installed app is signed (the SMS code hash is made from it)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            ReflectionHelpers.callConstructor(SigningInfo::class.java)
    }

    /** Like waitUntil, but main-thread work posted with a delay (the screens wait 200 ms after validation) runs too. */
    fun settle(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The next activity the app starts, letting delayed work run meanwhile. */
    fun started(): Intent {
        var next: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The next screen the app opens, checked and started from the app's own intent. */
    inline fun <reified T : Activity> next(): T {
        val intent = started()
        assertEquals(T::class.java.name, intent.component?.className)
        return launch(intent)
    }

    /** The message of the app's alert (common/ui/AlertDialogHelper's layout) showing last, after the screens' delays. */
    fun message(): String {
        var text: String? = null
        settle {
            val dialog = ShadowDialog.getLatestDialog()
            text = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(CommonR.id.dialogInfoMessageTextView)?.text?.toString()
            text != null
        }
        return text!!
    }

    /** Taps the latest alert's OK (or, with false, its other) button. */
    fun tap(ok: Boolean = true) = ShadowDialog.getLatestDialog().findViewById<Button>(
        if (ok) CommonR.id.dialogInfoPositiveButton else CommonR.id.dialogInfoNegativeButton).performClick()

    fun text(id: Int): String = app.getString(id)
}
