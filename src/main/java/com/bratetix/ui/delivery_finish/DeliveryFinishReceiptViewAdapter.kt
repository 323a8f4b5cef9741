/*
 * Shows each order item as a row with its name, its quantity and a nested list of its
 * customizations. The adapter reads `orderItems` by position and hands one item to an inner view
 * holder. The holder fills the text fields. If the item has customizations, it also gives the
 * nested RecyclerView a new layout manager and an `ItemCustomisationsAdapter` built from them. The
 * holder is an inner class so it can use the adapter's `context` when it builds that layout
 * manager.
 */
package com.bratetix.ui.delivery_finish

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.kotlinboilerplate.databinding.ItemDeliveryFinishReceiptViewRecyclerviewBinding
import com.bratetix.ui.on_operation.on_delivery.ItemCustomisationsAdapter
import com.bratetix.ui_models.response_models.PMyOrderItems

/**
 * `getItemCount` and `onBindViewHolder` both read `orderItems` directly, so positions always index
 * into whichever list is currently assigned.
 */
class DeliveryFinishReceiptViewAdapter(
  var orderItems: List<PMyOrderItems>,
  var context: Context
) : RecyclerView.Adapter<DeliveryFinishReceiptViewAdapter.DeliveryFinishReceiptViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryFinishReceiptViewHolder {
    val view = ItemDeliveryFinishReceiptViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DeliveryFinishReceiptViewHolder(view)
  }

  override fun getItemCount(): Int {
    return orderItems.size
  }

  override fun onBindViewHolder(holder: DeliveryFinishReceiptViewHolder, position: Int) {
    holder.onBind(this.orderItems[position])
  }

  /**
   * `mBinding` stays with the holder as it is recycled across positions, so every bind must
   * overwrite all the views it touches.
   */
  inner class DeliveryFinishReceiptViewHolder(private val mBinding: ItemDeliveryFinishReceiptViewRecyclerviewBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun onBind(orderItems: PMyOrderItems) {
      this.bindDataToUi(orderItems)
    }

    private fun bindDataToUi(orderItems: PMyOrderItems) {
      mBinding.textItemName.text = orderItems.name
      mBinding.textItemQty.text = orderItems.quantity.toString()
      // Null or empty customizations clear the nested list.
      if (!orderItems.customizations.isNullOrEmpty()) {
        // A new layout manager and adapter are created on each bind, because the recycled holder
        // may still hold those of an earlier row.
        this.mBinding.recycleCustomization.layoutManager = LinearLayoutManager(context)
        val codOrderDetailOrdersItemCustomizationsAdapter = ItemCustomisationsAdapter(orderItems.customizations)
        mBinding.recycleCustomization.adapter = codOrderDetailOrdersItemCustomizationsAdapter
        // Keep the parent list from intercepting scroll gestures on the nested list
        mBinding.recycleCustomization.setOnTouchListener { view, motionEvent ->
          view.parent.requestDisallowInterceptTouchEvent(true)
          view.onTouchEvent(motionEvent)
          // Returning true marks the event as consumed after the view has handled it itself.
          true
        }
      } else {
        // Clearing the adapter stops a recycled row from showing the customizations of the item it
        // displayed before.
        mBinding.recycleCustomization.adapter = null
      }
    }
  }
}
