/*
 * Renders paged past hires in a RecyclerView and finds changed rows by comparing each item's id
 * and then the whole item. Binding a row stores that item's pagination total in a companion field,
 * fills the row's text and status icon, shows the rating link only when allowRating is true, and
 * attaches the two optional callbacks. Once a rating is done, the caller passes the row position
 * to updateRatingValues. That method clears allowRating on the loaded item and redraws the row,
 * which hides the link.
 */
package com.bratetix.ui.my_hires

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.toDate
import com.bratetix.extensions.toDateDDMMYYInDigitsWithDash
import com.bratetix.extensions.underline
import com.bratetix.kotlinboilerplate.databinding.ItemMyHiresRecyclerviewBinding
import com.bratetix.ui_models.response_models.PMyHireItems
import com.patpat.rider.R

class MyHiresAdapter(
    var onMoreDetailsClick: ((PMyHireItems) -> Unit)? = null,
    var onRateHireClick: ((orderId: String, itemPosition: Int) -> Unit)? = null
) : PagingDataAdapter<PMyHireItems, MyHiresAdapter.MyHiresViewHolder>(UI_MODEL_COMPARATOR) {

    companion object {
        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<PMyHireItems>() {
            override fun areItemsTheSame(oldItem: PMyHireItems, newItem: PMyHireItems): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PMyHireItems, newItem: PMyHireItems): Boolean = oldItem == newItem
        }
        /**
         * This companion field is shared by every adapter instance. It holds the total from the
         * most recently bound item and stays 0 until the first bind.
         */
        var totalItemCountToBePaginated = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHiresViewHolder {
        val mBinding = ItemMyHiresRecyclerviewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return MyHiresViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: MyHiresViewHolder, position: Int) {
        val pTripResponse = getItem(position)
        // getItem returns null for placeholder positions, and such rows are left unbound.
        if (pTripResponse != null) {
            totalItemCountToBePaginated = pTripResponse.totalItemCountInPagination
            holder.onBind(pTripResponse)
        }
    }

    fun updateRatingValues(itemPosition: Int) {
        if (itemPosition != RecyclerView.NO_POSITION) {
            // The loaded item is changed in place, so no new list is diffed. notifyItemChanged is
            // what makes onBind run again, and then setIsHireAllowedToRateState hides the link.
            getItem(itemPosition)?.allowRating = false
            notifyItemChanged(itemPosition)
        }
    }

    inner class MyHiresViewHolder(private val mBinding: ItemMyHiresRecyclerviewBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(pTripResponse: PMyHireItems) {
            bindDataToUi(pTripResponse)
            setIsHireAllowedToRateState(pTripResponse.allowRating)
            attachClickListeners(pTripResponse)
        }

        private fun attachClickListeners(pTripResponse: PMyHireItems) {
            mBinding.textMoreDetails.setOnClickListener {
                onMoreDetailsClick?.invoke(pTripResponse)
            }
            mBinding.textRating.setOnClickListener {
                pTripResponse.id?.let {
                    // The position is read at click time, so the callback gets the row's current
                    // position. Items with a null id never call back.
                    onRateHireClick?.invoke(it, bindingAdapterPosition)
                }
            }
            // Setting an empty listener makes the row clickable without doing anything on tap.
            itemView.setOnClickListener { }
        }

        private fun bindDataToUi(pTripResponse: PMyHireItems) {
            // A null status throws here before any view is filled.
            setHireIconAccordingToHireStatus(pTripResponse.status!!)
            mBinding.textRating.underline()
            mBinding.textStatus.text = pTripResponse.status
            mBinding.textVehicleType.text = pTripResponse.vehicleClass?.name
            mBinding.textTripId.text = pTripResponse.tripNo
            mBinding.textPickLocation.text = pTripResponse.from
            mBinding.textDropLocation.text = pTripResponse.to
            mBinding.textAmount.text = pTripResponse.amount.toString()
                .formatAmountToTwoDecimal()
                .getWithCurrency()
            // The pickup time is parsed with this pattern and then reformatted. A null pickupTime
            // skips parsing and hands null to the formatter.
            mBinding.textDate.text = pTripResponse.pickupTime?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                .toDateDDMMYYInDigitsWithDash()
        }

        private fun setHireIconAccordingToHireStatus(hireStatus: String) {
            // Only these two statuses set a dot. Any other status leaves the background the
            // recycled view already had.
            if (hireStatus == StatusForDriverOperation.COMPLETE.signal()) {
                mBinding.imageStatus.background = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_dot_green)
            } else if (hireStatus == StatusForDriverOperation.CANCELLED.signal()) {
                mBinding.imageStatus.background = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_dot_red)
            }
        }

        private fun setIsHireAllowedToRateState(isAllowRating: Boolean?) {
            // A null flag counts as not allowed.
            if (isAllowRating == true) mBinding.textRating.makeVisible()
            else mBinding.textRating.makeGone()
        }
    }
}
