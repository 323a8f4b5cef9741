/*
 * Shows past orders as a paged list. Paging 3 delivers them, and rows are matched by id while
 * their contents are compared by equality. Each row shows the status dot, addresses, amount and
 * date. Taps go to the two optional callbacks, and the rating link is shown only when the order
 * allows rating. When a rating is done, the caller passes the row position back to
 * updateRatingValues, which hides the link for that order in place.
 */
package com.bratetix.ui.my_orders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateDDMMYYInDigitsWithDash
import com.bratetix.extensions.underline
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.kotlinboilerplate.databinding.ItemMyOrdersRecyclerviewBinding
import com.bratetix.ui_models.response_models.PMyOrderItems
import com.patpat.rider.R

class MyOrdersAdapter(
    var onMoreDetailsClick: ((PMyOrderItems) -> Unit)? = null,
    var onRateOrderClick: ((String, Int) -> Unit)? = null,
) : PagingDataAdapter<PMyOrderItems, MyOrdersAdapter.MyOrdersViewHolder>(UI_MODEL_COMPARATOR) {

    companion object {
        /**
         * Lives in the companion, so every adapter instance shares it, and each bind overwrites it
         * with the count carried by the item just bound.
         */
        var totalItemCountToBePaginated: Int = 0

        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<PMyOrderItems>() {
            override fun areItemsTheSame(
                oldItem: PMyOrderItems,
                newItem: PMyOrderItems,
            ): Boolean {
                // Identity is the order id, so two items with null ids count as the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PMyOrderItems,
                newItem: PMyOrderItems,
            ): Boolean {
                // Uses PMyOrderItems equality to decide whether a row with the same id must be
                // rebound.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrdersViewHolder {
        return MyOrdersViewHolder(
            ItemMyOrdersRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: MyOrdersViewHolder, position: Int) {
        // getItem returns null for placeholder slots, which are left unbound.
        val item = getItem(position)
        if (item != null) {
            totalItemCountToBePaginated = item.totalItemCountInPagination
            holder.onBind(item)
        }
    }

    /**
     * Expects the adapter position passed to onRateOrderClick, which is NO_POSITION if the row was
     * detached at click time.
     */
    fun updateRatingValues(itemPosition: Int) {
        if (itemPosition != RecyclerView.NO_POSITION) {
            // Changes the loaded item itself rather than submitting new paging data, then rebinds
            // the row so setIsOrderAllowedToRateState hides the link.
            getItem(itemPosition)?.allowRating = false
            notifyItemChanged(itemPosition)
        }
    }

    inner class MyOrdersViewHolder(private val mBinding: ItemMyOrdersRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(pOrdersResponse: PMyOrderItems) {
            bindDataToUi(pOrdersResponse)
            setIsOrderAllowedToRateState(pOrdersResponse.allowRating)
            attachClickListeners(pOrdersResponse)
        }

        private fun attachClickListeners(pOrdersResponse: PMyOrderItems) {
            mBinding.textMoreDetails.setOnClickListener {
                onMoreDetailsClick?.invoke(pOrdersResponse)
            }
            mBinding.textRating.setOnClickListener {
                // Orders without an id ignore the tap, and the position is read at click time so
                // it matches the row's current place.
                pOrdersResponse.id?.let { orderId -> onRateOrderClick?.invoke(orderId, bindingAdapterPosition) }
            }
            // An empty listener makes the row clickable while doing nothing on tap.
            itemView.setOnClickListener {}
        }

        private fun bindDataToUi(pOrdersResponse: PMyOrderItems) {
            // Status must be non-null here, or the non-null assertion throws during binding.
            setOrderIconAccordingToOrderStatus(pOrdersResponse.status!!)
            mBinding.textRating.underline()
            mBinding.textStatus.text = pOrdersResponse.status
            mBinding.textBookingId.text = pOrdersResponse.orderNo
            mBinding.textPickLocation.text = pOrdersResponse.storeLocation?.locationText
            mBinding.textDropLocation.text = pOrdersResponse.shipping?.address?.location?.locationText
            // total becomes a String before formatting, so a null total reaches
            // formatAmountToTwoDecimal as the text "null".
            mBinding.textAmount.text = pOrdersResponse.total.toString().formatAmountToTwoDecimal().getWithCurrency()
            // The order time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss, and a null time
            // passes null on to the display formatter.
            mBinding.textDate.text = pOrdersResponse.orderDateTime?.toDate("yyyy-MM-dd'T'HH:mm:ss").toDateDDMMYYInDigitsWithDash()
        }

        private fun setOrderIconAccordingToOrderStatus(status: String) {
            // Only completed and cancelled orders set a dot, and any other status leaves the
            // current background as it is.
            when {
                status == StatusForDriverOperation.COMPLETE.signal() -> {
                    mBinding.imageStatus.background = ContextCompat.getDrawable(
                        mBinding.root.context, R.drawable.ic_dot_green
                    )
                }
                status == StatusForDriverOperation.CANCELLED.signal() -> {
                    mBinding.imageStatus.background = ContextCompat.getDrawable(
                        mBinding.root.context, R.drawable.ic_dot_red
                    )
                }
            }
        }

        private fun setIsOrderAllowedToRateState(isAllowRating: Boolean?) {
            // A null value counts as not allowed, so the link is hidden.
            if (isAllowRating == true) {
                mBinding.textRating.makeVisible()
            } else {
                mBinding.textRating.makeGone()
            }
        }
    }

}
