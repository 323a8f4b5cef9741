/*
 * Shows the full breakdown of one hire in a bottom sheet, taken from a parcelable argument under
 * "extras_my_hire_items". onCreate applies the sheet style and onCreateView inflates the binding.
 * onViewCreated then reads the argument and fills the views, which must happen after inflation
 * because every write goes through the binding. A missing argument leaves the layout's default
 * text. The four optional payment rows are made visible only when their amount is above zero.
 */
package com.bratetix.ui.my_hires

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bratetix.extensions.formatAmountToOneDecimal
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.formatMinutesToHourAndMinutes
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.getWithKm
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds
import com.bratetix.kotlinboilerplate.databinding.BottomMyHiresMoreDetailsDialogBinding
import com.bratetix.ui_models.response_models.PMyHireItems
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.patpat.rider.R

class MyHiresDetailViewBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var mBinding: BottomMyHiresMoreDetailsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BottomMyHiresMoreDetailsDialogBinding.inflate(inflater, container, false)
        return mBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init runs before super, and this is fine because the binding is already inflated.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialogStyle
        )
    }

    private fun init() {
        rearArguments()
        makeDialogCancelable()
    }

    private fun makeDialogCancelable() {
        // The safe call does nothing when no dialog has been created.
        dialog?.setCancelable(true)
    }

    /**
     * Both the arguments bundle and the parcelable may be absent. In either case nothing is bound.
     */
    private fun rearArguments() {
        arguments?.apply {
            val myHireItems: PMyHireItems? = getParcelable("extras_my_hire_items")
            myHireItems?.apply {
                bindValuesToUi(myHireItems)
            }
        }
    }

    private fun bindValuesToUi(myHireItems: PMyHireItems) {
        mBinding.textPickAddress.text = myHireItems.from
        mBinding.textDropAddress.text = myHireItems.to
        mBinding.textPaymentType.text = myHireItems.paymentMethod
        mBinding.textTripId.text = myHireItems.tripNo
        mBinding.textTotal.text = myHireItems.amount
            .toString()
            .formatAmountToTwoDecimal()
            .getWithCurrency()
        mBinding.textDate.text = myHireItems.pickupTime
            ?.toDate("yyyy-MM-dd'T'HH:mm:ss")
            .toDateTimeStandardInDigitsAnd12HoursWithoutSeconds()
        mBinding.textDiscountApplied.text = myHireItems.discount
            .toString()
            .formatAmountToTwoDecimal()
            .getWithCurrency()
        mBinding.textTotalDistance.text = myHireItems.totalDistance
            .toString()
            .formatAmountToOneDecimal()
            .getWithKm()
        // A null minute value sets null text, which a TextView shows as empty.
        mBinding.textTotalTime.text = myHireItems.totalTripTime
            ?.toInt()
            ?.formatMinutesToHourAndMinutes()
        mBinding.textTotalWaitingTime.text = myHireItems.totalWaitingTime
            ?.toInt()
            ?.formatMinutesToHourAndMinutes()

        // Each optional row is revealed only for positive amounts, so a waiting fee of 0 leaves
        // its row at the layout's default visibility. For 12.5, the amount is formatted to two
        // decimals, currency is added, and the row is shown.
        myHireItems.totalWaitingFee?.apply {
            if (this.toDouble() > 0) {
                mBinding.linearWaitingFee.makeVisible()
                mBinding.textTotalWaitingFee.text =
                    this.toString().formatAmountToTwoDecimal().getWithCurrency()
            }
        }

        // The bonus row follows the same positive-only rule as the waiting fee.
        myHireItems.bonus?.apply {
            if (this.toDouble() > 0) {
                mBinding.linearBonusPayment.makeVisible()
                mBinding.textBonusPayment.text =
                    this.toString().formatAmountToTwoDecimal().getWithCurrency()
            }
        }

        // The pickup fee row is shown only for an amount above zero.
        myHireItems.pickupFee?.apply {
            if (this.toDouble() > 0) {
                mBinding.linearPickupPayment.makeVisible()
                mBinding.textPickupPayment.text =
                    this.toString().formatAmountToTwoDecimal().getWithCurrency()
            }
        }

        // The trip income row also appears only for positive values. Zero and null both leave it
        // untouched.
        myHireItems.myTripIncome?.apply {
            if (this.toDouble() > 0) {
                mBinding.linearMyTripIncome.makeVisible()
                mBinding.textMyTripIncome.text =
                    this.toString().formatAmountToTwoDecimal().getWithCurrency()
            }
        }
    }

}
