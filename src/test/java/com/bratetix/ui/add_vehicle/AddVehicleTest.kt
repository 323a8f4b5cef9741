/*
 * Tests adding a vehicle. The path runs from Settings through the class list to
 * AddVehicleActivity. Brand and model are chosen in picker screens, which the test launches from
 * the recorded intents and whose results it hands back with answer. Then the details are typed and
 * five images uploaded. Registration shows a success dialog and opens Main. The second test walks
 * the form's checks in the order the screen applies them.
 */
package com.bratetix.ui.add_vehicle

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.testing.AppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.add_driver.answer
import com.bratetix.ui.add_driver.click
import com.bratetix.ui.add_driver.clickRow
import com.bratetix.ui.add_driver.pickImage
import com.bratetix.ui.add_driver.pickerOpenedBy
import com.bratetix.ui.add_driver.rowTexts
import com.bratetix.ui.add_driver.type
import com.bratetix.ui.select_vehicle_brand.SelectVehicleBrandActivity
import com.bratetix.ui.select_vehicle_model.SelectVehicleModelActivity
import com.bratetix.ui.settings.SettingsActivity
import com.bratetix.ui.vehicle_class.VehicleClassActivity
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddVehicleTest : AppTest() {

    /**
     * The order matches the order in which the form asks for the images; the validation test zips
     * its messages against it.
     */
    private val images = listOf(R.id.card_revenue_license, R.id.card_insurance, R.id.card_front_image, R.id.card_back_image, R.id.card_inside_image)

    /** Picks a brand or a model through its picker screen, after typing [search] into its search box when one is given. */
    private inline fun <reified T : Activity> AddVehicleActivity.pick(field: Int, list: Int, row: String, search: String? = null) {
        // The tap only records the intent, so the test launches the picker from it and later
        // answers that same request.
        val request = pickerOpenedBy(this, field)
        val picker = launch<T>(request)
        if (search != null) {
            val rows = picker.findViewById<RecyclerView>(list)
            // Waits for at least three rows, so the full list has loaded before filtering.
            rowTexts(rows, 3)
            // Types the query one character more at a time: "to" goes in as "t", then "to", idling
            // after each.
            search.indices.forEach { picker.type(R.id.edit_search to search.substring(0, it + 1)); idle(0) }
            // Done when the filter leaves exactly one row and it shows the wanted name.
            waitUntil { rows.adapter!!.itemCount == 1 && rowTexts(rows) == listOf(row) }
        }
        clickRow(picker.findViewById(list), row)
        answer(this, request, picker)
    }

    @Test
    fun `a vehicle added from Settings through the class list and the brand and model pickers`() {
        val phone = loggedInDriver()
        launch<SettingsActivity>().click(R.id.card_add_vehicle)
        val classes = launch<VehicleClassActivity>(nextActivity())
        // Choosing Van leads to the add-vehicle screen with that class.
        clickRow(classes.findViewById(R.id.recycle_vehicle_class_summary), "Van")
        val screen = launch<AddVehicleActivity>(nextActivity())
        screen.pick<SelectVehicleBrandActivity>(R.id.text_brand, R.id.recycle_vehicle_brand, "Toyota", search = "to")
        screen.pick<SelectVehicleModelActivity>(R.id.text_model, R.id.recycle_vehicle_model, "Prius")
        screen.type(R.id.edit_number_plate_number to "WP-CAB-1234", R.id.edit_passenger_capacity to "7", R.id.edit_luggage_capacity to "2")
        images.forEach { pickImage(screen, it) }
        screen.click(R.id.button_register)

        assertEquals(app.getString(R.string.msg_successfully_added_new_vehicle), dialogText())
        tap()
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        val added = server.users.single { it.phone == phone }.vehicles.last().request
        assertEquals("WP-CAB-1234", added["registrationNumber"].asString)
        // The ids come from the fake server's catalogue for Van, Toyota and Prius.
        assertEquals(listOf("class-van", "make-2", "model-3"), listOf("vehicleClass", "make", "model").map { added[it].asJsonObject["id"].asString })
        assertEquals(7, added["passengerCapacity"].asInt)
        // Fuel type and insurer are sent although the test never chooses them.
        assertEquals("fuel-1", added["fuelType"].asJsonObject["id"].asString)
        assertEquals("ins-1", added["insurer"].asJsonObject["id"].asString)
    }

    @Test
    fun `the add vehicle form names its first failing rule`() {
        loggedInDriver()
        // Launched with the class extras directly, skipping Settings and the class list.
        val screen = launch<AddVehicleActivity>(Intent(app, AddVehicleActivity::class.java)
            .putExtra("BUNDLE_KEY_VEHICLE_CLASS_ID", "class-car").putExtra("BUNDLE_KEY_VEHICLE_CLASS_NAME", "Car"))
        // Taps a view, expects the dialog to show the message, then closes it.
        fun expect(message: Int, tap: Int = R.id.button_register) {
            screen.click(tap)
            assertEquals(app.getString(message), dialogText())
            tap()
        }
        expect(R.string.msg_select_vehicle_brand)
        // Tapping the model before a brand is chosen is refused.
        expect(R.string.msg_select_vehicle_brand_first, tap = R.id.text_model)
        screen.pick<SelectVehicleBrandActivity>(R.id.text_brand, R.id.recycle_vehicle_brand, "Suzuki")
        expect(R.string.msg_select_vehicle_model)
        screen.pick<SelectVehicleModelActivity>(R.id.text_model, R.id.recycle_vehicle_model, "Every")
        expect(R.string.msg_enter_registration_number)
        screen.type(R.id.edit_number_plate_number to "WP-CAB-1234", R.id.edit_passenger_capacity to "0")
        expect(R.string.msg_enter_valid_passenger_capacity)
        // The value is past Int.MAX_VALUE (2147483647).
        screen.type(R.id.edit_passenger_capacity to "99999999999")
        expect(R.string.msg_enter_valid_passenger_capacity)
        screen.type(R.id.edit_passenger_capacity to "4")
        // Passenger capacity 4 passes, and the empty luggage field is next.
        expect(R.string.msg_enter_valid_luggage_capacity)
        // Luggage 0 passes, whereas passenger capacity 0 was refused above.
        screen.type(R.id.edit_luggage_capacity to "0")
        // zip pairs each message with its card, so each round expects one message and then uploads
        // that card's image.
        listOf(R.string.msg_upload_revenue_license_image, R.string.msg_upload_vehicle_insurance_image, R.string.msg_upload_vehicle_front_image,
            R.string.msg_upload_vehicle_back_image, R.string.msg_upload_vehicle_inside_image).zip(images).forEach { (message, card) ->
            expect(message)
            pickImage(screen, card)
        }
    }
}
