/*
 * Shows the earnings screen: a balance header fed by the view model and a tabbed pager of earnings
 * pages. onCreate runs a fixed setup sequence that inflates the binding and wires the observer,
 * the adapter and the tab titles. It then requests the balance on the IO dispatcher through
 * withNetwork, which shows a no-internet dialog in its other branch. The balance arrives as a
 * Resource through driverFinanceBalanceLiveData. On success, the shimmer placeholder is replaced
 * by the amount and by a payable or receivable label chosen from its sign.
 */
package com.bratetix.ui.my_earning

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.removeMinus
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withCurrency
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityMyEarningBinding
import com.bratetix.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyEarningActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMyEarningBinding

    private val mMyEarningActivityViewModel: MyEarningActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Order matters here. bindUi must run first because every later step reads the lateinit
     * mBinding. The adapter must be set before the TabLayoutMediator attaches, and the observer is
     * registered before the fetch starts.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        setupObservers()
        setupViewPagerAdapter()
        setupTabLayout()
        attachClickListeners()
        fetchEarningBalance()
    }

    private fun fetchEarningBalance() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@MyEarningActivity,
                {
                    mMyEarningActivityViewModel.fetchDriverFinanceBalanceApiRequest()
                },
                {
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun setupObservers() {
        mMyEarningActivityViewModel.driverFinanceBalanceLiveData.observe(this@MyEarningActivity) {
            observeFinanceBalance(it)
        }
    }

    private fun observeFinanceBalance(financeBalance: Resource<Double>) {
        // LOADING changes nothing on screen, and ERROR only shows the message in a dialog.
        when (financeBalance.state) {
            ResourceState.LOADING -> {
            }

            ResourceState.SUCCESS -> {
                handleFinanceBalanceSuccess(financeBalance)
            }

            ResourceState.ERROR -> {
                showMessageDialogWithOkAction(financeBalance.message)
            }
        }
    }

    private fun handleFinanceBalanceSuccess(financeBalance: Resource<Double>) {
        stopShimmer()
        showBalanceContainer()
        bindBalanceToUi(
            balance = financeBalance.data
        )

        // The description needs a non-null balance, so when data is null the amount is still bound
        // but the label is left as it was.
        financeBalance.data?.let {
            showPaymentDescriptionAccordingToBalance(it)
        }
    }

    private fun showBalanceContainer() {
        mBinding.linearBalance.makeVisible()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stopShimmer()
        mBinding.shimmerLayout.makeGone()
    }

    private fun bindBalanceToUi(balance: Double?) {
        // The shown amount passes through removeMinus before currency formatting, and the
        // direction of the balance is carried by the description label instead.
        mBinding.textAmount.text = balance.removeMinus().withCurrency
    }

    private fun showPaymentDescriptionAccordingToBalance(balance: Double) {
        // Zero counts as payable, so 0.0 or 120.5 shows the payable label and -40.0 shows the
        // receivable one.
        if (balance >= 0.0) {
            mBinding.textAmountDescription.text =
                getStringFromThisResourceId(R.string.label_payable_to_patpatgo)
        } else {
            mBinding.textAmountDescription.text =
                getStringFromThisResourceId(R.string.label_receivable_from_patpatgo)
        }
    }

    private fun setupTabLayout() {
        val tabLayout = mBinding.tabLayout
        val viewPager = mBinding.viewPager

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setupTabTitle(tab, position)
        }.attach()
    }

    private fun setupTabTitle(tab: TabLayout.Tab, index: Int) {
        // Position 0, and any position other than 1 or 2, falls to the else branch and gets the
        // taxi title.
        tab.text = when (index) {
            1 -> getStringFromThisResourceId(R.string.label_delivery)
            2 -> getStringFromThisResourceId(R.string.label_payment)
            else -> getStringFromThisResourceId(R.string.label_taxi)
        }
    }

    private fun setupViewPagerAdapter() {
        mBinding.viewPager.adapter = MyEarningsViewPagerAdapter(myEarningActivity = this)
    }

    private fun bindUi() {
        mBinding = ActivityMyEarningBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_my_earnings)
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
    }
}
