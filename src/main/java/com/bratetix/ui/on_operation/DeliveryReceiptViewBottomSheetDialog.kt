/*
 * Shows an order's delivery receipt in a bottom sheet, loading the order summary through the
 * shared view model and binding it into text views and a list. After the view is created, init
 * reads the order id from the arguments and starts the fetch, which shows a shimmer and hides the
 * receipt. It then subscribes to the view model's summary LiveData. A successful result fills the
 * fields and swaps the shimmer for the receipt, while an error or missing network hides the
 * shimmer and shows a message dialog.
 */
package com.bratetix.ui.on_operation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.common.utill.PaymentMethods
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withCurrency
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.BottomDeliveryReceiptViewDialogBinding
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.on_operation.on_delivery.DeliveryReceiptViewAdapter
import com.bratetix.ui_models.response_models.POrderViewSummaryResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryReceiptViewBottomSheetDialog : BaseCoreBottomSheetDialogFragment() {

    private lateinit var mBinding: BottomDeliveryReceiptViewDialogBinding
    private val mSharedOrderRelatedViewModel: SharedOrderRelatedViewModel by viewModel()

    /**
     * Lateinit and internal, so it is set either from the fragment arguments or directly by the
     * caller; fetchDeliveryReceiptView reads it, so it must hold a value before the view is
     * created.
     */
    internal lateinit var mOrderId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BottomDeliveryReceiptViewDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the superclass call, so the fetch and the observer are in place before the
        // base fragment's own view setup.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is built, which is why it is called in
        // onCreate rather than after the view exists.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    //region Initializers
    private fun init() {
        // Starts the fetch, and so the shimmer, before the observer is attached; LiveData still
        // hands the latest value to the new observer when it becomes active.
        rearArguments()
        makeDialogCancelable()
        setupObservers()
    }

    private fun setupObservers() {
        // Uses the fragment, not the view lifecycle, as owner, so updates stop only when the
        // fragment's lifecycle ends.
        mSharedOrderRelatedViewModel.orderViewSummaryResponseLiveData.observe(this) { resource ->
            observeFetchViewSummary(resource)
        }
    }

    private fun observeFetchViewSummary(resource: Resource<POrderViewSummaryResponse>) {
        when (resource.state) {
            // Nothing to do here because fetchDeliveryReceiptView already showed the shimmer.
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> {
                // A success with null data leaves the shimmer running and the receipt hidden.
                resource.data?.let {
                    handleViewSummarySuccess(it)
                }
            }

            ResourceState.ERROR -> {
                hideShimmer()
                showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    private fun handleViewSummarySuccess(viewSummaryResponse: POrderViewSummaryResponse) {
        bindValuesToUi(viewSummaryResponse)
        hideShimmer()
    }


    private fun makeDialogCancelable() {
        dialog?.setCancelable(true)
    }
    //endregion

    //region Api Calls
    private fun rearArguments() {
        // If the key is absent, mOrderId keeps whatever value it had, and reading it uninitialised
        // would throw.
        arguments?.getString("BUNDLE_KEY_ORDER_ID")?.let {
            mOrderId = it
        }
        fetchDeliveryReceiptView()
    }

    private fun fetchDeliveryReceiptView() {
        showShimmer()
        lifecycleScope.launch(Dispatchers.IO) {
            // The first block runs when a network is available and asks the view model to load the
            // summary; the second reports the lack of network.
            requireContext().withNetwork({
                mSharedOrderRelatedViewModel.makeFetchOrderViewSummary(mOrderId)
            }, {
                hideShimmer()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }

    }
    //endregion

    //region UI Effect
    private fun showShimmer() {
        mBinding.shimmerLayout.makeVisible()
        mBinding.shimmerLayout.startShimmer()
        mBinding.linearReceipt.makeGone()
    }

    private fun hideShimmer() {
        mBinding.shimmerLayout.makeGone()
        mBinding.shimmerLayout.stopShimmer()
        mBinding.linearReceipt.makeVisible()
    }
    //endregion

    //region UI Body
    private fun bindValuesToUi(viewSummaryResponse: POrderViewSummaryResponse) {
        with(viewSummaryResponse) {
            mBinding.textStoreName.text = storeSummary?.name
            mBinding.textStoreAddress.text = storeLocation?.locationText
            mBinding.textOrderNo.text = orderNo
            mBinding.textCustomerName.text = customerName
            mBinding.textAddress.text = shipping?.address?.location?.locationText
            // The numeric fee is turned into text first, so 5.0 reaches the formatter as "5.0"
            // before the currency is added.
            mBinding.textDeliveryFee.text = deliveryFee.toString().formatAmountToTwoDecimal().withCurrency
            mBinding.textPaymentType.text = paymentMethod
            bindOrderedItems(this)
            bindTotal(this)
            bindGrossTotal(this)
            bindTax(this)
            bindDiscount(this)
        }
    }

    private fun bindOrderedItems(viewSummaryResponse: POrderViewSummaryResponse) {
        mBinding.recyclerItems.layoutManager = LinearLayoutManager(requireContext())
        // A new layout manager and adapter are created on each successful result, replacing any
        // earlier list.
        mBinding.recyclerItems.adapter = DeliveryReceiptViewAdapter(viewSummaryResponse.items, requireContext())
    }

    private fun bindDiscount(viewSummaryResponse: POrderViewSummaryResponse) {
        with(viewSummaryResponse) {
            // Only a positive discount is shown; zero or negative hides the whole row, and nothing
            // here makes it visible again.
            if (discount > 0) {
                mBinding.textDiscount.text = discount.toString().formatAmountToTwoDecimal().withCurrency
            }else{
                mBinding.linearDiscount.makeGone()
            }
        }

    }

    private fun bindTax(viewSummaryResponse: POrderViewSummaryResponse) {
        with(viewSummaryResponse) {
            if (tourismTax > 0) {
                mBinding.textTax.text = tourismTax.toString().formatAmountToTwoDecimal().withCurrency
            }else{
                mBinding.linearTax.makeGone()
            }
        }
    }

    private fun bindTotal(viewSummaryResponse: POrderViewSummaryResponse) {
        // Payment method is matched case-insensitively against the CASH and CARD signals.
        val isCash = viewSummaryResponse.paymentMethod.equals(PaymentMethods.CASH.signal(), ignoreCase = true)

        if (isCash) {
            mBinding.textTotal.text = viewSummaryResponse.total.toString().formatAmountToTwoDecimal().withCurrency
        }
        else if (viewSummaryResponse.paymentMethod.equals(PaymentMethods.CARD.signal(), ignoreCase = true)) {
            // Card orders always show 0 as the amount due; any other method leaves the total text
            // unchanged.
            mBinding.textTotal.text = "0".formatAmountToTwoDecimal().withCurrency
        }
    }

    private fun bindGrossTotal(viewSummaryResponse: POrderViewSummaryResponse) {

        with(viewSummaryResponse) {
            // Same rule as discount and tax: a gross total of 0 hides the subtotal row instead of
            // printing a zero amount.
            if (grossTotal > 0) {
                mBinding.textSubtotal.text = grossTotal.toString().formatAmountToTwoDecimal().withCurrency
            }else{
                mBinding.linearSubtotal.makeGone()
            }
        }
    }
    //endregion

}
