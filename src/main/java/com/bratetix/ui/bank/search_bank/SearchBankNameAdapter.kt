/*
 * Shows paged bank-name search results in a RecyclerView and reports which row the user taps. The
 * PagingDataAdapter diffs incoming pages with the comparator below, inflates one binding per
 * holder, binds each loaded item's name and sends taps to the replaceable onItemClick callback.
 */
package com.bratetix.ui.bank.search_bank

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bratetix.kotlinboilerplate.databinding.ItemSearchBankNameRecyclerviewBinding
import com.bratetix.ui_models.response_models.PBankNameListItems

class SearchBankNameAdapter(var onItemClick: ((PBankNameListItems) -> Unit)? = null) :
    PagingDataAdapter<PBankNameListItems, SearchBankNameAdapter.SearchBankNameViewHolder>(
        UI_MODEL_COMPARATOR
    ) {

    companion object {
        /**
         * Rows match by id, then whole items are compared to decide whether a matched row needs
         * redrawing; the same id with a new name rebinds that row in place.
         */
        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<PBankNameListItems>() {
            override fun areItemsTheSame(
                oldItem: PBankNameListItems,
                newItem: PBankNameListItems
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PBankNameListItems,
                newItem: PBankNameListItems
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBankNameViewHolder {
        val binding = ItemSearchBankNameRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SearchBankNameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchBankNameViewHolder, position: Int) {
        // getItem gives null for a placeholder not yet loaded, and that holder keeps its earlier
        // content.
        getItem(position)?.let { bankNameItem ->
            holder.onBind(bankNameItem)
        }
    }

    inner class SearchBankNameViewHolder(private val mBinding: ItemSearchBankNameRecyclerviewBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {

        fun onBind(bankNameItem: PBankNameListItems) {
            bindDataToUi(bankNameItem)
            attachClickListeners(bankNameItem)
        }

        private fun attachClickListeners(bankNameItem: PBankNameListItems) {
            // onItemClick is read at tap time, so a callback set later still applies; with none
            // set, a tap does nothing.
            itemView.setOnClickListener {
                onItemClick?.invoke(bankNameItem)
            }
        }

        private fun bindDataToUi(bankNameItem: PBankNameListItems) {
            mBinding.textName.text = bankNameItem.name
        }

    }


}
