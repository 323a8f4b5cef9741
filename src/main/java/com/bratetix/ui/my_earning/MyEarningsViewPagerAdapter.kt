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
     * Tab order follows this list: position 0 is taxi, 1 is delivery and 2 is payment.
     */
    private val mFragmentList = listOf<BaseCoreFragment>(
        MyEarningTaxiFragment.newInstance(),
        MyEarningDeliveryFragment.newInstance(),
        MyEarningPaymentFragment.newInstance()

    )


    /**
     * The tab count always equals the list size, so adding a tab needs a new entry here and in createFragment.
     */
    override fun getItemCount(): Int = mFragmentList.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MyEarningTaxiFragment.newInstance()
        1 -> MyEarningDeliveryFragment.newInstance()
        else -> MyEarningPaymentFragment.newInstance()
    }


}
