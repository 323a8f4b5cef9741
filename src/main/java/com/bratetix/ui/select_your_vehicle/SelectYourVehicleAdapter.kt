/*
 * Shows a selectable list of vehicles, each row giving the class name and registration number,
 * with a radio button checked on the primary one. setUpVehicleListData swaps in a new list and
 * redraws every row, and each bind sets the text, the radio state and the click handler in turn.
 * Binding a primary row records it in an adapter-wide field, and a card tap is reported through
 * onItemClick only when the row is not that recorded vehicle.
 */
package com.bratetix.ui.select_your_vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.kotlinboilerplate.databinding.ItemSelectVehicleRecyclerviewBinding
import com.bratetix.ui_models.response_models.PMyVehicleListResponse

class SelectYourVehicleAdapter(
    private var myVehicleList: List<PMyVehicleListResponse> = mutableListOf(),
    var onItemClick: ((PMyVehicleListResponse) -> Unit)? = null
) :
    RecyclerView.Adapter<SelectYourVehicleAdapter.SelectYourVehicleViewHolder>() {

    /**
     * All view holders share this field. It is set whenever a primary row is bound and is not
     * cleared by non-primary rows, so it holds the last primary row that was bound.
     */
    private var mCurrentPrimaryVehicle: PMyVehicleListResponse? = null

    fun setUpVehicleListData(myVehicleList: List<PMyVehicleListResponse>) {
        this.myVehicleList = myVehicleList
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectYourVehicleViewHolder {
        val binding = ItemSelectVehicleRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectYourVehicleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myVehicleList.size
    }

    override fun onBindViewHolder(holder: SelectYourVehicleViewHolder, position: Int) {
        holder.onBind(myVehicleList[position])
    }

    inner class SelectYourVehicleViewHolder(private val mBinding: ItemSelectVehicleRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(pVehicleResponse: PMyVehicleListResponse) {
            bindDataToUi(pVehicleResponse)
            attachPrimaryVehicleIndication(pVehicleResponse)
            attachClickListeners(pVehicleResponse)
        }

        private fun bindDataToUi(pVehicleResponse: PMyVehicleListResponse) {
            // For class name "Sedan" and registration "AB12" this yields "Sedan ( AB12 )".
            mBinding.textVehcileName.text =
                StringBuilder().append(pVehicleResponse.vehicleClass?.name).append(" ( ")
                    .append(pVehicleResponse.registrationNumber).append(" )").toString()
        }

        private fun attachPrimaryVehicleIndication(pVehicleResponse: PMyVehicleListResponse) {
            if (pVehicleResponse.isPrimary) {
                mBinding.radioVehickeSelect.isChecked = true
                mCurrentPrimaryVehicle = pVehicleResponse
            } else {
                // Rows are recycled, so the check must be cleared here or a row that last showed
                // the primary vehicle would stay checked.
                mBinding.radioVehickeSelect.isChecked = false
            }
        }

        private fun attachClickListeners(pVehicleResponse: PMyVehicleListResponse) {
            mBinding.cardVehicleSelect.setOnClickListener {
                // Tapping the vehicle that is already recorded as primary does nothing, and the
                // match is made with ==.
                if (!validateIsSameAsCurrentPrimaryVehicle(pVehicleResponse))
                    onItemClick?.invoke(pVehicleResponse)
            }
            itemView.setOnClickListener { }
        }

        private fun validateIsSameAsCurrentPrimaryVehicle(pVehicleResponse: PMyVehicleListResponse): Boolean {
            return (mCurrentPrimaryVehicle == pVehicleResponse)
        }

    }

}
