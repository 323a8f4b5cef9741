/*
 * Covers the profile screen. Each test starts with a logged-in driver whose server record has a
 * profile picture URL and whose profile has been fetched, so the form opens with an image already
 * set. The tests update name and email, change the language and follow the app through its
 * restart, and walk the form's rules in order.
 */
package com.bratetix.ui.edit_profile

import android.os.Looper
import android.os.Message
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.bratetix.common.utill.LanguageSelection
import com.bratetix.extensions.getCurrentUserLanguageSelectionFromSp
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.splash.SplashActivity
import com.google.android.material.navigation.NavigationView
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast

/** Edit the profile, change the language, and the profile form's rules. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppTest() {

    @Before
    fun driver() {
        readyDevice()
        loggedInDriver()
        // A picture URL on the test server gives the form a current profile image, which the image
        // rule checks.
        server.users.single().profilePic = "${server.baseUrl}files/picture"
        runBlocking { koin<ConnectRepository>().fetchUserInfo() }
    }

    private fun EditProfileActivity.update(name: String, email: String) {
        findViewById<EditText>(R.id.edit_full_name).setText(name)
        findViewById<EditText>(R.id.edit_email).setText(email)
        findViewById<Button>(R.id.button_update).performClick()
    }

    @Test
    fun nameAndEmailAreUpdated() {
        launch<EditProfileActivity>().update("Kamal de Silva", "kamal@example.com")
        assertEquals(text(R.string.msg_successfully_updated), dialogText())
        with(server.users.single()) {
            // The server receives the full name in two parts: Kamal de Silva becomes Kamal and de
            // Silva.
            assertEquals(listOf("Kamal", "de Silva", "kamal@example.com"), listOf(firstName, lastName, email))
        }
    }

    @Test
    fun aChosenLanguageIsStoredAndSentAsTheLangHeader() {
        launch<EditProfileActivity>().findViewById<RadioButton>(R.id.radio_sinhala).performClick()
        assertEquals(app.getString(R.string.msg_confirm_language_change, "සිංහල"), dialogText())
        tap() // saves the choice and restarts the app after a short delay, which the test doesn't let run
        assertEquals(LanguageSelection.SINHALA, getCurrentUserLanguageSelectionFromSp())
        assertEquals("සිංහල", ShadowToast.getTextOfLatestToast())
        runBlocking { koin<ConnectRepository>().fetchUserInfo() }
        // The next request carries the stored choice as its lang header, with the value Sinhala.
        assertEquals("Sinhala", server.lastLang)
        // the restarted app: Splash, then Main in Sinhala (the old process's delayed restart, whose exitProcess would end the tests, dropped)
        var message = ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")
        while (message != null && message.callback?.javaClass?.name?.startsWith("com.bratetix.utill.UtillFuncationsKt") != true)
            message = ReflectionHelpers.getField(message, "next")
        // Removing that callback stops the delayed restart from running later; the test then plays
        // the restart itself by launching Splash.
        message!!.target.removeCallbacks(message.callback)
        launch<SplashActivity>()
        val main = next<MainActivity>()
        // The home menu title is checked against its expected text, showing that Main picked up
        // the stored language.
        assertEquals("මුල් පිටුව", main.findViewById<NavigationView>(R.id.navigation_home).menu.findItem(R.id.menu_home).title)
    }

    @Test
    fun theFirstFailingRuleIsShown() {
        val screen = launch<EditProfileActivity>()
        for ((fields, expected) in listOf(
            listOf("", "") to R.string.msg_enter_name,
            listOf("Kamal", "") to R.string.msg_enter_email,
            listOf("Kamal", "kamal@") to R.string.msg_enter_valid_email
        )) {
            screen.update(fields[0], fields[1])
            assertEquals(text(expected), dialogText())
            tap()
        }
        // Clearing the image URL left over from setup makes the image the only failing rule once
        // name and email are valid.
        screen.mCurrentProfileImageUrl = null
        screen.update("Kamal", "kamal@example.com")
        assertEquals(text(R.string.msg_upload_a_profile_image), dialogText())
    }
}
