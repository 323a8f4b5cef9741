/*
 * Covers resetting a forgotten password. Login hands its number to the forgot screen, which asks
 * the server to send a code; the reset screen then takes that code along with a new password. The
 * helpers set the country to LK, fill the fields and submit. The tests follow the full path, check
 * both forms' rules in order, and show that an email without a phone number is enough to find the
 * account.
 */
package com.bratetix.ui.forgot_password

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bratetix.testing.AppTest
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.reset_password.ResetPasswordActivity
import com.hbb20.CountryCodePicker
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Reset a forgotten password with the code sent to the phone, and the forgot and reset forms' rules. */
@RunWith(RobolectricTestRunner::class)
class ResetForgottenPasswordTest : AppTest() {

    @Before
    fun device() = readyDevice()

    private fun ForgotPasswordActivity.send(email: String = "") {
        // The country is fixed to LK on every send, so a number such as 771234567 is read as
        // +94771234567, the phone the server knows.
        findViewById<CountryCodePicker>(R.id.country_Code_Picker).setCountryForNameCode("LK")
        findViewById<EditText>(R.id.edit_email_address).setText(email)
        findViewById<Button>(R.id.button_send).performClick()
    }

    private fun ResetPasswordActivity.reset(code: String?, password: String, confirm: String) {
        findViewById<EditText>(R.id.pin_enter_otp).setText(code)
        idle(500) // the pin field reports a complete code once its typing animation ends
        findViewById<EditText>(R.id.edit_password).setText(password)
        findViewById<EditText>(R.id.edit_confirm_password).setText(confirm)
        findViewById<Button>(R.id.button_done).performClick()
    }

    @Test
    fun theCodeSentToThePhoneSetsANewPassword() {
        server.addUser("+94771234567", "secret1")
        val login = launch<LoginActivity>()
        login.findViewById<CountryCodePicker>(R.id.country_code_picker).setCountryForNameCode("LK")
        login.findViewById<EditText>(R.id.edit_mobile_number).setText("771234567")
        login.findViewById<TextView>(R.id.text_forgot_password).performClick()
        // Sending with no email relies on the number that Login passed along.
        next<ForgotPasswordActivity>().send()
        // The code is read from the test server for that phone, as if from the message sent to it.
        next<ResetPasswordActivity>().reset(server.lastOtp("+94771234567"), "newpass1", "newpass1")
        assertEquals(text(R.string.msg_successfully_changed_password), dialogText())
        tap()
        // Once the success dialog is dismissed, the flow returns to Login.
        assertEquals(LoginActivity::class.java.name, nextActivity().component?.className)
        assertEquals("newpass1", server.users.single().password)
        // Back on Login, no dialog (such as the spinner Login showed before Forgot password) is left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun theFirstFailingRuleIsShown() {
        // The phone number comes in as an extra, the way Login passes it, and no user exists yet.
        val forgot = launch<ForgotPasswordActivity>(Intent(app, ForgotPasswordActivity::class.java).putExtra("BUNDLE_KEY_PHONE_NUMBER", "771234567"))
        // A malformed email fails on the form itself; a blank one goes to the server with only the
        // phone, which finds no account yet.
        for ((email, expected) in listOf("nimal@" to text(R.string.msg_enter_valid_email),
                "" to "No account was found for this phone number or email.")) {
            forgot.send(email)
            assertEquals(expected, dialogText())
            tap()
        }
        server.addUser("+94771234567", "secret1")
        forgot.send()
        val reset = next<ResetPasswordActivity>()
        // The reset cases grow one field at a time. The code 0000 passes the presence check but
        // not the server's, so the last case reaches the server and shows its message.
        for ((fields, expected) in listOf(
            listOf("", "", "") to text(R.string.msg_enter_otp),
            listOf("0000", "", "") to text(R.string.msg_enter_new_password),
            listOf("0000", "12345", "") to text(R.string.msg_enter_confirm_password),
            listOf("0000", "12345", "12345") to text(R.string.msg_the_password_must_6_character_long),
            listOf("0000", "123456", "123457") to text(R.string.msg_passwords_do_not_match),
            listOf("0000", "123456", "123456") to "The verification code is invalid."
        )) {
            reset.reset(fields[0], fields[1], fields[2])
            assertEquals(expected, dialogText())
            tap()
        }
    }

    @Test
    fun anEmailAloneFindsTheAccount() {
        server.addUser("+94771234567", "secret1")
        val forgot = launch<ForgotPasswordActivity>()
        forgot.send()
        // Launched without a number, a blank email leaves nothing to look up, so the form asks for
        // one or the other.
        assertEquals(text(R.string.msg_enter_email_or_mobile_number), dialogText())
        tap()
        // The email alone is enough to reach the reset screen.
        forgot.send("driver@example.com")
        next<ResetPasswordActivity>()
    }
}
