/*
 * Launches the splash screen from different stored-login, server and network states and checks
 * which screen it starts next. Each test prepares the state through loggedInDriver, the test
 * server or the shadowed ConnectivityManager before launching. Dialogs and the update sheet are
 * found through Robolectric's ShadowDialog and the fragment manager, and are driven by their
 * buttons.
 */
package com.bratetix.ui.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import android.widget.TextView
import com.bratetix.ui.MainActivity
import com.bratetix.testing.AppTest
import com.bratetix.ui.add_driver.AddDriverActivity
import com.bratetix.ui.app_update_available.AppUpdateAvailableBottomSheetDialog
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.vehicle_class.VehicleClassActivity
import com.bratetix.common.R as CommonR
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app's start, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest : AppTest() {

    @Before
    fun device() = readyDevice()

    @Test
    fun withNoStoredLoginTheExplanationLeadsToLogin() {
        launch<SplashActivity>()
        // The explanation dialog is waited for rather than read straight after launch.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_allow_permission).performClick()
        assertEquals(LoginActivity::class.java.name, nextActivity().component?.className)
    }

    @Test
    fun aLoggedInDriverReachesMainWithThePushTokenRegistered() {
        loggedInDriver()
        launch<SplashActivity>()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
        // The one stored user must have exactly one device entry, and that entry must not be
        // empty.
        assertTrue(server.users.single().devices.single().isNotEmpty())
    }

    @Test
    fun branches() {
        loggedInDriver(driver = false)
        launch<SplashActivity>()
        assertEquals(AddDriverActivity::class.java.name, nextActivity().component?.className)

        // Reset between the two cases so the second login starts from a fresh server.
        server.reset()
        loggedInDriver(vehicle = false)
        launch<SplashActivity>()
        val first = nextActivity()
        assertEquals(VehicleClassActivity::class.java.name, first.component?.className)
        // getBooleanExtra falls back to false, so a missing extra fails this check just as an
        // explicit false would.
        assertTrue(first.getBooleanExtra("BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE", false))
    }

    @Test
    fun anUpdateNoticeOpensTheUpdateSheetAndSkipGoesOn() {
        loggedInDriver()
        server.setUpdateNotice("Please update the app")
        val splash = launch<SplashActivity>()
        var sheet: AppUpdateAvailableBottomSheetDialog? = null
        // The as? cast gives null until a sheet is added under its tag. The wait also lasts until
        // the sheet's view exists, because the lines below call requireView, which throws while
        // there is none.
        waitUntil { (splash.supportFragmentManager.findFragmentByTag(AppUpdateAvailableBottomSheetDialog.TAG) as? AppUpdateAvailableBottomSheetDialog)?.also { sheet = it }?.view != null }
        assertEquals("Please update the app", sheet!!.requireView().findViewById<TextView>(R.id.text_update_dialog_title).text)
        sheet!!.requireView().findViewById<Button>(R.id.button_skip).performClick()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
    }

    @Test
    fun withoutConnectionAnAlertOffersRetry() {
        loggedInDriver()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network's capabilities are kept so they can be put back before the retry.
        val wifi = cm.getNetworkCapabilities(cm.activeNetwork)
        // Empty capabilities replace them, so the active network reports no transport or
        // capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        launch<SplashActivity>()
        assertEquals(text(R.string.msg_no_internet), dialogText())
        assertEquals(text(R.string.action_retry), ShadowDialog.getLatestDialog().findViewById<Button>(CommonR.id.dialogInfoPositiveButton).text)
        // Restored before the tap, so the retry finds a connection and the splash screen goes on
        // to MainActivity.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        tap()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
    }
}
