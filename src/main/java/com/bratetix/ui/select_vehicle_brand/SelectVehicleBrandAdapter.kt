package com.bratetix.ui.select_vehicle_brand

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.kotlinboilerplate.databinding.ItemSelectVehicleBrandRecyclerviewBinding
import com.bratetix.ui_models.response_models.PVehicleMakeResponse
import java.text.Normalizer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectVehicleBrandAdapter(
    private val mPVehicleBrandList: List<PVehicleMakeResponse> = emptyList(),
    var onItemClick: ((pVehicleBrand: PVehicleMakeResponse) -> Unit)? = null
) :
    RecyclerView.Adapter<SelectVehicleBrandAdapter.SelectVehicleBrandViewHolder>(), Filterable {

    /**
     * Starts as the full list. Item count and binding always read this list, and filtering
     * replaces it.
     */
    private var mFilteredVehicleBrandList = mPVehicleBrandList
    var isListSizeLiveData: MutableLiveData<Int> = MutableLiveData()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVehicleBrandViewHolder {
        val binding =
            ItemSelectVehicleBrandRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectVehicleBrandViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mFilteredVehicleBrandList.size
    }

    override fun onBindViewHolder(holder: SelectVehicleBrandViewHolder, position: Int) {
        holder.onBind(mFilteredVehicleBrandList[position])
    }

    inner class SelectVehicleBrandViewHolder(private val mBinding: ItemSelectVehicleBrandRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(pVehicleBrand: PVehicleMakeResponse) {
            bindDataToUi(pVehicleBrand)
            attachClickListeners(pVehicleBrand)
        }

        private fun bindDataToUi(pVehicleBrand: PVehicleMakeResponse) {
            mBinding.textBrand.text = pVehicleBrand.name
        }

        private fun attachClickListeners(pVehicleBrand: PVehicleMakeResponse) {
            // The listener is attached again on every bind, so a recycled row reports the brand it
            // now shows.
            itemView.setOnClickListener {
                onItemClick?.invoke(pVehicleBrand)
            }

        }

    }

    /**
     * Using filterable to enable the search using vehicle brand name
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The shown list is replaced on Main, together with the adapter's refresh, so a
                // layout pass never reads a list that changes under it. The result returned below
                // holds whichever list is current when this method returns.
                CoroutineScope(Dispatchers.Main).launch {
                    // The key is lowercased with the default locale, the same way names are
                    // lowercased.
                    performFilteringOnList(constraint?.toString()?.lowercase(Locale.getDefault()))
                    notifyDataSetChanged()
                }
                return FilterResults().apply {
                    values = mFilteredVehicleBrandList
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }
        }
    }


    /**
     * This method filters pVehicleBrandList based on search key
     * @param searchKey : Filter pVehicleBrandList based on searchKey
     */
    internal fun performFilteringOnList(searchKey: String?) {
        // A null or empty key restores the full list.
        if (searchKey != null) {
            if (searchKey.isEmpty()) {
                updateListOnSearch(mPVehicleBrandList)
            } else {
                // Names are NFD-decomposed and lowercased before the substring test. A null name
                // never matches.
                val filteredList = mPVehicleBrandList.filter {
                    it.name?.let { name ->
                        Normalizer.normalize(name, Normalizer.Form.NFD).lowercase(Locale.getDefault())
                            .contains(searchKey)
                    } ?: false
                }.toMutableList()
                updateListOnSearch(filteredList)
            }
        } else {
            updateListOnSearch(mPVehicleBrandList)

        }
    }

    /** Updates the filtered pVehicleBrandList to be shown
     * @param pVehicleBrandList : The pVehicleBrandList to be shown
     */
    private fun updateListOnSearch(pVehicleBrandList: List<PVehicleMakeResponse>) {
        mFilteredVehicleBrandList = pVehicleBrandList
        // Observers get the size of the newly shown list, which is 0 when nothing matches.
        isListSizeLiveData.postValue(pVehicleBrandList.size)
    }
}
