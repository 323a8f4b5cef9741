/*
 * Lists paged branch-name search results in a RecyclerView and passes the tapped branch to a
 * caller-supplied callback. Pages arriving as PagingData are diffed by the comparator below; each
 * holder gets one inflated binding, shows the loaded item's name and wires a click that forwards
 * that item to onItemClick.
 */
package com.bratetix.ui.bank.search_branch

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bratetix.kotlinboilerplate.databinding.ItemSearchBranchNameRecyclerviewBinding
import com.bratetix.ui_models.response_models.PBranchNameListItems

class SearchBranchNameAdapter(var onItemClick: ((PBranchNameListItems) -> Unit)? = null) :
    PagingDataAdapter<PBranchNameListItems, SearchBranchNameAdapter.SearchBranchNameViewHolder>(
        UI_MODEL_COMPARATOR
    ) {

    companion object {
        /**
         * Identity is the id, and equality of the whole item decides a redraw; a branch keeping
         * its id but changing its name is rebound in place, not removed and reinserted.
         */
        private val UI_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<PBranchNameListItems>() {
            override fun areItemsTheSame(
                oldItem: PBranchNameListItems,
                newItem: PBranchNameListItems
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PBranchNameListItems,
                newItem: PBranchNameListItems
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBranchNameViewHolder {
        val binding = ItemSearchBranchNameRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SearchBranchNameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchBranchNameViewHolder, position: Int) {
        // A null item marks an unloaded placeholder, so binding is skipped and the holder keeps
        // its earlier views.
        getItem(position)?.let { branchNameItem ->
            holder.onBind(branchNameItem)
        }
    }

    inner class SearchBranchNameViewHolder(private val mBinding: ItemSearchBranchNameRecyclerviewBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {

        fun onBind(branchNameItem: PBranchNameListItems) {
            bindDataToUi(branchNameItem)
            attachClickListeners(branchNameItem)
        }

        private fun attachClickListeners(branchNameItem: PBranchNameListItems) {
            // onItemClick is looked up when tapped, so replacing it after binding takes effect,
            // and a null callback makes the tap a no-op.
            itemView.setOnClickListener {
                onItemClick?.invoke(branchNameItem)
            }
        }

        private fun bindDataToUi(branchNameItem: PBranchNameListItems) {
            mBinding.textName.text = branchNameItem.name
        }

    }


}
