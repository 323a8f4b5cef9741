/*
 * Shows the driver's live position on a map together with the online or offline state and the
 * profile's operation and vehicle types. init builds the map holder and asks it for a GoogleMap.
 * When the map arrives, it is stored and the last known location is drawn and zoomed to. From then
 * on, a local broadcast receiver, registered in onResume only when the map is already stored and
 * removed in onPause, redraws the marker on each location update. The profile is fetched through
 * the shared view model, and only a successful result is bound into the two text fields.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetix.common.utill.NavigationOriginsEnum
import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.core.gmap_core.OnMapReadyListener
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.latLangObject
import com.bratetix.extensions.invisible
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.FragmentHomeMapViewBinding
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.utill.executeThisWithDelay
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.patpat.rider.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeMapViewFragment : BaseHomePageFragment() {
    // region Companion Properties
    companion object {
        const val TAG = "HomeMapViewFragment"
    }
    // endregion

    // region Binding End Point
    private lateinit var mBinding: FragmentHomeMapViewBinding
    // endregion

    // region Injections
    private val mSharedDriverRelatedViewModel by viewModel<SharedDriverRelatedViewModel>()
    // endregion

    // region Private Properties
    private var mCurrentGoogleMap: GoogleMap? = null
    /**
     * Stays false for 5000 ms after each manual locate, so location broadcasts move the marker but
     * leave the camera where the locate put it; it starts false and first turns true 5000 ms after
     * the map-ready locate.
     */
    private var mIsUserCanStayWithZoomOut = false
    private var mGetMapFragment: GetMapFragment? = null
    private val mLocationUpdatesBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "device_location_emitter" -> {
                    // A broadcast without this Location extra is ignored.
                    intent.getParcelableExtra<Location?>("extras_device_last_known_location_broadcast")?.let {
                        updateLocationOnMap(it)

                        // The marker is redrawn on every update, but the camera follows at the
                        // default zoom of 18 only once the hold flag is true.
                        if (mIsUserCanStayWithZoomOut) {
                            it.latLangObject?.let { latLng ->
                                animateCameraToDefaultZoomLevel(latLng)
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Initial Boilerplate Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHomeMapViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The map holder must exist before attachListeners asks it for the map, since that call is
     * skipped while it is null; observers are registered before the profile fetch is requested.
     */
    override fun init() {
        super.init()
        setUpMapViewFragment()
        attachListeners()
        checkNavigationOrigin()
        setupObservers()
        retrieveIsDriverOnlineFromSp()
        retrieveDriverProfileFromSp()
    }
    // endregion

    // region Private Methods
    private fun setupObservers() {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed.
        mSharedDriverRelatedViewModel.getDriverProfileFromSpLiveData.observe(viewLifecycleOwner) {
            observeGetDriverProfileFromSp(it)
        }
    }

    private fun observeGetDriverProfileFromSp(resource: Resource<PDriverProfileResponse?>) {
        when (resource.state) {
            ResourceState.LOADING -> { }
            // LOADING and every other state leave the fields unchanged; a successful but null
            // profile sets both texts to null, which a TextView shows as empty.
            ResourceState.SUCCESS -> bindUserInfoForUi(resource.data)
            else -> { }
        }
    }

    private fun bindUserInfoForUi(driverProfile: PDriverProfileResponse?) {
        mBinding.textOperationType.text = driverProfile?.type
        mBinding.textVehicleType.text = driverProfile?.primaryVehicle?.vehicleClass
    }

    fun retrieveDriverProfileFromSp() {
        mSharedDriverRelatedViewModel.getDriverProfileFromSp()
    }

    private fun checkNavigationOrigin() {
        val origin = getNavigationOriginIfAvailable()
        when (origin) {
            // The offline page as origin skips the loading state; any other origin, including a
            // missing argument, starts in loading.
            NavigationOriginsEnum.NAVIGATION_HOME_OFFLINE_PAGE -> { }
            else -> {
                setPageInitDriverOperationStateLoading()
            }
        }
    }

    private fun getNavigationOriginIfAvailable(): NavigationOriginsEnum? {
        return arguments?.getString("BUNDLE_KEY_NAVIGATION_ORIGIN")?.let {
            // valueOf throws IllegalArgumentException if the stored string is not an exact
            // NavigationOriginsEnum name.
            return@let NavigationOriginsEnum.valueOf(it)
        }
    }

    override fun setUpUiForDriverOnline() {
        mBinding.constraintGoOnlineCotainer.invisible()
        mBinding.textYouAreOnline.makeVisible()
        mBinding.textYouAreOffline.makeGone()
    }

    override fun setUpUiForDriverOffline() {
        mBinding.constraintGoOnlineCotainer.makeVisible()
        mBinding.textYouAreOnline.makeGone()
        mBinding.textYouAreOffline.makeVisible()
    }

    private fun attachListeners() {
        attachGoogleMapReadyListener()
        attachClickListeners()

    }
    private fun attachClickListeners() {
        mBinding.imageLocateCurrentLocation.setOnClickListener {
            bindDeviceLastKnowLocationToMapView()
        }

        mBinding.buttonMapViewGo.setOnClickListener {
            validateDeviceLocationAvailability()
        }

        mBinding.imageGoOffline.setOnClickListener {
            // mIsDriverOnlineForOperations comes from the base class; while offline this button
            // navigates to the offline page, otherwise it runs the location check.
            if (!mIsDriverOnlineForOperations) {
                navigateToDriverOfflinePage()
            } else {
                validateDeviceLocationAvailability()
            }
        }
    }

    private fun setUpBroadCastListenerForLocationUpdates() {
        registerLocalBroadcast(
            mLocationUpdatesBroadCastReceiver,
            "device_location_emitter"
        )
    }

    private fun setUpMapViewFragment() {
        mGetMapFragment = GetMapFragment(
            requireContext(),
            childFragmentManager,
            R.id.frame_map_container
        )
    }

    private fun attachGoogleMapReadyListener() {
        mGetMapFragment?.getMapFragment(object : OnMapReadyListener {
            override fun onSuccessResponse(response: GoogleMap) {
                onGoogleMapResponseReady(response)
            }
        })
    }

    private fun onGoogleMapResponseReady(googleMapResponse: GoogleMap) {
        mCurrentGoogleMap = googleMapResponse
        bindDeviceLastKnowLocationToMapView()
    }

    private fun bindDeviceLastKnowLocationToMapView() {
        // Nothing happens when no last known location or no LatLng can be obtained.
        CurrentLocationHelper.getDeviceLastKnowLocation()?.let { currentLocation ->
            currentLocation.latLangObject?.let {
                updateLocationOnMap(currentLocation)
                // Zooms to 16, wider than the default 18 used when following updates.
                animateCameraToDefaultZoomLevel(it, 16f)
                // Keep the camera still for a while before following location updates again
                mIsUserCanStayWithZoomOut = false
                // Pressing locate again resets the flag to false and starts another 5000 ms delay.
                executeThisWithDelay({
                    mIsUserCanStayWithZoomOut = true
                }, 5000L)
            }
        }
    }

    private fun updateLocationOnMap(latestLocation: Location) {
        // Removes everything drawn on the map first, so each update leaves a single position
        // marker.
        mCurrentGoogleMap?.clear()
        latestLocation.let {
            addCurrentLocation(it)
        }
    }

    private fun animateCameraToDefaultZoomLevel(latestLocation: LatLng, zoomLevel: Float = 18f) {
        mCurrentGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latestLocation, zoomLevel))
    }

    private fun addCurrentLocation(currentLocation: Location) {
        // The options from the map holder are made flat, so the pin lies on the map and turns with
        // it, and are rotated to the Location bearing in degrees before being added.
        currentLocation.latLangObject?.let { mGetMapFragment?.addMarker(it, "", R.drawable.ic_current_location_pin)?.apply {
            flat(true)
            rotation(currentLocation.bearing)
            mCurrentGoogleMap?.addMarker(this)
        } }
    }

    private fun checkIsGoogleMapReadyAndAttachLocationUpdatesBroadcastReceiver() {
        mCurrentGoogleMap?.let {
            setUpBroadCastListenerForLocationUpdates()
        }
    }
    // endregion

    // region On Resume / On Pause
    override fun onResume() {
        // Registration depends on the map already being stored; before the map is ready no
        // receiver is registered on this resume.
        checkIsGoogleMapReadyAndAttachLocationUpdatesBroadcastReceiver()
        super.onResume()
    }

    override fun onPause() {
        // Unregistered on every pause, so no redraws happen while the fragment is not resumed.
        unRegisterLocalBroadcast(mLocationUpdatesBroadCastReceiver)
        super.onPause()
    }
    // endregion
}
