/*
 * Lets a driver rate the customer of a finished hire. The screen reads the hire id and list
 * position from the launching intent and fetches a rating summary to show the customer's name and
 * photo. The user then picks stars, types feedback and submits. Requests run in lifecycleScope on
 * the IO dispatcher through withNetwork, and their Resource results arrive on LiveData observed
 * here, which show or hide the progress dialog and open message dialogs. The feedback character
 * count and rating description also flow through the shared view model, so the views change only
 * in its observers. A successful submit hands the list position back with RESULT_OK and closes the
 * screen.
 */
package com.bratetix.ui.rating.hire_rating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bratetix.extensions.getIntData
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityCommonRatingBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.commonVm.SharedRatingRelatedViewModel
import com.bratetix.ui_models.response_models.PHireRatingResponse
import com.bratetix.utill.getRatingDescriptionText
import com.bratetix.common.utill.DriverOperationType
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingHireActivity : BaseActivity() {

    private val mRatingHireActivityViewModel : RatingHireActivityViewModel by viewModel()
    private val mSharedRatingRelatedViewModel: SharedRatingRelatedViewModel by viewModel()

    private lateinit var mBinding: ActivityCommonRatingBinding
    /**
     * Starts as NO_POSITION and is replaced by the intent value. It is sent back unchanged on
     * success so the caller can find the row that was rated.
     */
    private var mOrderListingRecycleViewItemPosition: Int = RecyclerView.NO_POSITION
    lateinit var mHireId: String
    /**
     * Assigned only in handleRatingSummerySuccess. submitHireRating checks isInitialized, so a
     * submit does nothing until the summary has loaded.
     */
    lateinit var mCustomerId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
    
    /**
     * The order matters. bindUi must run first because every later step reads mBinding, and
     * getDataFromIntent must run before fetchRatingSummery, which sends mHireId. Observers are
     * attached before the fetch and before the initial posts, so those values reach the views.
     */
    private fun init() {
        this.bindUi()
        this.getDataFromIntent()
        this.setUpObservers()
        this.fetchRatingSummery()
        this.bindPageTitle()
        this.bindInitialFeedbackTextCount()
        this.bindInitialFeedbackTextDescription()
        this.attachClickListeners()
    }

    private fun bindUi() {
        mBinding = ActivityCommonRatingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.apply {
            textHeader.text = getStringFromThisResourceId(R.string.label_customer_rating)
        }
    }

    private fun getDataFromIntent() {
        mHireId = intent.getStringData("BUNDLE_KEY_HIRE_ID").toString()
        mOrderListingRecycleViewItemPosition = intent.getIntData("BUNDLE_KEY_POSITION")
    }

    private fun fetchRatingSummery() {
        this.showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            this@RatingHireActivity.withNetwork(
                available = {
                    mRatingHireActivityViewModel.fetchHireRatingSummaryApiRequest(
                        hireId = mHireId,
                        isDriver = true
                    )
                }, error = {
                    this@RatingHireActivity.apply {
                        this@RatingHireActivity.hideProgressDialog()
                        showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                    }
                })
        }
    }

    private fun bindInitialFeedbackTextDescription() {
        mSharedRatingRelatedViewModel.apply {
            // Seeds the description from the bar's starting rating, so the label matches the stars
            // before the user touches them.
            this.ratingsFeedBackDescriptionLiveData.postValue(getRatingDescriptionText(mBinding.ratingBar.rating))
        }
    }

    private fun bindInitialFeedbackTextCount() {
        // Seeds the counter with 0, using the same format string the text watcher later fills with
        // the live length.
        mSharedRatingRelatedViewModel.ratingsFeedBackTextCountLiveData.postValue(
            getString(
                R.string.label_zero_by_hundred_with_bracket,
                0
            )
        )
    }

    private fun setUpObservers() {
        mSharedRatingRelatedViewModel.ratingsFeedBackTextCountLiveData.observe(this) {
            mBinding.textFeedbackCharacterCount.text = it
        }
        mSharedRatingRelatedViewModel.ratingsFeedBackDescriptionLiveData.observe(this) {
            mBinding.textRating.text = it
        }
        mRatingHireActivityViewModel.hireRatingsFetchLiveData.observe(this) {
            this.observeRatingSummery(it)
        }
        mSharedRatingRelatedViewModel.ratingsSubmitLiveData.observe(this) {
            this.handleSubmitRatingSuccess(it)
        }

    }

    /**
     * LOADING shows the progress dialog. SUCCESS and ERROR hide it and show a dialog. Any other
     * state is ignored.
     */
    private fun handleSubmitRatingSuccess(rateResponseState: Resource<Unit>) {
        when (rateResponseState.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                hideProgressDialog()
                val message = getStringFromThisResourceId(R.string.msg_successfully_rated_with_exclamation_mark)
                // Only the OK action of this dialog returns the result and finishes. The screen
                // stays open until the user confirms.
                showMessageDialogWithOkAction(
                    message, {
                        setPositionForReturnData()
                    }, false
                )
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(rateResponseState.message)
            }

            else -> {}
        }
    }

    /**
     * The Intent carries the position under the same key it was read from, so the caller receives
     * exactly the position it passed in.
     */
    private fun setPositionForReturnData() {
        val bundle = Intent()
        bundle.putExtra("BUNDLE_KEY_POSITION", mOrderListingRecycleViewItemPosition)
        setResult(Activity.RESULT_OK, bundle)
        finish()
    }

    /**
     * Follows the same Resource pattern as the submit handler. Only SUCCESS passes data on to bind
     * the customer details.
     */
    private fun observeRatingSummery(ratingSummery: Resource<PHireRatingResponse?>) {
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

            else -> {}
        }
    }

    private fun handleRatingSummerySuccess(ratingSummery: PHireRatingResponse?) {
        mBinding.apply {
            textCustomerName.text = getStringFromThisResourceId(R.string.label_how_was).plus(" ${ratingSummery?.userName}")
            // Coil shows the person placeholder while the image URL loads.
            imageCustomer.load(ratingSummery?.imageUrl) {
                placeholder(R.drawable.ic_login_person)
            }
            mCustomerId = ratingSummery?.id.toString()
        }
    }

    private fun attachClickListeners() {

        mBinding.textFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputes the count from the whole current text on each change. For example,
                // typing "abc" posts the label formatted with 3.
                mSharedRatingRelatedViewModel.ratingsFeedBackTextCountLiveData.postValue(getString(R.string.label_zero_by_hundred_with_bracket,s?.length))
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Every star change posts a new description, and the observer on
        // ratingsFeedBackDescriptionLiveData copies it into textRating.
        mBinding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            mSharedRatingRelatedViewModel.ratingsFeedBackDescriptionLiveData.postValue(getRatingDescriptionText(rating))
        }

        mBinding.buttonSubmitRating.setOnClickListener {
            this.submitHireRating()
        }
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Sends the hire id as transactionId along with the customer id from the summary. It reads the
     * stars and feedback at the moment of the click. The result comes back on
     * ratingsSubmitLiveData and is handled by handleSubmitRatingSuccess.
     */
    private fun submitHireRating() {
        if (!::mCustomerId.isInitialized) return
        this.showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            this@RatingHireActivity.withNetwork(
                available = {
                    mSharedRatingRelatedViewModel.submitDriverRatingOnCustomerApiRequest(
                        type = DriverOperationType.TAXI.signal(),
                        customerId  = mCustomerId,
                        transactionId = mHireId,
                        rating = ratingValue,
                        remark = feedbackText
                    )
                }, error = {
                    this@RatingHireActivity.apply {
                        this@RatingHireActivity.hideProgressDialog()
                        showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                    }
                })
        }
    }

    /**
     * Reads the EditText on each access instead of caching, so the submit always sends the text as
     * it is when the button is pressed.
     */
    private val feedbackText : String
        get() {
            return mBinding.textFeedback.text.toString()
        }

    /**
     * Like feedbackText, takes the bar's rating live at the moment of submitting.
     */
    private val ratingValue: Float
        get() {
            return mBinding.ratingBar.rating
        }
}
