/*
 * Shows the full details of one order in a bottom sheet. The order comes from a Parcelable
 * argument under a fixed key. The view is inflated in onCreateView and filled in onViewCreated, so
 * the binding exists before any field is set. If the argument is missing, the views keep their
 * layout defaults.
 */
package com.bratetix.ui.my_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds
import com.bratetix.kotlinboilerplate.databinding.BottomMyOrdersMoreDetailsDialogBinding
import com.bratetix.ui_models.response_models.PMyOrderItems
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.patpat.rider.R

class MyOrdersDetailViewBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var mBinding: BottomMyOrdersMoreDetailsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = BottomMyOrdersMoreDetailsDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, which is fine because the binding is already inflated.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to be called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    private fun init() {
        rearArguments()
        makeDialogCancelable()
    }

    private fun makeDialogCancelable() {
        // dialog is null when the fragment is not shown as a dialog, and the safe call then skips
        // this step.
        dialog?.setCancelable(true)
    }

    private fun rearArguments() {
        // Callers must put the order under this exact key, or nothing is bound.
        arguments?.getParcelable<PMyOrderItems>("extras_my_order_items")?.let { pOrdersItems ->
            bindValuesToUi(pOrdersItems)
        }
    }

    private fun bindValuesToUi(pMyOrderItems: PMyOrderItems) {
        pMyOrderItems.let { pItem ->
            mBinding.textPickAddress.text = pItem.storeLocation?.locationText
            mBinding.textDropAddress.text = pItem.shipping?.address?.location?.locationText
            mBinding.textPaymentType.text = pItem.paymentMethod
            mBinding.textOrderId.text = pItem.orderNo
            mBinding.textTotal.text = pItem.total.toString().formatAmountToTwoDecimal().getWithCurrency()
            // Uses the same input pattern as the list row but a longer display format with time.
            mBinding.textDate.text = pItem.orderDateTime?.toDate("yyyy-MM-dd'T'HH:mm:ss").toDateTimeStandardInDigitsAnd12HoursWithoutSeconds()
            // Each amount is turned into a String first, so a null value is formatted from the
            // text "null".
            mBinding.textDiscountApplied.text = pItem.discount.toString().formatAmountToTwoDecimal().getWithCurrency()
            mBinding.textGrossTotal.text = pItem.grossTotal.toString().formatAmountToTwoDecimal().getWithCurrency()
            mBinding.textDeliveryFee.text = pItem.deliveryFee.toString().formatAmountToTwoDecimal().getWithCurrency()
        }
    }

}
