/*
 * Hosts a two-tab pager for adding and viewing driver payment receipts, under a header with a
 * title and a back button. `onCreate` runs `init`, which inflates the binding first. Every later
 * step reads the lateinit `mBinding` and would throw if it ran before. The pager adapter is
 * attached before the tab mediator, and then the back button is wired.
 */
package com.bratetix.ui.driver_payment_receipt

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.ActivityDriverPaymentReceiptBinding
import com.bratetix.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.patpat.rider.R

class DriverPaymentReceiptActivity : BaseActivity() {
  private lateinit var mBinding: ActivityDriverPaymentReceiptBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    init()
  }

  private fun init() {
    bindUi()
    bindPageTitle()
    setupViewPagerAdapter()
    setupTabLayout()
    attachClickListeners()
  }

  private fun setupTabLayout() {
    val tabLayout: TabLayout = mBinding.tabLayout
    val viewPager: ViewPager2 = mBinding.viewPager
    // `attach()` needs the pager to have an adapter already. The lambda is called once for each
    // page to label its tab.
    TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int -> setupTabTitle(tab, position) }.attach()
  }

  private fun setupTabTitle(tab: TabLayout.Tab, position: Int) {
    tab.text = when (position) {
      0 -> getStringFromThisResourceId(R.string.label_add_receipt)
      1 -> getStringFromThisResourceId(R.string.label_view_receipt)
      else -> getStringFromThisResourceId(R.string.label_add_receipt)
    }
  }

  private fun setupViewPagerAdapter() {
    mBinding.viewPager.adapter = DriverPaymentViewPagerAdapter(this)
  }

  private fun bindUi() {
    mBinding = ActivityDriverPaymentReceiptBinding.inflate(layoutInflater)
    setContentView(mBinding.root)
  }

  private fun bindPageTitle() {
    mBinding.partialIncludedHeader.textHeader.text = getStringFromThisResourceId(R.string.label_payment_receipt)
  }

  private fun attachClickListeners() {
    // Back only finishes this activity.
    mBinding.partialIncludedHeader.imageBack.setOnClickListener { this.finish() }
  }
}
