/*
 * Drives sign-up under Robolectric from the login screen's create-account link through the phone,
 * code and details screens. It then checks the splash screen started next and the user the test
 * server stored. Private extension helpers fill one screen's views and press its button. The last
 * test feeds each form inputs that pass every earlier rule, so that only the next rule fails.
 */
package com.bratetix.ui.sign_up

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bratetix.testing.AppTest
import com.bratetix.ui.enter_otp.EnterOtpActivity
import com.bratetix.ui.enter_phone_number.EnterPhoneNumberForVerificationActivity
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.privacy_policy.PrivacyPolicyActivity
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui.terms_and_conditions.TermsAndConditionsActivity
import com.hbb20.CountryCodePicker
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register with phone, code and details (and the terms and privacy pages), and the three forms' rules. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : AppTest() {

    @Before
    fun device() = readyDevice()

    private fun EnterPhoneNumberForVerificationActivity.send(number: String) {
        // The picker is set to LK each time, so only local digits are typed; the first test then
        // reads the code back under the full +94 number.
        findViewById<CountryCodePicker>(R.id.country_code).setCountryForNameCode("LK")
        findViewById<EditText>(R.id.edit_phone_number).setText(number)
        findViewById<Button>(R.id.button_next).performClick()
    }

    private fun EnterOtpActivity.verify(code: String?) {
        findViewById<EditText>(R.id.pin_entry_text).setText(code)
        findViewById<Button>(R.id.button_verify_now).performClick()
    }

    private fun SignUpActivity.signUp(vararg fields: String) {
        listOf(R.id.edit_first_name, R.id.edit_last_name, R.id.edit_email_address, R.id.edit_mobile_number, R.id.edit_password,
            R.id.edit_confirm_password).zip(fields).forEach { (id, value) -> findViewById<EditText>(id).setText(value) }
        findViewById<Button>(R.id.button_signup).performClick()
    }

    /**
     * Opens the details form directly with a phone number and code as extras, skipping the phone
     * and code screens.
     */
    private fun signUpScreen() = launch<SignUpActivity>(Intent(app, SignUpActivity::class.java)
        .putExtra("BUNDLE_KEY_PHONE_NUMBER", "+94771234567").putExtra("BUNDLE_KEY_OTP", "1234"))

    @Test
    fun aNewUserRegistersAndIsLoggedIn() {
        launch<LoginActivity>().findViewById<TextView>(R.id.text_create_an_account).performClick()
        next<EnterPhoneNumberForVerificationActivity>().send("771234567")
        next<EnterOtpActivity>().verify(server.lastOtp("+94771234567"))
        next<SignUpActivity>().signUp("Nimal", "Perera", "nimal@example.com", "+94771234567", "secret1", "secret1")
        val splash = nextActivity()
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals("NAVIGATION_SIGN_UP_PAGE", splash.getStringExtra("BUNDLE_KEY_NAVIGATION_ORIGIN"))
        assertEquals("Nimal Perera", server.users.single().name)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPages() {
        val terms = signUpScreen().findViewById<TextView>(R.id.text_terms_and_conditions)
        // Both links are ClickableSpans in the one text; the test expects the first span found to
        // open the terms page and the second to open the privacy page.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(terms)
        assertEquals(TermsAndConditionsActivity::class.java.name, nextActivity().component?.className)
        links[1].onClick(terms)
        next<PrivacyPolicyActivity>()
    }

    @Test
    fun theFirstFailingRuleIsShown() {
        // Added first so that this number gets the already-registered message in the loop's second
        // case.
        server.addUser("+94777654321")
        val phone = launch<EnterPhoneNumberForVerificationActivity>()
        // An empty number fails a check whose message comes from resources; the registered number
        // passes that check and fails with a literal message instead.
        for ((number, expected) in listOf("" to text(R.string.msg_invalid_phone_number), "777654321" to "This phone number is already registered.")) {
            phone.send(number)
            assertEquals(expected, dialogText())
            tap()
        }
        phone.send("771234567")
        val otp = next<EnterOtpActivity>()
        for ((code, expected) in listOf("" to text(R.string.msg_enter_otp), "0000" to "The verification code is invalid.")) {
            otp.verify(code)
            assertEquals(expected, dialogText())
            tap()
        }
        val signUp = signUpScreen()
        // Each row fills one more field than the row above, so each expected message is the first
        // rule that fails. The rows also fix the order of the checks. 12345 with an empty
        // confirmation gives the missing-confirmation message, so presence comes before length.
        // a@b is reported though 12345 is also short, so email format comes before length. 12345
        // then fails the length rule, while 123456 passes it and reaches the mismatch with 123457.
        for ((fields, expected) in listOf(
            listOf("", "", "", "", "", "") to R.string.msg_enter_first_name,
            listOf("A", "", "", "", "", "") to R.string.msg_enter_last_name,
            listOf("A", "B", "", "", "", "") to R.string.msg_enter_email,
            listOf("A", "B", "a@b.lk", "", "", "") to R.string.msg_enter_mobile_number,
            listOf("A", "B", "a@b.lk", "+94771234567", "", "") to R.string.msg_enter_password,
            listOf("A", "B", "a@b.lk", "+94771234567", "12345", "") to R.string.msg_enter_confirm_password,
            listOf("A", "B", "a@b", "+94771234567", "12345", "12345") to R.string.msg_enter_valid_email,
            listOf("A", "B", "a@b.lk", "+94771234567", "12345", "12345") to R.string.msg_the_password_must_6_character_long,
            listOf("A", "B", "a@b.lk", "+94771234567", "123456", "123457") to R.string.msg_passwords_do_not_match
        )) {
            signUp.signUp(*fields.toTypedArray())
            assertEquals(text(expected), dialogText())
            tap()
        }
    }
}
