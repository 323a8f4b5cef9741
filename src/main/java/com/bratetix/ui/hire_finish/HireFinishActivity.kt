/*
 * SHOWS THE SUMMARY OF A FINISHED TAXI HIRE AND LETS THE DRIVER RATE ITS PASSENGER. STARTUP READS
 * THE HIRE AND PASSENGER IDS FROM THE INTENT, SHOWS OR HIDES THE RATING VIEWS, REGISTERS LIVEDATA
 * OBSERVERS AND THEN ASKS THE HIRE VIEW MODEL FOR THE TRIP SUMMARY. THE SUMMARY OBSERVER FILLS THE
 * FARE ROWS AND CLOSES THE PROGRESS DIALOG. A SUBMITTED RATING GOES THROUGH THE RATING VIEW MODEL,
 * AND ITS SUCCESS, LIKE SKIP OR GO TO HOME, RESTARTS MAINACTIVITY AND CLOSES THE TASK'S SCREENS.
 * NETWORK CALLS RUN IN AN IO COROUTINE BEHIND WITHNETWORK, AND EVERY STOP OF THIS SCREEN DELETES
 * ALL LOCALLY STORED TAXI HIRES.
 */
package com.bratetix.ui.hire_finish

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.common.utill.DriverOperationType
import com.bratetix.common.utill.PaymentMethods
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.formatMinutesToHourAndMinutes
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.getWithKm
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityHireFinishBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedRatingRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui_models.response_models.PViewTripResponseModel
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HireFinishActivity : BaseActivity() {
    private lateinit var mBinding: ActivityHireFinishBinding
    /**
     * ONLY ASSIGNED WHEN THE INTENT CARRIES BUNDLE_KEY_HIRE_ID. THE SUMMARY FETCH AND THE RATING
     * REQUEST READ IT, AND READING A LATEINIT VAR BEFORE IT IS ASSIGNED THROWS.
     */
    lateinit var mTripId: String
    /**
     * AN EMPTY VALUE MEANS THERE IS NO PASSENGER TO RATE. THE RATING VIEWS ARE THEN HIDDEN AND
     * ONLY THE GO TO HOME BUTTON IS SHOWN.
     */
    var mPassengerId: String = ""
    /**
     * STAYS NULL UNTIL A SUMMARY FETCH SUCCEEDS WITH NON-NULL DATA.
     */
    private var mPViewTripResponseModel: PViewTripResponseModel? = null
    /**
     * KOIN'S VIEWMODEL DELEGATE CREATES EACH VIEW MODEL ON FIRST ACCESS, SCOPED TO THIS ACTIVITY.
     */
    private val mSharedTaxiHireRelatedViewModel: SharedTaxiHireRelatedViewModel by viewModel()
    private val mSharedTaxiEntityRelatedViewModel: SharedTaxiEntityRelatedViewModel by viewModel()
    private val mSharedRatingRelatedViewModel: SharedRatingRelatedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    // INITIALIZING UI ITEMS AND ALL
    private fun init() {
        // ORDER MATTERS. BINDUI MUST RUN FIRST BECAUSE EVERY LATER STEP TOUCHES MBINDING.
        // READDATAFROMARGUMENT MUST RUN BEFORE THE VISIBILITY CHECK AND THE FETCH, WHICH READ
        // MPASSENGERID AND MTRIPID.
        bindUi()
        readDataFromArgument()
        showOrHidePassengerRatingView()
        setUpObservers()
        attachClickListeners()
        fetchTripSummaryDataFromApi()
    }

    // HIDE OR SHOW PASSENGER RATING VIEW BASE ON DATA
    private fun showOrHidePassengerRatingView() {
        if (mPassengerId.isEmpty()) {
            hidePassengerRatingView()
        } else {
            showPassengerRatingView()
        }
    }

    // SHOWING PASSENGER RATING VIEW
    private fun showPassengerRatingView() {
        makeVisible(mBinding.linearRating)
        makeVisible(mBinding.buttonSubmitRating)
        makeVisible(mBinding.buttonSkipRating)
        makeGone(mBinding.buttonGoToHome)
    }

    // HIDING PASSENGER RATING VIEW
    private fun hidePassengerRatingView() {
        makeGone(mBinding.linearRating)
        makeGone(mBinding.buttonSubmitRating)
        makeGone(mBinding.buttonSkipRating)
        makeVisible(mBinding.buttonGoToHome)
    }

    // FETCHING TRIP SUMMARY DATA FROM API
    private fun fetchTripSummaryDataFromApi() {
        // THE SUMMARY OBSERVER CLOSES THIS DIALOG ON SUCCESS OR ERROR. THE NO NETWORK BRANCH BELOW
        // CLOSES IT WHEN THE CALL IS NEVER MADE.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@HireFinishActivity, available = {
                mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequest(mTripId)
            }, error = {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    // READING DATA FROM INTENT ARGUMENTS
    private fun readDataFromArgument() {
        // GETSTRINGDATA CAN RETURN NULL, AND A MISSING KEY LEAVES THE FIELD AS IT WAS. FOR THE
        // PASSENGER ID THAT MEANS THE EMPTY STRING, WHICH HIDES THE RATING VIEWS.
        intent.getStringData("BUNDLE_KEY_HIRE_ID")?.let {
            mTripId = it
        }
        intent.getStringData("BUNDLE_KEY_PASSENGER_ID")?.let {
            mPassengerId = it
        }
    }

    // ATTACHING CLICK LISTENERS
    private fun attachClickListeners() {
        mBinding.buttonSkipRating.setOnClickListener {
            handleSkipButtonOnClick()
        }
        mBinding.buttonSubmitRating.setOnClickListener {
            handleSubmitButtonOnClick()
        }
        mBinding.buttonGoToHome.setOnClickListener {
            handleGoToHomeButtonOnClick()
        }
    }

    private fun handleGoToHomeButtonOnClick() {
        startActivity(Intent(this, MainActivity::class.java))
        // FINISHAFFINITY FINISHES THIS SCREEN AND THE ONES BELOW IT IN THE TASK THAT SHARE ITS
        // AFFINITY, SO BACK CANNOT RETURN TO THE FINISHED HIRE.
        finishAffinity()
    }

    // HANDLING SUBMIT BUTTON CLICK EVENT
    private fun handleSubmitButtonOnClick() {
        submitTaxiRatingRequest()
    }

    // MAKING TAXI RATING REQUEST
    private fun submitTaxiRatingRequest() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            // THE RATING BAR AND FEEDBACK TEXT ARE READ WHEN THIS LAMBDA RUNS, NOT AT CLICK TIME.
            // OBSERVERATINGSUBMIT CLOSES THE PROGRESS DIALOG ONCE THE REQUEST ENDS.
            withNetwork(this@HireFinishActivity, available = {
                mSharedRatingRelatedViewModel.submitDriverRatingOnCustomerApiRequest(
                    DriverOperationType.TAXI.signal(),
                    mPassengerId,
                    mTripId,
                    getRatingValue(),
                    getFeedbackText()
                )
            }, error = {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    // FETCHING FEEDBACK FROM INPUT
    private fun getFeedbackText(): String {
        // RETURNS AN EMPTY STRING WHEN NO FEEDBACK WAS TYPED.
        return mBinding.editFeedback.text.toString()
    }

    // FETCHING RATING VALUE FROM WIDGET
    private fun getRatingValue(): Float {
        return mBinding.ratingBar.rating
    }

    // HANDLING SKIP BUTTON
    private fun handleSkipButtonOnClick() {
        finishAndGoToHome()
    }

    // FINISHING AND GO TO HOME
    private fun finishAndGoToHome() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    // SETTING UP OBSERVERS
    private fun setUpObservers() {
        // OBSERVING WITH THIS ACTIVITY AS OWNER DELIVERS RESULTS ONLY WHILE IT IS STARTED. BOTH
        // OBSERVERS ARE REGISTERED BEFORE THE FETCH IS LAUNCHED.
        mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequestLiveData.observe(this) {
            observeFetchViewSummary(it)
        }
        mSharedRatingRelatedViewModel.ratingsSubmitLiveData.observe(this) {
            observeRatingSubmit(it)
        }
    }

    // OBSERVING RATING SUBMIT DATA
    private fun observeRatingSubmit(booleanResource: Resource<Unit>) {
        // LOADING NEEDS NO ACTION BECAUSE SUBMITTAXIRATINGREQUEST ALREADY SHOWED THE PROGRESS
        // DIALOG.
        when (booleanResource.state) {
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

    // OBSERVING SUMMARY VIEW DATA FROM API
    private fun observeFetchViewSummary(viewTripResponse: Resource<PViewTripResponseModel>) {
        when (viewTripResponse.state) {
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                // A SUCCESS WITH NULL DATA LEAVES THE SUMMARY UNBOUND BUT STILL CLOSES THE DIALOG.
                viewTripResponse.data?.let {
                    bindDataToUi(it)
                    assignSummaryDataToGlobalVariable(it)
                }
                hideProgressDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(viewTripResponse.message)
            }
        }
    }

    // ASSIGNING TRIP VIEW SUMMERY DATA TO GLOBAL VARIABLE
    private fun assignSummaryDataToGlobalVariable(viewTripResponse: PViewTripResponseModel) {
        mPViewTripResponseModel = viewTripResponse
    }

    // BINDING SUMMARY DATA TO UI
    private fun bindDataToUi(viewTripResponse: PViewTripResponseModel) {
        // IF PASSENGER IS NULL, THE STRING TEMPLATE PRINTS THE WORD NULL AFTER THE LABEL. THE NAME
        // FIELD ON THE NEXT LINE IS SET TO NULL, WHICH A TEXTVIEW SHOWS AS EMPTY.
        mBinding.textCustomer.text =
            "${getStringFromThisResourceId(R.string.label_cash_from)} ${viewTripResponse.passenger?.name}"
        mBinding.textCustomerName.text = viewTripResponse.passenger?.name
        mBinding.textTripNo.text = viewTripResponse.tripNo
        mBinding.textPaymentType.text = viewTripResponse.paymentMethod
        mBinding.textTotalTime.text =
            viewTripResponse.totalTripTime.formatMinutesToHourAndMinutes()
        mBinding.textTotalWaitingTime.text =
            viewTripResponse.totalWaitingTime?.let { it.toInt().formatMinutesToHourAndMinutes() }
        mBinding.textTotalDistance.text =
            viewTripResponse.totalDistance.toString().getWithKm()
        bindTotal(viewTripResponse)
        bindBonusPayment(viewTripResponse)
        bindPickupFee(viewTripResponse)
        bindMyTripIncome(viewTripResponse)
        bindWaitingFee(viewTripResponse)
    }

    // BINDING WAITING FEE
    private fun bindWaitingFee(viewTripResponse: PViewTripResponseModel) {
        // ONLY A POSITIVE FEE IS SHOWN. A FEE OF 0 OR LESS HIDES THE WHOLE ROW. THE THREE BIND
        // METHODS BELOW FOLLOW THE SAME RULE, AND NO BRANCH EVER MAKES A HIDDEN ROW VISIBLE AGAIN.
        if (viewTripResponse.totalWaitingFee > 0) {
            mBinding.textTotalWaitingFee.text =
                formatAmountToTwoDecimal(viewTripResponse.totalWaitingFee.toString())
                    .getWithCurrency()
        } else {
            makeGone(mBinding.linearWaitingFee)
        }
    }

    // BINDING MY TRIP INCOME
    private fun bindMyTripIncome(viewTripResponse: PViewTripResponseModel) {
        // FOR EXAMPLE, A MYTRIPINCOME OF 0 GOES TO THE ELSE BRANCH AND REMOVES THE INCOME ROW.
        if (viewTripResponse.myTripIncome > 0) {
            mBinding.textMyTripIncome.text =
                formatAmountToTwoDecimal(viewTripResponse.myTripIncome.toString())
                    .getWithCurrency()
        } else {
            makeGone(mBinding.linearMyTripIncome)
        }
    }

    // BINDING PICKUP FEE
    private fun bindPickupFee(viewTripResponse: PViewTripResponseModel) {
        if (viewTripResponse.pickupFee > 0) {
            mBinding.textPickupPayment.text =
                formatAmountToTwoDecimal(viewTripResponse.pickupFee.toString())
                    .getWithCurrency()
        } else {
            makeGone(mBinding.linearPickupPayment)
        }
    }

    // BINDING BONUS PAYMENT
    private fun bindBonusPayment(viewTripResponse: PViewTripResponseModel) {
        if (viewTripResponse.bonus > 0) {
            mBinding.textBonusPayment.text =
                formatAmountToTwoDecimal(viewTripResponse.bonus.toString())
                    .getWithCurrency()
        } else {
            makeGone(mBinding.linearBonusPayment)
        }
    }

    // BINDING TOTAL PRICES
    private fun bindTotal(viewTripResponse: PViewTripResponseModel) {
        // THE COMPARISON IGNORES LETTER CASE. FOR A CASH TRIP, THE AMOUNT TO COLLECT AND THE TOTAL
        // BOTH SHOW TOTALAMOUNT. FOR A CARD TRIP, BOTH SHOW ZERO.
        if (viewTripResponse.paymentMethod.equals(PaymentMethods.CASH.signal(), true)) {
            mBinding.textCollectAmount.text =
                formatAmountToTwoDecimal(viewTripResponse.totalAmount.toString())
                    .getWithCurrency()
            mBinding.textTotalAmount.text =
                formatAmountToTwoDecimal(viewTripResponse.totalAmount.toString())
                    .getWithCurrency()
        } else if (viewTripResponse.paymentMethod.equals(PaymentMethods.CARD.signal(), true)) {
            // A PAYMENT METHOD THAT MATCHES NEITHER CASH NOR CARD LEAVES BOTH TEXTS AS THE LAYOUT
            // SET THEM.
            mBinding.textCollectAmount.text =
                formatAmountToTwoDecimal("0")
                    .getWithCurrency()
            mBinding.textTotalAmount.text =
                formatAmountToTwoDecimal("0")
                    .getWithCurrency()
        }
    }

    // INITIALIZING UI
    private fun bindUi() {
        // INFLATING THE BINDING HERE, BEFORE SETCONTENTVIEW, IS WHAT MAKES MBINDING SAFE TO USE IN
        // ALL LATER METHODS.
        mBinding = ActivityHireFinishBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onStop() {
        super.onStop()
        // ONSTOP RUNS EACH TIME THE SCREEN STOPS BEING VISIBLE, INCLUDING WHEN THE APP GOES TO THE
        // BACKGROUND. SO THE LOCAL HIRES ARE CLEARED THEN TOO, NOT ONLY WHEN THE SCREEN CLOSES.
        clearAllHiresFromDb()
    }

    // CLEARING ALL TAXI HIRES FROM DB
    private fun clearAllHiresFromDb() {
        // TAKEN ON MAIN: MADE LAZILY ON AN IO THREAD, IT COULD ENTER THE ACTIVITY'S STORE WHILE A
        // DESTROY THAT FOLLOWS THE STOP CLEARS IT.
        val viewModel = mSharedTaxiEntityRelatedViewModel
        // THE DELETE RUNS OFF THE MAIN THREAD IN LIFECYCLESCOPE, WHICH IS CANCELLED WHEN THE
        // ACTIVITY IS DESTROYED.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.deleteAllLocalTaxiHires()
        }
    }
}
