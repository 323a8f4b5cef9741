/*
 * Supplies the receipt pager with its pages: the add fragment at position 0 and the view fragment
 * at 1, matching the tab titles the activity sets.
 */
package com.bratetix.ui.driver_payment_receipt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratetix.core.BaseCoreFragment
import com.bratetix.ui.driver_payment_receipt.receipt_add.DriverPaymentAddFragment
import com.bratetix.ui.driver_payment_receipt.receipt_view.DriverPaymentViewFragment

class DriverPaymentViewPagerAdapter(driverPaymentReceiptActivity: DriverPaymentReceiptActivity) : FragmentStateAdapter(driverPaymentReceiptActivity) {

  /**
   * Both fragments are built once, when the adapter is constructed, so `createFragment` returns
   * the same instance for a given position each time it is asked.
   */
  private val mFragmentList: List<BaseCoreFragment> =
    listOf(DriverPaymentAddFragment.newInstance(), DriverPaymentViewFragment.newInstance())

  override fun getItemCount(): Int {
    return mFragmentList.size
  }

  override fun createFragment(position: Int): Fragment {
    return mFragmentList[position]
  }
}
