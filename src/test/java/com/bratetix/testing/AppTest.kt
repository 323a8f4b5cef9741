package com.bratetix.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.PowerManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.bratetix.common.R as CommonR
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.repository.providers.ConnectRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the job tests: the app as Robolectric starts it (ApplicationCore from the manifest, which starts
 * Koin), talking to the stand-in server, with a Wi-Fi connection.
 */
abstract class AppTest {

    val server: StubServer = StubServer.shared
    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startFresh() {
        server.reset()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // LocalBroadcastManager is a process singleton: forget earlier tests' receivers and undelivered broadcasts
        val manager = LocalBroadcastManager.getInstance(app)
        for (name in listOf("mReceivers", "mActions", "mPendingBroadcasts")) LocalBroadcastManager::class.java.getDeclaredField(name)
            .run { isAccessible = true; get(manager).let { (it as? MutableMap<*, *>)?.clear() ?: (it as MutableList<*>).clear() } }
        // so is CurrentLocationHelper: let this test's application make its own, on its own LocationManager
        for (name in listOf("mCurrentLocationHelper", "mDeviceLastKnownLocation"))
            ReflectionHelpers.setStaticField(CurrentLocationHelper::class.java, name, null)
        // What a device does at process start and Robolectric doesn't: create the manifest's androidx.startup provider,
        // whose ProcessLifecycleOwner tells ApplicationCore when the app comes to the front and leaves it.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
    }

    /** The screens this test opened, ended with it. */
    @PublishedApi internal val opened = mutableListOf<ActivityController<*>>()

    /**
     * What the test opened ends while its looper and Koin are still there (dialogs dismissed, screens destroyed), so that no
     * observer or coroutine of it acts in the next test. ApplicationCore starts Koin for each test's application; the next
     * test's process starts without this one's startup singletons.
     */
    @After
    fun endThisProcess() {
        try {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
            opened.forEach { it.close() }
            idle(0)
        } finally {
            endTheStartupSingletons()
        }
    }

    private fun endTheStartupSingletons() {
        stopKoin()
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.getStaticField<AtomicBoolean>(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized").set(false)
        val owner = ProcessLifecycleOwner.get()
        ReflectionHelpers.setField(owner, "registry", LifecycleRegistry(owner))
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            ReflectionHelpers.setField(owner, name, value)
    }

    inline fun <reified T> koin(): T = GlobalContext.get().get()

    /** A driver account on the server, logged in through the app's own ConnectRepository. */
    fun loggedInDriver(phone: String = "+94741234567", password: String = "secret1", driver: Boolean = true, vehicle: Boolean = true): String {
        server.addUser(phone, password, driver = driver, vehicle = vehicle)
        runBlocking { koin<ConnectRepository>().login(phone, password) }
        return phone
    }

    /** Location allowed and on, no battery optimisation, drawing over apps allowed (Splash asks for these), the app signed. */
    fun readyDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        // an installed app is signed (the SMS code hash is made from its certificate)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            ReflectionHelpers.callConstructor(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("308201a2"))) }
    }

    /** Runs the main looper, 50 ms of its clock at a time, until [condition] holds, while calls to the server complete. */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle(50)
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    inline fun <reified T : Activity> launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), T::class.java)): T =
        launchController<T>(intent).get()

    /** A screen opened as [launch] opens it, for a test that recreates or closes it. */
    inline fun <reified T : Activity> launchController(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), T::class.java)) =
        Robolectric.buildActivity(T::class.java, intent).also { opened += it }.setup()

    /** The next activity the app starts, once it has started one. */
    fun nextActivity(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The next screen the app opens, checked and started from the app's own intent. */
    inline fun <reified T : Activity> next(): T {
        val intent = nextActivity()
        assertEquals(T::class.java.name, intent.component?.className)
        return launch(intent)
    }

    /** The alert showing last (the app's alert layout, or a platform alert), not the progress dialogs shown meanwhile. */
    private fun shownAlert(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && (it.findViewById<TextView?>(CommonR.id.dialogInfoMessageTextView) ?: it.findViewById<TextView?>(android.R.id.message)) != null
    }

    /** The alert showing last, once one shows. */
    private fun alert(): Dialog {
        var dialog: Dialog? = null
        waitUntil { dialog = shownAlert(); dialog != null }
        return dialog!!
    }

    /** The message of the alert showing last, once one shows. */
    fun dialogText(): String = alert().let {
        (it.findViewById<TextView?>(CommonR.id.dialogInfoMessageTextView) ?: it.findViewById<TextView>(android.R.id.message)).text.toString()
    }

    /** Taps the OK (or, with false, the other) button of the alert showing last, once one shows. */
    fun tap(ok: Boolean = true) = alert().findViewById<Button>(
        if (ok) CommonR.id.dialogInfoPositiveButton else CommonR.id.dialogInfoNegativeButton).performClick()

    fun text(id: Int): String = app.getString(id)
}
