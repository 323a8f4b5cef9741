/*
 * Drives the bank-account form in Robolectric against the in-memory test server. The form opens
 * pickers for bank and branch; each picker is launched from the intent the form sent, and its
 * result is fed back to the form. A passbook image and the account fields then complete the
 * submission. The first test follows the whole path, then reopens the form to see it filled in
 * from the saved profile. The second submits after each single step to check that the form reports
 * its rules in a fixed order.
 */
package com.bratetix.ui.bank

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.bratetix.testing.AppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.add_driver.answer
import com.bratetix.ui.add_driver.click
import com.bratetix.ui.add_driver.clickRow
import com.bratetix.ui.add_driver.pickImage
import com.bratetix.ui.add_driver.pickerOpenedBy
import com.bratetix.ui.add_driver.rowTexts
import com.bratetix.ui.add_driver.type
import com.bratetix.ui.bank.add_bank.AddBankActivity
import com.bratetix.ui.bank.search_bank.SearchBankActivity
import com.bratetix.ui.bank.search_branch.SearchBranchActivity
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddBankTest : AppTest() {

    @Test
    fun `the driver adds a bank account, searching the bank and picking the branch, and finds it filled in next time`() {
        val phone = loggedInDriver()
        val screen = launch<AddBankActivity>()
        // The button reads as the add action once the form has settled with no saved bank; after a
        // bank is saved, the same button reads as update.
        waitUntil { screen.findViewById<TextView>(R.id.button_add_or_update).text == app.getString(R.string.action_add_bank) }

        val bankRequest = pickerOpenedBy(screen, R.id.text_bank)
        val banks = launch<SearchBankActivity>(bankRequest)
        banks.findViewById<SearchView>(R.id.search_bank_name).setQuery("hill", false)
        waitUntil { rowTexts(banks.findViewById(R.id.recycle_bank)) == listOf("Hill Country Bank") }
        clickRow(banks.findViewById(R.id.recycle_bank), "Hill Country Bank")
        // answer hands the picker's result back to the form under bankRequest; without it the form
        // never learns the chosen bank, and the branch request below carries no bank id.
        answer(screen, bankRequest, banks)

        val branchRequest = pickerOpenedBy(screen, R.id.text_branch)
        // The branch picker is scoped by the chosen bank: Hill Country Bank is the server's
        // bank-2, and the form passes that id in the request extra.
        assertEquals("bank-2", branchRequest.getStringExtra("BUNDLE_KEY_BANK_ID"))
        val branches = launch<SearchBranchActivity>(branchRequest)
        assertEquals(listOf("Nuwara Eliya", "Badulla"), rowTexts(branches.findViewById(R.id.recycle_branch), 2))
        clickRow(branches.findViewById(R.id.recycle_branch), "Badulla")
        answer(screen, branchRequest, branches)

        pickImage(screen, R.id.image_upload_passbook)
        screen.type(R.id.edit_account_name to "T Driver", R.id.edit_account_number to "0011223344")
        screen.click(R.id.button_add_or_update)

        assertEquals(app.getString(R.string.msg_successfully_updated_bank_details), dialogText())
        tap()
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        // The saved account is read straight from the server's user record, where bank and branch
        // are nested objects with an id and the name and number are plain strings.
        val bank = server.users.single { it.phone == phone }.bank!!
        assertEquals(listOf("bank-2", "branch-5"), listOf("bank", "branch").map { bank[it].asJsonObject["id"].asString })
        assertEquals(listOf("T Driver", "0011223344"), listOf("accountName", "accountNo").map { bank[it].asString })

        val again = launch<AddBankActivity>()                // now in update mode, filled from the profile
        waitUntil { again.findViewById<TextView>(R.id.button_add_or_update).text == text(R.string.action_update_details) }
        // In update mode the bank and branch show by name and the account number as saved.
        assertEquals(listOf("Hill Country Bank", "Badulla", "0011223344"),
            listOf(R.id.text_bank, R.id.text_branch, R.id.edit_account_number).map { again.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun `the bank form names its first failing rule`() {
        loggedInDriver()
        val screen = launch<AddBankActivity>()
        // expect submits, checks that the dialog names the given rule, and dismisses it so the
        // next submit can show its own dialog.
        fun expect(message: Int) {
            screen.click(R.id.button_add_or_update)
            assertEquals(app.getString(message), dialogText())
            tap()
        }
        // picked feeds a picker result straight to the form without launching the picker screen,
        // so each rule can be met one at a time.
        fun picked(field: Int, result: Intent) = shadowOf(screen).receiveResult(pickerOpenedBy(screen, field), Activity.RESULT_OK, result)
        expect(R.string.msg_select_a_bank)
        picked(R.id.text_bank, Intent().putExtra("BUNDLE_KEY_BANK_ID", "bank-1").putExtra("BUNDLE_KEY_BANK_NAME", "Harbour Bank"))
        expect(R.string.msg_select_a_branch)
        picked(R.id.text_branch, Intent().putExtra("BUNDLE_KEY_BRANCH_ID", "branch-1").putExtra("BUNDLE_KEY_BRANCH_NAME", "Fort"))
        // Another bank drops the branch picked under the first one.
        picked(R.id.text_bank, Intent().putExtra("BUNDLE_KEY_BANK_ID", "bank-2").putExtra("BUNDLE_KEY_BANK_NAME", "City Bank"))
        // Because bank-2 replaced bank-1, the branch Fort is no longer set and the branch rule
        // fails again.
        expect(R.string.msg_select_a_branch)
        picked(R.id.text_branch, Intent().putExtra("BUNDLE_KEY_BRANCH_ID", "branch-2").putExtra("BUNDLE_KEY_BRANCH_NAME", "Kandy"))
        expect(R.string.msg_upload_a_passbook_image)
        pickImage(screen, R.id.image_upload_passbook)
        expect(R.string.msg_enter_account_name)
        screen.type(R.id.edit_account_name to "T Driver")
        // With the name typed but the number still blank, the last rule left is the account
        // number.
        expect(R.string.msg_enter_account_number)
    }
}
