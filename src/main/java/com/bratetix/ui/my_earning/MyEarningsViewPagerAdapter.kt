package com.bratetix.ui.my_earning

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bratetix.core.BaseCoreFragment
import com.bratetix.ui.my_earning.delivery.MyEarningDeliveryFragment
import com.bratetix.ui.my_earning.payment.MyEarningPaymentFragment
import com.bratetix.ui.my_earning.taxi.MyEarningTaxiFragment

class MyEarningsViewPagerAdapter(
    myEarningActivity: MyEarningActivity
) : FragmentStateAdapter(myEarningActivity) {


    /**
     * Tab order follows this list: position 0 is taxi, 1 is delivery and 2 is payment. Each entry
     * makes a new page, as the pager asks for one whenever it recreates a tab.
     */
    private val mFragmentList = listOf<() -> BaseCoreFragment>(
        { MyEarningTaxiFragment.newInstance() },
        { MyEarningDeliveryFragment.newInstance() },
        { MyEarningPaymentFragment.newInstance() }

    )


    /**
     * The tab count always equals the list size, so adding a tab only needs a new entry.
     */
    override fun getItemCount(): Int = mFragmentList.size

    override fun createFragment(position: Int): Fragment = mFragmentList.get(position)()


}
