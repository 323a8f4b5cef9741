/*
 * Shows a screen for rating the customer of one order and sends that rating to the server. The
 * order id and list position come from the launching intent, and the order id is used to load a
 * rating summary. A successful summary fills in the customer's name and photo and stores the
 * customer id that submission needs. The feedback character count and the rating description are
 * posted to LiveData on a shared view model, and this screen observes them to update its labels.
 * After the rating is submitted successfully and the user confirms the dialog, the screen returns
 * its list position with RESULT_OK and closes.
 */
package com.bratetix.ui.rating.delivery_rating

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import coil.load

import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getIntData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityCommonRatingBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.commonVm.SharedRatingRelatedViewModel
import com.bratetix.ui_models.response_models.POrderRatingResponse
import com.bratetix.utill.getRatingDescriptionText
import com.bratetix.common.utill.DriverOperationType
import com.patpat.rider.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingDeliveryActivity : BaseActivity() {

    // DataBinding Variables...
    private lateinit var mBinding: ActivityCommonRatingBinding

    // View Model Variables...
    private val mRatingDeliveryActivityViewModel: RatingDeliveryActivityViewModel by viewModel()
    private val mSharedRatingRelatedViewModel: SharedRatingRelatedViewModel by viewModel()

    // Global Variables...
    internal lateinit var mOrderId: String
    /**
     * Starts at -1 and is replaced by the intent value. It is sent back unchanged in the result,
     * so the caller can match the result to its list row.
     */
    private var mOrderListingRecycleViewItemPossition: Int = -1
    internal lateinit var mCustomerId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The order matters: bindUi must run first because every later step uses mBinding, and
     * getDataFromIntent must run before the fetch because the request needs mOrderId.
     */
    private fun init() {
        bindUi()
        getDataFromIntent()
        setUpObservers()
        fetchDeliveryRatingSummery()
        bindPageTitle()
        bindInitialFeedbackTextCount()
        bindInitialFeedbackTextDescription()
        attachClickListeners()
    }

    private fun bindUi() {
        mBinding = ActivityCommonRatingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text = getStringFromThisResourceId(R.string.label_customer_rating)
    }

    private fun getDataFromIntent() {
        // The string template turns a null extra into the text "null", so mOrderId is always
        // initialized after this line.
        mOrderId = "${intent.getStringData("BUNDLE_KEY_ORDER_ID")}"
        mOrderListingRecycleViewItemPossition = intent.getIntData("BUNDLE_KEY_POSITION")
    }

    private fun fetchDeliveryRatingSummery() {
        showProgressDialog()
        // The request runs on the IO dispatcher, and its result comes back through
        // orderRatingsFetchLiveData rather than from this call.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(context = this@RatingDeliveryActivity,
                available = {
                    mRatingDeliveryActivityViewModel.fetchDeliveryRatingSummaryApiRequest(mOrderId)
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun bindInitialFeedbackTextDescription() {
        // Sets the description from the rating bar's starting value so the label is filled before
        // the user touches the stars.
        mSharedRatingRelatedViewModel.ratingsFeedBackDescriptionLiveData.postValue(getRatingDescriptionText(mBinding.ratingBar.rating))
    }

    private fun bindInitialFeedbackTextCount() {
        // Seeds the counter with 0 because the feedback field starts empty and its watcher has not
        // fired yet.
        mSharedRatingRelatedViewModel.ratingsFeedBackTextCountLiveData.postValue(getString(R.string.label_zero_by_hundred_with_bracket, 0))
    }

    /**
     * Each observer is tied to this activity's lifecycle, so the labels and dialogs update only
     * while the screen is alive.
     */
    private fun setUpObservers() {
        mSharedRatingRelatedViewModel.ratingsFeedBackTextCountLiveData.observe(this) { feedBackTextCountText ->
            mBinding.textFeedbackCharacterCount.text = feedBackTextCountText
        }

        mSharedRatingRelatedViewModel.ratingsFeedBackDescriptionLiveData.observe(this) { feedBackDescriptionText ->
            mBinding.textRating.text = feedBackDescriptionText
        }

        mRatingDeliveryActivityViewModel.orderRatingsFetchLiveData.observe(this) { ratingSummery ->
            observeRatingSummery(ratingSummery)
        }

        mSharedRatingRelatedViewModel.ratingsSubmitLiveData.observe(this) { ratingSubmitLiveData ->
            handleSubmitRatingSuccess(ratingSubmitLiveData)
        }
    }

    /**
     * LOADING shows the progress dialog, and the other two states hide it. On SUCCESS, the
     * dialog's OK action calls setPositionForReturnData, so the screen closes only after the user
     * confirms.
     */
    private fun handleSubmitRatingSuccess(ratingSubmitLiveData: Resource<Unit>) {
        when (ratingSubmitLiveData.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_successfully_rated_with_exclamation_mark), {
                    setPositionForReturnData()
                }, false)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(ratingSubmitLiveData.message)
            }
        }
    }

    private fun setPositionForReturnData() {
        // The result uses the same key, "BUNDLE_KEY_POSITION", that the position was read from, so
        // the caller reads it back the same way it sent it.
        Intent().apply {
            putExtra("BUNDLE_KEY_POSITION", mOrderListingRecycleViewItemPossition)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * Follows the same LOADING, SUCCESS and ERROR handling as the submit observer. Only a SUCCESS
     * result reaches handleRatingSummerySuccess.
     */
    private fun observeRatingSummery(ratingSummery: Resource<POrderRatingResponse?>) {
        when (ratingSummery.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleRatingSummerySuccess(ratingSummery.data)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(ratingSummery.message)
            }
        }
    }

    private fun getFeedbackText() = mBinding.textFeedback.text.toString()

    private fun getRatingValue() = mBinding.ratingBar.rating

    private fun handleRatingSummerySuccess(ratingSummery: POrderRatingResponse?) {
        // A null summary gives the label prefix followed by the text "null", because the safe call
        // yields null inside the string template.
        mBinding.textCustomerName.text = "${getStringFromThisResourceId(R.string.label_how_was)} ${ratingSummery?.name}"
        mBinding.imageCustomer.load(ratingSummery?.imageUrl) {
            placeholder(R.drawable.ic_login_person)
        }
        // Set only when the summary loads successfully. Submitting before that does
        // nothing. A null summary stores the text "null" as the id.
        mCustomerId = "${ratingSummery?.id}"
    }

    private fun attachClickListeners() {
        mBinding.textFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Posts the current length on each keystroke. For example, typing "Great" formats
                // the count label with 5.
                mSharedRatingRelatedViewModel.ratingsFeedBackTextCountLiveData.postValue(getString(R.string.label_zero_by_hundred_with_bracket, s?.length))
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Each change to the stars derives the description again with getRatingDescriptionText, so
        // the label always matches the current rating.
        mBinding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            mSharedRatingRelatedViewModel.ratingsFeedBackDescriptionLiveData.postValue(getRatingDescriptionText(rating))
        }

        mBinding.buttonSubmitRating.setOnClickListener {
            submitDeliveryRating()
        }

        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
    }

    private fun submitDeliveryRating() {
        // Ignores taps until the summary has loaded and set mCustomerId, so the request is never
        // sent without a customer id.
        if (!::mCustomerId.isInitialized) return
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(context = this@RatingDeliveryActivity,
                available = {
                    mSharedRatingRelatedViewModel.submitDriverRatingOnCustomerApiRequest(
                        type = DriverOperationType.DELIVERY.signal(),
                        customerId = mCustomerId,
                        transactionId = mOrderId,
                        rating = getRatingValue(),
                        remark = getFeedbackText()
                    )
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
                }
            )
        }
    }
}
