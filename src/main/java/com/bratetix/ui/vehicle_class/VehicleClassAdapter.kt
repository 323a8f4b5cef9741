/*
 * Shows vehicle class summaries in a RecyclerView, one inflated row binding per item.
 * onCreateViewHolder inflates the row, onBindViewHolder passes the item at that position to the
 * holder, and the holder fills the title and description, starts a Coil image load and sets a
 * click listener. The list and callback are public vars read at bind and click time, and nothing
 * here notifies the adapter when the list is replaced.
 */
package com.bratetix.ui.vehicle_class

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.bratetix.kotlinboilerplate.databinding.ItemVehicleClassSummaryRecyclerviewBinding
import com.bratetix.ui_models.response_models.PVehicleClassSummaryResponse
import com.patpat.rider.R

class VehicleClassAdapter(
    var pVehicleClassSummaryList: List<PVehicleClassSummaryResponse>,
    var onItemClick: ((PVehicleClassSummaryResponse) -> Unit)? = null
) : RecyclerView.Adapter<VehicleClassAdapter.VehicleClassViewHolder>() {

    /**
     * Inner so the click listener reads the adapter's current onItemClick when tapped, not the
     * value it had at bind time.
     */
    inner class VehicleClassViewHolder(private val mBinding: ItemVehicleClassSummaryRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(pVehicleResponse: PVehicleClassSummaryResponse) {
            bindDataToUi(pVehicleResponse)
            attachClickListeners(pVehicleResponse)
        }

        private fun bindDataToUi(pVehicleClassResponse: PVehicleClassSummaryResponse) {
            mBinding.textTitle.text = pVehicleClassResponse.name
            mBinding.textDescription.text = pVehicleClassResponse.description

            val imageVehicle: ImageView = mBinding.imageVehicle
            val imageUrl = getImageUrl(pVehicleClassResponse)
            val imageLoader: ImageLoader = Coil.imageLoader(imageVehicle.context)
            // The request loads asynchronously into imageVehicle, showing the placeholder until
            // the image arrives; an empty URL from getImageUrl is still enqueued.
            val requestBuilder = ImageRequest.Builder(imageVehicle.context)
                .data(imageUrl)
                .target(imageVehicle)
            requestBuilder.placeholder(R.drawable.ic_image)
            imageLoader.enqueue(requestBuilder.build())
        }

        /**
         * Returns the first non-null of primary, secondary and map marker images; for example, a
         * null primary with a set secondary gives the secondary URL, and all three null give an
         * empty string.
         */
        private fun getImageUrl(pVehicleClassSummaryResponse: PVehicleClassSummaryResponse): String {
            return pVehicleClassSummaryResponse.vehicleImagePrimary
                ?: pVehicleClassSummaryResponse.vehicleImageSecondary
                ?: pVehicleClassSummaryResponse.vehicleMapMaker
                ?: ""
        }

        private fun attachClickListeners(pVehicleClassResponse: PVehicleClassSummaryResponse) {
            // The listener is replaced on every bind, so a recycled row reports the item it was
            // last bound to; when onItemClick is null, clicks do nothing.
            itemView.setOnClickListener {
                onItemClick?.invoke(pVehicleClassResponse)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleClassViewHolder {
        return VehicleClassViewHolder(
            ItemVehicleClassSummaryRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VehicleClassViewHolder, position: Int) {
        // Relies on position being within pVehicleClassSummaryList.
        holder.onBind(pVehicleClassSummaryList[position])
    }

    override fun getItemCount(): Int {
        return pVehicleClassSummaryList.size
    }


}
