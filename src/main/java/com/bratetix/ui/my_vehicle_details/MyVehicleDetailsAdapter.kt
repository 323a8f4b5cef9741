/*
 * Shows a list of vehicle responses as RecyclerView rows, one row per list entry. onBindViewHolder
 * passes the entry at each position to the holder, which writes a single label into the inflated
 * row.
 */
package com.bratetix.ui.my_vehicle_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.kotlinboilerplate.databinding.ItemMyVehicleDetailsRecyclerviewBinding
import com.bratetix.ui_models.response_models.PMyVehicleListResponse

class MyVehicleDetailsAdapter(
    var myVehicleList: List<PMyVehicleListResponse>
) :
    RecyclerView.Adapter<MyVehicleDetailsAdapter.MyVehicleDetailsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVehicleDetailsViewHolder {
        val binding = ItemMyVehicleDetailsRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyVehicleDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int = myVehicleList.size

    override fun onBindViewHolder(holder: MyVehicleDetailsViewHolder, position: Int) {
        holder.onBind(myVehicleList[position])
    }


    inner class MyVehicleDetailsViewHolder(private val mBinding: ItemMyVehicleDetailsRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(pVehicleResponse: PMyVehicleListResponse) {
            bindDataToUi(pVehicleResponse)
        }

        private fun bindDataToUi(pVehicleResponse: PMyVehicleListResponse) {
            // Joins class name and registration number: a class named Van with registration
            // AB-1234 shows "Van (AB-1234)". A null vehicle class puts the text null before the
            // brackets.
            mBinding.textVehicleName.text =
                "${pVehicleResponse.vehicleClass?.name} (${pVehicleResponse.registrationNumber})"
        }

    }

}
