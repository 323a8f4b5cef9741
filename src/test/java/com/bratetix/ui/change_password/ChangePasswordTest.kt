/*
 * Checks changing the password from the profile screen. Each test starts with a ready device and a
 * logged-in driver whose profile has been fetched, then fills the three password fields and
 * submits. One test follows the profile card to the change screen and confirms the password stored
 * on the server. The other submits a series of inputs and checks the dialog shown for each.
 */
package com.bratetix.ui.change_password

import android.widget.Button
import android.widget.EditText
import android.view.View
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.edit_profile.EditProfileActivity
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Change the password from the profile screen, and the form's rules. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : AppTest() {

    @Before
    fun driver() {
        readyDevice()
        loggedInDriver()
        // The profile is fetched through the app's own repository before any screen launches.
        runBlocking { koin<ConnectRepository>().fetchUserInfo() }
    }

    private fun ChangePasswordActivity.change(old: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.edit_old_password).setText(old)
        findViewById<EditText>(R.id.edit_new_password).setText(new)
        findViewById<EditText>(R.id.edit_confirm_password).setText(confirm)
        // All three fields are set before every click, so each case is validated from a full,
        // known state.
        findViewById<Button>(R.id.button_update).performClick()
    }

    @Test
    fun theNewPasswordIsSet() {
        launch<EditProfileActivity>().findViewById<View>(R.id.card_change_password).performClick()
        next<ChangePasswordActivity>().change("secret1", "newpass1", "newpass1")
        assertEquals(text(R.string.msg_successfully_changed_password), dialogText())
        assertEquals("newpass1", server.users.single().password)
    }

    @Test
    fun theFirstFailingRuleIsShown() {
        val screen = launch<ChangePasswordActivity>()
        // Cases go in rule order, each adding one more valid field, so the dialog names the first
        // rule the input breaks. Five characters fail the length rule, six with a mismatch fail
        // the match rule, and only the last case reaches the server, whose refusal text is shown
        // as is.
        for ((fields, expected) in listOf(
            listOf("", "", "") to text(R.string.msg_enter_old_password),
            listOf("secret1", "", "") to text(R.string.msg_enter_new_password),
            listOf("secret1", "12345", "") to text(R.string.msg_enter_confirm_password),
            listOf("secret1", "12345", "12345") to text(R.string.msg_the_password_must_6_character_long),
            listOf("secret1", "123456", "123457") to text(R.string.msg_passwords_do_not_match),
            listOf("wrong1", "123456", "123456") to "The current password is incorrect."
        )) {
            screen.change(fields[0], fields[1], fields[2])
            assertEquals(expected, dialogText())
            // Dismissing each dialog lets the next submit show its own.
            tap()
        }
    }
}
