/*
 * Home page for an offline driver: the Go button starts a location check that leads to a
 * status-change request, and the map button or a stored online status replaces this page with
 * HomeMapViewFragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetix.common.utill.NavigationOriginsEnum
import com.bratetix.kotlinboilerplate.databinding.FragmentHomeDriverOfflineViewBinding
import com.patpat.rider.R

class HomeDriverOfflineFragment : BaseHomePageFragment() {


    private lateinit var mBinding: FragmentHomeDriverOfflineViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHomeDriverOfflineViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() registers observers on viewLifecycleOwner, so it runs here rather than in
        // onCreateView.
        init()
    }

    override fun init() {
        super.init()

        // -> Attached click listeners.
        attachClickListeners()
    }

    private fun attachClickListeners() {
        mBinding.buttonHomeGo.setOnClickListener {
            // -> Validate the device locatin availability.
            validateDeviceLocationAvailability()
        }

        mBinding.buttonViewMap.setOnClickListener {
            navigateToDriveOnlinePage()
        }
    }

    /**
     * Called when the stored status reads online, so an online status moves the driver from this
     * page to the map page.
     */
    override fun setUpUiForDriverOnline() {
        navigateToDriveOnlinePage()
    }

    override fun setUpUiForDriverOffline() {

    }

    private fun navigateToDriveOnlinePage() {
        val driverOnlinePage = HomeMapViewFragment()
        val bundle = Bundle().apply {
            // Tells the map page that it was opened from this offline page.
            putString("BUNDLE_KEY_NAVIGATION_ORIGIN", NavigationOriginsEnum.NAVIGATION_HOME_OFFLINE_PAGE.signal())
        }

        driverOnlinePage.arguments = bundle

        replaceCurrentFragment(driverOnlinePage, "HomeMapViewFragment", R.id.frame_fragment_container, false)
    }

    companion object {
        const val TAG = "HomeDriverOfflineFragment"
    }
}
