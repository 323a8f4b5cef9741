/*
 * Drives the driver online/offline toggle for home pages: subclasses call init() to observe three
 * shared view-model streams and supply the online and offline UI. A successful location check
 * leads to a status-change request that carries the device location. When that request succeeds,
 * the stored online flag is read again, which updates mIsDriverOnlineForOperations and the UI, and
 * MainActivity is told to read it too. mIsInitDriverOperationStateLoadingDone decides whether the
 * request toggles the stored status or sends it again unchanged;
 * setPageInitDriverOperationStateLoading() must run before the stored flag is read for that resend
 * path to start by itself.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.bratetix.common.utill.DriverOnlineStatus
import com.bratetix.core.BaseCoreFragment
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedDriverOperationsViewModel
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseHomePageFragment : BaseCoreFragment() {

    /**
     * Last value read from stored preferences, where a missing value counts as offline; it picks
     * both the UI branch and which status signal is sent.
     */
    var mIsDriverOnlineForOperations: Boolean = false

    private val mSharedDriverOperationsViewModel: SharedDriverOperationsViewModel by viewModel()

    /**
     * True means a location success toggles the status; false means page init, where the stored
     * status is sent again as is. It is set false only by setPageInitDriverOperationStateLoading
     * and back to true once a status request succeeds.
     */
    var mIsInitDriverOperationStateLoadingDone = true

    /**
     * Overrides must call super so the observers are registered; they are bound to
     * viewLifecycleOwner, so call this once the view exists, as onViewCreated does.
     */
    open fun init() {
        // -> Set up observers.
        setUpObservers()
    }

    private fun setUpObservers() {
        // -> Observe on driver online status change.
        mSharedDriverOperationsViewModel.changeDriverOnlineStatusRequestLiveData.observe(viewLifecycleOwner){
            observeDriverOnlineStatusChangeRequest(it)
        }

        // -> Observe on is driver online from sp.
        mSharedDriverOperationsViewModel.getIsDriverOnlineFromSpLiveData.observe(viewLifecycleOwner){
            observeGetIsDriverOnlineStatusFromSp(it)
        }

        // -> Observe on location service availability of the users device.
        mSharedDriverOperationsViewModel.deviceLastKnowLocationValidationLiveData.observe(viewLifecycleOwner){
            observeDeviceLocationValidation(it)
        }
    }

    /**
     * Example: with the driver stored as online, a true flag yields the OFFLINE signal and a false
     * flag yields the ONLINE signal.
     */
    private fun checkIsOperationStateChangeForPageInit(): String {
        return if (mIsInitDriverOperationStateLoadingDone) {
            getChangingOperationalStatus()
        } else {
            getOperationalStatusForPageInit()
        }
    }

    /**
     * Loading and error states are ignored here; only a successful read updates state and UI.
     */
    private fun observeGetIsDriverOnlineStatusFromSp(resourceState: Resource<Boolean?>) {
        if (resourceState.state == ResourceState.SUCCESS) {
            mIsDriverOnlineForOperations = resourceState.data ?: false

            setUpUiAccordingToTheCurrentDriverOnlineStatus()

            // -> If the operation state is loading, validate  the location availability of the device.
            if (!mIsInitDriverOperationStateLoadingDone) {
                validateDeviceLocationAvailability()
            }
        }
    }

    /**
     * On success the progress dialog stays up, because the status request that follows keeps it
     * shown until that request finishes.
     */
    private fun observeDeviceLocationValidation(resourceState: Resource<Location?>) {
        when (resourceState.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                val changingOperationalSignal = checkIsOperationStateChangeForPageInit()

                makeChangeDriverStatusRequest(resourceState.data!!, changingOperationalSignal)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_unable_detect_location_please_re_try))
            }
        }
    }

    /**
     * The flag is reset before the stored status is read again, so that follow-up read does not
     * start another location check and request.
     */
    private fun observeDriverOnlineStatusChangeRequest(resourceState: Resource<String?>) {
        when (resourceState.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                setPageInitDriverOperationStateLoadingDone()
                hideProgressDialog()
                retrieveIsDriverOnlineFromSp()

                // -> Notify the main activity.
                notifyMainActivityDriverOnlineStatusChanged()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                resourceState.message?.let { showMessageDialogWithOkAction(it) }
            }
        }
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    private fun notifyMainActivityDriverOnlineStatusChanged() {
        (activity as? MainActivity)?.retrieveIsDriverOnlineFromSp()
    }

    fun setPageInitDriverOperationStateLoading() {
        mIsInitDriverOperationStateLoadingDone = false
    }

    private fun setPageInitDriverOperationStateLoadingDone() {
        mIsInitDriverOperationStateLoadingDone = true
    }

    private fun setUpUiAccordingToTheCurrentDriverOnlineStatus() {
        if (mIsDriverOnlineForOperations) {
            setUpUiForDriverOnline()
        } else {
            setUpUiForDriverOffline()
        }
    }

    fun retrieveIsDriverOnlineFromSp() {
        mSharedDriverOperationsViewModel.getIsDriveOnlineFromSp()
    }

    abstract fun setUpUiForDriverOnline()

    abstract fun setUpUiForDriverOffline()

    fun navigateToDriverOfflinePage() {
        replaceCurrentFragment(HomeDriverOfflineFragment(), HomeDriverOfflineFragment.TAG, R.id.frame_fragment_container, false)
    }


    private fun getChangingOperationalStatus() = if (mIsDriverOnlineForOperations) {
        // -> Get the off line signal.
        DriverOnlineStatus.OFFLINE.signal()
    } else {
        // -> Get on line sign.
        DriverOnlineStatus.ONLINE.signal()

    }

    private fun getOperationalStatusForPageInit() =  if (mIsDriverOnlineForOperations) {
        // -> Get the on line signal.
        DriverOnlineStatus.ONLINE.signal()
    } else {
        // -> Get off line sign.
        DriverOnlineStatus.OFFLINE.signal()

    }

    /**
     * The request runs only when withNetwork reports a connection; otherwise the dialog shown here
     * is hidden and a no-internet message appears. The request's states come back through
     * changeDriverOnlineStatusRequestLiveData.
     */
    private fun makeChangeDriverStatusRequest(deviceLocation: Location, changingStatus: String){
        showProgressDialog() // Show progress dialog before making the API call

        // Launch a coroutine to perform the network call
        lifecycleScope.launch(Dispatchers.IO) {
            val context = requireContext()

            // Use the extension function to check network connectivity and perform the API call
            context.withNetwork(
                available = {
                    // Make the API call when the network is available
                    mSharedDriverOperationsViewModel.makeChangeDriverOnlineStatusRequest(changingStatus, deviceLocation)
                },
                error = {
                    hideProgressDialog() // Hide the progress dialog on disconnection

                    // Show an error message if there's no internet connection
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))

                }
            )
        }
    }



    /**
     * The result arrives through deviceLastKnowLocationValidationLiveData, and its success leads
     * to the status-change request.
     */
    fun validateDeviceLocationAvailability() {
        mSharedDriverOperationsViewModel.validateDeviceLastKnowLocationAvailability()
    }

    companion object{
        const val TAG = "BaseHomePageFragment"
    }
}
