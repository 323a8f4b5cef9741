/*
 * Renders each customization as its name plus a multi-line summary of its chosen items, one row
 * per customization. The holder builds the summary as one "quantity x name" line per item and then
 * drops the final line break.
 */
package com.bratetix.ui.on_operation.on_delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.kotlinboilerplate.databinding.ItemIndividualCustomisationRecyclerviewBinding
import com.bratetix.ui_models.response_models.PCustomizations

class ItemCustomisationsAdapter(
    var pCustomisationList: List<PCustomizations>
) :
    RecyclerView.Adapter<ItemCustomisationsAdapter.ItemCustomisationsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemCustomisationsViewHolder {
        val binding = ItemIndividualCustomisationRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemCustomisationsViewHolder(binding)
    }

    override fun getItemCount(): Int = pCustomisationList.size

    override fun onBindViewHolder(holder: ItemCustomisationsViewHolder, position: Int) {
        holder.onBind(pCustomisationList[position])
    }

    inner class ItemCustomisationsViewHolder(private val mBinding: ItemIndividualCustomisationRecyclerviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: PCustomizations) {
            bindDataToUi(item)
        }

        private fun bindDataToUi(item: PCustomizations) {
            mBinding.textCustomisationName.text = item.name
            mBinding.textItemDetails.text = getItemDetails(item)
        }

        /**
         * For items (2, Cheese) and (1, Sauce), the loop builds "2 x Cheese" and "1 x Sauce"
         * lines, each ending in a line break, and dropLast removes only the last break. A null or
         * empty list yields an empty string, because dropLast on an empty string returns it
         * unchanged.
         */
        private fun getItemDetails(item: PCustomizations): String {
            var details = ""
            item.items?.let {
                for (i in it) {
                    // A null entry is not skipped, so its line reads "null x null".
                    details = "$details${i?.quantity} x ${i?.itemName}\n"
                }
            }
            // strip the trailing line break
            return details.dropLast(1)

        }


    }

}
