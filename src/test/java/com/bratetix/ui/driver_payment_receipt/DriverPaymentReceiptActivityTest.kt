/*
 * Exercises the receipt screen, whose pager holds an add form and a list of submitted receipts.
 * The first test goes through the form as a user would: it waits for the form page and its payment
 * types, trips the image and amount rules, and attaches an image through the bottom sheet. It then
 * submits and finds the receipt on the server. The second test seeds a receipt through the
 * repository and reads it on the list page. The third calls the form's view model directly to
 * check the order of its checks.
 */
package com.bratetix.ui.driver_payment_receipt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.driver_payment_receipt.receipt_add.DriverPaymentAddFragmentViewModel
import com.bratetix.ui.driver_payment_receipt.receipt_add.DriverPaymentAddFragmentViewModel.ValidateAddDriverPaymentFormStates.*
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.bratetix.ui_models.request_models.PAddDriverPaymentRequest
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class DriverPaymentReceiptActivityTest : AppTest() {

    @Test
    fun receiptWithMethodAmountAndImageIsSentToTheCompany() {
        loggedInDriver()
        val screen = launch<DriverPaymentReceiptActivity>()
        lateinit var form: View
        // Pager pages are fragments tagged by position, with f0 the add form; its view exists only
        // after the page is attached, hence the wait.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("f0")?.view?.also { form = it } != null }
        val methods = form.findViewById<Spinner>(R.id.spinner_payment_type)
        // Waiting for three entries makes sure the payment types have loaded before one is
        // selected.
        waitUntil { methods.adapter?.count == 3 }

        form.findViewById<View>(R.id.button_upload).performClick()
        assertEquals("Select a receipt image", dialogText())
        tap()

        form.findViewById<View>(R.id.image_add).performClick()
        lateinit var sheet: ImageCaptureAndSelectionBottomSheetDialog
        waitUntil { screen.supportFragmentManager.fragments.filterIsInstance<ImageCaptureAndSelectionBottomSheetDialog>().singleOrNull()?.also { sheet = it }?.view != null }
        sheet.requireView().findViewById<View>(R.id.image_attach_images).performClick()
        val pick = nextActivity()
        val image = Uri.parse("content://gallery/receipt.jpg")
        // The content resolver is given bytes for the image Uri so the screen can read the picked
        // file.
        shadowOf(app.contentResolver).registerInputStream(image, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        // The sheet removes itself once the result is handled, which is the sign that the image is
        // attached.
        waitUntil { !sheet.isAdded }

        form.findViewById<View>(R.id.button_upload).performClick()
        assertEquals("Enter a valid amount", dialogText())
        tap()

        methods.setSelection(1, false)  // the real spinner path (the one-argument shadow reports no row view)
        form.findViewById<EditText>(R.id.edit_amount).setText("250")
        form.findViewById<View>(R.id.button_upload).performClick()
        assertEquals("Payment added", dialogText())
        val receipt = server.users.single().receipts.single()
        // The server stores the amount as a number and the method by its name, and spinner
        // position 1 arrives as Online transfer.
        assertEquals(250.0, receipt["amount"])
        assertEquals("Online transfer", receipt["mode"])
        tap()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
    }

    @Test
    fun submittedReceiptsAreListed() {
        loggedInDriver()
        // The receipt is seeded through the app's own repository, so the list shows a receipt sent
        // the same way the form sends it.
        runBlocking { koin<DriverRepository>().addDriverPayment(PAddDriverPaymentRequest(480.0, 3, "http://receipts/2.jpg")) }
        val screen = launch<DriverPaymentReceiptActivity>()
        // Moving to page 1 makes the pager create the list fragment, tagged f1.
        screen.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        var row: View? = null
        waitUntil { row = screen.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.recycler_view_receipt)?.getChildAt(0); row != null }
        // The amount is shown with the LKR prefix and two decimals.
        assertEquals("LKR 480.00", row!!.findViewById<TextView>(R.id.text_amount).text)
        assertEquals("APPROVED", row!!.findViewById<TextView>(R.id.text_status).text)
    }

    @Test
    fun receiptFormChecksImageThenAmountThenMethod() {
        val form = DriverPaymentAddFragmentViewModel(koin())
        // verdictOf validates one request and reads the LiveData after idle(0), so the value read
        // is the one this call produced.
        fun verdictOf(amount: Double, id: Int, imageUrl: String?) = form.run {
            validateDriverPaymentForm(PAddDriverPaymentRequest(amount, id, imageUrl))
            idle(0)
            validateDriverPaymentFormLiveData.value!!.data
        }
        // The cases show the order of the checks: an empty image fails first, then an amount of
        // zero or below, then a payment type id of 0. Only when all three hold does the form pass.
        assertEquals(STATE_EMPTY_RECEIPT_IMAGE, verdictOf(0.0, 0, ""))
        assertEquals(STATE_INVALID_AMOUNT, verdictOf(0.0, 0, "http://r/1.jpg"))
        assertEquals(STATE_INVALID_AMOUNT, verdictOf(-5.0, 1, "http://r/1.jpg"))
        assertEquals(STATE_EMPTY_PAYMENT_TYPE, verdictOf(10.0, 0, "http://r/1.jpg"))
        assertEquals(STATE_VALID_FORM, verdictOf(10.0, 1, "http://r/1.jpg"))
    }
}
