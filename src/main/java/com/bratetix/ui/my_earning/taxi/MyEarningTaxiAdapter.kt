/*
 * Shows a paged list of the driver's taxi trip earnings and hands a chosen item back through
 * onViewMoreClick. Paging data is diffed with UI_MODEL_COMPARATOR, and rows are inflated in
 * onCreateViewHolder. Each bind fills the texts first and then attaches the click handler, so the
 * listener always captures the item currently shown.
 */
package com.bratetix.ui.my_earning.taxi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds
import com.bratetix.kotlinboilerplate.databinding.ItemMyEarningTaxiRecyclerviewBinding
import com.bratetix.ui_models.response_models.PDriverTaxiFinanceItems
import com.patpat.rider.R

/**
 * onViewMoreClick is a var that is read only when the button is clicked, so it may be assigned
 * after construction. If it is left null, clicks do nothing.
 */
class MyEarningTaxiAdapter(var onViewMoreClick: ((item: PDriverTaxiFinanceItems) -> Unit)? = null) :
    PagingDataAdapter<PDriverTaxiFinanceItems, MyEarningTaxiAdapter.DriverEarningTaxiViewHolder>(
        UI_MODEL_COMPARATOR
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DriverEarningTaxiViewHolder {
        val view =
            ItemMyEarningTaxiRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DriverEarningTaxiViewHolder(view)
    }

    override fun onBindViewHolder(holder: DriverEarningTaxiViewHolder, position: Int) {
        // A null item is a placeholder that has not loaded yet. It is skipped, and the recycled
        // row stays as it was.
        getItem(position)?.let {
            holder.onBind(it)
        }
    }

    /**
     * Declared inner so that the click handler can reach the adapter's onViewMoreClick.
     */
    inner class DriverEarningTaxiViewHolder(private val mBinding: ItemMyEarningTaxiRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(pDriverTaxiFinanceItem: PDriverTaxiFinanceItems) {
            bindDataToUi(pDriverTaxiFinanceItem)
            attachClickListeners(pDriverTaxiFinanceItem)
        }

        private fun bindDataToUi(pDriverTaxiFinanceItem: PDriverTaxiFinanceItems) {
            with(mBinding) {
                textHireId.text = pDriverTaxiFinanceItem.tripId
                textType.text = pDriverTaxiFinanceItem.paymentType
                textMyEarnings.text = pDriverTaxiFinanceItem.myEarning.toString().formatAmountToTwoDecimal().getWithCurrency()
                textTotal.text = pDriverTaxiFinanceItem.total.toString().formatAmountToTwoDecimal().getWithCurrency()
                textDate.text =
                    pDriverTaxiFinanceItem.date?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                        .toDateTimeStandardInDigitsAnd12HoursWithoutSeconds()
                // Payable is checked first, so it wins when both amounts are positive. For
                // example, payable 12.5 with receivable 3.0 shows only the payable label and 12.5.
                if (pDriverTaxiFinanceItem.payable > 0.0) {
                    linearPayOrReceive.visibility = View.VISIBLE
                    textPayOrReceive.text = getStringFromThisResourceId(R.string.label_payable_to_patpatgo)
                    textPayOrReceiveAmount.text = pDriverTaxiFinanceItem.payable.toString().formatAmountToTwoDecimal().getWithCurrency()
                } else if (pDriverTaxiFinanceItem.receivable > 0.0) {
                    linearPayOrReceive.visibility = View.VISIBLE
                    textPayOrReceive.text = getStringFromThisResourceId(R.string.label_receivable_from_patpatgo)
                    textPayOrReceiveAmount.text = pDriverTaxiFinanceItem.receivable.toString().formatAmountToTwoDecimal().getWithCurrency()
                }else{
                    // When neither amount is above zero, for example both are 0.0, the row is
                    // hidden. Every branch sets visibility because a recycled holder keeps the
                    // previous item's state.
                    linearPayOrReceive.makeGone()
                }
            }
        }

        private fun attachClickListeners(pDriverTaxiFinanceItem: PDriverTaxiFinanceItems) {
            with(mBinding) {
                // Each bind replaces the listener left from the holder's previous item.
                buttonViewMore.setOnClickListener {
                    onViewMoreClick?.invoke(pDriverTaxiFinanceItem)
                }
            }
        }
    }

    companion object {
        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<PDriverTaxiFinanceItems>() {
            // Items with the same id are treated as the same trip. A change in their contents
            // rebinds the row instead of animating a removal and an insertion.
            override fun areItemsTheSame(
                oldItem: PDriverTaxiFinanceItems,
                newItem: PDriverTaxiFinanceItems
            ) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PDriverTaxiFinanceItems,
                newItem: PDriverTaxiFinanceItems
            ) =
                oldItem == newItem
        }
    }
}
