/*
 * Shows vehicle models in a RecyclerView and narrows them with a text search. The adapter keeps
 * the full list and a filtered copy, and binding and counting read only the copy. A search from
 * getFilter reaches performFilteringOnList on the main thread, which replaces the copy, posts its
 * new size to isListSizeLiveData and refreshes the list. Tapping a row passes that row's model to
 * onItemClick.
 */
package com.bratetix.ui.select_vehicle_model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bratetix.kotlinboilerplate.databinding.ItemSelectVehicleModelRecyclerviewBinding
import com.bratetix.ui_models.response_models.PVehicleModelResponse

import java.text.Normalizer
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectVehicleModelAdapter(
    private var mPVehicleModelList: List<PVehicleModelResponse> = emptyList(),
    var onItemClick: ((PVehicleModelResponse)-> Unit)? = null,
): RecyclerView.Adapter<SelectVehicleModelAdapter.SelectVehicleModelViewHolder>(), Filterable {


    /**
     * Starts out equal to the full list, so every model shows until a search narrows it.
     */
    private var mFilteredVehicleModelList: List<PVehicleModelResponse> = mPVehicleModelList
    /**
     * Set only after a search, so it holds no value until the first one runs.
     */
    var isListSizeLiveData: MutableLiveData<Int> = MutableLiveData()

    inner class SelectVehicleModelViewHolder(private val mBinding: ItemSelectVehicleModelRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(pVehicleModel: PVehicleModelResponse) {
            bindDataToUi(pVehicleModel)
            attachClickListeners(pVehicleModel)
        }

        private fun bindDataToUi(pVehicleModel: PVehicleModelResponse) {
            mBinding.textModel.text = pVehicleModel.name
        }

        private fun attachClickListeners(pVehicleModel: PVehicleModelResponse) {

            // The listener keeps the model bound at this moment, but it reads onItemClick only on
            // click, so a callback assigned later still fires.
            itemView.setOnClickListener {
                onItemClick?.invoke(pVehicleModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVehicleModelViewHolder {

        val view = ItemSelectVehicleModelRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectVehicleModelViewHolder(view)

    }

    override fun getItemCount(): Int {
        return mFilteredVehicleModelList.size
    }

    override fun onBindViewHolder(holder: SelectVehicleModelViewHolder, position: Int) {
        holder.onBind(mFilteredVehicleModelList.get(position))
    }

    override fun getFilter(): Filter {

        return object : Filter() {

            /**
             * The returned results carry whatever list is current when this returns;
             * publishResults ignores them and only triggers a refresh.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // The filtered list is replaced on the main thread, together with the adapter's
                // refresh, so a layout pass never reads a list that changes under it.
                CoroutineScope(Dispatchers.Main).launch {

                    // Lowercased with the default locale, the same way names are lowercased before
                    // they are compared.
                    val searchKey = constraint?.toString()?.lowercase(Locale.getDefault())

                    performFilteringOnList(searchKey)
                    // Called after the list is replaced, so the RecyclerView counts and binds from
                    // the new list.
                    notifyDataSetChanged()
                }

                val filterResults = FilterResults()
                filterResults.values = mFilteredVehicleModelList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }

        }
    }

    /**
     * A null or empty key restores the full list. Otherwise a model is kept when its name,
     * NFD-normalized and lowercased, contains the key: with key "cor", a name of "Corolla" becomes
     * "corolla" and matches. Models with a null name never match a non-empty key.
     */
    internal fun performFilteringOnList(searchKey: String?) {

        if (searchKey == null) {
            updateListOnSearch(mPVehicleModelList)
            return
        }

        if (searchKey.isEmpty()) {
            updateListOnSearch(mPVehicleModelList)
            return
        }

        val pVehicleModelList = mPVehicleModelList.filter {
            // NFD splits an accented letter into its base letter plus a combining mark, so the
            // plain key "e" also matches a name containing "é".
            it.name?.let { name -> Normalizer.normalize(name, Normalizer.Form.NFD) }
                ?.lowercase(Locale.getDefault())?.contains(searchKey) == true

        }.toMutableList()

        updateListOnSearch(pVehicleModelList)
    }

    /**
     * Rapid posts may collapse into the latest size.
     */
    private fun updateListOnSearch(pVehicleModelList: List<PVehicleModelResponse>) {
        // The list is replaced before the size is posted, so the size always describes the list
        // the adapter now shows.
        mFilteredVehicleModelList = pVehicleModelList
        isListSizeLiveData.postValue(mFilteredVehicleModelList.size)
    }


}
