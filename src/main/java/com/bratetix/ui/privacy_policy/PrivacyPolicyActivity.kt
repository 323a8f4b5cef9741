/*
 * Shows the privacy policy page in a WebView under the shared header, whose back button closes the
 * activity. onCreate inflates the binding, sets the title, loads the page and wires the back
 * click, in that order. Each later step reads mBinding, which bindUi sets. A progress dialog shown
 * before loading is hidden when the WebViewClient reports that a page has finished.
 */
package com.bratetix.ui.privacy_policy

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bratetix.core.BaseCoreActivity
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.ActivityPrivacyPolicyBinding
import com.patpat.rider.R

class PrivacyPolicyActivity : BaseCoreActivity() {

   //External
   private lateinit var mBinding: ActivityPrivacyPolicyBinding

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
      showProgressDialog()
      mBinding.webMain.settings.javaScriptEnabled = true
      mBinding.webMain.loadUrl("https://rideapp.example/legal/privacy-policy/")
      mBinding.webMain.webViewClient = object : WebViewClient() {
         override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
         ): Boolean {
            // A link tapped inside the page is loaded in this same WebView; nothing is loaded when
            // view is null.
            if (view != null) view.loadUrl(request?.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
         }

         override fun onPageFinished(view: WebView?, url: String?) {
            // Hides the dialog shown in setupWebView each time a page finishes, including pages
            // reached through links.
            hideProgressDialog()
            super.onPageFinished(view, url)
         }
      }
   }

   private fun bindUi() {
      mBinding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
      setContentView(mBinding.root)
   }

   /**
    * common header binding
    */
   private fun bindPageTitle() {
      mBinding.partialIncludedHeader.textHeader.text = R.string.label_privacy_policy.getStringFromThisResourceId()
   }

   private fun attachClickListeners() {
      mBinding.partialIncludedHeader.imageBack.setOnClickListener { finish() }
   }
}
