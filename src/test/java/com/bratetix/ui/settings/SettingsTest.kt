/*
 * Tests vehicle settings for a logged-in driver who has two vehicles. The setup logs in, fetches
 * the profile and adds a second, non-primary vehicle through the vehicles repository. One test
 * picks that vehicle from the selection sheet, confirms, sees the success dialog, returns to the
 * main screen, and then checks the profile stored on the device and the server's primary flag. The
 * other opens the vehicle list from Settings.
 */
package com.bratetix.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.add_driver.click
import com.bratetix.ui.add_driver.clickRow
import com.bratetix.ui.add_driver.rowTexts
import com.bratetix.ui.my_vehicle_details.MyVehicleDetailsActivity
import com.bratetix.ui.select_your_vehicle.SelectYourVehicleViewBottomSheetDialog
import com.bratetix.ui_models.request_models.PAddVehicleRequest
import com.bratetix.ui_models.request_models.PMake
import com.bratetix.ui_models.request_models.PModel
import com.bratetix.ui_models.request_models.PVehicleClass
import com.bratetix.utill.retrieveDriverProfileFromSp
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /** A driver with a primary Tuk (CAB-4567) and a second vehicle, a Van (VAN-1111); the profile kept as the app's start keeps it. */
    private fun driverWithTwoVehicles(): String = loggedInDriver().also {
        runBlocking {
            // Fetching the profile first stores it on the device, so Settings reads it the way it
            // would after a normal start.
            koin<DriverRepository>().fetchDriveProfile()
            // The second vehicle is created through the repository, so it reaches the server's
            // copy of this user.
            koin<VehiclesRepository>().createVehicle(PAddVehicleRequest(registrationNumber = "VAN-1111", isPrimary = false,
                vehicleClass = PVehicleClass("class-van", "Van"), make = PMake("Toyota", "make-2"), model = PModel("Prius", "model-3")))
        }
    }

    @Test
    fun `the driver makes another vehicle the primary one from Settings`() {
        val phone = driverWithTwoVehicles()
        val settings = launch<SettingsActivity>()
        settings.click(R.id.card_select_your_vehicle)
        var sheet: View? = null
        // Polls the fragments until the sheet exists and has a view, since it opens after the
        // click is handled.
        waitUntil { sheet = settings.supportFragmentManager.fragments.filterIsInstance<SelectYourVehicleViewBottomSheetDialog>().firstOrNull()?.view; sheet != null }
        val list = sheet!!.findViewById<RecyclerView>(R.id.recycle_select_vehicle)
        // The sheet puts spaces inside the brackets, while the details screen below does not.
        assertEquals(listOf("Tuk ( CAB-4567 )", "Van ( VAN-1111 )"), rowTexts(list, 2))
        clickRow(list, "VAN-1111")
        assertEquals(app.getString(R.string.msg_do_you_want_to_change_the_vehicle_with_questing_mark), dialogText())
        tap()

        assertEquals(app.getString(R.string.msg_successfully_changed_the_primary_vehicle), dialogText())
        tap()
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        assertEquals("VAN-1111", retrieveDriverProfileFromSp()!!.primaryVehicle!!.registrationNumber)
        // Exactly one of the server's vehicles for this user may be primary, and it must be
        // VAN-1111.
        assertEquals(listOf("VAN-1111"), server.users.single { it.phone == phone }.vehicles.filter { it.isPrimary }.map { it.request["registrationNumber"].asString })
    }

    @Test
    fun `the driver's vehicles are listed from Settings`() {
        driverWithTwoVehicles()
        launch<SettingsActivity>().click(R.id.card_my_vehicle_details)
        // nextActivity only returns the started intent, so the details screen is launched from it.
        val screen = launch<MyVehicleDetailsActivity>(nextActivity())

        assertEquals(listOf("Tuk (CAB-4567)", "Van (VAN-1111)"), rowTexts(screen.findViewById(R.id.recycle_my_vehicle_details), 2))
    }
}
