/*
 * Shows a paged list of driver payment records in a RecyclerView. The paging library feeds
 * PDriverFinancePaymentItems into this adapter, and UI_MODEL_COMPARATOR decides which rows changed
 * between pages. Each row is inflated once in onCreateViewHolder and refilled by its view holder
 * whenever it is reused for another position.
 */
package com.bratetix.ui.my_earning.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds
import com.bratetix.kotlinboilerplate.databinding.ItemMyEarningPaymentRecyclerviewBinding
import com.bratetix.ui_models.response_models.PDriverFinancePaymentItems

class MyEarningPaymentAdapter :
    PagingDataAdapter<PDriverFinancePaymentItems, MyEarningPaymentAdapter.DriverEarningPaymentViewHolder>(
        UI_MODEL_COMPARATOR
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DriverEarningPaymentViewHolder {
        val view =
            ItemMyEarningPaymentRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DriverEarningPaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DriverEarningPaymentViewHolder, position: Int) {
        // getItem returns null for a placeholder slot that has not loaded yet. In that case
        // nothing is bound, and the reused row keeps whatever it showed before.
        getItem(position)?.let {
            holder.onBind(it)
        }
    }

    inner class DriverEarningPaymentViewHolder(private val mBinding: ItemMyEarningPaymentRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(pDriverPaymentFinanceItem: PDriverFinancePaymentItems) {
            bindDataToUi(pDriverPaymentFinanceItem)
        }

        private fun bindDataToUi(pDriverPaymentFinanceItem: PDriverFinancePaymentItems) {
            with(mBinding) {
                textId.text = pDriverPaymentFinanceItem.id.toString()
                textMode.text = pDriverPaymentFinanceItem.mode
                textAmount.text =
                    pDriverPaymentFinanceItem.amount.toString().formatAmountToTwoDecimal()
                        .getWithCurrency()
                // When there is no completion date, the whole completed-date row goes to makeGone
                // instead of showing an empty value.
                if (pDriverPaymentFinanceItem.completedDate == null) {
                    linearCompletedDate.makeGone()
                } else {
                    // Visibility is reset here because a recycled holder may have hidden this row
                    // for an earlier item that had no completion date.
                    linearCompletedDate.visibility = View.VISIBLE
                    // The raw string is parsed with this pattern, then reformatted for display.
                    textCompletedDate.text =
                        pDriverPaymentFinanceItem.completedDate?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                            .toDateTimeStandardInDigitsAnd12HoursWithoutSeconds()
                }
            }
        }
    }

    companion object {
        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<PDriverFinancePaymentItems>() {
            // Rows are matched by id, so an item that keeps its id is treated as updated rather
            // than removed and reinserted.
            override fun areItemsTheSame(
                oldItem: PDriverFinancePaymentItems,
                newItem: PDriverFinancePaymentItems
            ) =
                oldItem.id == newItem.id

            // Relies on the item type's equals to decide whether a matched row must be rebound.
            override fun areContentsTheSame(
                oldItem: PDriverFinancePaymentItems,
                newItem: PDriverFinancePaymentItems
            ) =
                oldItem == newItem
        }
    }
}
