/*
 * Shows a bottom sheet that tells the user an app update is available, using a message and a
 * force-update flag read from the fragment arguments. onCreate applies the style, onCreateView
 * inflates the binding, and onViewCreated runs init. init reads the arguments, makes the dialog
 * non-cancelable, sets the title text, switches the skip button and attaches the click handlers.
 * Skip calls back to a host-supplied lambda, while update opens this app's store listing and falls
 * back to the web page.
 */
package com.bratetix.ui.app_update_available

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.kotlinboilerplate.databinding.BottomAppUpdateAvailableDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.patpat.rider.R

class AppUpdateAvailableBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Host-supplied callback that stays null until setOnSkipActionClickListener is called; while
     * it is null, tapping skip does nothing.
     */
    private var mOnSkipActionClick: (() -> Unit)? = null
    /**
     * Assigned in onCreateView, so init and every other binding access must run after it.
     */
    private lateinit var mBinding: BottomAppUpdateAvailableDialogBinding
    private var mIsForceUpdate: Boolean = false
    private var mUpdateRelatedMessage: String? = null

    companion object {
        val TAG: String = AppUpdateAvailableBottomSheetDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BottomAppUpdateAvailableDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super, which works because the binding and arguments already exist by this
        // point.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    private fun init() {
        rearArguments()
        makePreventDialogFromDismissing()
        bindValuesToUi()
        checkIsForceUpdate()
        attachClickListeners()
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the sheet; if there is
     * no dialog, run is skipped.
     */
    private fun makePreventDialogFromDismissing() = dialog?.run {
        setCancelable(false)
    }

    /**
     * If there are no arguments, the message stays null so the title is blank, and the force flag
     * falls back to false, which leaves skip visible.
     */
    private fun rearArguments() {
        mUpdateRelatedMessage =
            arguments?.getString("BUNDLE_KEY_APP_UPDATE_MESSAGE")
        mIsForceUpdate = arguments?.getBoolean("BUNDLE_KEY_IS_FORCE_UPDATE") ?: false
    }

    private fun bindValuesToUi() {
        mBinding.textUpdateDialogTitle.text = mUpdateRelatedMessage
    }

    /**
     * With force update on, only the update button stays, and the dialog cannot be cancelled.
     */
    private fun checkIsForceUpdate() {
        if (mIsForceUpdate) {
            makeGone(mBinding.buttonSkip)
            return
        }
        makeVisible(mBinding.buttonSkip)
    }

    private fun attachClickListeners() {
        mBinding.buttonSkip.setOnClickListener {
            mOnSkipActionClick?.invoke()
        }
        mBinding.buttonUpdate.setOnClickListener {
            navigateToPlayStore()
        }
    }

    /**
     * The dialog does not dismiss itself on skip, so the callback has to handle that.
     */
    fun setOnSkipActionClickListener(onSkipActionClick: () -> Unit) {
        mOnSkipActionClick = onSkipActionClick
    }

    /**
     * An installed store app resolves the market URI; if no activity handles it, the
     * ActivityNotFoundException sends the user to the https listing instead.
     */
    private fun navigateToPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=${
                            requireContext().packageName
                        }"
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No store app available, fall back to the web page
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" +
                                "${requireContext().packageName}"
                    )
                )
            )
        }
    }
}
