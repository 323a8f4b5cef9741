package com.bratetix.ui.about_us

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.ActivityAboutUsBinding
import com.bratetix.ui.BaseActivity
import com.patpat.rider.R

/**
 * This [BaseActivity] demonstrates the purpose of our app as well how to
 * contact us or follow us in FB.
 */
class AboutUsActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAboutUsBinding

    /**
     * The application has a number that can be called.
     */
    private val hotlineNumber = "0110000000"

    /**
     * The following launcher is to make sure that we get permission to make a call.
     * Once we get permission we will be able to call the number.
     */
    private val requestCallPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.values.contains(false)) {
                // One denied entry in the result map is enough to show the explanation, so the
                // dialer opens only when every requested permission was granted.
                permissionDeniedExplanation()
            } else {
                navigateToDialer()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Initialization of of all methods related to this [AboutUsActivity]
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        bindHotlineNumber()
        bindFacebookPage()
        attachClickListeners()
    }

    private fun bindUi() {
        // This must run first in init, because the later bind and listener steps read the lateinit
        // mBinding and would throw if it were still unset.
        mBinding = ActivityAboutUsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.setText(getStringFromThisResourceId(R.string.label_about_us))
    }

    private fun bindFacebookPage() {
        mBinding.textFacebookLink.setText("facebook/ExampleRides")
    }

    private fun bindHotlineNumber() {
        mBinding.textContactUsNumber.setText(hotlineNumber)
    }

    private fun attachClickListeners() {
        mBinding.textContactUsNumber.setOnClickListener {
            makeACall()
        }

        mBinding.textFacebookLink.setOnClickListener {
            navigateToFacebook()
        }

        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Start a flow by which to make sure that we get permission
     * from user to easily make a call through our application.
     */
    private fun makeACall() = startRequestingRuntimePermissionForCall()

    /**
     * The launcher was registered when the property was initialised, before the activity started,
     * so this call only shows the system prompt.
     */
    private fun startRequestingRuntimePermissionForCall() =
        requestCallPermissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))

    /**
     * Make a call from the app.
     */
    private fun navigateToDialer() =
        Intent(Intent.ACTION_DIAL).also { intent ->
            intent.data = Uri.parse("tel:$hotlineNumber")
            startActivity(intent)
        }

    /**
     * This method will navigate to our faceBook.
     * First It will check to see if the user has already installed Facebook app.
     * If yes, It will get the correct page in facebook app.
     * If not, It will get the correct facebook page in facebook web app.
     */
    private fun navigateToFacebook() =
        Intent(Intent.ACTION_VIEW).also { intent ->
            try {
                intent.data = Uri.parse("fb://page/100000000000001")
                // This throws when the app package is not installed, so the app-scheme intent is
                // never started and the catch opens the web page instead.
                packageManager.getPackageInfo("com.facebook.katana", 0)
                startActivity(intent)
            } catch (e: Exception) {
                // Any exception lands here, including startActivity failing for the app link, and
                // the same intent is reused with the web address.
                intent.data = Uri.parse("https://www.facebook.com/ExampleRides-100000000000001")
                startActivity(intent)
            }
        }

    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(getString(R.string.msg_permissions_required))
    }
}
