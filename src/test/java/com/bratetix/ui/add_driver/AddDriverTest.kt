/*
 * Tests the add-driver flow. AddDriverActivity checks its form locally, one rule at a time in a
 * fixed order, and then has the server check the NIC and licence for duplicates. It passes a
 * PAddDriverRequest under "extras_add_driver" to PersonalDocumentActivity. That screen asks for
 * each missing image in a fixed order and uploads each one through the upload sheet. When all are
 * present it adds the driver on the server and restarts at SplashActivity.
 */
package com.bratetix.ui.add_driver

import android.content.Intent
import com.bratetix.testing.AppTest
import com.bratetix.ui.personal_document.PersonalDocumentActivity
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.request_models.PAddDriverRequest
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every test signs in with driver = false, a user without a driver record.
 */
@RunWith(RobolectricTestRunner::class)
class AddDriverTest : AppTest() {

    /**
     * Sets the four required fields; the HRIS number is typed separately where a test needs it.
     */
    private fun AddDriverActivity.fill(nic: String, licence: String, phone: String, address: String) = type(
        R.id.edit_national_identity_card to nic, R.id.edit_driving_license_number to licence,
        R.id.edit_emergency_phone_number to phone, R.id.edit_address to address)

    @Test
    fun `the driver's details pass the server's NIC and licence check and lead to the documents`() {
        loggedInDriver(driver = false)
        val screen = launch<AddDriverActivity>()
        screen.fill("199012345678", "B7654321", "0771234567", "12 Temple Road, Kandy")
        screen.type(R.id.edit_hris_no to "H-7")
        screen.click(R.id.button_next)

        val next = nextActivity()
        assertEquals(PersonalDocumentActivity::class.java.name, next.component!!.className)
        // The request handed on must equal one built from the typed values, HRIS number included.
        assertEquals(PAddDriverRequest(hrisNo = "H-7", nic = "199012345678", licence = "B7654321", emergencyPhone = "0771234567",
            address = "12 Temple Road, Kandy"), next.getParcelableExtra("extras_add_driver"))
    }

    @Test
    fun `the server's check turns down a NIC another driver has`() {
        server.addUser("+94771111111")                  // a driver with the NIC 771111111V
        loggedInDriver(driver = false)
        val screen = launch<AddDriverActivity>()
        screen.fill("771111111V", "B7654321", "0771234567", "12 Temple Road, Kandy")
        screen.click(R.id.button_next)

        assertEquals("This NIC or driving licence number is already registered.", dialogText())
        // The duplicate stops the flow, so no document screen opens.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun `the driver's details form names its first failing rule`() {
        loggedInDriver(driver = false)
        val screen = launch<AddDriverActivity>()
        // Each row is a form and the message it should raise. The screen is reused, and fill
        // overwrites all four fields each time. The NICs "12345678V" and "1234567890123" are
        // turned down and "123456789V" is accepted. The licence "B1234" is turned down and
        // "B12345" accepted. The phones "07712345" and "0771234567890123" are turned down and
        // "077123456" accepted.
        listOf(
            arrayOf("", "B1", "1", "") to R.string.msg_enter_national_identity_card_number,
            arrayOf("12345678V", "", "", "") to R.string.msg_enter_valid_nic_number,
            arrayOf("1234567890123", "", "", "") to R.string.msg_enter_valid_nic_number,
            arrayOf("123456789V", "", "", "") to R.string.msg_enter_driving_license_number,
            arrayOf("123456789V", "B1234", "", "") to R.string.msg_enter_valid_driving_license_number,
            arrayOf("123456789V", "B12345", "", "") to R.string.msg_enter_emergency_phone_number,
            arrayOf("123456789V", "B12345", "07712345", "") to R.string.msg_enter_valid_phone_number,
            arrayOf("123456789V", "B12345", "0771234567890123", "") to R.string.msg_enter_valid_phone_number,
            arrayOf("123456789V", "B12345", "077123456", "") to R.string.msg_enter_address,
        ).forEach { (form, message) ->
            screen.fill(form[0], form[1], form[2], form[3])
            screen.click(R.id.button_next)
            assertEquals(app.getString(message), dialogText())
            // Closes the dialog before the next row is filled.
            tap()
        }
    }

    @Test
    fun `each missing document is asked for in turn, then the driver is added and the app starts over`() {
        val phone = loggedInDriver(driver = false)
        // Starts the documents screen straight from a request, without the form.
        val screen = launch<PersonalDocumentActivity>(Intent(app, PersonalDocumentActivity::class.java)
            .putExtra("extras_add_driver", PAddDriverRequest(nic = "199012345678", licence = "B7654321", emergencyPhone = "0771234567", address = "Kandy")))
        // The list order is the order in which the screen asks. Each round taps Add, expects the
        // message for the first missing image, closes the dialog and supplies that image.
        listOf(
            R.id.card_profile_picture to R.string.msg_upload_a_profile_image,
            R.id.card_nic_back to R.string.msg_upload_national_identity_card_back_side,
            R.id.card_nic_front to R.string.msg_upload_national_identity_card_front_side,
            R.id.card_license_back to R.string.msg_upload_driving_licence_back_side,
            R.id.card_license_front to R.string.msg_upload_driving_licence_front_side,
        ).forEach { (card, message) ->
            screen.click(R.id.button_add_vehicle)
            assertEquals(app.getString(message), dialogText())
            tap()
            pickImage(screen, card)
        }
        // All five images are now present, so this tap submits.
        screen.click(R.id.button_add_vehicle)

        assertEquals(SplashActivity::class.java.name, nextActivity().component!!.className)
        val added = server.users.single { it.phone == phone }.driver!!
        assertEquals("199012345678", added["nic"].asString)
        listOf("profilePicture", "nicImgFront", "nicImgBack", "licenceImgFront", "licenceImgBack")
            .forEach { assertTrue(it, added[it].asString.startsWith("${server.baseUrl}files/")) }
    }
}
