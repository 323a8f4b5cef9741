package com.bratetix.testing

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.bratetix.repository.providers.ConnectRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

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
    }

    /** ApplicationCore starts Koin for each test's application. */
    @After
    fun stopKoinOfThisApplication() = stopKoin()

    inline fun <reified T> koin(): T = GlobalContext.get().get()

    /** A driver account on the server, logged in through the app's own ConnectRepository. */
    fun loggedInDriver(phone: String = "+94741234567", password: String = "secret1", driver: Boolean = true, vehicle: Boolean = true): String {
        server.addUser(phone, password, driver = driver, vehicle = vehicle)
        runBlocking { koin<ConnectRepository>().login(phone, password) }
        return phone
    }

    /** Runs the main looper until [condition] holds, while background calls to the server complete. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    inline fun <reified T : Activity> launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The next activity the app starts, once it has started one. */
    fun nextActivity(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The text of the dialog shown last, once one shows. */
    fun dialogText(): String {
        var text: String? = null
        waitUntil {
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            text = (dialog as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
                ?: (dialog as? android.app.AlertDialog)?.let { shadowOf(it).message?.toString() }
            dialog?.isShowing == true && text != null
        }
        return text!!
    }
}
