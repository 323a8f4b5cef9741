/*
 * Shows paged driver payment receipts in a RecyclerView. Paging supplies the items and the
 * comparator decides which rows changed. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes each loaded item to the holder, which fills in the image, status, amount
 * and date.
 */
package com.bratetix.ui.driver_payment_receipt.receipt_view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateTimeStandardInDigits
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.ItemMyPaymentViewRecyclerviewBinding
import com.bratetix.ui_models.response_models.PDriverPaymentItems
import com.patpat.rider.R

class DriverPaymentReceiptAdapter :
    PagingDataAdapter<PDriverPaymentItems, DriverPaymentReceiptAdapter.DriverPaymentReceiptViewHolder>(
        UI_MODEL_COMPARATOR
    ) {

    companion object {
        private val UI_MODEL_COMPARATOR =
            object : DiffUtil.ItemCallback<PDriverPaymentItems>() {
                override fun areItemsTheSame(
                    oldItem: PDriverPaymentItems,
                    newItem: PDriverPaymentItems
                ): Boolean {
                    // Rows are matched by id, so an item that keeps its id is treated as the same
                    // row.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PDriverPaymentItems,
                    newItem: PDriverPaymentItems
                ): Boolean {
                    // Uses the item's equals, and a false result makes the row rebind.
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: DriverPaymentReceiptViewHolder, position: Int) {
        val item = getItem(position)
        // Paging returns null for placeholders that are not loaded yet, so those rows are left as
        // they were last bound.
        if (item != null) {
            holder.onBind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DriverPaymentReceiptViewHolder {
        // Passing false lets RecyclerView attach the row view to the parent itself.
        val binding = ItemMyPaymentViewRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DriverPaymentReceiptViewHolder(binding)
    }

    inner class DriverPaymentReceiptViewHolder(
        private val mBinding: ItemMyPaymentViewRecyclerviewBinding
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(pPDriverPaymentItems: PDriverPaymentItems) {
            bindDataToUi(pPDriverPaymentItems)
        }

        private fun bindDataToUi(pPDriverPaymentItems: PDriverPaymentItems) = with(mBinding) {
            // The placeholder drawable shows while the image loads.
            imageReceipt.load(pPDriverPaymentItems.imageUrl) {
                placeholder(R.drawable.ic_image)
            }
            // A null status shows a fallback string resource instead of blank text.
            if (pPDriverPaymentItems.status != null) {
                textStatus.text = pPDriverPaymentItems.status
            } else
                textStatus.text = getStringFromThisResourceId(R.string.label_na)

            // The amount's string form goes through the two-decimal formatter first and then
            // through getWithCurrency.
            textAmount.text =
                formatAmountToTwoDecimal(pPDriverPaymentItems.amount.toString()).getWithCurrency()
            // The date is parsed with a year-month-day, T, hour-minute-second pattern. A null date
            // gives null through the safe call, and toDateTimeStandardInDigits is then called on
            // that nullable value.
            textDateTime.text = pPDriverPaymentItems.date?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                .toDateTimeStandardInDigits()
        }
    }
}
