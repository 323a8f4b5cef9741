/*
 * Checks that the support and about-us screens start dial intents with their hotline numbers, and
 * that the about-us Facebook link opens as a web address. dialled() reads the next started
 * activity, requires ACTION_DIAL and returns its tel: URI as text. CALL_PHONE is granted before
 * launch wherever dialling is expected. The second test leaves it out and answers the screen's own
 * request as denied.
 */
package com.bratetix.ui.support

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import com.bratetix.testing.AppTest
import com.bratetix.ui.about_us.AboutUsActivity
import com.bratetix.ui.add_driver.click
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportTest : AppTest() {

    private fun dialled(): String {
        val dial = nextActivity()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        return dial.data.toString()
    }

    @Test
    fun `the support screen dials either hotline`() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = launch<SupportActivity>()
        screen.click(R.id.button_hotline_one)
        assertEquals("tel:+15550100100", dialled())
        screen.click(R.id.button_hotline_two)
        assertEquals("tel:+15550100200", dialled())
    }

    @Test
    fun `without the call permission the support screen explains instead of dialling`() {
        val screen = launch<SupportActivity>()
        screen.click(R.id.button_hotline_one)
        val request = shadowOf(screen).lastRequestedPermission
        // The request code and permissions are taken from the recorded request, so the screen can
        // match this answer to the request it made.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.msg_permissions_required), dialogText())
    }

    @Test
    fun `about us dials the hotline and opens the Facebook page on the web`() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = launch<AboutUsActivity>()
        screen.click(R.id.text_contact_us_number)
        assertEquals("tel:0110000000", dialled())
        screen.click(R.id.text_facebook_link)
        assertEquals("https://www.facebook.com/ExampleRides-100000000000001", nextActivity().data.toString())
    }
}
