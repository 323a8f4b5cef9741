/*
 * Shows each location entity as a row with its name and a navigate button, swapping in a pickup
 * marker on the first row when pickup-only mode is on. A tap on a row's navigate button passes
 * that row's entity to the optional callback, which the owner of the adapter supplies.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.drop_locations_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bratetix.kotlinboilerplate.databinding.ItemDropLocationShowRecyclerviewBinding
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.patpat.rider.R

/**
 * The callback defaults to null, so navigate taps do nothing until a caller assigns it;
 * reassigning the list here does not refresh rows by itself, since nothing in this class calls a
 * notify method.
 */
class TaxiDropLocationShowingAdapter(
    var pTaxiEntity: List<PLocationEntity>,
    var showOnlyPickupLocation: Boolean,
    var onItemClick: ((PLocationEntity) -> Unit)? = null
) : RecyclerView.Adapter<TaxiDropLocationShowingAdapter.TaxiDropLocationShowing>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxiDropLocationShowing {
        return TaxiDropLocationShowing(
            ItemDropLocationShowRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        return pTaxiEntity.size
    }

    override fun onBindViewHolder(holder: TaxiDropLocationShowing, position: Int) {
        holder.onBind(pTaxiEntity[position], position)
    }

    inner class TaxiDropLocationShowing(private val mBinding: ItemDropLocationShowRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(pLocationEntity: PLocationEntity, position: Int) {
            bindDataToUi(pLocationEntity, position)
            attachClickListeners(pLocationEntity)

        }

        private fun bindDataToUi(pLocationEntity: PLocationEntity, position: Int) {
            // Only row 0, and only in pickup-only mode, gets the pickup drawable; Coil shows the
            // placeholder image while it loads.
            if (showOnlyPickupLocation && position == 0) {
                mBinding.imageMarker.load(R.drawable.ic_pick) {
                    placeholder(R.drawable.ic_image)
                }
            }
            mBinding.textLocationText.text = pLocationEntity.locationName
        }

        private fun attachClickListeners(pLocationEntity: PLocationEntity) {
            mBinding.buttonNavigate.setOnClickListener {
                // The callback is read at click time rather than at bind time, so one assigned
                // after the rows are bound still fires.
                this@TaxiDropLocationShowingAdapter.onItemClick?.invoke(pLocationEntity)
            }
        }

    }
}
