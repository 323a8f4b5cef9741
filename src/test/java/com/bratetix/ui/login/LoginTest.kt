/*
 * Drives LoginActivity against the test server, with the device made ready before each test. logIn
 * fills the country picker, number and password and taps the login button. One test checks that a
 * correct login starts Splash marked as coming from the login page and records the driver as
 * logged in. Another checks that each bad form shows the message of the first rule it breaks. A
 * third checks that recreating the screen after an error and a forgot-password tap neither starts
 * a screen nor shows a dialog again.
 */
package com.bratetix.ui.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.bratetix.extensions.hasUserLoggedInToTheApp
import com.bratetix.testing.AppTest
import com.bratetix.ui.forgot_password.ForgotPasswordActivity
import com.bratetix.ui.splash.SplashActivity
import com.hbb20.CountryCodePicker
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in with phone and password, and the login form's rules. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    @Before
    fun device() = readyDevice()

    private fun LoginActivity.logIn(number: String, password: String) {
        // LK gives the +94 code, so the local number typed next matches the server user
        // "+94771234567".
        findViewById<CountryCodePicker>(R.id.country_code_picker).setCountryForNameCode("LK")
        findViewById<EditText>(R.id.edit_mobile_number).setText(number)
        findViewById<EditText>(R.id.edit_password).setText(password)
        findViewById<Button>(R.id.button_login).performClick()
    }

    @Test
    fun aDriverLogsInAndTheAppStartsOverAtSplash() {
        server.addUser("+94771234567", "secret1")
        launch<LoginActivity>().logIn("771234567", "secret1")
        val splash = nextActivity()
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        // Splash learns from this extra where the user came from.
        assertEquals("NAVIGATION_LOGIN_PAGE", splash.getStringExtra("BUNDLE_KEY_NAVIGATION_ORIGIN"))
        assertTrue(hasUserLoggedInToTheApp())
    }

    @Test
    fun theFirstFailingRuleIsShown() {
        server.addUser("+94771234567", "secret1")
        val login = launch<LoginActivity>()
        // Order matters: "12345" with no password still gets the phone message, so the number rule
        // is checked before the password rule; the last message is the server's answer to a wrong
        // password.
        for ((number, password, expected) in listOf(
            Triple("", "secret1", text(R.string.msg_invalid_phone_number)),
            Triple("12345", "", text(R.string.msg_invalid_phone_number)),
            Triple("771234567", "", text(R.string.msg_enter_password)),
            Triple("771234567", "wrong1", "Invalid username or password.")
        )) {
            login.logIn(number, password)
            assertEquals(expected, dialogText())
            // Taps the alert's OK button before the next form is tried.
            tap()
        }
    }

    @Test
    fun aRecreatedScreenDoesNotActOnTheLastFormsAgain() {
        server.addUser("+94771234567", "secret1")
        // A controller rather than an activity, so the screen can be recreated below.
        val screen = launchController<LoginActivity>()
        screen.get().logIn("771234567", "wrong1")
        assertEquals("Invalid username or password.", dialogText())
        tap()
        screen.get().findViewById<View>(R.id.text_forgot_password).performClick()
        // nextActivity consumes this start, so the null check below only sees starts made after
        // the recreate.
        assertEquals(ForgotPasswordActivity::class.java.name, nextActivity().component?.className)

        // Counts every dialog shown so far; a dialog re-shown by the recreated screen would raise
        // it.
        val dialogs = ShadowDialog.getShownDialogs().size
        screen.recreate()
        // One second of the main looper's clock lets the recreated screen's observers deliver
        // whatever they still hold.
        idle(1000)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }
}
