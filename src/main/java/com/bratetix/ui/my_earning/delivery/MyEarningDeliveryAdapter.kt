/*
 * Shows paged delivery finance records in a RecyclerView. PagingDataAdapter takes PagingData and
 * diffs pages with UI_MODEL_COMPARATOR. onCreateViewHolder inflates one row binding per holder,
 * and onBindViewHolder hands each loaded item to that holder. The holder fills in the order id,
 * the payment type, the amounts with currency, the formatted date, and an optional payable or
 * receivable line.
 */
package com.bratetix.ui.my_earning.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds
import com.bratetix.kotlinboilerplate.databinding.ItemMyEarningDeliveryRecyclerviewBinding
import com.bratetix.ui_models.response_models.PDriverDeliveryFinanceItems
import com.patpat.rider.R

class MyEarningDeliveryAdapter :
    PagingDataAdapter<PDriverDeliveryFinanceItems, MyEarningDeliveryAdapter.DriverEarningDeliveryViewHolder>(
        UI_MODEL_COMPARATOR
    ) {


    companion object {
        /**
         * Rows are matched by id, and a matched row is bound again when == between the old and new
         * item is false.
         */
        private val UI_MODEL_COMPARATOR =
            object : DiffUtil.ItemCallback<PDriverDeliveryFinanceItems>() {
                override fun areItemsTheSame(
                    oldItem: PDriverDeliveryFinanceItems,
                    newItem: PDriverDeliveryFinanceItems
                ): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: PDriverDeliveryFinanceItems,
                    newItem: PDriverDeliveryFinanceItems
                ): Boolean = (oldItem == newItem)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverEarningDeliveryViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemMyEarningDeliveryRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DriverEarningDeliveryViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: DriverEarningDeliveryViewHolder,
        position: Int,
    ) {
        // getItem can return null for a position whose page has not loaded yet; that row is then
        // not bound.
        val item = getItem(position)
        item?.run {
            holder.onBind(this)
        }
    }


//region ---------View Holder Binding-----------

    inner class DriverEarningDeliveryViewHolder(
       private val mBinding: ItemMyEarningDeliveryRecyclerviewBinding ): RecyclerView.ViewHolder(mBinding.root) {

           fun onBind(pDriverDeliveryFinanceItem: PDriverDeliveryFinanceItems){
                bindDataToUi(pDriverDeliveryFinanceItem)
           }

        private fun bindDataToUi(pDriverDeliveryFinanceItem: PDriverDeliveryFinanceItems) {

            pDriverDeliveryFinanceItem.run {
                mBinding.textOrderId.text = orderId

                mBinding.textType.text = paymentType

                // Each amount goes from number to string, then to two decimals, then gets the
                // currency added, in that order.
                mBinding.textMyIncome.text = myEarning.toString()
                    .formatAmountToTwoDecimal()
                    .getWithCurrency()

                mBinding.textTotal.text = total.toString().formatAmountToTwoDecimal().getWithCurrency()

                // The date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss before it is
                // reformatted for 12-hour display; a null date reaches the formatter as null
                // through the safe call.
                mBinding.textDate.text = date?.toDate("yyyy-MM-dd'T'HH:mm:ss").toDateTimeStandardInDigitsAnd12HoursWithoutSeconds()

                // Payable is checked first: with payable 5 and recievable 3, the row shows payable
                // 5. The line is hidden only when neither value is above zero. Both visible
                // branches set VISIBLE again because a recycled holder may have hidden it.
                when {
                    payable > 0 -> {
                        mBinding.linearPayOrReceive.visibility = View.VISIBLE
                        mBinding.textPayOrReceive.text = R.string.label_payable_to_patpatgo.getStringFromThisResourceId()
                        mBinding.textPayOrReceiveAmount.text = payable.toString()
                            .formatAmountToTwoDecimal()
                            .getWithCurrency()
                    }

                    recievable > 0 -> {
                        mBinding.linearPayOrReceive.visibility = View.VISIBLE
                        mBinding.textPayOrReceive.text = R.string.label_receivable_from_patpatgo.getStringFromThisResourceId()
                        mBinding.textPayOrReceiveAmount.text = recievable.toString()
                            .formatAmountToTwoDecimal()
                            .getWithCurrency()
                    }
                    else -> {
                        mBinding.linearPayOrReceive.makeGone()
                    }
                }

            }

        }


    }

    //endregion
}
