/*
 * Shows the driver terms and conditions page in a WebView beneath the shared header, with a back
 * button that closes the screen. The progress dialog opens before loading starts and is dismissed
 * by the WebView client's page-finished callback.
 */
package com.bratetix.ui.terms_and_conditions

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.ActivityTermsAndConditionsBinding
import com.bratetix.ui.BaseActivity
import com.patpat.rider.R

class TermsAndConditionsActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindUi()
        bindPageTitle()
        setupWebView()
        attachClickListeners()
    }

    private fun setupWebView() {
        // The dialog is shown before loading starts, and onPageFinished below is the only place
        // that hides it.
        showProgressDialog()
        mBinding.webMain.settings.javaScriptEnabled = true
        mBinding.webMain.loadUrl("https://legal-pages.example/legal/terms-and-conditions-driver/")
        mBinding.webMain.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The tapped link is loaded into this same WebView, so navigation stays inside the
                // screen.
                view?.loadUrl(request?.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // This runs after each finished page load, including pages reached through tapped
                // links.
                hideProgressDialog()
                super.onPageFinished(view, url)
            }
        }
    }

    private fun bindUi() {
        mBinding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text = getStringFromThisResourceId(R.string.label_terms_and_conditions)
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
    }
}
