/*
 * Lists the order items of a delivery receipt, one row per item showing its name and quantity.
 * Each row whose item has customizations gets a nested RecyclerView, with a fresh
 * ItemCustomisationsAdapter and layout manager built on every bind. Rows without customizations
 * have the nested adapter cleared. A touch listener keeps scrolling inside the nested list.
 */
package com.bratetix.ui.on_operation.on_delivery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.kotlinboilerplate.databinding.ItemDeliveryReceiptViewRecyclerviewBinding
import com.bratetix.ui_models.response_models.PMyOrderItems

class DeliveryReceiptViewAdapter(
    var orderItems: List<PMyOrderItems>,
    var context: Context
) :
    RecyclerView.Adapter<DeliveryReceiptViewAdapter.DeliveryReceiptViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeliveryReceiptViewHolder {
        val binding = ItemDeliveryReceiptViewRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeliveryReceiptViewHolder(binding)
    }

    override fun getItemCount(): Int = orderItems.size

    override fun onBindViewHolder(holder: DeliveryReceiptViewHolder, position: Int) {
        holder.onBind(orderItems[position])
    }


    inner class DeliveryReceiptViewHolder(private val mBinding: ItemDeliveryReceiptViewRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(orderItems: PMyOrderItems) {
            bindDataToUi(orderItems)
        }

        private fun bindDataToUi(orderItems: PMyOrderItems) {
            mBinding.textItemName.text = orderItems.name
            mBinding.textItemQty.text = orderItems.quantity.toString()
            // Rows are recycled, so both branches must set the nested adapter. Otherwise a row
            // could keep showing the customizations of an item bound to it earlier.
            if (orderItems.customizations.isNotEmpty()) {
                mBinding.recycleCustomization.layoutManager = LinearLayoutManager(context)
                val adapter = ItemCustomisationsAdapter(orderItems.customizations)
                mBinding.recycleCustomization.adapter = adapter
                // keep scroll gestures inside the nested list
                mBinding.recycleCustomization.setOnTouchListener { view, event ->
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // The nested list still handles the event itself. Returning true marks the
                    // event as consumed, so no other handler on this view reacts to it.
                    view.onTouchEvent(event)
                    return@setOnTouchListener true
                }
            } else {
                mBinding.recycleCustomization.adapter = null
            }

        }


    }

}
