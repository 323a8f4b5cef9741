/*
 * Shows a bottom sheet that breaks down the earnings of one taxi trip. onCreate applies the sheet
 * style and onCreateView inflates the binding. onViewCreated then reads a PDriverTaxiFinanceItems
 * parcelable from the arguments and fills one row per amount. A row is hidden when its value is
 * zero or negative; otherwise the value is turned into text and passed through
 * formatAmountToTwoDecimal and getWithCurrency. The binding must exist before any row is filled,
 * and the fragment lifecycle runs onCreateView before onViewCreated.
 */
package com.bratetix.ui.my_earning.taxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.makeGone
import com.bratetix.kotlinboilerplate.databinding.BottomMyEarningTaxiViewMoreDialogBinding
import com.bratetix.ui_models.response_models.PDriverTaxiFinanceItems
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.patpat.rider.R

class MyEarningTaxiViewMoreBottomSheetDialog : BottomSheetDialogFragment() {

	private lateinit var mBinding: BottomMyEarningTaxiViewMoreDialogBinding
	private var paymentMethod = "cash"

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		mBinding = BottomMyEarningTaxiViewMoreDialogBinding.inflate(inflater, container, false)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// mBinding is already set by onCreateView at this point, so the rows can be filled before
		// the superclass callback runs.
		init()
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
	}

	/**
	 * Initialize fragment
	 */
	private fun init() {
		rearArguments()
		makeDialogCancelable()
	}

	/**
	 * Lets the sheet be dismissed by back press or an outside touch. If the dialog is null, the
	 * safe call does nothing.
	 */
	private fun makeDialogCancelable() = dialog?.setCancelable(true)

	/**
	 * If the arguments or the "extras_my_earning_taxi" parcelable are missing, nothing is bound
	 * and every row keeps its layout defaults.
	 */
	private fun rearArguments() {
		arguments?.let {
			it.getParcelable<PDriverTaxiFinanceItems>("extras_my_earning_taxi").let { taxiFinanceItems ->
				taxiFinanceItems?.let {
					bindValuesToUi(it)
				}
			}
		}
	}

	private fun bindValuesToUi(taxiDetails: PDriverTaxiFinanceItems) {
		// Every amount block below uses the same rule. For example, 0 or -3 hides the row, while
		// 12.5 becomes "12.5" through toString and is then formatted.
		if (taxiDetails.baseFee <= 0) {
			mBinding.linearBaseFee.makeGone()
		} else {
			mBinding.apply {
				textBaseFee.setText(taxiDetails.baseFee.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.distanceCharge <= 0) {
			mBinding.linearDistanceCharge.makeGone()
		} else {
			mBinding.apply {
				textDistanceCharge.setText(taxiDetails.distanceCharge.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.commission <= 0) {
			mBinding.linearPatpatCommission.makeGone()
		} else {
			mBinding.apply {
				textPatpatCommission.setText(taxiDetails.commission.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.pickupBonus <= 0) {
			mBinding.linearPickupBonus.makeGone()
		} else {
			mBinding.apply {
				textPickupBonus.setText(taxiDetails.pickupBonus.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.bonus <= 0) {
			mBinding.linearPerKmBonus.makeGone()
		} else {
			mBinding.apply {
				textPerKmBonus.setText(taxiDetails.bonus.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.discount <= 0) {
			mBinding.linearDiscount.makeGone()
		} else {
			mBinding.apply {
				textDiscount.setText(taxiDetails.discount.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.waitingCharge <= 0) {
			mBinding.linearWaitingCharge.makeGone()
		} else {
			mBinding.apply {
				textWaitingCharge.setText(taxiDetails.waitingCharge.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		if (taxiDetails.riderIncome <= 0) {
			mBinding.linearMyIncome.makeGone()
		} else {
			mBinding.apply {
				textMyIncome.setText(taxiDetails.riderIncome.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		// grossFee is the value shown in the cash row.
		if (taxiDetails.grossFee <= 0) {
			mBinding.linearCash.makeGone()
		} else {
			mBinding.apply {
				textCash.setText(taxiDetails.grossFee.toString().formatAmountToTwoDecimal().getWithCurrency())
			}
		}
		// The sign of payable picks the title. A positive value shows the payable label. A
		// negative value shows the receivable label, with the negative number passed to the
		// formatters unchanged. Zero hides the whole row.
		if (taxiDetails.payable > 0) {
			mBinding.apply {
				textPayableOrReceivable.setText(taxiDetails.payable.toString().formatAmountToTwoDecimal().getWithCurrency())
				textPayableOrReceivableTitle.setText(getStringFromThisResourceId(R.string.label_payable_to_patpatgo))
			}
		} else if (taxiDetails.payable < 0) {
			mBinding.apply {
				textPayableOrReceivable.setText(taxiDetails.payable.toString().formatAmountToTwoDecimal().getWithCurrency())
				textPayableOrReceivableTitle.setText(getStringFromThisResourceId(R.string.label_receivable_from_patpatgo))
			}
		} else {
			mBinding.linearPayableOrReceivable.makeGone()
		}
	}
}
