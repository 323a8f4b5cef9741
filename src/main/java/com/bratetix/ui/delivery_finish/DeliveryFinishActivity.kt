/*
 * Closes out a finished delivery by showing its receipt and collecting the driver's rating of the
 * customer. The order and customer ids come from the launching intent, and the order id drives a
 * summary fetch through a shared view model. Both network calls run on the IO dispatcher inside
 * withNetwork, and their results come back through LiveData observers. Those observers hide the
 * progress dialog and then bind the receipt, show the error message, or return home. Skipping, or
 * a successful rating submission, restarts MainActivity as the only screen, and every onStop
 * launches a delete of the local order row.
 */
package com.bratetix.ui.delivery_finish

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.common.utill.DriverOperationType
import com.bratetix.common.utill.PaymentMethods
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityDeliveryFinishBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.commonVm.SharedRatingRelatedViewModel
import com.bratetix.ui_models.response_models.POrderViewSummaryResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryFinishActivity : BaseActivity() {


    private lateinit var mBinding: ActivityDeliveryFinishBinding
    /**
     * Set only when the intent carries BUNDLE_KEY_ORDER_ID. The summary fetch and the onStop
     * delete both read it, so a launch without that extra throws on the first read.
     */
    internal lateinit var mOrderId: String
    /**
     * Stays null when the intent has no customer id, and then submitDeliveryRating sends no
     * request.
     */
    internal var mCustomerId: String? = null
    /**
     * Holds the last summary that arrived with SUCCESS and non-null data.
     */
    private var mPOrderViewSummaryResponse: POrderViewSummaryResponse? = null
    /**
     * These Koin view models are lazy delegates: each is created on first access and kept in this
     * activity's ViewModelStore.
     */
    internal val mSharedOrderRelatedViewModel: SharedOrderRelatedViewModel by viewModel()
    private val mSharedOrderEntityRelatedViewModel: SharedOrderEntityRelatedViewModel by viewModel()
    internal val mSharedRatingRelatedViewModel: SharedRatingRelatedViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Order matters here. The binding must exist before listeners and bindings use it, and
     * mOrderId must be read before the fetch uses it. Observers are registered before the fetch so
     * its result is delivered to them.
     */
    private fun init() {
        bindUi()
        readDataFromArgument()
        setUpObservers()
        attachClickListeners()
        fetchReceiptDataFromApi()
    }

    private fun fetchReceiptDataFromApi() {
        // The dialog shown here is hidden by observeFetchViewSummary on SUCCESS or ERROR, or by
        // the offline branch below.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@DeliveryFinishActivity, {
                mSharedOrderRelatedViewModel.makeFetchOrderViewSummary(mOrderId)
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    private fun readDataFromArgument() {
        // getStringData gives null for a missing key, and in that case the field keeps its current
        // value.
        intent.getStringData("BUNDLE_KEY_ORDER_ID")?.let { mOrderId = it }
        intent.getStringData("BUNDLE_KEY_CUSTOMER_ID")?.let { mCustomerId = it }
    }

    private fun attachClickListeners() {
        mBinding.buttonSkipRating.setOnClickListener { handleSkipButtonOnClick() }
        mBinding.buttonSubmitRating.setOnClickListener { handleSubmitButtonOnClick() }
    }

    private fun handleSubmitButtonOnClick() {
        submitDeliveryRating()
    }

    private fun submitDeliveryRating() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@DeliveryFinishActivity, {
                // With a customer id, the request carries the DELIVERY signal, the customer and
                // order ids, the star value and the feedback text. Without one, no request is
                // made: the elvis branch hides the dialog and shows a generic error.
                mCustomerId?.let { nonNullCustomerId ->
                    mSharedRatingRelatedViewModel.submitDriverRatingOnCustomerApiRequest(
                        DriverOperationType.DELIVERY.signal(), nonNullCustomerId, mOrderId, getRatingValue(), getFeedbackText()
                    )
                } ?: apply {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_something_went_wrong))
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    private fun getFeedbackText() = mBinding.editFeedback.text.toString()

    /**
     * The rating is the bar's Float star value, for example 3.5 when half stars are shown.
     */
    private fun getRatingValue() = mBinding.ratingBar.rating

    private fun handleSkipButtonOnClick() {
        finishAndGoToHome()
    }

    /**
     * MainActivity is started first, so once finishAffinity closes this activity and those beneath
     * it in the task, home is the only screen left.
     */
    private fun finishAndGoToHome() {
        Intent(this, MainActivity::class.java)
            .let {
                startActivity(it)
            }
        finishAffinity()
    }

    private fun setUpObservers() {
        mSharedOrderRelatedViewModel.orderViewSummaryResponseLiveData.observe(this) {
            observeFetchViewSummary(it)
        }
        mSharedRatingRelatedViewModel.ratingsSubmitLiveData.observe(this) {
            observeRatingSubmit(it)
        }
    }

    private fun observeRatingSubmit(booleanResource: Resource<Unit>) {
        when (booleanResource.state) {
            // No action is needed here, because submitDeliveryRating already showed the progress
            // dialog before the request.
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                finishAndGoToHome()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(booleanResource.message)
            }
        }
    }

    private fun observeFetchViewSummary(pOrderViewSummaryResponse: Resource<POrderViewSummaryResponse>) {
        when (pOrderViewSummaryResponse.state) {
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                // A SUCCESS with null data leaves the receipt unbound and the field unchanged, but
                // the dialog is still hidden.
                pOrderViewSummaryResponse.data?.let { nonNullSummaryResponse ->
                    bindDataToUi(nonNullSummaryResponse)
                    assignSummaryDataToGlobalVariable(nonNullSummaryResponse)
                }
                hideProgressDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(pOrderViewSummaryResponse.message)
            }
        }
    }

    private fun assignSummaryDataToGlobalVariable(viewSummaryResponse: POrderViewSummaryResponse) {
        mPOrderViewSummaryResponse = viewSummaryResponse
    }

    /**
     * Every call replaces the text views and the list adapter, so a repeated delivery from the
     * observer rebinds the whole receipt.
     */
    private fun bindDataToUi(viewSummaryResponse: POrderViewSummaryResponse) {
        //Top View
        mBinding.textStoreName.text = viewSummaryResponse.storeSummary?.name
        mBinding.textCustomerName.text = viewSummaryResponse.customerName
        mBinding.textCollectCashFrom.text = getString(R.string.label_collect_cash_from) + " " + viewSummaryResponse.customerName
        mBinding.textOrderNo.text = viewSummaryResponse.orderNo
        //Bottom View
        mBinding.textOrderNoBottom.text = viewSummaryResponse.orderNo
        mBinding.textCustomerNameBottom.text = viewSummaryResponse.customerName
        mBinding.textPayment.text = viewSummaryResponse.paymentMethod
        bindOrderedItems(viewSummaryResponse)
        bindTotal(viewSummaryResponse)
        bindGrossTotal(viewSummaryResponse)
        bindTax(viewSummaryResponse)
        bindDiscount(viewSummaryResponse)
        bindDeliveryFee(viewSummaryResponse)
    }

    private fun bindDeliveryFee(viewSummaryResponse: POrderViewSummaryResponse) {
        // Only a positive fee is shown: 12.5 becomes "12.5", is formatted to two decimals and gets
        // the currency added. A fee of 0 or less hides the whole fee row.
        if (viewSummaryResponse.deliveryFee > 0) {
            mBinding.textDeliveryFee.text =
                viewSummaryResponse
                    .deliveryFee.toString()
                    .formatAmountToTwoDecimal()
                    .getWithCurrency()
        } else {
            mBinding.linearDeliveryFee.makeGone()
        }
    }

    private fun bindOrderedItems(viewSummaryResponse: POrderViewSummaryResponse) {
        // A new adapter is built from the response items on each successful summary.
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter =
            DeliveryFinishReceiptViewAdapter(viewSummaryResponse.items, this@DeliveryFinishActivity)
    }

    private fun bindDiscount(viewSummaryResponse: POrderViewSummaryResponse) {
        // The discount row follows the same rule: a positive amount is shown and zero hides the
        // row.
        if (viewSummaryResponse.discount > 0) {
            mBinding.textDiscount.text = viewSummaryResponse.discount.toString()
                .formatAmountToTwoDecimal()
                .getWithCurrency()
        } else {
            mBinding.linearDiscount.makeGone()
        }
    }

    private fun bindTax(viewSummaryResponse: POrderViewSummaryResponse) {
        if (viewSummaryResponse.tourismTax > 0) {
            mBinding.textTax.text =
                viewSummaryResponse.tourismTax.toString()
                    .formatAmountToTwoDecimal()
                    .getWithCurrency()
        } else {
            mBinding.linearTax.makeGone()
        }
    }

    private fun bindTotal(viewSummaryResponse: POrderViewSummaryResponse) {
        // The payment method is compared case-insensitively. CASH shows the order total and CARD
        // shows a formatted zero. Any other method leaves textTotal as the layout defines it.
        if (viewSummaryResponse.paymentMethod.equals(PaymentMethods.CASH.signal(), true)) {
            mBinding.textTotal.text = viewSummaryResponse.total.toString()
                .formatAmountToTwoDecimal()
                .getWithCurrency()
        } else {
            if (viewSummaryResponse.paymentMethod.equals(PaymentMethods.CARD.signal(), true)) {
                mBinding.textTotal.text = "0"
                    .formatAmountToTwoDecimal()
                    .getWithCurrency()
            }
        }
    }

    private fun bindGrossTotal(viewSummaryResponse: POrderViewSummaryResponse) {
        // Gross total fills the sub-total row and is hidden when not positive.
        if (viewSummaryResponse.grossTotal > 0) {
            mBinding.textSubTotal.text =
                viewSummaryResponse.grossTotal.toString()
                    .formatAmountToTwoDecimal()
                    .getWithCurrency()
        } else {
            mBinding.linearSubTotal.makeGone()
        }
    }

    private fun bindUi() {
        mBinding = ActivityDeliveryFinishBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * onStop also runs when the app only goes to the background, not just when this screen
     * finishes. The local order row is deleted the first time this activity stops.
     */
    override fun onStop() {
        super.onStop()
        clearFinishedOrderFromDb()
    }

    private fun clearFinishedOrderFromDb() {
        // The view model is taken on Main: made lazily on an IO thread, it could enter the
        // activity's store while a destroy that follows the stop clears it.
        val viewModel = mSharedOrderEntityRelatedViewModel
        lifecycleScope.launch(Dispatchers.IO) {
            // mOrderId is read when the coroutine runs, not when it is launched.
            viewModel.deleteLocalOrderById(mOrderId)
        }
    }
}
